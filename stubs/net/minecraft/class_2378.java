// Stand-in for Minecraft's Registry.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public record class_2378<T>(List<class_5321<T>> keys) {
    public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key) {
        // Makes a new entry holding only the key, whereas Minecraft returns the reference the
        // registry stores.
        return keys.contains(key) ? Optional.of(new class_6880.class_6883<>(key)) : Optional.empty();
    }
}
