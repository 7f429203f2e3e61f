// Заглушка MutableText (Minecraft).
package net.minecraft;

public class class_5250 implements class_2561 {
    public final String text;
    public class_124 formatting;

    public class_5250(String text) {
        this.text = text;
    }

    /**
     * Keeps only the latest formatting, whereas Minecraft merges each one into the text's style.
     */
    public class_5250 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    @Override
    public String toString() {
        return text;
    }
}
