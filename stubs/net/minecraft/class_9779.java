// Заглушка RenderTickCounter (Minecraft).
package net.minecraft;

public interface class_9779 {
}
