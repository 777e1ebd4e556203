// Stand-in for Forge's channel: the local player's client decodes and handles its messages.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private final Map<Class<?>, BiConsumer<Object, ServerPlayer>> messages = new HashMap<>();

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
            Optional<NetworkDirection> direction) {
        // Id and direction are dropped; only the local player's copy is decoded and handled,
        // whereas Forge delivers each copy.
        messages.put(type, (message, player) -> {
            FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
            encoder.accept(type.cast(message), buf);
            if (player == Minecraft.m_91087_().f_91074_) {
                NetworkEvent.Context context = new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT);
                handler.accept(decoder.apply(buf), () -> context);
            }
        });
    }

    public void send(List<ServerPlayer> target, Object message) {
        target.forEach(player -> messages.get(message.getClass()).accept(message, player));
    }
}
