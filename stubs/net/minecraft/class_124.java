// Заглушка Formatting (Minecraft).
package net.minecraft;

public enum class_124 {
    /**
     * Only GRAY exists here, unlike the full Formatting enum.
     */
    field_1080 // GRAY
}
