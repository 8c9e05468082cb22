// Stand-in for Minecraft's EditBox.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox implements Renderable {
    private String value = "";
    private Component hint;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
    }

    public void m_257771_(Component hint) {
        this.hint = hint;
    }

    public void m_94144_(String value) {
        // No length cap or filter here; the game's box truncates to its maximum length, 32 by
        // default.
        this.value = value;
        if (responder != null) {
            responder.accept(value);
        }
    }

    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        String shown = value.isEmpty() && hint != null ? hint.getString() : value + "_";
        graphics.m_280488_(null, "[" + shown + "]", 0, 0, 0);
    }
}
