// Stand-in for the game client: its sound manager, player and level.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    private final SoundManager soundManager = new SoundManager();
    public ServerPlayer f_91074_;
    // The server's level too, as in single-player.
    public ServerLevel f_91073_;

    public static Minecraft m_91087_() {
        return instance;
    }

    public SoundManager m_91106_() {
        return soundManager;
    }

    public static class SoundManager {
        public final List<AbstractTickableSoundInstance> playing = new ArrayList<>();

        /**
         * Playing only lists the sound for tick to drive; nothing is loaded or heard.
         */
        public void m_120367_(AbstractTickableSoundInstance sound) {
            playing.add(sound);
        }

        public void tick() {
            playing.forEach(AbstractTickableSoundInstance::m_7788_);
            playing.removeIf(sound -> sound.stopped);
        }
    }
}
