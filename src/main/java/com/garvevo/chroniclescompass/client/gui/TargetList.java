/*
 * Shows compass targets as a list of 38-pixel rows, each drawing a target's name, id and source
 * mod on three lines. CompassScreen feeds it through setTargets, which replaces every entry, and
 * each entry calls back through screen() to ask the screen to locate its target on a quick second
 * left click.
 */
package com.garvevo.chroniclescompass.client.gui;

import java.util.List;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.network.chat.Component;

/** The result list, rendering each {@link Target} as a three-line entry. */
public class TargetList extends ObjectSelectionList<TargetList.Entry> {
    /**
     * The three text lines start 3, 15 and 27 pixels below the row top, so the row height must
     * stay above that.
     */
    private static final int ROW_HEIGHT = 38;

    private final CompassScreen screen;

    public TargetList(CompassScreen screen, Minecraft mc, int width, int top, int bottom) {
        // The height is derived from the bounds, e.g. top 32 and bottom 200 give 168.
        super(mc, width, bottom - top, top, bottom, ROW_HEIGHT);
        this.screen = screen;
        this.m_93488_(false);
        this.m_93496_(false);
    }

    /**
     * Entries keep the order of the given list; an empty list leaves the widget with no entries.
     */
    public void setTargets(List<Target> targets) {
        this.m_93516_();
        for (Target t : targets) {
            this.m_7085_(new Entry(this, t));
        }
        this.m_93410_(0.0);
    }

    CompassScreen screen() {
        return screen;
    }

    @Override
    public int m_5759_() {
        return 250;
    }

    @Override
    protected int m_5756_() {
        // The value sits 10 pixels past the 250-wide row span, e.g. an m_5747_ of 100 gives 360.
        return this.m_5747_() + this.m_5759_() + 10;
    }

    public static class Entry extends ObjectSelectionList.Entry<Entry> {
        private final TargetList list;
        private final Target target;
        private final Minecraft mc;
        /**
         * Kept per entry, so clicks on two different entries never pair up as a double click.
         */
        private long lastClickTime;

        Entry(TargetList list, Target target) {
            this.list = list;
            this.target = target;
            this.mc = Minecraft.m_91087_();
        }

        public Target target() {
            return target;
        }

        @Override
        public void m_6311_(GuiGraphics g, int index, int top, int left, int width, int height,
                int mouseX, int mouseY, boolean hovered, float partialTick) {
            int x = left + 3;
            int y = top + 3;
            g.m_280488_(mc.f_91062_, target.name(), x, y, -1);
            g.m_280488_(mc.f_91062_, target.id().toString(), x, y + 12, 0xFF9A9A9A);
            // The third line joins the translated label with ": " and the mod name.
            g.m_280430_(mc.f_91062_,
                    Component.m_237115_("chroniclescompass.gui.source")
                            .m_7220_(Component.m_237113_(": " + target.modName())),
                    x, y + 24, 0xFF55C8C8);
        }

        @Override
        public boolean m_6375_(double mouseX, double mouseY, int button) {
            if (button == 0) {
                list.m_6987_(this);
                // lastClickTime is left unchanged on a match, so clicks at 1000, 1200 and 1300 ms
                // locate only on the second; the third is 300 ms after 1000 and starts a new pair.
                if (Util.m_137550_() - lastClickTime < 250L) {
                    list.screen().locate(target.mode(), target.id());
                    return true;
                }
                lastClickTime = Util.m_137550_();
                return true;
            }
            // Buttons other than the left one are not handled here.
            return false;
        }

        @Override
        public Component m_142172_() {
            return Component.m_237113_(target.name());
        }
    }
}
