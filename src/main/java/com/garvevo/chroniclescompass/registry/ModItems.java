/*
 * Sets up deferred registers for the mod's items and creative tabs under the chroniclescompass
 * namespace and queues one compass item and one tab on them. Nothing is created until register
 * hands both registers to the mod event bus and Forge fires its registry events.
 */
package com.garvevo.chroniclescompass.registry;

import com.garvevo.chroniclescompass.item.ChroniclesCompassItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "chroniclescompass");
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, "chroniclescompass");

    /**
     * The constructor reference is a supplier, so the item is only built during the item registry
     * event, and calling get() before then fails.
     */
    public static final RegistryObject<Item> CHRONICLES_COMPASS = ITEMS.register("chronicles_compass", ChroniclesCompassItem::new);

    // creative tab
    public static final RegistryObject<CreativeModeTab> TAB = TABS.register("main",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.chroniclescompass"))
                    .m_257737_(() -> CHRONICLES_COMPASS.get().m_7968_())
                    .m_257501_((params, output) -> output.m_246326_(CHRONICLES_COMPASS.get()))
                    .m_257652_()
    );

    /**
     * Both registers must be attached before the registry events fire, and the tab's lambdas call
     * CHRONICLES_COMPASS.get(), so they depend on the item being registered.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
        TABS.register(bus);
    }
}
