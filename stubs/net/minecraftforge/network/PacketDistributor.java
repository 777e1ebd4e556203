// Stand-in for Forge's packet targets: each names the players a packet goes to.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();

    public List<ServerPlayer> noArg() {
        return Minecraft.m_91087_().f_91073_.m_8795_(p -> true);
    }

    public List<ServerPlayer> with(Supplier<T> player) {
        return List.of((ServerPlayer) player.get());
    }
}
