// Stand-in for the game's tickable sound.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractTickableSoundInstance {
    public final SoundEvent sound;
    public boolean f_119578_, f_119582_, stopped;
    public int f_119579_;
    public float f_119573_, f_119574_;

    /**
     * Source and random are dropped; the game's sound keeps both.
     */
    protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
        this.sound = sound;
    }

    public abstract void m_7788_();

    protected final void m_119609_() {
        stopped = true;
    }
}
