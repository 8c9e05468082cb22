// Stand-in for Minecraft's CreativeModeTab; it is its own builder here.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    private Component title;
    private Supplier<ItemStack> icon;
    private DisplayItemsGenerator displayItems;

    public static CreativeModeTab builder() {
        return new CreativeModeTab();
    }

    public CreativeModeTab m_257941_(Component title) {
        this.title = title;
        return this;
    }

    public CreativeModeTab m_257737_(Supplier<ItemStack> icon) {
        this.icon = icon;
        return this;
    }

    public CreativeModeTab m_257501_(DisplayItemsGenerator displayItems) {
        this.displayItems = displayItems;
        return this;
    }

    public CreativeModeTab m_257652_() {
        return this;
    }

    public Component getTitle() {
        return title;
    }

    public ItemStack getIcon() {
        // The supplier runs on every call here, while Minecraft keeps the first stack it made.
        return icon.get();
    }

    public List<Item> getDisplayItems() {
        List<Item> items = new ArrayList<>();
        // The generator gets null display parameters here, which Minecraft always supplies.
        displayItems.m_257865_(null, items::add);
        return items;
    }

    public interface DisplayItemsGenerator {
        void m_257865_(Object parameters, Output output);
    }

    public interface Output {
        void m_246326_(Item item);
    }
}
