// Заглушка BackgroundRenderer (Minecraft).
package net.minecraft;

public class class_758 {
}
