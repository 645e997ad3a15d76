/*
 * Rewrites a legacy common config file into the current key layout and keeps a backup copy of it.
 * The static block fills an ordered table from old dotted paths to new ones. `migrate` loads the
 * file and, if any of the three old top-level sections is present, copies each mapped value to its
 * new path, drops the old sections and saves. Every successful load ends by copying the file to
 * its backup. A parse failure routes to `restoreFromLastGood`, while any other failure is only
 * logged.
 */
package com.yourname.bountycraft.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.io.ParsingException;
import com.mojang.logging.LogUtils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.fml.loading.FMLPaths;

import org.slf4j.Logger;

/**
 * Migrates legacy BountyCraft common configs to the current key layout. After a
 * successful load the file is backed up as .lastgood; a file that fails to parse
 * is replaced by that backup when one exists.
 */
public final class ConfigMigration {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Dotted keys are night-config paths into nested tables, so "Quest Settings.refreshCostItem"
     * means the refreshCostItem entry inside the Quest Settings table. LinkedHashMap keeps the
     * migration loop in the order the entries were registered below.
     */
    private static final Map<String, String> KEY_MAP = new LinkedHashMap<>();

    static {
        map("Quest Settings.dailyFreeRefreshes", "general.dailyFreeRefreshes");
        map("Quest Settings.refreshCostItem", "general.refreshCostItem");
        map("Quest Settings.refreshBaseCost", "general.refreshBaseCost");
        map("Quest Settings.refreshCostScaling", "general.refreshCostScaling");
        map("Quest Settings.sharedDailyQuests", "general.sharedDailyQuests");
        map("Quest Type Settings.enableKillMobsQuests", "questTypes.enableKillMobsQuests");
        map("Quest Type Settings.enableBossHuntQuests", "questTypes.enableBossHuntQuests");
        map("Quest Type Settings.enableStructureQuests", "questTypes.enableStructureQuests");
        // Same-named reward keys only change their parent table, for example "Reward
        // Settings.emeraldsOnHard" becomes "rewards.emeraldsOnHard".
        for (String key : new String[]{
                "enableEmeraldRewards", "enableIronRewards", "enableGoldRewards", "enableDiamondRewards",
                "enableXpBottleRewards", "rewardGlobalMultiplier", "passiveEmeraldCap", "passiveEmeraldsPerKills",
                "emeraldsOnEasy", "emeraldsOnMedium", "emeraldsOnHard", "emeraldsOnVeryHard"}) {
            map("Reward Settings." + key, "rewards." + key);
        }
        // These two are renamed, not just moved: enableCustomRewards lands at customRewards.enable
        // and customRewardRolls at customRewards.rolls.
        map("Reward Settings.enableCustomRewards", "customRewards.enable");
        map("Reward Settings.customRewardRolls", "customRewards.rolls");
        for (String key : new String[]{"global", "veryEasy", "easy", "medium", "hard", "veryHard", "boss", "structure"}) {
            map("Reward Settings.customRewards." + key, "customRewards." + key);
        }
        map("Reward Settings.includeModdedMobs", "customContent.includeModdedMobs");
        map("Reward Settings.includeModdedStructures", "customContent.includeModdedStructures");
        map("Reward Settings.customStructurePool", "customContent.structurePool");
        map("Reward Settings.customBounties", "customContent.customBounties");
        for (String key : new String[]{"veryEasy", "easy", "medium", "hard", "veryHard", "boss"}) {
            map("Reward Settings.customMobPools." + key, "customContent.mobPools." + key);
        }
        map("Reward Settings.blacklist.mobs", "customContent.blacklist.mobs");
        map("Reward Settings.blacklist.structures", "customContent.blacklist.structures");
        map("Reward Settings.rewardOverrides.entities", "customContent.rewardOverrides.entities");
        // Each quest type yields two entries, so killMobs maps to both weights.questTypes.killMobs
        // and weights.questCaps.killMobs.
        for (String key : new String[]{"killMobs", "bossHunt", "clearStructure"}) {
            map("Reward Settings.generationWeights.questType." + key, "weights.questTypes." + key);
            map("Reward Settings.generationWeights.questCaps." + key, "weights.questCaps." + key);
        }
        for (String key : new String[]{"vanilla", "modded", "custom"}) {
            map("Reward Settings.generationWeights.source." + key, "weights.source." + key);
        }
        map("Reward Settings.generationWeights.custom.includeAll", "weights.custom.includeAll");
        map("Reward Settings.generationWeights.custom.maxPerDay", "weights.custom.maxPerDay");
        // The old nested structure.weights list is flattened to the single key weights.structures.
        map("Reward Settings.generationWeights.structure.weights", "weights.structures");
        for (String key : new String[]{"veryEasy", "easy", "medium", "hard", "veryHard", "boss"}) {
            map("Reward Settings.generationWeights.mobWeights." + key, "weights.mobs." + key);
        }
        map("Reward Settings.generationWeights.sync.weightsToClients", "weights.sync.weightsToClients");
        // Five difficulties with min and max each give ten entries, and boss has no kill-count
        // range here.
        for (String difficulty : new String[]{"veryEasy", "easy", "medium", "hard", "veryHard"}) {
            map("Reward Settings.killQuestCounts." + difficulty + ".min", "killCounts." + difficulty + ".min");
            map("Reward Settings.killQuestCounts." + difficulty + ".max", "killCounts." + difficulty + ".max");
        }
        for (String key : new String[]{"sizeScale", "healthMultiplier", "damageMultiplier", "creeperExplosionMultiplier"}) {
            map("Reward Settings.bossScaling." + key, "boss." + key);
        }
        map("Reward Settings.bossPools.bossMobWhitelist", "boss.mobWhitelist");
        // Behaviour flags share the boss table with the scaling keys above, and their names do not
        // overlap.
        for (String key : new String[]{
                "passiveHostility", "witchFastPotions", "witchPotionIntervalTicks", "endermanShortRangeTeleport",
                "endermanWaterImmunity", "blazeWaterImmunity", "undeadSunImmunity", "limitOnePassiveBoss"}) {
            map("Reward Settings.bossBehavior." + key, "boss." + key);
        }
        for (String key : new String[]{
                "passiveEmeraldFactor", "slimeEmeraldFactor", "endermanNonVeryHardEmeraldFactor",
                "endermanBonusEmeralds", "blazeRodChance", "baseEmeraldHalving"}) {
            map("Reward Settings.bossRewardAdjustments." + key, "boss.rewardAdjustments." + key);
        }
    }

    /**
     * A repeated old path would replace its earlier target, since put overwrites.
     */
    private static void map(String oldPath, String newPath) {
        KEY_MAP.put(oldPath, newPath);
    }

    private ConfigMigration() {
    }

    /** Migrates the common config only. */
    public static void migrateIfNeeded() {
        migrate(FMLPaths.CONFIGDIR.get().resolve("bountycraft-common.toml"));
    }

    static void migrate(Path path) {
        // A missing file gets neither migration nor a backup.
        if (!Files.exists(path)) {
            return;
        }
        // With preserveInsertionOrder, keys are saved in the order they were read and set, instead
        // of being reordered. With sync, save() has written the file before the backup copies it.
        try (CommentedFileConfig config = CommentedFileConfig.builder(path)
                .preserveInsertionOrder()
                .sync()
                .build()) {
            // A malformed file throws ParsingException here, before any change is made.
            config.load();
            // Legacy detection looks only at the old top-level section names, so a file already in
            // the new layout skips straight to the backup copy.
            boolean legacy = config.contains("Quest Settings")
                    || config.contains("Quest Type Settings")
                    || config.contains("Reward Settings");
            if (legacy) {
                int moved = 0;
                for (Map.Entry<String, String> entry : KEY_MAP.entrySet()) {
                    Object oldValue = config.get(entry.getKey());
                    // A value already present at the new path wins. If both
                    // general.dailyFreeRefreshes and Quest Settings.dailyFreeRefreshes exist, the
                    // new one stays and the old one is discarded when its section is removed. The
                    // count only includes values actually copied.
                    if (oldValue != null && !config.contains(entry.getValue())) {
                        config.set(entry.getValue(), oldValue);
                        moved++;
                    }
                }
                // Removing the whole sections also drops old keys that have no entry in the map.
                config.remove("Quest Settings");
                config.remove("Quest Type Settings");
                config.remove("Reward Settings");
                config.save();
                LOGGER.info("Migrated {} value(s) from legacy BountyCraft config layout in {}", moved, path.getFileName());
            }
            // Because this copy follows the save, the backup holds the migrated layout. A restored
            // file therefore never needs migrating again.
            Files.copy(path, lastGoodPath(path), StandardCopyOption.REPLACE_EXISTING);
        } catch (ParsingException parseError) {
            restoreFromLastGood(path, parseError);
        } catch (Exception e) {
            LOGGER.error("Failed to migrate legacy BountyCraft config {}; leaving file for Forge to handle", path, e);
        }
    }

    private static Path lastGoodPath(Path config) {
        // For example, bountycraft-common.toml gets bountycraft-common.toml.lastgood in the same
        // directory.
        return config.resolveSibling(config.getFileName() + ".lastgood");
    }

    private static void restoreFromLastGood(Path path, Exception cause) {
        Path lastGood = lastGoodPath(path);
        // Without a backup the broken file is left untouched.
        if (!Files.exists(lastGood)) {
            LOGGER.warn("BountyCraft config {} is corrupt and no .lastgood backup exists; Forge will regenerate defaults", path.getFileName(), cause);
            return;
        }
        try {
            // The broken file is set aside before being overwritten, so its contents survive. If
            // this copy fails, the restore below is skipped and the file stays as it was.
            Files.copy(path, path.resolveSibling(path.getFileName() + ".corrupt"), StandardCopyOption.REPLACE_EXISTING);
            Files.copy(lastGood, path, StandardCopyOption.REPLACE_EXISTING);
            LOGGER.warn("BountyCraft config {} was corrupt ({}); restored the last known-good copy. "
                    + "The broken file was kept as {}.corrupt", path.getFileName(), cause.getMessage(), path.getFileName());
        } catch (Exception e) {
            LOGGER.error("Failed to restore BountyCraft config {} from last-good backup", path, e);
        }
    }
}
