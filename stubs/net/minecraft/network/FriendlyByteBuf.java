// Stand-in for the game's packet buffer, over a netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public record FriendlyByteBuf(ByteBuf buf) {
    public ByteBuf writeInt(int value) {
        return buf.writeInt(value);
    }

    public ByteBuf writeFloat(float value) {
        return buf.writeFloat(value);
    }

    public int readInt() {
        return buf.readInt();
    }

    public float readFloat() {
        return buf.readFloat();
    }
}
