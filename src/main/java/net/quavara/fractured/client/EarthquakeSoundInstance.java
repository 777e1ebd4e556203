/*
 * Plays the earthquake sound for a set number of ticks at a volume derived from intensity, then
 * fades it linearly to silence over the last 20 ticks before stopping itself.
 */
package net.quavara.fractured.client;

import net.quavara.fractured.sounds.ModSounds;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class EarthquakeSoundInstance extends AbstractTickableSoundInstance {
    private int ticksToLive;
    private int fadeTimer = 0;
    private final float maxVolume;
    private static final int FADE_OUT_TICKS = 20;

    public EarthquakeSoundInstance(int durationTicks, float intensity) {
        super(ModSounds.EARTHQUAKE.get(), SoundSource.MASTER, RandomSource.m_216327_());
        this.ticksToLive = durationTicks;
        // The volume is half the intensity, clamped to 0.3..2.0. Intensity 2 gives 1.0, 0.1 gives
        // 0.3 and 10 gives 2.0.
        this.maxVolume = Mth.m_14036_(intensity * 0.5f, 0.3f, 2.0f);
        this.f_119578_ = durationTicks > 0;
        this.f_119579_ = 0;
        this.f_119573_ = this.maxVolume;
        this.f_119574_ = 0.4f;
        this.f_119582_ = true;
    }

    @Override
    public void m_7788_() {
        // m_119609_ runs on the tick after the count reaches zero.
        if (ticksToLive <= 0) {
            this.m_119609_();
            return;
        }

        // The fade starts once 20 ticks remain, so fadeTimer runs from 1 to 20 and the ratio drops
        // from 0.95 to 0. A duration of 20 or less fades from the first tick.
        if (ticksToLive > FADE_OUT_TICKS) {
            ticksToLive--;
            this.f_119573_ = maxVolume;
            fadeTimer = 0;
        } else {
            ticksToLive--;
            fadeTimer++;
            float fadeRatio = 1.0f - (fadeTimer / (float)FADE_OUT_TICKS);
            this.f_119573_ = maxVolume * fadeRatio;
        }
    }
}
