// Stand-in for Minecraft's StatusEffects.
package net.minecraft;

public final class class_1294 {
    public static final class_1291 field_5903 = new class_1291("hunger");
    public static final class_1291 field_5911 = new class_1291("weakness");
    public static final class_1291 field_5909 = new class_1291("slowness");
}
