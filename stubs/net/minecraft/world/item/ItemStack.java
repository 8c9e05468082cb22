// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.world.entity.Entity;

public class ItemStack {
    private static final Item AIR = new Item(new Item.Properties());

    private final Item item;
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return item == AIR || count <= 0;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public Item m_41720_() {
        return isEmpty() ? AIR : item;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    /** No stack is in an item frame here. */
    public Entity m_41609_() {
        return null;
    }
}
