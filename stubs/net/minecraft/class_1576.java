// Stand-in for Minecraft's HuskEntity.
package net.minecraft;

public class class_1576 extends class_1309 {
    public class_1576(class_1299 type, class_1937 world) { super(world); }
}
