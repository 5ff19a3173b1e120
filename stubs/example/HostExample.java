// Stand-in for the host: loads the mods in fabric.mod.json as the Fabric loader does, then runs a small scene.
package example;

import java.io.InputStreamReader;
import java.util.List;

import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public final class HostExample {
    public static final class_238 SCENE = new class_238(-99, 0, -99, 99, 99, 99);

    public static void loadMods() throws Exception {
        var json = JsonParser.parseReader(new InputStreamReader(HostExample.class.getResourceAsStream("/fabric.mod.json"), "UTF-8"));
        // Only the main entrypoints run, in file order, without the Fabric loader's dependency or
        // environment handling.
        for (var main : json.getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(main.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
    }

    public static <T extends class_1297> T spawn(class_3218 world, T entity, double x, double z) {
        entity.method_5814(x, 64, z);
        world.method_8649(entity);
        return entity;
    }

    public static void main(String[] args) throws Exception {
        loadMods();
        class_3218 world = new class_3218();
        class_1657 player = spawn(world, new class_1657(world, "Steve"), 0, 0);
        class_1576 husk = null;
        for (int i = 0; i < 5; i++) {
            husk = spawn(world, new class_1576(class_1299.field_6071, world), 10, 5 * i);
        }
        System.out.println("Plain husk: " + describe(husk));
        new MinecraftServer(world).method_3748();
        class_1576 elite = world.method_8390(class_1576.class, SCENE, h -> h.method_5797() != null).get(0);
        System.out.println("Elite husk " + elite.method_5797().getString() + ": " + describe(elite));
        player.method_5643(new class_1282(husk), 3);
        for (class_1291 effect : List.of(class_1294.field_5903, class_1294.field_5911, class_1294.field_5909)) {
            class_1293 e = player.method_6112(effect);
            System.out.println("Player's effect: " + effect.id() + " level " + (e.amplifier() + 1) + ", " + e.duration() + " ticks");
        }
        elite.method_5643(new class_1282(player), 99);
        class_1542 item = world.method_8390(class_1542.class, SCENE, e -> true).get(0);
        System.out.printf("Dropped: %s at %.1f %.1f %.1f%n", item.method_6983(), item.method_23317(), item.method_23318(), item.method_23321());
    }

    // Health, max health, knockback resistance, then the equipment from main hand to head.
    public static String describe(class_1309 entity) {
        String line = "health " + entity.method_6032() + "/" + entity.method_5996(class_5134.field_23716).method_6201()
                + ", knockback resistance " + entity.method_5996(class_5134.field_23718).method_6201();
        for (class_1304 slot : class_1304.values()) {
            line += entity.method_6118(slot) == null ? "" : ", " + entity.method_6118(slot);
        }
        return line;
    }
}
