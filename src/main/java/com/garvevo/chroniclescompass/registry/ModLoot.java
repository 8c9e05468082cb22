/*
 * Registers the codec for the rare chest global loot modifier, so loot modifier data naming
 * chroniclescompass:rare_chest_loot can be decoded into RareChestLootModifier instances.
 */
package com.garvevo.chroniclescompass.registry;

import com.garvevo.chroniclescompass.loot.RareChestLootModifier;
import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModLoot {
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIERS =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "chroniclescompass");

    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> RARE_CHEST_LOOT =
            LOOT_MODIFIERS.register("rare_chest_loot", RareChestLootModifier.CODEC);

    /**
     * This must be called with the mod event bus; otherwise the codec is never registered and
     * modifier data using it cannot be decoded.
     */
    public static void register(IEventBus bus) {
        LOOT_MODIFIERS.register(bus);
    }
}
