// Заглушка ServerCommandSource (Minecraft).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_2168 {
    public final List<class_2561> feedback = new ArrayList<>();

    /**
     * Records the text instead of sending it and ignores broadcastToOps, which in Minecraft also
     * informs operators.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        this.feedback.add(feedback.get());
    }
}
