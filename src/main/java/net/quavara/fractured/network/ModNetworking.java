/*
 * Creates the mod's network channel and registers EarthquakePacket as a server-to-client message.
 * The send helpers broadcast it to every connected player. register must run before any send,
 * because CHANNEL stays null until then.
 */
package net.quavara.fractured.network;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetworking {

    public static SimpleChannel CHANNEL;
    private static final int EARTHQUAKE_DURATION = 270; // 13.5 сек
    private static int packetId = 0;

    /**
     * Ids are handed out in registration order starting at 0, so both sides must register messages
     * in the same order.
     */
    private static int nextID() { return packetId++; }

    public static void register(FMLCommonSetupEvent event) {
        // The protocol version is "1" and both acceptance predicates return true, so a peer with
        // any version is accepted.
        CHANNEL = NetworkRegistry.newSimpleChannel(
                new ResourceLocation("fractured", "main"),
                () -> "1",
                s -> true,
                s -> true
        );

        CHANNEL.registerMessage(
                nextID(),
                EarthquakePacket.class,
                EarthquakePacket::encode,
                EarthquakePacket::decode,
                EarthquakePacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );
    }

    public static void sendEarthquake(int duration, float intensity) {
        CHANNEL.send(PacketDistributor.ALL.noArg(), new EarthquakePacket(duration, intensity));
    }

    public static void sendEarthquakeFromBlock() {
        // 270 ticks is 13.5 seconds at 20 ticks per second, sent to everyone with intensity 2.0.
        sendEarthquake(EARTHQUAKE_DURATION, 2.0f);
    }
}
