// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.network.chat.Component;

public abstract class Screen implements Renderable {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_;
    public int f_96544_;
    public final List<Object> widgets = new ArrayList<>();
    public Object focused;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    /**
     * Only records the widget; the game also marks the widget itself as focused.
     */
    protected void m_264313_(Object widget) {
        focused = widget;
    }

    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    /** renderBackground: the stand-in has no background to draw. */
    public void m_280273_(GuiGraphics graphics) {
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Object widget : widgets) {
            if (widget instanceof Renderable renderable) {
                renderable.m_88315_(graphics, mouseX, mouseY, partialTick);
            }
        }
    }

    public boolean m_7043_() {
        return true;
    }
}
