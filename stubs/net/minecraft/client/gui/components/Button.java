// Stand-in for Minecraft's Button; it is its own builder here, and lays nothing out.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button implements Renderable {
    public boolean f_93623_ = true;
    private final Component message;
    private final OnPress onPress;

    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Button m_253074_(Component message, OnPress onPress) {
        return new Button(message, onPress);
    }

    public Button m_252987_(int x, int y, int width, int height) {
        return this;
    }

    public Button m_253136_() {
        return this;
    }

    public Component getMessage() {
        return message;
    }

    public void onPress() {
        // Checks active here; in the game onPress fires unconditionally and mouse clicks check
        // active instead.
        if (f_93623_) {
            onPress.onPress(this);
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280488_(null, "[" + message.getString() + "]" + (f_93623_ ? "" : " (inactive)"), 0, 0, 0);
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
