/*
 * Defines every setting of the mod's common configuration as a Forge config spec. A static block
 * drives one shared builder through eight pushed sections: custom rewards, basic rewards, general,
 * quest types, custom content, weights, kill counts and boss. Each define call's returned value
 * handle is stored in a public static final field, and the spec is built only after the last
 * section is popped. Other code reads settings through these handles. register() runs the
 * migration step and then hands the built spec to Forge as a COMMON config file. The TOML layout
 * follows the order of the define calls in the static block, not the order of the field
 * declarations.
 */
package com.yourname.bountycraft.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

/**
 * Never instantiated for its state; everything is static. Every value field is final and assigned
 * only inside the static block. So a new field without a matching define there fails to compile,
 * and that define must run before the build call at the end of the block.
 */
public class BountyCraftConfig {
    /**
     * Shared by every define in the static block and tracks the current section path. comment()
     * attaches text to the next define or push, push() enters a table, and pop() leaves it.
     * Entries are written to the TOML file in the order they are defined.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    /**
     * Assigned once, after every section has been defined and popped, and it is the object
     * register() passes to Forge. Any define made after that build would not belong to it.
     */
    public static final ForgeConfigSpec SPEC;

    // Daily refresh settings
    public static final ForgeConfigSpec.IntValue DAILY_FREE_REFRESHES;
    /**
     * Stored as a plain string with no validator, so the spec accepts any text and does not check
     * that it names a real item.
     */
    public static final ForgeConfigSpec.ConfigValue<String> REFRESH_COST_ITEM;
    /**
     * Bounded 0 to 64 inclusive. At 0, the base price of a paid refresh is nothing.
     */
    public static final ForgeConfigSpec.IntValue REFRESH_BASE_COST;
    public static final ForgeConfigSpec.BooleanValue REFRESH_COST_SCALING;
    
    // Quest general settings
    public static final ForgeConfigSpec.BooleanValue SHARED_DAILY_QUESTS;
    /**
     * Range 1 to 20, checked separately from the daily pool size, so this limit can be set higher
     * than the number of quests in one pool.
     */
    public static final ForgeConfigSpec.IntValue MAX_PLAYER_BOUNTIES;  // Configurable max active bounties per player
    public static final ForgeConfigSpec.IntValue DAILY_QUEST_POOL_SIZE; // Number of quests generated per daily pool
    
    // Quest type enable/disable toggles
    public static final ForgeConfigSpec.BooleanValue ENABLE_KILL_MOBS_QUESTS;
    public static final ForgeConfigSpec.BooleanValue ENABLE_BOSS_HUNT_QUESTS;
    public static final ForgeConfigSpec.BooleanValue ENABLE_STRUCTURE_QUESTS;  // Controls both Clear & Explore
    
    // Reward configuration
    public static final ForgeConfigSpec.BooleanValue ENABLE_REWARD_EMERALDS;
    public static final ForgeConfigSpec.BooleanValue ENABLE_REWARD_IRON;
    public static final ForgeConfigSpec.BooleanValue ENABLE_REWARD_GOLD;
    public static final ForgeConfigSpec.BooleanValue ENABLE_REWARD_DIAMONDS;
    public static final ForgeConfigSpec.BooleanValue ENABLE_REWARD_XP_BOTTLES;
    public static final ForgeConfigSpec.BooleanValue ENABLE_REWARD_ENCHANTED_BOOKS;
    /**
     * Bounded 0.0 to 10.0. At 1.0 amounts are unchanged, and at 0.0 any amount multiplied by it
     * becomes zero.
     */
    public static final ForgeConfigSpec.DoubleValue REWARD_GLOBAL_MULTIPLIER; // applies to emeralds + item counts
    
    // Emerald reward tuning (difficulty gating & passive scaling)
    public static final ForgeConfigSpec.IntValue PASSIVE_EMERALD_CAP;          // max emeralds from passive bounties
    /**
     * Range 1 to 64, so this divisor can never be zero. With the default 4, twelve kills give 12 /
     * 4 = 3 emeralds, which already meets the default cap of 3.
     */
    public static final ForgeConfigSpec.IntValue PASSIVE_EMERALDS_PER_KILLS;   // emeralds = kills / X
    /**
     * Only four difficulty gates exist; VERY_EASY has no emerald toggle among them. EASY defaults
     * to off and the other three to on.
     */
    public static final ForgeConfigSpec.BooleanValue EMERALDS_ON_EASY;
    public static final ForgeConfigSpec.BooleanValue EMERALDS_ON_MEDIUM;
    public static final ForgeConfigSpec.BooleanValue EMERALDS_ON_HARD;
    public static final ForgeConfigSpec.BooleanValue EMERALDS_ON_VERY_HARD;
    
    // Boss bounty reward ranges (difficulty-scaled)
    public static final ForgeConfigSpec.IntValue BOSS_EMERALDS_MIN;
    /**
     * Together with the minimum this gives a default boss emerald range of 5 to 15. Each bound is
     * limited to 0..64 on its own.
     */
    public static final ForgeConfigSpec.IntValue BOSS_EMERALDS_MAX;
    /**
     * The define descriptions gate diamonds to VERY_HARD bosses and gold to HARD and above. No
     * difficulty gate is stated for the iron pair.
     */
    public static final ForgeConfigSpec.IntValue BOSS_DIAMOND_MIN;
    public static final ForgeConfigSpec.IntValue BOSS_DIAMOND_MAX;
    public static final ForgeConfigSpec.IntValue BOSS_GOLD_MIN;
    public static final ForgeConfigSpec.IntValue BOSS_GOLD_MAX;
    public static final ForgeConfigSpec.IntValue BOSS_IRON_MIN;
    public static final ForgeConfigSpec.IntValue BOSS_IRON_MAX;
    
    // Structure bounty reward ranges
    public static final ForgeConfigSpec.IntValue STRUCTURE_EMERALDS_MIN;
    /**
     * Default range 5 to 10 emeralds, each bound limited to 0..64.
     */
    public static final ForgeConfigSpec.IntValue STRUCTURE_EMERALDS_MAX;
    
    // Enchanted book reward configuration
    public static final ForgeConfigSpec.IntValue ENCHANTED_BOOK_MIN_ENCHANTS;
    public static final ForgeConfigSpec.IntValue ENCHANTED_BOOK_MAX_ENCHANTS;
    
    // Guaranteed custom rewards (in addition to random rolls)
    public static final ForgeConfigSpec.IntValue GUARANTEED_CUSTOM_REWARDS_MIN;
    /**
     * Both default to 0, so by default no guaranteed custom rewards are added on top of the random
     * rolls. Each bound allows 0 to 10.
     */
    public static final ForgeConfigSpec.IntValue GUARANTEED_CUSTOM_REWARDS_MAX;
    
    // Custom rewards system
    public static final ForgeConfigSpec.BooleanValue ENABLE_CUSTOM_REWARDS;
    public static final ForgeConfigSpec.BooleanValue CUSTOM_REWARDS_ONLY; // If true, disable all vanilla rewards
    /**
     * Range 0 to 5; at 0 no custom reward rolls are configured for ordinary bounties.
     */
    public static final ForgeConfigSpec.IntValue CUSTOM_REWARD_ROLLS; // How many custom reward rolls per bounty
    /**
     * -1 is a sentinel meaning "use CUSTOM_REWARD_ROLLS". With rolls = 2, rollsBoss = -1 yields 2
     * rolls, while rollsBoss = 0 yields none. This override reaches 10, twice the cap on the
     * shared value.
     */
    public static final ForgeConfigSpec.IntValue CUSTOM_REWARD_ROLLS_BOSS; // Boss bounty custom reward rolls (-1 = use default)
    /**
     * Same sentinel rule as the boss override, applied to structure bounties, with the same -1 to
     * 10 range.
     */
    public static final ForgeConfigSpec.IntValue CUSTOM_REWARD_ROLLS_STRUCTURE; // Structure bounty custom reward rolls (-1 = use default)
    
    /**
     * Each list holds reward strings in the item@min-max#weight{NBT} form described in the
     * customRewards header. The validator only checks that each element is a String, so a
     * malformed entry still passes the spec.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> CUSTOM_REWARDS_GLOBAL;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> CUSTOM_REWARDS_VERY_EASY;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> CUSTOM_REWARDS_EASY;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> CUSTOM_REWARDS_MEDIUM;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> CUSTOM_REWARDS_HARD;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> CUSTOM_REWARDS_VERY_HARD;
    /**
     * Unlike the five lists above it, which are keyed by difficulty, this list and the structure
     * list are keyed by bounty kind.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> CUSTOM_REWARDS_BOSS;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> CUSTOM_REWARDS_STRUCTURE;
    
    // One-click global toggle: disable ALL vanilla bounties
    public static final ForgeConfigSpec.BooleanValue DISABLE_VANILLA_BOUNTIES;

    // Modded (compat) content toggles
    public static final ForgeConfigSpec.BooleanValue INCLUDE_MODDED_MOBS;        // Include modded mobs pool in random bounty selection
    public static final ForgeConfigSpec.BooleanValue INCLUDE_MODDED_STRUCTURES;  // Include modded structures pool in structure selection
    
    // Content customization - grouped by category with sub-keys
    // Mob pools by difficulty
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> CUSTOM_MOBS_VERY_EASY;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> CUSTOM_MOBS_EASY;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> CUSTOM_MOBS_MEDIUM;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> CUSTOM_MOBS_HARD;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> CUSTOM_MOBS_VERY_HARD;
    /**
     * The define's text says these entries are appended regardless of difficulty weighting, unlike
     * the five difficulty pools above.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> CUSTOM_MOBS_BOSS;
    
    // Other content pools
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> CUSTOM_STRUCTURES;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> CUSTOM_BOUNTIES;  // Explicit custom bounties
    
    // Blacklists
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> MOB_BLACKLIST;
    /**
     * Both blacklists sit in a blacklist sub-table of customContent. Entries are plain strings;
     * the spec does not check that they name registered entities or structures.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> STRUCTURE_BLACKLIST;
    /**
     * Each entry packs the entity, an emerald count and item specs into one string: an 'entity|'
     * prefix, then parts separated by semicolons. The define's text says overrides apply after
     * normal generation and the global multiplier.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> REWARD_OVERRIDE_ENTITIES;
    
    // Quest type weights (higher = more likely)
    public static final ForgeConfigSpec.IntValue QUEST_WEIGHT_KILL_MOBS;
    /**
     * Type weights are relative. The defaults 60, 25 and 15 sum to 100, so they read directly as
     * shares out of 100. Each may be set from 0 to 1000.
     */
    public static final ForgeConfigSpec.IntValue QUEST_WEIGHT_BOSS_HUNT;
    public static final ForgeConfigSpec.IntValue QUEST_WEIGHT_CLEAR_STRUCTURE;

    // Source (origin) weights for three-way selection: vanilla / modded / custom
    public static final ForgeConfigSpec.IntValue SOURCE_WEIGHT_VANILLA;
    /**
     * Defaults 5, 3 and 2 sum to 10. If chosen in proportion to weight, that gives vanilla, modded
     * and custom shares of 5/10, 3/10 and 2/10.
     */
    public static final ForgeConfigSpec.IntValue SOURCE_WEIGHT_MODDED;
    public static final ForgeConfigSpec.IntValue SOURCE_WEIGHT_CUSTOM;
    // Custom category behavior
    public static final ForgeConfigSpec.BooleanValue INCLUDE_ALL_CUSTOM_BOUNTIES;   // if true, always inject all customBounties
    /**
     * Range 0 to 100. Per the define's text, it caps the injected count when includeAll is on, and
     * the custom-source selections when it is off.
     */
    public static final ForgeConfigSpec.IntValue CUSTOM_BOUNTY_MAX_PER_DAY;        // cap for custom bounty injections/selections
    
    // Structure weightings (optional list entries of the form: "Structure Name|weight")
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> STRUCTURE_WEIGHTS;
    
    // Per-quest-type caps
    public static final ForgeConfigSpec.IntValue QUEST_CAP_KILL_MOBS;
    /**
     * Caps use -1 as the unlimited sentinel. A cap of 0 is a separate, real value within the 0 to
     * 100 part of the range.
     */
    public static final ForgeConfigSpec.IntValue QUEST_CAP_BOSS_HUNT;
    public static final ForgeConfigSpec.IntValue QUEST_CAP_CLEAR_STRUCTURE;
    
    // Weighted mob lists (higher weight = more likely in random selection)
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> MOB_WEIGHTS_VERY_EASY;
    /**
     * Weight lists store 'entity|weight' strings in a mobs sub-table of the weights section. The
     * weight lives inside the string, so the spec does not check that it is numeric.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> MOB_WEIGHTS_EASY;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> MOB_WEIGHTS_MEDIUM;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> MOB_WEIGHTS_HARD;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> MOB_WEIGHTS_VERY_HARD;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> MOB_WEIGHTS_BOSS;
    public static final ForgeConfigSpec.BooleanValue SYNC_WEIGHTS_TO_CLIENTS; // future UI hint
    
    // Kill count customization
    public static final ForgeConfigSpec.IntValue KILL_COUNT_VERY_EASY_MIN;
    /**
     * Each difficulty has a min/max pair, and each bound allows 1 to 1000. Defaults climb from 1-5
     * at VERY_EASY through 2-8, 3-10 and 4-12 to 5-15 at VERY_HARD.
     */
    public static final ForgeConfigSpec.IntValue KILL_COUNT_VERY_EASY_MAX;
    public static final ForgeConfigSpec.IntValue KILL_COUNT_EASY_MIN;
    public static final ForgeConfigSpec.IntValue KILL_COUNT_EASY_MAX;
    public static final ForgeConfigSpec.IntValue KILL_COUNT_MEDIUM_MIN;
    public static final ForgeConfigSpec.IntValue KILL_COUNT_MEDIUM_MAX;
    public static final ForgeConfigSpec.IntValue KILL_COUNT_HARD_MIN;
    public static final ForgeConfigSpec.IntValue KILL_COUNT_HARD_MAX;
    public static final ForgeConfigSpec.IntValue KILL_COUNT_VERY_HARD_MIN;
    public static final ForgeConfigSpec.IntValue KILL_COUNT_VERY_HARD_MAX;

    // Boss customization
    public static final ForgeConfigSpec.DoubleValue BOSS_SIZE_SCALE;              // Visual scale applied to boss entities
    /**
     * Range 0.1 to 100.0, so a value below 1.0 shrinks the stat instead of growing it. For
     * example, 2.0 applied to 20 max health gives 40.
     */
    public static final ForgeConfigSpec.DoubleValue BOSS_HEALTH_MULTIPLIER;       // Multiplies base max health
    public static final ForgeConfigSpec.DoubleValue BOSS_DAMAGE_MULTIPLIER;       // Multiplies attack damage (if attribute exists)
    public static final ForgeConfigSpec.DoubleValue BOSS_CREEPER_EXPLOSION_MULTIPLIER; // Creeper boss explosion multiplier (1.0 = no change)
    // Allow adding modded or other entity IDs that should be treated as boss-eligible
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> BOSS_MOB_WHITELIST; // e.g. "minecraft:ender_dragon","alexsmobs:void_worm"
    // Behavioral toggles for boss mobs
    public static final ForgeConfigSpec.BooleanValue BOSS_PASSIVE_HOSTILITY;           // true => apply hostile targeting for passive bosses
    public static final ForgeConfigSpec.BooleanValue BOSS_WITCH_FAST_POTIONS;          // enable reduced potion interval
    /**
     * Bounded 20 to 400 ticks. At 20 ticks per second, the default 60 is three seconds and the
     * minimum is one second.
     */
    public static final ForgeConfigSpec.IntValue BOSS_WITCH_POTION_INTERVAL_TICKS;     // interval for witch potion throw when fast enabled
    public static final ForgeConfigSpec.BooleanValue BOSS_ENDERMAN_SHORT_RANGE_TELEPORT; // enable corrective short-range teleport for endermen
    public static final ForgeConfigSpec.BooleanValue BOSS_ENDERMAN_WATER_IMMUNITY;     // enable water immunity for endermen
    public static final ForgeConfigSpec.BooleanValue BOSS_BLAZE_WATER_IMMUNITY;        // enable water immunity for blazes
    public static final ForgeConfigSpec.BooleanValue BOSS_UNDEAD_SUN_IMMUNITY;         // prevent undead sun burn behavior
    // Optional cap on passive animal bosses per daily pool
    public static final ForgeConfigSpec.BooleanValue LIMIT_ONE_PASSIVE_BOSS;           // limit daily pool to single passive boss
    // Boss reward adjustment factors (apply after base bounty rewards)
    public static final ForgeConfigSpec.DoubleValue BOSS_REWARD_PASSIVE_EMERALD_FACTOR; // applied to emerald multiplier for passive mobs
    /**
     * Per the define descriptions, these factors apply after the base halving. A boss emerald
     * amount of 10 halved to 5, then multiplied by the passive factor 0.3, gives a raw 1.5.
     */
    public static final ForgeConfigSpec.DoubleValue BOSS_REWARD_SLIME_EMERALD_FACTOR;   // applied to emerald multiplier for slimes
    public static final ForgeConfigSpec.DoubleValue BOSS_REWARD_ENDERMAN_NON_VERY_HARD_FACTOR; // enderman emerald factor if < Very Hard
    public static final ForgeConfigSpec.IntValue BOSS_REWARD_ENDERMAN_BONUS_EMERALDS;   // extra emeralds granted on Very Hard enderman bounty
    /**
     * Probability bounded 0.0 to 1.0. At the default 0.6, the extra rods would appear in about six
     * of every ten blaze boss rewards.
     */
    public static final ForgeConfigSpec.DoubleValue BOSS_REWARD_BLAZE_ROD_CHANCE;       // chance to add additional blaze rod stack
    /**
     * Default true. The passive and slime factor descriptions both refer to amounts after this
     * halving.
     */
    public static final ForgeConfigSpec.BooleanValue BOSS_REWARD_BASE_EMERALD_HALVING;  // enable base halving for all boss emeralds
    
    static {
        // Custom Rewards Configuration
        BUILDER.comment(
            "========================================",
            "CUSTOM REWARDS - Add any items as quest rewards!",
            "Format: \"modid:item@min-max#weight{NBT}\"",
            "",
            "Components:",
            "  modid:item = Item registry ID (required)",
            "  @min-max   = Amount range, e.g., @2-5 or @3 for fixed (optional, default 1)",
            "  #weight    = Selection weight, higher = more common (optional, default 1)",
            "  {NBT}      = NBT data in Mojangson format (optional, must be last)",
            "",
            "Examples (uncomment and modify to use):",
            "  \"minecraft:diamond@2-5#10\"           - 2-5 diamonds, weight 10",
            "  \"minecraft:golden_apple@1#3\"         - 1 golden apple, weight 3",
            "  \"skilltree:wisdom_scroll@1-2#5\"      - 1-2 wisdom scrolls (modded!), weight 5",
            "  \"minecraft:enchanted_book@1#2{StoredEnchantments:[{id:\\\"minecraft:sharpness\\\",lvl:5s}]}\"",
            "",
            "Note: Items from other mods work as long as the mod is installed!",
            "========================================"
        ).push("customRewards");
        
        // Everything defined from here to the matching pop lands in the customRewards table,
        // beneath the multi-line header comment written just before it.
        ENABLE_CUSTOM_REWARDS = BUILDER.comment("Enable custom rewards system (default: true)")
            .define("enable", true);
        
        CUSTOM_REWARDS_ONLY = BUILDER.comment(
            "If true, ONLY custom rewards will be given (disables all vanilla rewards).",
            "Use this for total control over quest loot (default: false)")
            .define("customRewardsOnly", false);
        
        // defineListAllowEmpty accepts an empty list, which is also the default here, and its
        // validator accepts any String element. The '#'-prefixed lines are example text in the
        // file comment, not live values.
        CUSTOM_REWARDS_GLOBAL = BUILDER.comment(
            "Custom rewards available for ALL difficulties.",
            "Examples (uncomment to use):",
            "  # \"minecraft:diamond@1-3#5\"",
            "  # \"minecraft:emerald@5-10#8\"",
            "  # \"skilltree:wisdom_scroll@1#3\"")
            .defineListAllowEmpty("global", List.of(), o -> o instanceof String);
        
        CUSTOM_REWARDS_VERY_EASY = BUILDER.comment(
            "Custom rewards for VERY_EASY difficulty bounties.",
            "Examples: \"minecraft:apple@2-4#10\", \"minecraft:bread@1-3#8\"")
            .defineListAllowEmpty("veryEasy", List.of(), o -> o instanceof String);
        
        CUSTOM_REWARDS_EASY = BUILDER.comment(
            "Custom rewards for EASY difficulty bounties.",
            "Examples: \"minecraft:iron_ingot@2-4#10\", \"minecraft:coal@5-10#8\"")
            .defineListAllowEmpty("easy", List.of(), o -> o instanceof String);
        
        CUSTOM_REWARDS_MEDIUM = BUILDER.comment(
            "Custom rewards for MEDIUM difficulty bounties.",
            "Examples: \"minecraft:gold_ingot@2-4#10\", \"minecraft:redstone@10-20#8\"")
            .defineListAllowEmpty("medium", List.of(), o -> o instanceof String);
        
        CUSTOM_REWARDS_HARD = BUILDER.comment(
            "Custom rewards for HARD difficulty bounties.",
            "Examples: \"minecraft:diamond@1-2#10\", \"minecraft:ender_pearl@2-4#8\"")
            .defineListAllowEmpty("hard", List.of(), o -> o instanceof String);
        
        CUSTOM_REWARDS_VERY_HARD = BUILDER.comment(
            "Custom rewards for VERY_HARD difficulty bounties.",
            "Examples: \"minecraft:diamond@3-5#10\", \"minecraft:netherite_scrap@1#5\"")
            .defineListAllowEmpty("veryHard", List.of(), o -> o instanceof String);
        
        CUSTOM_REWARDS_BOSS = BUILDER.comment(
            "Custom rewards specifically for boss bounties.",
            "Examples: \"minecraft:nether_star@1#2\", \"minecraft:totem_of_undying@1#1\"")
            .defineListAllowEmpty("boss", List.of(), o -> o instanceof String);
        
        CUSTOM_REWARDS_STRUCTURE = BUILDER.comment(
            "Custom rewards specifically for structure clear bounties.",
            "Examples: \"minecraft:diamond@3-5#10\", \"minecraft:emerald@5-10#8\"")
            .defineListAllowEmpty("structure", List.of(), o -> o instanceof String);
        
        // defineInRange stores the default and inclusive bounds; Forge corrects a value outside
        // 0..5 when the file is loaded.
        CUSTOM_REWARD_ROLLS = BUILDER.comment("How many custom reward rolls to attempt per bounty (default: 1)")
            .defineInRange("rolls", 1, 0, 5);
        
        // The lower bound is -1 rather than 0 so that the "use default" sentinel passes the range
        // check.
        CUSTOM_REWARD_ROLLS_BOSS = BUILDER.comment("Custom reward rolls for boss bounties (overrides 'rolls' if >= 0, -1 uses default) (default: -1)")
            .defineInRange("rollsBoss", -1, -1, 10);
        
        CUSTOM_REWARD_ROLLS_STRUCTURE = BUILDER.comment("Custom reward rolls for structure bounties (overrides 'rolls' if >= 0, -1 uses default) (default: -1)")
            .defineInRange("rollsStructure", -1, -1, 10);
        
        // guaranteedMin and guaranteedMax are bounded separately, 0 to 10 each, and are not
        // checked against each other by the spec.
        GUARANTEED_CUSTOM_REWARDS_MIN = BUILDER.comment("Minimum guaranteed custom rewards to add (in addition to random rolls) (default: 0)")
            .defineInRange("guaranteedMin", 0, 0, 10);
        
        GUARANTEED_CUSTOM_REWARDS_MAX = BUILDER.comment("Maximum guaranteed custom rewards to add (in addition to random rolls) (default: 0)")
            .defineInRange("guaranteedMax", 0, 0, 10);
        
        // Must pair with the push above. Without it, the next section would nest inside
        // customRewards.
        BUILDER.pop(); // End customRewards

        // Basic Rewards Configuration
        BUILDER.comment(
            "========================================",
            "BASIC REWARDS",
            "Enable/disable standard reward types and configure amounts",
            "========================================"
        ).push("rewards");

        // The six reward-type toggles are simple boolean defines with no range, and all default to
        // true.
        ENABLE_REWARD_EMERALDS = BUILDER.comment("Allow emeralds as rewards (default: true)")
            .define("enableEmeraldRewards", true);
        ENABLE_REWARD_IRON = BUILDER.comment("Allow iron ingots as rewards (default: true)")
            .define("enableIronRewards", true);
        ENABLE_REWARD_GOLD = BUILDER.comment("Allow gold ingots as rewards (default: true)")
            .define("enableGoldRewards", true);
        ENABLE_REWARD_DIAMONDS = BUILDER.comment("Allow diamonds as rewards (default: true)")
            .define("enableDiamondRewards", true);
        ENABLE_REWARD_XP_BOTTLES = BUILDER.comment("Allow Bottle o' Enchanting as rewards (default: true)")
            .define("enableXpBottleRewards", true);
        ENABLE_REWARD_ENCHANTED_BOOKS = BUILDER.comment("Allow enchanted books as rewards (default: true)")
            .define("enableEnchantedBookRewards", true);
        // A double range, so fractional values such as 0.5 pass the check as well as whole
        // numbers.
        REWARD_GLOBAL_MULTIPLIER = BUILDER.comment("Global multiplier for reward amounts (emeralds and item counts). 1.0 = default")
            .defineInRange("rewardGlobalMultiplier", 1.0, 0.0, 10.0);

        // A cap of 0 is allowed, which limits passive animal bounties to zero emeralds.
        PASSIVE_EMERALD_CAP = BUILDER.comment("Maximum emeralds for passive animal bounties (default: 3)")
            .defineInRange("passiveEmeraldCap", 3, 0, 64);
        PASSIVE_EMERALDS_PER_KILLS = BUILDER.comment("Passive animals: emeralds per X kills (default: 4 => ~1 per 4 kills)")
            .defineInRange("passiveEmeraldsPerKills", 4, 1, 64);
        EMERALDS_ON_EASY = BUILDER.comment("Allow emerald rewards on EASY difficulty (default: false)")
            .define("emeraldsOnEasy", false);
        EMERALDS_ON_MEDIUM = BUILDER.comment("Allow emerald rewards on MEDIUM difficulty (default: true)")
            .define("emeraldsOnMedium", true);
        EMERALDS_ON_HARD = BUILDER.comment("Allow emerald rewards on HARD difficulty (default: true)")
            .define("emeraldsOnHard", true);
        EMERALDS_ON_VERY_HARD = BUILDER.comment("Allow emerald rewards on VERY_HARD difficulty (default: true)")
            .define("emeraldsOnVeryHard", true);

        // The define's text describes these boss ranges as applying after difficulty scaling.
        // Defaults are emeralds 5-15, diamonds 2-3, gold 4-6 and iron 5-7.
        BOSS_EMERALDS_MIN = BUILDER.comment("Minimum emeralds for boss bounties after difficulty scaling (default: 5)")
            .defineInRange("bossEmeraldsMin", 5, 0, 64);
        BOSS_EMERALDS_MAX = BUILDER.comment("Maximum emeralds for boss bounties after difficulty scaling (default: 15)")
            .defineInRange("bossEmeraldsMax", 15, 0, 64);
        BOSS_DIAMOND_MIN = BUILDER.comment("Minimum diamonds for VERY_HARD boss bounties (default: 2)")
            .defineInRange("bossDiamondMin", 2, 0, 64);
        BOSS_DIAMOND_MAX = BUILDER.comment("Maximum diamonds for VERY_HARD boss bounties (default: 3)")
            .defineInRange("bossDiamondMax", 3, 0, 64);
        BOSS_GOLD_MIN = BUILDER.comment("Minimum gold ingots for HARD+ boss bounties (default: 4)")
            .defineInRange("bossGoldMin", 4, 0, 64);
        BOSS_GOLD_MAX = BUILDER.comment("Maximum gold ingots for HARD+ boss bounties (default: 6)")
            .defineInRange("bossGoldMax", 6, 0, 64);
        BOSS_IRON_MIN = BUILDER.comment("Minimum iron ingots for boss bounties (default: 5)")
            .defineInRange("bossIronMin", 5, 0, 64);
        BOSS_IRON_MAX = BUILDER.comment("Maximum iron ingots for boss bounties (default: 7)")
            .defineInRange("bossIronMax", 7, 0, 64);

        STRUCTURE_EMERALDS_MIN = BUILDER.comment("Minimum emeralds for structure bounties (default: 5)")
            .defineInRange("structureEmeraldsMin", 5, 0, 64);
        STRUCTURE_EMERALDS_MAX = BUILDER.comment("Maximum emeralds for structure bounties (default: 10)")
            .defineInRange("structureEmeraldsMax", 10, 0, 64);

        // Both enchantment bounds start at 1, so neither can be configured as zero. Curses are
        // excluded per the define's text.
        ENCHANTED_BOOK_MIN_ENCHANTS = BUILDER.comment("Minimum non-curse enchantments on enchanted book rewards (default: 1)")
            .defineInRange("enchantedBookMinEnchants", 1, 1, 10);
        ENCHANTED_BOOK_MAX_ENCHANTS = BUILDER.comment("Maximum non-curse enchantments on enchanted book rewards (default: 2)")
            .defineInRange("enchantedBookMaxEnchants", 2, 1, 10);
        // Closes the rewards table before the general section opens.
        BUILDER.pop();

        // General Quest Settings
        BUILDER.comment(
            "========================================",
            "GENERAL QUEST SETTINGS",
            "Core settings for quest generation and player limits",
            "========================================"
        ).push("general");

        MAX_PLAYER_BOUNTIES = BUILDER.comment("Maximum number of bounties a player can accept at once (default: 4)")
            .defineInRange("maxPlayerBounties", 4, 1, 20);
        
        DAILY_QUEST_POOL_SIZE = BUILDER.comment("Number of quests generated in the daily pool (default: 6)")
            .defineInRange("dailyQuestPoolSize", 6, 1, 20);

        // Up to 100 free refreshes per day. At 0, the description of the cost item below applies
        // from the first refresh onward.
        DAILY_FREE_REFRESHES = BUILDER.comment("Number of free quest refreshes per day (default: 1)")
            .defineInRange("dailyFreeRefreshes", 1, 0, 100);

        REFRESH_COST_ITEM = BUILDER.comment(
            "Item required for quest refresh after free refreshes (default: minecraft:emerald)")
            .define("refreshCostItem", "minecraft:emerald");

        REFRESH_BASE_COST = BUILDER.comment("Base cost for paid refreshes (default: 1)")
            .defineInRange("refreshBaseCost", 1, 0, 64);

        REFRESH_COST_SCALING = BUILDER.comment("Whether refresh cost increases with each refresh (default: true)")
            .define("refreshCostScaling", true);

        // Default false, which per its description gives each player a separate pool.
        SHARED_DAILY_QUESTS = BUILDER.comment("Whether all players share the same daily quest pool (default: false)")
            .define("sharedDailyQuests", false);

        BUILDER.pop();

        // Quest Type Toggles
        BUILDER.comment(
            "========================================",
            "QUEST TYPES",
            "Enable or disable specific quest types",
            "========================================"
        ).push("questTypes");

        // These enable toggles live in their own questTypes table, separate from the matching
        // weights in the weights section. Each type has both a toggle and a weight.
        ENABLE_KILL_MOBS_QUESTS = BUILDER.comment("Allow Kill Mobs quest type to appear (default: true)")
            .define("enableKillMobsQuests", true);

        ENABLE_BOSS_HUNT_QUESTS = BUILDER.comment("Allow Boss Hunt quest type to appear (default: true)")
            .define("enableBossHuntQuests", true);

        ENABLE_STRUCTURE_QUESTS = BUILDER.comment("Allow Structure quests (Clear/Explore) to appear (default: true)")
            .define("enableStructureQuests", true);

        BUILDER.pop();

        // Content customization
        BUILDER.comment(
            "========================================",
            "CUSTOM CONTENT",
            "Add custom mobs, structures, and quest definitions",
            "========================================"
        ).push("customContent");

        // Defined first in customContent, so it appears at the top of that table in the written
        // file.
        DISABLE_VANILLA_BOUNTIES = BUILDER.comment(
                "ONE-CLICK TOGGLE: Disable ALL vanilla bounty generation (mobs & structures).",
                "When true, ONLY custom mobs/structures/bounties will be used for quest generation.",
                "Perfect for modpack authors who want complete control over quest content!",
                "Note: You still need to provide custom content (custom mobs, structures, or bounties).",
                "(default: false)"
            ).define("disableVanillaBounties", false);

        INCLUDE_MODDED_MOBS = BUILDER.comment("Include modded mobs supplied via custom mob pools in random bounty generation (can be toggled at runtime).")
            .define("includeModdedMobs", true);

        INCLUDE_MODDED_STRUCTURES = BUILDER.comment("Include modded structures supplied via custom structure pool in structure clear bounty generation (can be toggled at runtime).")
            .define("includeModdedStructures", true);

        // The dot in 'mobPools.veryEasy' is split by the builder, creating a nested table rather
        // than a key containing a dot.
        CUSTOM_MOBS_VERY_EASY = BUILDER.comment("Additional VERY_EASY mob entity IDs (e.g., \"minecraft:chicken\", \"farmersdelight:brown_mushroom\")")
            .defineListAllowEmpty("mobPools.veryEasy", List.of(), o -> o instanceof String);
            
        CUSTOM_MOBS_EASY = BUILDER.comment("Additional EASY mob entity IDs (e.g., \"minecraft:zombie\", \"alexsmobs:raccoon\")")
            .defineListAllowEmpty("mobPools.easy", List.of(), o -> o instanceof String);
            
        CUSTOM_MOBS_MEDIUM = BUILDER.comment("Additional MEDIUM mob entity IDs (e.g., \"minecraft:skeleton\", \"alexsmobs:crocodile\")")
            .defineListAllowEmpty("mobPools.medium", List.of(), o -> o instanceof String);
            
        CUSTOM_MOBS_HARD = BUILDER.comment("Additional HARD mob entity IDs (e.g., \"minecraft:blaze\", \"alexsmobs:tiger\")")
            .defineListAllowEmpty("mobPools.hard", List.of(), o -> o instanceof String);
            
        CUSTOM_MOBS_VERY_HARD = BUILDER.comment("Additional VERY_HARD mob entity IDs (e.g., \"minecraft:wither_skeleton\", \"alexsmobs:void_worm\")")
            .defineListAllowEmpty("mobPools.veryHard", List.of(), o -> o instanceof String);
            
        CUSTOM_MOBS_BOSS = BUILDER.comment("Additional boss hunt mob entity IDs (appended regardless of difficulty weighting)")
            .defineListAllowEmpty("mobPools.boss", List.of(), o -> o instanceof String);
            
        // Per its text, entries may be structure IDs or names; the validator checks neither form.
        CUSTOM_STRUCTURES = BUILDER.comment(
            "Additional structure IDs/names eligible for structure clear bounties.",
            "Examples: \"minecraft:ocean_monument\", \"dungeons_arise:heavenly_challenger\"")
            .defineListAllowEmpty("structurePool", List.of(), o -> o instanceof String);

        CUSTOM_BOUNTIES = BUILDER.comment(
                "Explicit custom bounty definitions. Format (WIP): type|target|count|difficulty|rewardspec ...")
                .defineListAllowEmpty("customBounties", List.of(), o -> o instanceof String);

        MOB_BLACKLIST = BUILDER.comment(
                "Blacklist mob entity IDs to exclude from ALL bounty generation.",
                "Format: \"modid:entity\" (e.g., \"minecraft:creeper\", \"alexsmobs:fly\")")
                .defineListAllowEmpty("blacklist.mobs", List.of(), o -> o instanceof String);

        STRUCTURE_BLACKLIST = BUILDER.comment(
                "Blacklist structure names/IDs to exclude from structure bounty generation.",
                "Format: \"modid:structure\" or structure names")
                .defineListAllowEmpty("blacklist.structures", List.of(), o -> o instanceof String);
        
        // Stored under customContent.rewardOverrides.entities because the dotted key creates two
        // nested tables.
        REWARD_OVERRIDE_ENTITIES = BUILDER.comment(
                "Per-entity reward overrides.",
                "Format: modid:entity|emeralds=NUM;item=spec;item=spec",
                "Examples:",
                "  \"minecraft:zombie|emeralds=3;item=minecraft:iron_ingot@2-4\"",
                "  \"modded:feral_boar|item=minecraft:gold_ingot@1-2;item=minecraft:carrot@2-5\"",
                "Overrides are applied AFTER normal reward generation & global multiplier.")
                .defineListAllowEmpty("rewardOverrides.entities", List.of(), o -> o instanceof String);
        BUILDER.pop();

        // Quest weighting configuration
        BUILDER.comment(
            "========================================",
            "QUEST GENERATION WEIGHTS",
            "Control quest type distribution and mob/structure selection weights",
            "Higher weight = more likely to appear",
            "========================================"
        ).push("weights");

        // Quest type weights sit in weights.questTypes, a different table from the questTypes
        // section's enable toggles. The range allows a weight of 0.
        QUEST_WEIGHT_KILL_MOBS = BUILDER.comment("Relative weight for Kill Mob quests (default: 60)")
            .defineInRange("questTypes.killMobs", 60, 0, 1000);
        QUEST_WEIGHT_BOSS_HUNT = BUILDER.comment("Relative weight for Boss Hunt quests (default: 25)")
            .defineInRange("questTypes.bossHunt", 25, 0, 1000);
        QUEST_WEIGHT_CLEAR_STRUCTURE = BUILDER.comment("Relative weight for Structure Clear quests (default: 15)")
            .defineInRange("questTypes.clearStructure", 15, 0, 1000);

        SOURCE_WEIGHT_VANILLA = BUILDER.comment("Relative weight selecting vanilla source pool (default: 5)")
            .defineInRange("source.vanilla", 5, 0, 1000);
        SOURCE_WEIGHT_MODDED = BUILDER.comment("Relative weight selecting modded source pool (custom mob/structure entries) (default: 3)")
            .defineInRange("source.modded", 3, 0, 1000);
        SOURCE_WEIGHT_CUSTOM = BUILDER.comment("Relative weight selecting explicit custom bounty definitions (default: 2)")
            .defineInRange("source.custom", 2, 0, 1000);
        // With includeAll true, custom lines go in before weighted generation, limited by
        // custom.maxPerDay. For example, 8 definitions under the default cap of 6 would inject 6.
        INCLUDE_ALL_CUSTOM_BOUNTIES = BUILDER.comment(
                "If true (default), ALL customBounties lines are injected first before weighted generation.",
                "If false, custom bounty definitions are only used when 'custom' source category is chosen by weighting.")
            .define("custom.includeAll", true);
        CUSTOM_BOUNTY_MAX_PER_DAY = BUILDER.comment(
                "Maximum number of custom bounty definitions that may appear in a single daily pool (default: 6)",
                "If includeAll is true, this caps the injected count; if false it caps selections when source=custom occurs.")
            .defineInRange("custom.maxPerDay", 6, 0, 100);

        // The weight >= 1 rule appears only in the text. The validator checks only that each
        // element is a String.
        STRUCTURE_WEIGHTS = BUILDER.comment(
                "Optional structure weighting entries to adjust selection likelihood.",
                "Format: 'Structure Name|weight' (weight >= 1)",
                "Examples:",
                "  \"Ocean Monument|3\"",
                "  \"Pillager Outpost|1\"",
                "  \"Ancient Library|5\"",
                "Weights only affect random structure selection; blacklist still applies.")
            .defineListAllowEmpty("structures", List.of(), o -> o instanceof String);

        // The lower bound of -1 keeps the unlimited sentinel within the range.
        QUEST_CAP_KILL_MOBS = BUILDER.comment("Cap for kill mob quests per daily pool (-1 = unlimited, default: -1)")
            .defineInRange("questCaps.killMobs", -1, -1, 100);
        QUEST_CAP_BOSS_HUNT = BUILDER.comment("Cap for boss hunt quests per daily pool (-1 = unlimited, default: -1)")
            .defineInRange("questCaps.bossHunt", -1, -1, 100);
        QUEST_CAP_CLEAR_STRUCTURE = BUILDER.comment("Cap for structure clear quests per daily pool (-1 = unlimited, default: -1)")
            .defineInRange("questCaps.clearStructure", -1, -1, 100);

        // The 'mobs.*' keys form a mobs sub-table under weights. It parallels
        // customContent.mobPools but holds weighted entries.
        MOB_WEIGHTS_VERY_EASY = BUILDER.comment(
                "Mob weighting entries for VERY_EASY difficulty.",
                "Format: 'modid:entity|weight' (e.g., \"minecraft:chicken|10\", \"minecraft:cow|5\")")
            .defineListAllowEmpty("mobs.veryEasy", List.of(), o -> o instanceof String);
        MOB_WEIGHTS_EASY = BUILDER.comment(
                "Mob weighting entries for EASY difficulty.",
                "Format: 'modid:entity|weight' (e.g., \"minecraft:zombie|10\", \"minecraft:spider|5\")")
            .defineListAllowEmpty("mobs.easy", List.of(), o -> o instanceof String);
        MOB_WEIGHTS_MEDIUM = BUILDER.comment(
                "Mob weighting entries for MEDIUM difficulty.",
                "Format: 'modid:entity|weight' (e.g., \"minecraft:skeleton|10\", \"minecraft:creeper|8\")")
            .defineListAllowEmpty("mobs.medium", List.of(), o -> o instanceof String);
        MOB_WEIGHTS_HARD = BUILDER.comment(
                "Mob weighting entries for HARD difficulty.",
                "Format: 'modid:entity|weight' (e.g., \"minecraft:blaze|10\", \"minecraft:witch|7\")")
            .defineListAllowEmpty("mobs.hard", List.of(), o -> o instanceof String);
        MOB_WEIGHTS_VERY_HARD = BUILDER.comment(
                "Mob weighting entries for VERY_HARD difficulty.",
                "Format: 'modid:entity|weight' (e.g., \"minecraft:wither_skeleton|10\", \"minecraft:enderman|8\")")
            .defineListAllowEmpty("mobs.veryHard", List.of(), o -> o instanceof String);
        MOB_WEIGHTS_BOSS = BUILDER.comment(
                "Mob weighting entries for boss hunt selection.",
                "Format: 'modid:entity|weight' (e.g., \"minecraft:blaze|15\", \"minecraft:enderman|10\")")
            .defineListAllowEmpty("mobs.boss", List.of(), o -> o instanceof String);
        SYNC_WEIGHTS_TO_CLIENTS = BUILDER.comment("If true, server will (future feature) send weighting info to clients for UI display.")
            .define("sync.weightsToClients", true);
        BUILDER.pop();

        // Kill count configuration
        BUILDER.comment(
            "========================================",
            "KILL QUEST COUNTS",
            "Target kill count ranges for each difficulty level",
            "========================================"
        ).push("killCounts");

        // Keys like 'veryEasy.min' create one sub-table per difficulty inside killCounts, each
        // holding a min and a max.
        KILL_COUNT_VERY_EASY_MIN = BUILDER.comment("Minimum kills for VERY_EASY kill quests (default: 1)")
            .defineInRange("veryEasy.min", 1, 1, 1000);
        KILL_COUNT_VERY_EASY_MAX = BUILDER.comment("Maximum kills for VERY_EASY kill quests (default: 5)")
            .defineInRange("veryEasy.max", 5, 1, 1000);
        KILL_COUNT_EASY_MIN = BUILDER.comment("Minimum kills for EASY kill quests (default: 2)")
            .defineInRange("easy.min", 2, 1, 1000);
        KILL_COUNT_EASY_MAX = BUILDER.comment("Maximum kills for EASY kill quests (default: 8)")
            .defineInRange("easy.max", 8, 1, 1000);
        KILL_COUNT_MEDIUM_MIN = BUILDER.comment("Minimum kills for MEDIUM kill quests (default: 3)")
            .defineInRange("medium.min", 3, 1, 1000);
        KILL_COUNT_MEDIUM_MAX = BUILDER.comment("Maximum kills for MEDIUM kill quests (default: 10)")
            .defineInRange("medium.max", 10, 1, 1000);
        KILL_COUNT_HARD_MIN = BUILDER.comment("Minimum kills for HARD kill quests (default: 4)")
            .defineInRange("hard.min", 4, 1, 1000);
        KILL_COUNT_HARD_MAX = BUILDER.comment("Maximum kills for HARD kill quests (default: 12)")
            .defineInRange("hard.max", 12, 1, 1000);
        KILL_COUNT_VERY_HARD_MIN = BUILDER.comment("Minimum kills for VERY_HARD kill quests (default: 5)")
            .defineInRange("veryHard.min", 5, 1, 1000);
        KILL_COUNT_VERY_HARD_MAX = BUILDER.comment("Maximum kills for VERY_HARD kill quests (default: 15)")
            .defineInRange("veryHard.max", 15, 1, 1000);
        BUILDER.pop();

    // Boss customization: scaling & attributes
        BUILDER.comment(
            "========================================",
            "BOSS CUSTOMIZATION",
            "Control boss scaling, pools, behavior, and rewards",
            "========================================"
        ).push("boss");
        // Every boss double has a lower bound of 0.5 or 0.1, so none of them can be set to zero.
        BOSS_SIZE_SCALE = BUILDER.comment("Visual scale applied to boss entities (default: 2.0)")
            .defineInRange("sizeScale", 2.0, 0.5, 10.0);
        BOSS_HEALTH_MULTIPLIER = BUILDER.comment("Multiplier applied to base max health (default: 2.0)")
            .defineInRange("healthMultiplier", 2.0, 0.1, 100.0);
        BOSS_DAMAGE_MULTIPLIER = BUILDER.comment("Multiplier applied to attack damage attribute when present (default: 1.5)")
            .defineInRange("damageMultiplier", 1.5, 0.1, 100.0);
        BOSS_CREEPER_EXPLOSION_MULTIPLIER = BUILDER.comment("Damage/knockback multiplier applied to boss creeper explosions (default: 1.5)")
            .defineInRange("creeperExplosionMultiplier", 1.5, 0.1, 100.0);
        // Per its text, an ID present in both lists is ignored here because the mob blacklist
        // takes precedence.
        BOSS_MOB_WHITELIST = BUILDER.comment(
            "Whitelist of entity IDs forcibly included in boss hunt selection.",
            "Ignored if present in mob blacklist.",
            "Format: \"modid:entity\" (e.g., \"minecraft:ender_dragon\", \"alexsmobs:void_worm\")",
            "Useful for adding modded mobs or vanilla exclusions as bosses.")
            .defineListAllowEmpty("mobWhitelist", List.of(), o -> o instanceof String);
        BOSS_PASSIVE_HOSTILITY = BUILDER.comment("Convert passive animal bosses (cow,sheep,pig,chicken) to hostile targeting players (default: true)")
            .define("passiveHostility", true);
        BOSS_WITCH_FAST_POTIONS = BUILDER.comment("Enable faster witch potion throwing cadence for boss witches (default: true)")
            .define("witchFastPotions", true);
        BOSS_WITCH_POTION_INTERVAL_TICKS = BUILDER.comment("Interval in ticks between boss witch splash throws (default: 60)")
            .defineInRange("witchPotionIntervalTicks", 60, 20, 400);
        BOSS_ENDERMAN_SHORT_RANGE_TELEPORT = BUILDER.comment("Enable corrective short-range teleport for boss endermen when far from target (default: true)")
            .define("endermanShortRangeTeleport", true);
        BOSS_ENDERMAN_WATER_IMMUNITY = BUILDER.comment("Grant boss endermen water/rain mitigation (heal/ignore) (default: true)")
            .define("endermanWaterImmunity", true);
        BOSS_BLAZE_WATER_IMMUNITY = BUILDER.comment("Grant boss blazes water/rain mitigation (heal/ignore) (default: true)")
            .define("blazeWaterImmunity", true);
        BOSS_UNDEAD_SUN_IMMUNITY = BUILDER.comment("Prevent sun burn for undead boss mobs (default: true)")
            .define("undeadSunImmunity", true);
        LIMIT_ONE_PASSIVE_BOSS = BUILDER.comment("Limit daily quest pool to at most one passive animal boss (default: true)")
            .define("limitOnePassiveBoss", true);
        // These keys nest under boss.rewardAdjustments because of the dotted prefix.
        BOSS_REWARD_PASSIVE_EMERALD_FACTOR = BUILDER.comment("Multiplier applied to emeralds for passive animal bosses after base halving (default: 0.3)")
            .defineInRange("rewardAdjustments.passiveEmeraldFactor", 0.3, 0.0, 10.0);
        BOSS_REWARD_SLIME_EMERALD_FACTOR = BUILDER.comment("Multiplier applied to slime boss emeralds after base halving (default: 0.7)")
            .defineInRange("rewardAdjustments.slimeEmeraldFactor", 0.7, 0.0, 10.0);
        BOSS_REWARD_ENDERMAN_NON_VERY_HARD_FACTOR = BUILDER.comment("Multiplier for enderman boss emeralds when difficulty not VERY_HARD (default: 0.9)")
            .defineInRange("rewardAdjustments.endermanNonVeryHardEmeraldFactor", 0.9, 0.0, 10.0);
        BOSS_REWARD_ENDERMAN_BONUS_EMERALDS = BUILDER.comment("Bonus emeralds added for VERY_HARD enderman bosses (default: 2)")
            .defineInRange("rewardAdjustments.endermanBonusEmeralds", 2, 0, 64);
        BOSS_REWARD_BLAZE_ROD_CHANCE = BUILDER.comment("Chance (0-1) to add extra blaze rod(s) to blaze boss rewards (default: 0.6)")
            .defineInRange("rewardAdjustments.blazeRodChance", 0.6, 0.0, 1.0);
        BOSS_REWARD_BASE_EMERALD_HALVING = BUILDER.comment("Apply base emerald halving to all boss rewards before per-mob adjustments (default: true)")
            .define("rewardAdjustments.baseEmeraldHalving", true);
        // The last pop returns the builder to the root path, so build() below runs with no section
        // left open.
        BUILDER.pop();

        // Builds the spec from every define above, in call order.
        SPEC = BUILDER.build();
    }

    /**
     * Order matters here. The migration call comes before registerConfig, so whatever it does
     * happens before Forge registers the spec and loads the file.
     */
    public static void register() {
        // Run migration before registering configuration
        ConfigMigration.migrateIfNeeded();
        // Registered as a COMMON config, so Forge handles it on both client and server and stores
        // it under this file name in the config directory.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SPEC, "bountycraft-common.toml");
    }
}
