/*
 * Client entry point for a received earthquake. It restarts the camera shake with the given
 * duration and intensity, then queues a matching EarthquakeSoundInstance on m_91106_.
 */
package net.quavara.fractured.effect;

import net.quavara.fractured.client.CameraShakeHandler;
import net.quavara.fractured.client.EarthquakeSoundInstance;
import net.minecraft.client.Minecraft;

public class EarthquakeEffect {

    public static void start(int duration, float intensity) {
        CameraShakeHandler.stop();
        CameraShakeHandler.start(duration, intensity);
        startEarthquakeSound(duration, intensity);
    }

    private static void startEarthquakeSound(int duration, float intensity) {
        Minecraft mc = Minecraft.m_91087_();
        // The sound is skipped when f_91074_ or m_91106_ is null or the duration is not positive.
        // The shake above still starts.
        if (mc.f_91074_ == null || mc.m_91106_() == null || duration <= 0) return;

        // Создаём и запускаем звук через SoundManager
        mc.m_91106_().m_120367_(
                new EarthquakeSoundInstance(duration, intensity)
        );
    }
}
