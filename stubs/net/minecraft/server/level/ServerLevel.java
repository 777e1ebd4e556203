// Stand-in for the game's server level: a level with its players.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> m_8795_(Predicate<? super ServerPlayer> filter) {
        return players.stream().filter(filter).toList();
    }
}
