/*
 * Mod entry: the constructor puts the sound register and the network setup listener on the mod
 * event bus, and the later registry and setup events fill them.
 */
package net.quavara.fractured;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.quavara.fractured.network.ModNetworking;
import net.quavara.fractured.sounds.ModSounds;

@Mod("fractured")
public class Fractured {

    public Fractured() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModSounds.SOUNDS.register(modEventBus);
        modEventBus.addListener(ModNetworking::register);
    }
}
