/*
 * Registers a server command that takes a duration in ticks and an intensity, with an optional
 * single target. Each run becomes an EarthquakePacket sent to the chosen players. Both executable
 * branches lead into runEarthquake, which picks the recipients, sends one packet per player and
 * reports the result to the command source.
 */
package net.quavara.fractured.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.Collections;

import javax.annotation.Nullable;

import net.quavara.fractured.network.EarthquakePacket;
import net.quavara.fractured.network.ModNetworking;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "fractured")
public class EarthquakeCommand {

    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // The parser enforces the argument ranges, so runEarthquake only sees durations of
        // 10..1200 ticks and intensities of 0.1..10. Intensity is required, target is optional,
        // and the source must pass m_6761_(2).
        dispatcher.register(Commands.m_82127_("earthquake")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82129_("duration", IntegerArgumentType.integer(10, 1200))
                        .then(Commands.m_82129_("intensity", FloatArgumentType.floatArg(0.1f, 10.0f))
                                .executes(ctx -> runEarthquake(
                                        ctx,
                                        IntegerArgumentType.getInteger(ctx, "duration"),
                                        FloatArgumentType.getFloat(ctx, "intensity"),
                                        null
                                ))
                                .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                        .executes(ctx -> runEarthquake(
                                                ctx,
                                                IntegerArgumentType.getInteger(ctx, "duration"),
                                                FloatArgumentType.getFloat(ctx, "intensity"),
                                                EntityArgument.m_91474_(ctx, "target")
                                        ))
                                )
                        )
                )
        );
    }

    private static int runEarthquake(CommandContext<CommandSourceStack> ctx, int duration, float intensity, @Nullable ServerPlayer target) throws CommandSyntaxException {
        CommandSourceStack source = ctx.getSource();
        ServerLevel level = source.m_81372_();

        Collection<ServerPlayer> players;
        String message;

        // A null target comes from the two-argument branch. It means all players returned by
        // m_8795_ on the source's ServerLevel, since the predicate accepts every one.
        if (target != null) {
            players = Collections.singletonList(target);
            // duration / 20.0 turns ticks into seconds at 20 ticks per second; for example, 270
            // gives 13.5.
            message = "Earthquake for " + target.m_7755_().getString() + ": " + (duration / 20.0) + "с, " + intensity;
        } else {
            players = level.m_8795_(p -> true);
            message = "Earthquake for everyone: " + (duration / 20.0) + "с, " + intensity;
        }

        EarthquakePacket packet = new EarthquakePacket(duration, intensity);

        // Each recipient gets its own PLAYER-targeted send of the same packet. With no players
        // nothing is sent, but the message is still reported.
        for (ServerPlayer player : players) {
            ModNetworking.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
        }

        source.m_288197_(() -> Component.m_237113_(message), true);
        // Returns 1 no matter how many players received the packet.
        return 1;
    }
}
