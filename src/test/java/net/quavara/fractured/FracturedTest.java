/*
 * Runs the mod end to end through Example's harness, sharing one dispatcher, client and level
 * across tests and silencing them before each test. An earthquake started by a command, a packet
 * or a direct send is stepped by ticks(), which records for each tick the larger camera offset and
 * the volume. The assertions read durations, fade shapes and dust heights from those lists.
 */
package net.quavara.fractured;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import io.netty.buffer.Unpooled;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.network.*;
import net.minecraftforge.registries.ForgeRegistries;
import net.quavara.fractured.client.CameraShakeHandler;
import net.quavara.fractured.example.Example;
import net.quavara.fractured.network.*;
import org.junit.jupiter.api.*;

class FracturedTest {
    static CommandDispatcher<CommandSourceStack> dispatcher = Example.start();
    static Minecraft mc = Minecraft.m_91087_();
    static ServerLevel level = mc.f_91073_;
    List<String> feedback = new ArrayList<>();

    @BeforeEach
    void quiet() {
        // The client and level outlive each test, so any shake, sound and dust left over from an
        // earlier test is cleared first.
        CameraShakeHandler.stop();
        mc.m_91106_().playing.clear();
        level.particles.clear();
    }

    // Ticks until no sound plays: each tick's larger camera offset and volume (-1 once stopped).
    static List<float[]> ticks() {
        List<float[]> ticks = new ArrayList<>();
        // The playing list is read live on each pass; the 999 cap keeps a sound that never ends
        // from hanging the test.
        for (var sounds = mc.m_91106_().playing; !sounds.isEmpty() && ticks.size() < 999; ) {
            var camera = Example.tick();
            // Volume is read after the tick, so a sound removed during that tick gives -1.
            ticks.add(new float[] {Math.max(Math.abs(camera.getYaw()), Math.abs(camera.getPitch())),
                    sounds.isEmpty() ? -1 : sounds.get(0).f_119573_});
        }
        return ticks;
    }

    void run(String command, int permission) throws CommandSyntaxException {
        dispatcher.execute(command, new CommandSourceStack(level, permission, c -> feedback.add(c.getString())));
    }

    @Test
    void loadingRegistersSoundsAndChannel() {
        for (String name : List.of("earthquake", "anchor_info_sfx", "anchor_activation_sfx")) {
            assertTrue(ForgeRegistries.SOUND_EVENTS.containsKey(new ResourceLocation("fractured", name)));
        }
        assertNotNull(ModNetworking.CHANNEL);
    }

    @Test
    void commandReachesEveryoneOrTheTarget() throws CommandSyntaxException {
        run("earthquake 60 2.0", 2);
        // A 60-tick quake yields 61 ticks, because the sound outlasts the shake by one.
        assertEquals(61, ticks().size());
        run("earthquake 40 1 Alex", 2);
        // Durations appear as ticks divided by 20, so 60 shows as 3.0 and 40 as 2.0.
        assertEquals(List.of("Earthquake for everyone: 3.0с, 2.0", "Earthquake for Alex: 2.0с, 1.0"), feedback);
        // Only Steve's client handles messages, so a quake sent to Alex plays nothing here.
        assertTrue(ticks().isEmpty());
    }

    @Test
    void commandRefusesBadInput() {
        assertThrows(CommandSyntaxException.class, () -> run("earthquake 60 2", 1));
        // Each of these fails: a number out of range, a missing intensity or an unknown player.
        for (String command : List.of("earthquake 9 2", "earthquake 1201 2", "earthquake 60 0.09", "earthquake 60 10.1",
                "earthquake 60", "earthquake 60 2 Herobrine")) {
            assertThrows(CommandSyntaxException.class, () -> run(command, 2), command);
        }
        assertTrue(ticks().isEmpty());
    }

    @Test
    void packetRoundTripsAndIsClientBound() {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        EarthquakePacket.encode(new EarthquakePacket(123, 4.5f), buf);
        EarthquakePacket packet = EarthquakePacket.decode(buf);
        assertEquals(List.of(123, 4.5f), List.of(packet.getDuration(), packet.getIntensity()));
        var context = new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER);
        // A packet arriving in the server direction is still marked handled, but it starts no
        // shake or sound.
        EarthquakePacket.handle(packet, () -> context);
        assertTrue(context.handled && ticks().isEmpty());
    }

    @Test
    void blockEarthquakeShakesAndRumbles() {
        ModNetworking.sendEarthquakeFromBlock();
        List<float[]> ticks = ticks();
        // The block quake starts at full volume, shakes through tick 269, is still at tick 270 and
        // has gone silent by tick 271.
        assertTrue(ticks.size() == 271 && ticks.get(0)[1] == 1f && ticks.get(268)[0] > 0 && ticks.get(269)[0] == 0);
    }

    @Test
    void shakeFadesInAndOutWithDustOnTheGround() {
        ModNetworking.sendEarthquake(100, 2f);
        List<float[]> ticks = ticks();
        for (int tick = 1; tick < 100; tick++) {
            // The offset at tick t stays within min(t, 100 - t) / 20, capped at 1: at most 0.25 at
            // ticks 5 and 95, and up to 1 from tick 20 to 80.
            assertTrue(ticks.get(tick - 1)[0] <= Math.min(1, Math.min(tick, 100 - tick) / 20f));
        }
        assertTrue(ticks.get(50)[0] > 0 && ticks.get(99)[0] == 0 && !level.particles.isEmpty());
        // The floor blocks at y 63 have their tops at 64, so the dust sits just on them.
        level.particles.forEach(dust -> assertTrue(dust[1] >= 64 && dust[1] < 64.5));
    }

    @Test
    void soundHoldsThenFadesThenStops() {
        ModNetworking.sendEarthquake(60, 2f);
        List<float[]> ticks = ticks();
        // These are ticks 40, 50, 60 and 61: full volume, then half, then zero, then no sound at
        // all.
        assertArrayEquals(new float[] {1, 0.5f, 0, -1},
                new float[] {ticks.get(39)[1], ticks.get(49)[1], ticks.get(59)[1], ticks.get(60)[1]}, 1e-6f);
    }

    @Test
    void newEarthquakeReplacesTheRunningOne() {
        ModNetworking.sendEarthquake(100, 2f);
        for (int tick = 0; tick < 50; tick++) Example.tick();
        ModNetworking.sendEarthquake(30, 2f);
        // Dropping the first sound leaves only the new quake's sound, which was appended, so the
        // loop follows it alone.
        mc.m_91106_().playing.remove(0);
        List<float[]> ticks = ticks();
        // The new shake starts near zero, at most 0.05 on its first tick, shakes through tick 29
        // and is still at tick 30.
        assertTrue(ticks.get(0)[0] <= 0.05f && ticks.get(28)[0] > 0 && ticks.get(29)[0] == 0);
    }

    @Test
    void groundIsFoundAboveFirstAndNotOverAir() {
        mc.f_91074_ = level.players.get(1); // Alex stands over empty air
        ModNetworking.sendEarthquake(100, 2f);
        ticks();
        mc.f_91074_ = level.players.get(0);
        assertTrue(level.particles.isEmpty());
        var floor = Set.copyOf(level.blocks);
        // A second layer three blocks up, at y 66, sits above the floor, so the dust must land on
        // its top at 67 or higher.
        floor.forEach(pos -> level.blocks.add(pos.m_7494_().m_7494_().m_7494_()));
        ModNetworking.sendEarthquake(100, 2f);
        ticks();
        level.blocks.retainAll(floor);
        assertFalse(level.particles.isEmpty());
        level.particles.forEach(dust -> assertTrue(dust[1] >= 67));
    }
}
