// Stand-in for the game's player, server and local client alike: its name and position.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;

public record ServerPlayer(String name, double m_20185_, double m_20186_, double m_20189_) {
    public Component m_7755_() {
        return Component.m_237113_(name);
    }
}
