// Stand-in for Minecraft's DamageSource: method_5526 is the entity that dealt the damage, or null.
package net.minecraft;

public record class_1282(class_1297 method_5526) {
}
