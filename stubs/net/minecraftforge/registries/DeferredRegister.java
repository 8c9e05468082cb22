// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final Registry<T> registry;
    private final String modId;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(Registry<T> registry, String modId) {
        this.registry = registry;
        this.modId = modId;
    }

    public static <B> DeferredRegister<B> create(Registry<B> registry, String modId) {
        return new DeferredRegister<>(registry, modId);
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modId) {
        return new DeferredRegister<>(RegistryAccess.BUILT_IN.m_175515_(key), modId);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modId, name));
        entries.put(object, supplier);
        return object;
    }

    public void register(IEventBus bus) {
        // Every RegisterEvent registers all entries, each time it fires; Forge acts only on the
        // event for this register's own registry.
        bus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, event -> entries.forEach(this::create));
    }

    @SuppressWarnings("unchecked")
    private <I extends T> void create(RegistryObject<I> object, Supplier<? extends T> supplier) {
        object.value = (I) registry.register(object.id(), supplier.get()).value();
    }
}
