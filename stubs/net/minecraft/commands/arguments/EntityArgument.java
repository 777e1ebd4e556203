// Stand-in for the game's player argument: a name, looked up in the source's level.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument {
    public static ArgumentType<String> m_91466_() {
        return word -> word;
    }

    /**
     * Only exact names in the source's level match; the game also takes selectors.
     */
    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String player = context.getArgument(name, String.class);
        return context.getSource().m_81372_().m_8795_(p -> p.name().equals(player)).stream().findFirst()
                .orElseThrow(() -> new CommandSyntaxException("No player named " + player));
    }
}
