/*
 * Declares three mod sound events in the "fractured" namespace through a Forge deferred register,
 * which builds each one from its supplier when the register is processed.
 */
package net.quavara.fractured.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    /**
     * The suppliers below only run once SOUNDS is registered to a mod event bus, so the
     * RegistryObject fields hold no value before then.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "fractured");

    /**
     * The registry name and the ResourceLocation path are kept identical, giving each event one id
     * such as fractured:earthquake.
     */
    public static final RegistryObject<SoundEvent> EARTHQUAKE =
            SOUNDS.register("earthquake", () -> SoundEvent.m_262824_(
                    new ResourceLocation("fractured", "earthquake")));

    public static final RegistryObject<SoundEvent> ANCHOR_INFO_SFX =
            SOUNDS.register("anchor_info_sfx", () -> SoundEvent.m_262824_(
                    new ResourceLocation("fractured", "anchor_info_sfx")));

    public static final RegistryObject<SoundEvent> ANCHOR_ACTIVATION_SFX =
            SOUNDS.register("anchor_activation_sfx", () -> SoundEvent.m_262824_(
                    new ResourceLocation("fractured", "anchor_activation_sfx")));
}
