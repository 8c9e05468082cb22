/*
 * A global loot modifier that, for a queried loot table whose id path contains "chest", adds one
 * stack of a configured item with a configured probability. Its codec reads the conditions from
 * codecStart plus "chance" and "item" fields. The codec is built lazily and memoized, so codec()
 * returns the same instance each time.
 */
package com.garvevo.chroniclescompass.loot;

import com.google.common.base.Suppliers;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.ForgeRegistries;

public class RareChestLootModifier extends LootModifier {
    /**
     * Suppliers.memoize builds the codec on the first get and caches it for all later calls.
     */
    public static final Supplier<Codec<RareChestLootModifier>> CODEC = Suppliers.memoize(() ->
            RecordCodecBuilder.create(inst -> codecStart(inst)
                    .and(Codec.FLOAT.fieldOf("chance").forGetter(m -> m.chance))
                    .and(ForgeRegistries.ITEMS.getCodec().fieldOf("item").forGetter(m -> m.item))
                    .apply(inst, RareChestLootModifier::new)));

    private final float chance;
    private final Item item;

    protected RareChestLootModifier(LootItemCondition[] conditionsIn, float chance, Item item) {
        super(conditionsIn);
        this.chance = chance;
        this.item = item;
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> loot, LootContext ctx) {
        final ResourceLocation tableId = ctx.getQueriedLootTableId();
        // This is a plain substring test on the string returned by m_135815_, so any table whose
        // string contains "chest" qualifies. A null table id skips the roll entirely.
        if (tableId != null && tableId.m_135815_().contains("chest")) {
            // The item is added when the value from m_188501_ is below chance. The codec places no
            // bounds on chance.
            if (ctx.m_230907_().m_188501_() < chance) {
                loot.add(new ItemStack(item));
            }
        }
        // The same list is returned, mutated in place.
        return loot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
