// Stand-in for Minecraft's Enchantments.
package net.minecraft;

public final class class_1893 {
    public static final class_5321<class_1887> field_9111 = new class_5321<>("protection");
    public static final class_5321<class_1887> field_9118 = new class_5321<>("sharpness");
    public static final class_5321<class_1887> field_9109 = new class_5321<>("vanishing_curse");
}
