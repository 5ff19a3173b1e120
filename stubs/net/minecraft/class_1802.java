// Stand-in for Minecraft's Items.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8743 = new class_1792("iron_helmet");
    public static final class_1792 field_8523 = new class_1792("iron_chestplate");
    public static final class_1792 field_8396 = new class_1792("iron_leggings");
    public static final class_1792 field_8660 = new class_1792("iron_boots");
    public static final class_1792 field_8475 = new class_1792("iron_axe");
    public static final class_1792 field_8371 = new class_1792("iron_sword");
    public static final class_1792 field_8403 = new class_1792("iron_pickaxe");
    public static final class_1792 field_8699 = new class_1792("iron_shovel");
    public static final class_1792 field_8477 = new class_1792("diamond");
}
