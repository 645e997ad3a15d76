/*
 * Starts the mod the way the example does and checks it against real files and players. The common
 * config file in Forge's config folder is written with every value, read back with range checks,
 * and migrated from a legacy layout. The tests also check that mods.toml names the @Mod id and
 * that player bounty data survives a save and a respawn clone. Each test begins from an empty
 * config folder, so the file state is only what the test itself writes.
 */
package com.yourname.bountycraft;

import static com.yourname.bountycraft.capability.PlayerBountyDataProvider.PLAYER_BOUNTY_DATA;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlParser;
import com.yourname.bountycraft.bounty.Bounty;
import com.yourname.bountycraft.capability.PlayerBountyData;
import com.yourname.bountycraft.config.BountyCraftConfig;
import com.yourname.bountycraft.example.BountyCraftExample;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The mod as Forge starts it: its config file and the players' bounty data. */
class BountyCraftTest {
	private static final Path FILE = FMLPaths.CONFIGDIR.get().resolve("bountycraft-common.toml");

	/**
	 * Deletes every entry in the config folder, so each startMod sees only the file the test
	 * wrote; Files.delete throws on a non-empty subfolder.
	 */
	@BeforeEach
	void emptyConfigFolder() throws IOException {
		Files.createDirectories(FILE.getParent());
		try (Stream<Path> files = Files.list(FILE.getParent())) {
			for (Path file : files.toList()) {
				Files.delete(file);
			}
		}
	}

	/**
	 * Counts values and descends into sections: {general:{a,b}, c} gives 3.
	 */
	private static int leaves(UnmodifiableConfig config) {
		return config.valueMap().values().stream()
				.mapToInt(value -> value instanceof UnmodifiableConfig section ? leaves(section) : 1).sum();
	}

	@Test
	void firstStartWritesEverySectionKeyAndDefault() throws Exception {
		BountyCraftExample.startMod();
		int defined = 0;
		// Counts every public field of BountyCraftConfig that holds a ConfigValue and requires
		// each to have a value, so the file's leaf count must match exactly, with no value missing
		// and none extra.
		for (Field field : BountyCraftConfig.class.getFields()) {
			if (field.get(null) instanceof ForgeConfigSpec.ConfigValue<?> value) {
				assertNotNull(value.get(), field.getName());
				defined++;
			}
		}
		try (CommentedFileConfig file = CommentedFileConfig.of(FILE)) {
			file.load();
			assertEquals(defined, leaves(file));
			for (String section : List.of("customRewards", "rewards", "general", "questTypes", "customContent", "weights",
					"killCounts", "boss")) {
				assertTrue(file.getComment(section).contains("===="), section);
			}
			assertEquals(4, file.<Integer>get("general.maxPlayerBounties"));
			assertEquals(60, file.<Integer>get("weights.questTypes.killMobs"));
			assertEquals(List.of(), file.get("customContent.blacklist.mobs"));
			assertEquals("Maximum number of bounties a player can accept at once (default: 4)",
					file.getComment("general.maxPlayerBounties"));
		}
	}

	@Test
	void fileValuesAreReadAndOutOfRangeOnesFallBackToDefaults() throws Exception {
		// maxPlayerBounties 7 is kept. rewardGlobalMultiplier 12.0 is expected to be out of range,
		// fall back to 1.0 and be written back into the file. dailyQuestPoolSize is absent and
		// reads its default 6.
		Files.writeString(FILE, "[general]\nmaxPlayerBounties = 7\n[rewards]\nrewardGlobalMultiplier = 12.0\n");
		BountyCraftExample.startMod();
		assertEquals(7, BountyCraftConfig.MAX_PLAYER_BOUNTIES.get());
		assertEquals(1.0, BountyCraftConfig.REWARD_GLOBAL_MULTIPLIER.get());
		assertEquals(6, BountyCraftConfig.DAILY_QUEST_POOL_SIZE.get());
		assertTrue(Files.readString(FILE).contains("rewardGlobalMultiplier = 1.0"));
	}

	@Test
	void legacyFileIsMigratedBeforeItLoads() throws Exception {
		// Only the legacy section name is present; its value must reach the new key, and the old
		// section must be gone from the rewritten file.
		Files.writeString(FILE, "[\"Quest Settings\"]\ndailyFreeRefreshes = 5\n");
		BountyCraftExample.startMod();
		assertEquals(5, BountyCraftConfig.DAILY_FREE_REFRESHES.get());
		assertFalse(Files.readString(FILE).contains("Quest Settings"));
	}

	@Test
	void modsTomlNamesTheModId() throws Exception {
		Config toml = new TomlParser().parse(BountyCraft.class.getResourceAsStream("/META-INF/mods.toml"));
		List<Config> mods = toml.get("mods");
		assertEquals(BountyCraft.class.getAnnotation(Mod.class).value(), mods.get(0).get("modId"));
	}

	private static PlayerBountyData data(Entity entity) {
		return entity.getCapability(PLAYER_BOUNTY_DATA).resolve().orElseThrow();
	}

	@Test
	void playersKeepTheirBountiesThroughSaveAndRespawn() throws Exception {
		BountyCraftExample.startMod();
		assertTrue(PLAYER_BOUNTY_DATA.isRegistered());
		// Non-player entities get no bounty data, since onAttachCapabilities only attaches it to a
		// Player.
		assertFalse(new LivingEntity().getCapability(PLAYER_BOUNTY_DATA).isPresent());
		Player player = new Player();
		Bounty bounty = new Bounty(UUID.randomUUID(), false);
		data(player).addBounty(bounty);
		data(player).setNotificationsEnabled(false);

		Player loaded = new Player();
		loaded.load(player.saveWithoutId(new CompoundTag()));
		assertEquals(bounty.getId(), data(loaded).getActiveBounties().get(0).getId());
		assertFalse(data(loaded).isNotificationsEnabled());

		Player respawned = new Player();
		// Invalidated first, as the game does when removing the old player; onPlayerClone must
		// revive the capabilities to copy them.
		loaded.invalidateCaps();
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, loaded));
		assertEquals(bounty.getId(), data(respawned).getActiveBounties().get(0).getId());
		assertFalse(data(respawned).isNotificationsEnabled());
		// onPlayerClone invalidates the original again after copying.
		assertFalse(loaded.getCapability(PLAYER_BOUNTY_DATA).isPresent());
	}
}
