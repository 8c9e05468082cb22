// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf {
    private final ByteBuf buf;

    public FriendlyByteBuf(ByteBuf buf) {
        this.buf = buf;
    }

    /** writeVarInt; the stand-in writes a plain int. */
    public void m_130130_(int value) {
        buf.writeInt(value);
    }

    public int m_130242_() {
        return buf.readInt();
    }

    public void m_130085_(ResourceLocation id) {
        byte[] bytes = id.toString().getBytes(StandardCharsets.UTF_8);
        // The length goes as a plain int, where the game writes a VarInt before the UTF-8 bytes.
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
    }

    public ResourceLocation m_130281_() {
        return new ResourceLocation(buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString());
    }

    public void writeBoolean(boolean value) {
        buf.writeBoolean(value);
    }

    public boolean readBoolean() {
        return buf.readBoolean();
    }
}
