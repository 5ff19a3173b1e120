// Stand-in for Minecraft's EntityAttributeInstance.
package net.minecraft;

public class class_1324 {
    private double base;

    public class_1324(double base) { this.base = base; }

    /**
     * Base only; Minecraft's getValue also applies modifiers.
     */
    public double method_6201() { return base; }
    public void method_6192(double base) { this.base = base; }
}
