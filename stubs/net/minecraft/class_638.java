// Заглушка ClientWorld (Minecraft).
package net.minecraft;

public class class_638 {
    public long time;
    public boolean raining;
    public boolean thundering;

    public long method_8532() {
        return time;
    }

    /**
     * A plain flag here; Minecraft returns true only once the rain gradient passes 0.2.
     */
    public boolean method_8419() {
        return raining;
    }

    public boolean method_8546() {
        return thundering;
    }
}
