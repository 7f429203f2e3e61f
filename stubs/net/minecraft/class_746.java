// Заглушка ClientPlayerEntity (Minecraft).
package net.minecraft;

public class class_746 {
}
