/*
 * Sets the mod up inside Forge's constructor call, before any setup event fires. ModItems and
 * ModLoot attach their registrations to the mod event bus, and the common config spec is handed to
 * Forge. The network channel and the compass item property are only queued here. enqueueWork runs
 * each of them on the main thread after its setup event has been dispatched.
 */
package com.garvevo.chroniclescompass;

import com.garvevo.chroniclescompass.client.CompassProperty;
import com.garvevo.chroniclescompass.config.Config;
import com.garvevo.chroniclescompass.net.NetworkHandler;
import com.garvevo.chroniclescompass.registry.ModItems;
import com.garvevo.chroniclescompass.registry.ModLoot;

import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** The mod's start: registers the items, the loot modifier, the config, the network and the compass needle. */
@Mod("chroniclescompass")
public class ChroniclesCompass {
    public ChroniclesCompass() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.register(bus);
        ModLoot.register(bus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        bus.addListener(EventPriority.NORMAL, false, FMLCommonSetupEvent.class,
                event -> event.enqueueWork(NetworkHandler::register));
        // Forge fires client setup only on a physical client, so a dedicated server never
        // registers the compass property.
        bus.addListener(EventPriority.NORMAL, false, FMLClientSetupEvent.class,
                event -> event.enqueueWork(CompassProperty::register));
    }
}
