/*
 * Carries an earthquake's duration in ticks and its intensity from server to client. encode and
 * decode serialize it, and handle runs EarthquakeEffect.start on the client's main thread.
 */
package net.quavara.fractured.network;

import java.util.function.Supplier;

import net.quavara.fractured.effect.EarthquakeEffect;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class EarthquakePacket {
    private final int duration;
    private final float intensity;

    public EarthquakePacket(int duration, float intensity) {
        this.duration = duration;
        this.intensity = intensity;
    }

    public int getDuration() { return duration; }
    public float getIntensity() { return intensity; }

    public static void encode(EarthquakePacket pkt, FriendlyByteBuf buf) {
        // Written as an int followed by a float. decode must read them in the same order, or the
        // values come out garbled.
        buf.writeInt(pkt.duration);
        buf.writeFloat(pkt.intensity);
    }

    public static EarthquakePacket decode(FriendlyByteBuf buf) {
        return new EarthquakePacket(buf.readInt(), buf.readFloat());
    }

    public static void handle(EarthquakePacket pkt, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // Packets arriving in any other direction are marked handled and dropped without effect.
        if (context.getDirection() != NetworkDirection.PLAY_TO_CLIENT) {
            context.setPacketHandled(true);
            return;
        }
        // enqueueWork moves the effect off the network thread onto the main game thread.
        context.enqueueWork(() -> EarthquakeEffect.start(pkt.getDuration(), pkt.getIntensity()));
        context.setPacketHandled(true);
    }
}
