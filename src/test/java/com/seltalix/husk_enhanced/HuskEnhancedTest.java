/*
 * Exercises the mod through HostExample: @BeforeAll registers its listeners once, and JUnit's
 * fresh instance per test gives each test a new world, server and player. Spawning fires the load
 * event that strengthens husks, damage fires the events that add effects and drop loot, and each
 * server tick may summon a named elite near a player. Results are read back through describe and
 * the world's entity query.
 */
package com.seltalix.husk_enhanced;

import static example.HostExample.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HuskEnhancedTest {
    /**
     * Regex for a strengthened husk up to its chestplate: an iron tool with no enchantments in the
     * main hand and nothing on feet or legs. Callers append the chestplate's enchantments and the
     * helmet, which is why the trailing space is there and the braces are escaped.
     */
    private static final String PLAIN = "health 40.0/40.0, knockback resistance 1.0, 1 iron_(sword|axe|pickaxe|shovel) \\{}, 1 iron_chestplate ";
    private final class_3218 world = new class_3218();
    private final MinecraftServer server = new MinecraftServer(world);
    /**
     * Spawning also sends the player through the load event, which must leave it untouched.
     */
    private final class_1657 player = spawn(world, new class_1657(world, "Steve"), 0, 0);

    @BeforeAll
    static void load() throws Exception {
        loadMods();
    }

    private class_1576 husk(class_3218 in, double x) {
        return spawn(in, new class_1576(class_1299.field_6071, in), x, 0);
    }

    private class_1576 namedElite() {
        class_1576 elite = new class_1576(class_1299.field_6071, world);
        elite.method_5665(class_2561.method_43470("§c这是什么玩意儿怎么这么硬"));
        return spawn(world, elite, 5, 0);
    }

    private List<class_1576> elites() {
        return world.method_8390(class_1576.class, SCENE, h -> h.method_5797() != null);
    }

    private class_1576 summonElite() {
        for (int i = 0; i < 5; i++) {
            husk(world, 5 + i);
        }
        // One tick with five husks near the player at the origin summons exactly one elite, which
        // get(0) takes.
        server.method_3748();
        return elites().get(0);
    }

    @Test
    void loadedHuskIsStrengthenedOnce() {
        class_1576 husk = husk(world, 5);
        assertTrue(describe(husk).matches(PLAIN + "\\{vanishing_curse=1}, 1 iron_helmet \\{vanishing_curse=1}"));
        husk.method_6033(30);
        // Loading the same husk again must not reset it, so health stays at 30 of 40.
        world.method_8649(husk);
        assertTrue(describe(husk).startsWith("health 30.0/40.0, knockback resistance 1.0"));
    }

    @Test
    void loadLeavesElitesAndOtherEntitiesAloneAndSkipsAMissingCurse() {
        assertEquals("health 20.0/20.0, knockback resistance 0.0", describe(namedElite()));
        assertEquals("health 20.0/20.0, knockback resistance 0.0", describe(player));
        // This world's enchantment registry lacks the vanishing curse, so the armour comes out
        // unenchanted instead of failing.
        class_3218 bare = new class_3218(new class_5455(Map.of(class_7924.field_41265, new class_2378<>(List.of(class_1893.field_9111)))));
        assertTrue(describe(husk(bare, 0)).matches(PLAIN + "\\{}, 1 iron_helmet \\{}"));
    }

    @Test
    void huskHitGivesThePlayerHungerWeaknessAndSlowness() {
        player.method_5643(new class_1282(husk(world, 5)), 3);
        assertEquals(17, player.method_6032());
        // The hit lands unchanged (20 - 3 = 17), and it adds three effects: hunger at amplifier 2
        // (level III) for 100 ticks, weakness for 40 ticks and slowness for 1200 ticks.
        for (class_1293 effect : List.of(new class_1293(class_1294.field_5903, 100, 2, false, true),
                new class_1293(class_1294.field_5911, 40, 0, false, true), new class_1293(class_1294.field_5909, 1200, 0, false, true))) {
            assertEquals(effect, player.method_6112(effect.effect()));
        }
    }

    @Test
    void onlyAHuskHittingAPlayerGivesEffects() {
        player.method_5643(new class_1282(new class_1657(world, "Alex")), 3);
        player.method_5643(new class_1282(null), 3);
        // Both hits land (20 - 3 - 3 = 14), yet neither another player nor a null attacker adds
        // hunger.
        assertEquals(14, player.method_6032());
        class_1576 husk = husk(world, 5);
        husk.method_5643(new class_1282(husk(world, 6)), 3);
        assertNull(player.method_6112(class_1294.field_5903));
        assertNull(husk.method_6112(class_1294.field_5903));
    }

    @Test
    void fiveHusksAroundAPlayerSummonAnElite() {
        class_1576 elite = summonElite();
        // The player stands at the origin, so the horizontal distance is the hypot of x and z.
        double distance = Math.hypot(elite.method_23317(), elite.method_23321());
        assertTrue(distance >= 2 && distance <= 5 && elite.method_23318() == 64 && elite.method_5807());
        assertEquals("§c这是什么玩意儿怎么这么硬", elite.method_5797().getString());
        String armour = " {protection=4, vanishing_curse=1}";
        assertEquals("health 40.0/40.0, knockback resistance 1.0, 1 iron_axe {sharpness=8}, 1 iron_boots" + armour + ", 1 iron_leggings"
                + armour + ", 1 iron_chestplate" + armour + ", 1 iron_helmet" + armour, describe(elite));
    }

    @Test
    void eachPlayerWaits12000TicksAfterItsElite() {
        summonElite();
        spawn(world, new class_1657(world, "Alex"), 0, 0);
        for (int tick = 1; tick < 12000; tick++) {
            server.method_3748();
            // summonElite used tick 1, so Alex's elite appears on tick 2 and Steve's cooldown
            // holds through tick 12000.
            assertEquals(2, elites().size());
        }
        // Tick 12001, 12000 ticks after Steve's first elite, summons his second.
        server.method_3748();
        assertEquals(3, elites().size());
    }

    @Test
    void elitesAndHusksOutsideTheCubeAreNotCounted() {
        class_1576 elite = namedElite();
        for (int x = 5; x < 9; x++) {
            husk(world, x);
        }
        husk(world, 31);
        server.method_3748();
        // The elite plus four husks does not count as five, and the husk at x 31 is too far away
        // to count, so no new elite appears.
        assertEquals(List.of(elite), elites());
    }

    @Test
    void deadEliteDropsADiamondWhereItDied() {
        class_1576 elite = summonElite();
        elite.method_5643(new class_1282(player), 99);
        class_243 at = elite.method_19538();
        // A zero-size box at the death point, which matches only because class_238.contains
        // includes both ends.
        class_238 spot = new class_238(at.field_1352, at.field_1351, at.field_1350, at.field_1352, at.field_1351, at.field_1350);
        assertEquals(List.of("1 diamond {}"), world.method_8390(class_1542.class, spot, e -> true).stream().map(i -> i.method_6983().toString()).toList());
    }

    @Test
    void plainHuskDropsNoDiamond() {
        husk(world, 5).method_5643(new class_1282(player), 99);
        assertEquals(List.of(), world.method_8390(class_1542.class, SCENE, e -> true));
    }
}
