// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public abstract class class_1309 extends class_1297 {
    private final Map<class_1320, class_1324> attributes = Map.of(
            class_5134.field_23716, new class_1324(20), class_5134.field_23718, new class_1324(0));
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_1291, class_1293> effects = new HashMap<>();
    private float health = 20;

    protected class_1309(class_1937 world) {
        super(world);
    }

    public class_1324 method_5996(class_1320 attribute) { return attributes.get(attribute); }
    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, (float) method_5996(class_5134.field_23716).method_6201())); }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    public class_1799 method_6118(class_1304 slot) { return equipment.get(slot); }
    /**
     * Replaces any existing effect outright; Minecraft merges it with the existing one.
     */
    public void method_6092(class_1293 effect) { effects.put(effect.effect(), effect); }
    public class_1293 method_6112(class_1291 effect) { return effects.get(effect); }

    public boolean method_5643(class_1282 source, float amount) {
        if (!ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) {
            return false;
        }
        // The full amount is taken, with no armour or invulnerability ticks, unlike Minecraft.
        method_6033(health - amount);
        if (health <= 0) {
            ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        }
        return true;
    }
}
