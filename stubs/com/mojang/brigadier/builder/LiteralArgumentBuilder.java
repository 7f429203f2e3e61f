// Заглушка LiteralArgumentBuilder (Brigadier).
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import java.util.ArrayList;
import java.util.List;

public class LiteralArgumentBuilder<S> {
    public final String literal;
    /**
     * Unlike Brigadier, the builder itself serves as the tree node, and there is no build step.
     */
    public final List<LiteralArgumentBuilder<S>> children = new ArrayList<>();
    public Command<S> command;

    public LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    public LiteralArgumentBuilder<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }
}
