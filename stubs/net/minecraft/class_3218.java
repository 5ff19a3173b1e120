// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;

public class class_3218 extends class_1937 {
    private final List<class_1297> entities = new ArrayList<>();
    private final class_5455 registries;
    private long time;

    public class_3218() {
        this(new class_5455(Map.of(class_7924.field_41265,
                new class_2378<>(List.of(class_1893.field_9111, class_1893.field_9118, class_1893.field_9109)))));
    }

    public class_3218(class_5455 registries) {
        this.registries = registries;
    }

    public class_5455 method_30349() { return registries; }
    public long method_8510() { return time; }
    public void tick() { time++; }
    public List<class_1657> method_18456() { return entities.stream().filter(class_1657.class::isInstance).map(class_1657.class::cast).toList(); }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        // Tests position only; Minecraft checks bounding-box overlap.
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> box.contains(e.method_19538()) && predicate.test(e)).toList();
    }

    public boolean method_8649(class_1297 entity) {
        // Duplicates are added and loaded again; Minecraft rejects a repeated UUID.
        entities.add(entity);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        return true;
    }
}
