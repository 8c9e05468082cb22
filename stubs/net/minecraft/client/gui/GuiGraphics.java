// Stand-in for Minecraft's GuiGraphics: drawing a string prints it.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    /**
     * Font, position and colour are dropped.
     */
    public void m_280653_(Font font, Component text, int x, int y, int color) {
        System.out.println(text.getString());
    }

    public void m_280488_(Font font, String text, int x, int y, int color) {
        System.out.println(text);
    }

    public void m_280430_(Font font, Component text, int x, int y, int color) {
        System.out.println(text.getString());
    }
}
