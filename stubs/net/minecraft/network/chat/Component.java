// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.resources.language.I18n;

public class Component {
    private final String text;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private ChatFormatting style;

    private Component(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    public static Component m_237110_(String key, Object... args) {
        return new Component(key, args);
    }

    public static Component m_237115_(String key) {
        return new Component(key, new Object[0]);
    }

    public static Component m_237113_(String text) {
        return new Component(text, null);
    }

    public Component m_130940_(ChatFormatting style) {
        // Keeps only the last formatting; the game's withStyle merges each into the existing
        // style.
        this.style = style;
        return this;
    }

    public Component m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public ChatFormatting getStyle() {
        return style;
    }

    public String getString() {
        // Uses String.format, unlike the game, which substitutes only %s and %n$s itself.
        StringBuilder out = new StringBuilder(args == null ? text : I18n.m_118938_(text, args));
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
