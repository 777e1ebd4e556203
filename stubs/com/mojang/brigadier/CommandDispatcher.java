// Stand-in for Brigadier's dispatcher: runs a command by walking its words down the tree.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        ArgumentBuilder<S> node = root;
        Map<String, Object> arguments = new HashMap<>();
        for (String word : input.split(" ")) {
            // The first child that fits wins, in list order, with no backtracking; Brigadier
            // prefers a matching literal and tries each candidate branch.
            ArgumentBuilder<S> next = node.children.stream()
                    .filter(child -> child.requirement.test(source) && (child.type != null || child.name.equals(word)))
                    .findFirst()
                    .orElseThrow(() -> new CommandSyntaxException("Unknown command at '" + word + "'"));
            if (next.type != null) {
                arguments.put(next.name, next.type.parse(word));
            }
            node = next;
        }
        if (node.command == null) {
            throw new CommandSyntaxException("Incomplete command: " + input);
        }
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
