// Заглушка CommandRegistryAccess (Minecraft).
package net.minecraft;

public interface class_7157 {
}
