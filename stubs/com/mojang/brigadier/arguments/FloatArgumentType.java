// Stand-in for Brigadier's float argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class FloatArgumentType {
    public static ArgumentType<Float> floatArg(float min, float max) {
        // Accepts forms like 2f, which Brigadier rejects.
        return ArgumentType.range(Float::valueOf, min, max);
    }

    public static float getFloat(CommandContext<?> context, String name) {
        return context.getArgument(name, Float.class);
    }
}
