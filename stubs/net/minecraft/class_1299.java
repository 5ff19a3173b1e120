// Stand-in for Minecraft's EntityType.
package net.minecraft;

public final class class_1299 {
    public static final class_1299 field_6071 = new class_1299();
}
