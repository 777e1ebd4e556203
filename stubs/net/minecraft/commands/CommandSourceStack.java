// Stand-in for the game's command source: level, permission level and feedback.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

public record CommandSourceStack(ServerLevel level, int permission, Consumer<Component> feedback) {
    public boolean m_6761_(int required) {
        return permission >= required;
    }

    public ServerLevel m_81372_() {
        return level;
    }

    /**
     * The broadcast flag is ignored; the game also tells operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        feedback.accept(message.get());
    }
}
