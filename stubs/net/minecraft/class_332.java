// Заглушка DrawContext (Minecraft).
package net.minecraft;

public class class_332 {
    public Integer filled; // ARGB последней заливки

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        filled = color;
    }

    /**
     * The size is fixed here; Minecraft returns the window's current scaled width and height.
     */
    public int method_51421() {
        return 427;
    }

    public int method_51443() {
        return 240;
    }
}
