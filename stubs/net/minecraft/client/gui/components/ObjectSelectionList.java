// Stand-in for Minecraft's ObjectSelectionList: no scrolling, every row rendered.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> implements Renderable {
    private final List<E> entries = new ArrayList<>();
    private final int width;
    private E selected;

    /**
     * Height, top, bottom and row height are ignored.
     */
    public ObjectSelectionList(Minecraft minecraft, int width, int height, int top, int bottom, int itemHeight) {
        this.width = width;
    }

    /**
     * Empty, as are the next two setters: background, top-and-bottom and scroll settings change
     * nothing here, unlike the game's list.
     */
    public void m_93488_(boolean renderBackground) {
    }

    public void m_93496_(boolean renderTopAndBottom) {
    }

    public void m_93410_(double scrollAmount) {
    }

    protected void m_93516_() {
        entries.clear();
        selected = null;
    }

    protected int m_7085_(E entry) {
        entries.add(entry);
        return entries.size() - 1;
    }

    public int m_5759_() {
        return 220;
    }

    protected int m_5756_() {
        return width / 2 + 124;
    }

    public int m_5747_() {
        return width / 2 - m_5759_() / 2 + 2;
    }

    public void m_6987_(E entry) {
        selected = entry;
    }

    public E m_93511_() {
        return selected;
    }

    public List<E> m_6702_() {
        return entries;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (int i = 0; i < entries.size(); i++) {
            graphics.m_280488_(null, (entries.get(i) == selected ? "* " : "  ") + "row " + (i + 1), 0, 0, 0);
            // Each row gets top 0 and height 0 and is never hovered, where the game passes each
            // row's own top, its height and whether the mouse is over it.
            entries.get(i).m_6311_(graphics, i, 0, m_5747_(), m_5759_(), 0, mouseX, mouseY, false, partialTick);
        }
    }

    public abstract static class Entry<E extends Entry<E>> {
        public abstract void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height,
                int mouseX, int mouseY, boolean hovered, float partialTick);

        public boolean m_6375_(double mouseX, double mouseY, int button) {
            return false;
        }

        public abstract Component m_142172_();
    }
}
