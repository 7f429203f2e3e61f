// Заглушка CommandDispatcher (Brigadier).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    // проходит слова по дереву и выполняет команду узла
    public int execute(String input, S source) {
        LiteralArgumentBuilder<S> node = root;
        for (String word : input.split(" "))
            node = node.children.stream().filter(child -> child.literal.equals(word)).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("Unknown command: " + input));
        // Brigadier reports bad input with CommandSyntaxException; this stub throws
        // IllegalArgumentException and matches only literal words.
        if (node.command == null)
            throw new IllegalArgumentException("Incomplete command: " + input);
        return node.command.run(new CommandContext<>(source));
    }
}
