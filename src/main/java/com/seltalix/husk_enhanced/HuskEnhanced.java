/*
 * Strengthens husks and adds an elite husk. The load handler doubles a plain husk's health, makes
 * it immune to knockback and equips it with armour and a random tool. The damage handler gives
 * players hit by any husk several status effects. The tick handler spawns an elite next to a
 * player who has at least five plain husks within 30 blocks, at most once per cooldown, and the
 * death handler drops a diamond for elites. Elites are told apart only by a custom name containing
 * the text set in spawnEliteHusk, so all four handlers must use the same text.
 */
package com.seltalix.husk_enhanced;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1324;
import net.minecraft.class_1542;
import net.minecraft.class_1576;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HuskEnhanced implements ModInitializer {
    public static final String MOD_ID = "husk_enhanced";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private static final Random RANDOM = new Random();
    /**
     * Game time of each player's last elite spawn, keyed by UUID, so the cooldown follows the
     * player across worlds.
     */
    private static final Map<UUID, Long> lastSummonTime = new ConcurrentHashMap<>();
    /**
     * Measured in game ticks; at the standard 20 ticks per second, 12000 ticks is 600 seconds.
     */
    private static final long SUMMON_COOLDOWN = 12000; // 10分钟冷却
    /**
     * Half the side of the search cube, so the box is 60 blocks wide on each axis, centred on the
     * player.
     */
    private static final double CHECK_RANGE = 30.0;
    private static final int HUSK_REQUIREMENT = 5;

    @Override
    public void onInitialize() {
        LOGGER.info("尸壳强化模组已加载！");

        // 监听尸壳实体加载
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            // Elites skip this through the name check, and re-loaded husks skip it through the
            // knockback check, so no husk has its health doubled twice.
            if (entity instanceof class_1576 husk) {
                // 检查是否是精英尸壳（通过名称）
                if (husk.method_5797() != null && husk.method_5797().getString().contains("这是什么玩意儿怎么这么硬")) {
                    return;
                }

                // A husk loaded again (chunk reload, restart) was strengthened already: leave it as it is.
                class_1324 loadedKnockback = husk.method_5996(class_5134.field_23718);
                // A knockback resistance base of exactly 1.0 is set further down, so it marks the
                // husk as already handled. Any husk that already had that base value is skipped
                // too.
                if (loadedKnockback != null && loadedKnockback.method_6201() == 1.0) {
                    return;
                }

                // 生命值翻倍
                class_1324 healthAttr = husk.method_5996(class_5134.field_23716);
                if (healthAttr != null) {
                    double original = healthAttr.method_6201();
                    // Both the base maximum and the current health are set, so the husk starts at
                    // full health: a base of 20 becomes 40, with 40 current health.
                    healthAttr.method_6192(original * 2);
                    husk.method_6033((float)(original * 2));
                    LOGGER.info("尸壳: 生命值 {} → {}", original, original * 2);
                }

                // 击退抗性设为 1
                class_1324 knockbackAttr = husk.method_5996(class_5134.field_23718);
                if (knockbackAttr != null) {
                    knockbackAttr.method_6192(1.0);
                }

                // 装备铁头盔和铁胸甲
                if (world instanceof class_3218 serverWorld) {
                    // The armour is made only in a server world because the enchantment registry
                    // is read from it. If the curse is missing from the registry, the armour is
                    // equipped without it.
                    class_2378<class_1887> enchantmentRegistry = serverWorld.method_30349().method_30530(class_7924.field_41265);
                    Optional<class_6880.class_6883<class_1887>> vanishingCurse = enchantmentRegistry.method_40264(class_1893.field_9109);

                    class_1799 ironHelmet = new class_1799(class_1802.field_8743);
                    vanishingCurse.ifPresent(curse -> ironHelmet.method_7978(curse, 1));
                    husk.method_5673(class_1304.field_6169, ironHelmet);

                    class_1799 ironChestplate = new class_1799(class_1802.field_8523);
                    vanishingCurse.ifPresent(curse -> ironChestplate.method_7978(curse, 1));
                    husk.method_5673(class_1304.field_6174, ironChestplate);
                }

                // 随机工具
                husk.method_5673(class_1304.field_6173, getRandomTool());
            }
        });

        // 监听玩家受伤事件（尸壳攻击效果）
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            // Applies to any husk attacker, elites included. The effects are given before the
            // damage is settled, so they land even if the hit is later reduced.
            if (entity instanceof class_1657 player && source.method_5526() instanceof class_1576) {
                // 给予饥饿III (5秒)
                player.method_6092(new class_1293(class_1294.field_5903, 100, 2, false, true));
                // 给予虚弱I (2秒)
                player.method_6092(new class_1293(class_1294.field_5911, 40, 0, false, true));
                // 给予缓慢I (60秒)
                player.method_6092(new class_1293(class_1294.field_5909, 1200, 0, false, true));
                LOGGER.info("尸壳攻击玩家 {}，造成饥饿 III + 虚弱 I + 缓慢 I！", player.method_5477().getString());
            }
            // Returning true never cancels the damage; the handler only adds effects.
            return true;
        });

        // 监听服务器刻，生成精英尸壳
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3218 world : server.method_3738()) {
                for (class_1657 player : world.method_18456()) {
                    UUID playerId = player.method_5667();
                    // The cooldown compares this world's time with the stored value. For example,
                    // a spawn at 5000 blocks further triggers until the time reaches 17000.
                    long now = world.method_8510();

                    // 检查冷却
                    Long lastTime = lastSummonTime.get(playerId);
                    if (lastTime != null && now - lastTime < SUMMON_COOLDOWN) {
                        continue;
                    }

                    // 检查周围尸壳数量
                    class_238 searchBox = new class_238(
                            player.method_23317() - CHECK_RANGE, player.method_23318() - CHECK_RANGE, player.method_23321() - CHECK_RANGE,
                            player.method_23317() + CHECK_RANGE, player.method_23318() + CHECK_RANGE, player.method_23321() + CHECK_RANGE
                    );

                    // Collects every husk in the box, elites included, then filters them in the
                    // loop below.
                    List<class_1576> nearbyHusks = world.method_8390(class_1576.class, searchBox, e -> true);
                    int huskCount = 0;
                    // Elites are left out so that a spawned elite never counts toward the next
                    // trigger. Only plain husks count toward the 5 needed.
                    for (class_1576 husk : nearbyHusks) {
                        // 不统计精英尸壳
                        if (husk.method_5797() != null && husk.method_5797().getString().contains("这是什么玩意儿怎么这么硬")) {
                            continue;
                        }
                        huskCount++;
                    }

                    // The cooldown is recorded only when an elite is spawned, so a player below
                    // the threshold is checked again on every tick.
                    if (huskCount >= HUSK_REQUIREMENT) {
                        spawnEliteHusk(world, player);
                        lastSummonTime.put(playerId, now);
                        LOGGER.info("玩家 {} 周围30格内有 {} 只尸壳，生成精英尸壳！",
                                player.method_5477().getString(), huskCount);
                    }
                }
            }
        });

        // 监听精英尸壳死亡，掉落钻石
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof class_1576 husk) {
                // Ensures a server world exists to hold the dropped item entity.
                if (!(entity.method_37908() instanceof class_3218 world)) {
                    return;
                }
                // Any husk whose custom name contains the elite text counts, whether or not
                // spawnEliteHusk created it.
                if (husk.method_5797() != null && husk.method_5797().getString().contains("这是什么玩意儿怎么这么硬")) {
                    class_243 pos = husk.method_19538();
                    class_1799 diamond = new class_1799(class_1802.field_8477, 1);
                    // The diamond appears at the exact death position as a one-item stack, in
                    // addition to the husk's normal drops.
                    class_1542 diamondEntity = new class_1542(world, pos.field_1352, pos.field_1351, pos.field_1350, diamond);
                    world.method_8649(diamondEntity);
                    LOGGER.info("精英尸壳死亡，掉落钻石！");
                }
            }
        });

        LOGGER.info("尸壳强化完成！");
    }

    /**
     * Builds a fully equipped elite and adds it to the world last. By then the name and knockback
     * value are set, so the load handler returns early and leaves the health and gear as they are.
     */
    private void spawnEliteHusk(class_3218 world, class_1657 player) {
        class_243 playerPos = player.method_19538();
        // Angle is uniform in [0, 2π) and distance in [2, 5). For example, angle 0 and distance 3
        // place the elite 3 blocks along +x at the player's height.
        double angle = Math.random() * Math.PI * 2;
        double distance = 2 + Math.random() * 3;
        double x = playerPos.field_1352 + Math.cos(angle) * distance;
        double z = playerPos.field_1350 + Math.sin(angle) * distance;

        class_1576 eliteHusk = new class_1576(class_1299.field_6071, world);
        eliteHusk.method_5814(x, playerPos.field_1351, z);

        // 生命值 40（20颗心）
        class_1324 healthAttr = eliteHusk.method_5996(class_5134.field_23716);
        if (healthAttr != null) {
            healthAttr.method_6192(40.0);
            // Fixed values rather than a multiple, so an elite always starts with 40 health
            // whatever the default is.
            eliteHusk.method_6033(40.0f);
        }

        // 击退抗性 = 1
        class_1324 knockbackAttr = eliteHusk.method_5996(class_5134.field_23718);
        if (knockbackAttr != null) {
            knockbackAttr.method_6192(1.0);
        }

        // 设置名称
        eliteHusk.method_5665(class_2561.method_43470("§c这是什么玩意儿怎么这么硬"));
        // Keeps the name shown at all times.
        eliteHusk.method_5880(true);

        // 获取附魔注册表
        class_2378<class_1887> enchantmentRegistry = world.method_30349().method_30530(class_7924.field_41265);
        // Each lookup may be empty. A missing enchantment is simply left off every item below.
        Optional<class_6880.class_6883<class_1887>> protection = enchantmentRegistry.method_40264(class_1893.field_9111);
        Optional<class_6880.class_6883<class_1887>> sharpness = enchantmentRegistry.method_40264(class_1893.field_9118);
        Optional<class_6880.class_6883<class_1887>> vanishingCurse = enchantmentRegistry.method_40264(class_1893.field_9109);

        // 装备头盔（保护IV + 消失诅咒）
        class_1799 ironHelmet = new class_1799(class_1802.field_8743);
        // Protection is applied at level 4 on all four armour pieces, each also getting the curse
        // at level 1 when present.
        protection.ifPresent(p -> ironHelmet.method_7978(p, 4));
        vanishingCurse.ifPresent(c -> ironHelmet.method_7978(c, 1));
        eliteHusk.method_5673(class_1304.field_6169, ironHelmet);

        // 装备胸甲（保护IV + 消失诅咒）
        class_1799 ironChestplate = new class_1799(class_1802.field_8523);
        protection.ifPresent(p -> ironChestplate.method_7978(p, 4));
        vanishingCurse.ifPresent(c -> ironChestplate.method_7978(c, 1));
        eliteHusk.method_5673(class_1304.field_6174, ironChestplate);

        // 装备护腿（保护IV + 消失诅咒）
        class_1799 ironLeggings = new class_1799(class_1802.field_8396);
        protection.ifPresent(p -> ironLeggings.method_7978(p, 4));
        vanishingCurse.ifPresent(c -> ironLeggings.method_7978(c, 1));
        eliteHusk.method_5673(class_1304.field_6172, ironLeggings);

        // 装备靴子（保护IV + 消失诅咒）
        class_1799 ironBoots = new class_1799(class_1802.field_8660);
        protection.ifPresent(p -> ironBoots.method_7978(p, 4));
        vanishingCurse.ifPresent(c -> ironBoots.method_7978(c, 1));
        eliteHusk.method_5673(class_1304.field_6166, ironBoots);

        // 装备铁斧（锋利VIII）
        class_1799 ironAxe = new class_1799(class_1802.field_8475);
        // Sharpness is set directly to level 8.
        sharpness.ifPresent(s -> ironAxe.method_7978(s, 8));
        eliteHusk.method_5673(class_1304.field_6173, ironAxe);

        // This add is what fires the load handler for the new entity.
        world.method_8649(eliteHusk);
        LOGGER.info("精英尸壳已生成（锋利 VIII 铁斧，免疫击退）");
    }

    private class_1799 getRandomTool() {
        // nextInt(4) gives 0 to 3 with equal odds, so each of the four items has a one-in-four
        // chance. Case 1 is the same item the elite gets as its axe.
        switch (RANDOM.nextInt(4)) {
            case 0: return new class_1799(class_1802.field_8371);
            case 1: return new class_1799(class_1802.field_8475);
            case 2: return new class_1799(class_1802.field_8403);
            default: return new class_1799(class_1802.field_8699);
        }
    }
}
