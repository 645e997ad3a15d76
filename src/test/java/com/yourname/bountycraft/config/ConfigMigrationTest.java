/*
 * Calls ConfigMigration.migrate directly on files in a temporary folder. A legacy layout is moved
 * into the new sections and backed up. A corrupt file is swapped for the last good backup, and
 * without a backup it is left alone.
 */
package com.yourname.bountycraft.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigMigrationTest {
	/**
	 * Unparsable TOML: the section header is unclosed and a key has two equals signs.
	 */
	private static final String CORRUPT = "[general\nrefreshBaseCost = = 3\n";

	@TempDir
	Path dir;

	@Test
	void legacyValuesMoveToTheNewLayoutAndAreBackedUp() throws IOException {
		Path file = dir.resolve("bountycraft-common.toml");
		Files.writeString(file, """
				["Quest Settings"]
				dailyFreeRefreshes = 3
				refreshBaseCost = 2
				["Reward Settings"]
				emeraldsOnEasy = true
				["Reward Settings".bossScaling]
				sizeScale = 4.0
				[general]
				refreshBaseCost = 9
				""");
		// Expected: legacy keys land in general, rewards and boss, and a value already under
		// general (refreshBaseCost 9) wins over the legacy 2. The result is also saved as the
		// .lastgood copy.
		ConfigMigration.migrate(file);

		try (CommentedFileConfig config = CommentedFileConfig.of(file)) {
			config.load();
			assertEquals(3, config.<Integer>get("general.dailyFreeRefreshes"));
			assertEquals(9, config.<Integer>get("general.refreshBaseCost"));
			assertEquals(true, config.get("rewards.emeraldsOnEasy"));
			assertEquals(4.0, config.<Double>get("boss.sizeScale"));
			assertFalse(config.contains("Quest Settings") || config.contains("Reward Settings"));
		}
		assertEquals(Files.readString(file), Files.readString(dir.resolve("bountycraft-common.toml.lastgood")));
	}

	@Test
	void corruptFileIsReplacedByTheLastGoodCopy() throws IOException {
		Path file = dir.resolve("bountycraft-common.toml");
		Files.writeString(file, "[general]\nrefreshBaseCost = 3\n");
		// The first run on a good file creates the .lastgood backup that the second run restores.
		ConfigMigration.migrate(file);
		String good = Files.readString(file);
		Files.writeString(file, CORRUPT);

		ConfigMigration.migrate(file);
		assertEquals(good, Files.readString(file));
		assertEquals(CORRUPT, Files.readString(dir.resolve("bountycraft-common.toml.corrupt")));
	}

	@Test
	void corruptFileWithoutBackupIsLeftInPlace() throws IOException {
		Path file = dir.resolve("bountycraft-common.toml");
		Files.writeString(file, CORRUPT);

		ConfigMigration.migrate(file);
		assertEquals(CORRUPT, Files.readString(file));
		assertFalse(Files.exists(dir.resolve("bountycraft-common.toml.corrupt")));
	}
}
