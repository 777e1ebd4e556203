/*
 * Drives a client-side earthquake effect from shared static state. start arms a shake with a
 * duration in ticks and a peak strength. The end-of-tick handler advances the timer, sometimes
 * spawns dust near f_91074_, and calls stop once the timer reaches the duration. The camera-angle
 * handler jitters yaw and pitch by an amount scaled by the fade envelope from getProgress. Both
 * handlers read and write the same static fields, so a new start replaces any running shake.
 */
package net.quavara.fractured.client;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "fractured", value = Dist.CLIENT)
public class CameraShakeHandler
{
    private static final Random random = new Random();
    /**
     * Fade lengths are in ticks. With 20 each, a shake shorter than 40 ticks never reaches full
     * strength, because the two ramps overlap.
     */
    private static final int FADE_IN_DURATION = 20;
    private static final int FADE_OUT_DURATION = 20;

    private static boolean shaking = false;
    private static int timer = 0;
    private static int totalDuration = 0;
    private static float intensity = 0.0f;

    public static void start(int duration, float maxIntensity) {
        stop();
        shaking = true;
        timer = 0;
        totalDuration = duration;
        intensity = maxIntensity;
    }

    public static void stop() {
        shaking = false;
        timer = 0;
        totalDuration = 0;
        intensity = 0.0f;
    }

    @SubscribeEvent
    public static void onCameraAngle(ViewportEvent.ComputeCameraAngles event) {
        // Also returns early for a zero duration, and once the timer has reached the end.
        if (!shaking || totalDuration <= 0 || timer >= totalDuration) return;

        float progress = getProgress();
        float currentIntensity = intensity * progress;

        // Each offset is uniform within plus or minus half the current strength, and it is drawn
        // fresh on every camera update. For example, intensity 4 at full progress moves yaw by up
        // to 2 either way.
        float yawOffset = (random.nextFloat() - 0.5f) * currentIntensity;
        float pitchOffset = (random.nextFloat() - 0.5f) * currentIntensity;

        event.setYaw(event.getYaw() + yawOffset);
        event.setPitch(event.getPitch() + pitchOffset);
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase counts, so the timer advances once per client tick.
        if (event.phase != TickEvent.Phase.END || !shaking) return;

        timer++;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ != null && mc.f_91073_ != null) {
            // Dust rising from the ground around the player
            if (random.nextFloat() < 0.6f) {
                double baseX = mc.f_91074_.m_20185_() + (random.nextDouble() - 0.5) * 12.0;
                double baseZ = mc.f_91074_.m_20189_() + (random.nextDouble() - 0.5) * 12.0;
                double baseY = mc.f_91074_.m_20186_();

                // The int cast truncates toward zero, so at negative coordinates the column moves
                // one block toward zero; for example, -3.7 becomes -3.
                BlockPos startPos = new BlockPos((int)baseX, (int)baseY, (int)baseZ);
                BlockPos groundPos = findGround(mc.f_91073_, startPos);

                if (groundPos != null) {
                    double y = groundPos.m_123342_() + 1.0;
                    // nextInt(2) yields 0 or 1, so at most one particle spawns per tick.
                    int count = random.nextInt(2);
                    for (int i = 0; i < count; i++) {
                        double ox = (random.nextDouble() - 0.5) * 2.5;
                        double oz = (random.nextDouble() - 0.5) * 2.5;
                        mc.f_91073_.m_7106_(ParticleTypes.f_123762_,
                                baseX + ox, y + random.nextDouble() * 0.5, baseZ + oz,
                                0, 0.05 + random.nextDouble() * 0.08, 0);
                    }
                }
            }
        }
        // This check runs even when f_91074_ or f_91073_ is null, so the shake still ends on
        // schedule.
        if (timer >= totalDuration) {
            stop();
        }
    }

    private static float getProgress() {
        // Example with totalDuration 100: timer 10 gives 0.5, timer 50 gives 1.0 and timer 90
        // gives 0.5. When the ramps overlap, the fade-in branch wins.
        if (timer < FADE_IN_DURATION) {
            return (float) timer / FADE_IN_DURATION;
        } else if (timer > totalDuration - FADE_OUT_DURATION) {
            return (float) (totalDuration - timer) / FADE_OUT_DURATION;
        } else {
            return 1.0f;
        }
    }

    /**
     * Returns the first non-air block scanning up from the start, then down, or null if none is found.
     */
    private static BlockPos findGround(Level level, BlockPos start) {
        BlockPos pos = start;
        int maxUp = 5;
        int maxDown = 10;

        // Tests start and up to four blocks above it, then start again and down to nine blocks
        // below, so start is checked twice.
        for (int i = 0; i < maxUp; i++) {
            if (!level.m_8055_(pos).m_60795_()) {
                return pos;
            }
            pos = pos.m_7494_();
        }

        pos = start;
        for (int i = 0; i < maxDown; i++) {
            if (!level.m_8055_(pos).m_60795_()) {
                return pos;
            }
            pos = pos.m_7495_();
        }

        return null;
    }
}
