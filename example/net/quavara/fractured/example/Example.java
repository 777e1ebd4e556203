// Plays Forge's part: loads the mod, runs commands as Steve, then ticks his client.
package net.quavara.fractured.example;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Scanner;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.*;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;
import net.quavara.fractured.Fractured;
import net.quavara.fractured.client.CameraShakeHandler;
import net.quavara.fractured.command.EarthquakeCommand;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

public class Example {

    // Loads the mod and starts a level with Steve, the local client's player, on a floor, and Alex.
    public static CommandDispatcher<CommandSourceStack> start() {
        // Constructing the mod hooks its sound register and network setup onto the mod bus; the
        // two posts below are what fill them.
        new Fractured();
        // The game bus gets these classes' static subscribe-event methods by hand, before the
        // commands event is posted.
        EVENT_BUS.register(EarthquakeCommand.class);
        EVENT_BUS.register(CameraShakeHandler.class);
        var modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.post(new RegisterEvent());
        modEventBus.post(new FMLCommonSetupEvent());

        var level = new ServerLevel();
        // Steve stands at y 64 over the centre of the 17 by 17 floor at y 63; Alex is far outside
        // it.
        level.players.add(new ServerPlayer("Steve", 0.5, 64, 0.5));
        level.players.add(new ServerPlayer("Alex", 100.5, 64, 100.5));
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                level.blocks.add(new BlockPos(x, 63, z));
            }
        }
        // At index 0, Steve becomes the local player, the only one whose messages the client
        // handles.
        Minecraft.m_91087_().f_91074_ = level.players.get(0);
        // The client shares the server's level, so its dust and ground checks use the same lists.
        Minecraft.m_91087_().f_91073_ = level;

        var dispatcher = new CommandDispatcher<CommandSourceStack>();
        // Posting the commands event lets subscribed handlers add their commands to this
        // dispatcher.
        EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        return dispatcher;
    }

    // One client tick, then one frame's camera angles from yaw 0 and pitch 0.
    public static ViewportEvent.ComputeCameraAngles tick() {
        EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        // Starting at yaw 0 and pitch 0 makes whatever angles the listeners set the shake offset
        // itself.
        var camera = new ViewportEvent.ComputeCameraAngles(0, 0);
        EVENT_BUS.post(camera);
        // Stopped sounds leave the playing list here, and that is what ends the loops that call
        // this.
        Minecraft.m_91087_().m_91106_().tick();
        return camera;
    }

    public static void main(String[] args) {
        var dispatcher = start();
        var mc = Minecraft.m_91087_();
        // Permission level 2; the tests show that level 1 is refused.
        var steve = new CommandSourceStack(mc.f_91073_, 2, message -> System.out.println(message.getString()));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine();
            System.out.println("> " + line);
            try {
                dispatcher.execute(line, steve);
            } catch (CommandSyntaxException e) {
                System.out.println("Error: " + e.getMessage());
            }
            // The sound outlasts the shake by a tick.
            for (int tick = 1; !mc.m_91106_().playing.isEmpty(); tick++) {
                // One pass runs per tick until no sound plays: a 60-tick quake prints ticks 1 to
                // 61, the last one with volume none.
                var camera = tick();
                var sounds = mc.m_91106_().playing;
                System.out.printf("tick %d: yaw %+.3f, pitch %+.3f, volume %s, particles %d%n", tick, camera.getYaw(),
                        camera.getPitch(), sounds.isEmpty() ? "none" : String.format("%.2f", sounds.get(0).f_119573_),
                        mc.f_91073_.particles.size());
            }
        }
    }
}
