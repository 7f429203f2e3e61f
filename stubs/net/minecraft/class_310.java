// Заглушка MinecraftClient (Minecraft).
package net.minecraft;

public class class_310 {
    /**
     * Created when the class loads, unlike Minecraft, where the instance exists only once the
     * client is constructed.
     */
    private static final class_310 INSTANCE = new class_310();
    public class_638 field_1687;
    public class_315 field_1690 = new class_315();
    public class_746 field_1724;

    public static class_310 method_1551() {
        return INSTANCE;
    }
}
