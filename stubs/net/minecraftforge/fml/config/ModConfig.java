// Stand-in for Forge's ModConfig (not Forge's code): a registered config spec and its file.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.loading.FMLPaths;

public class ModConfig {
	public enum Type {
		COMMON
	}

	private final ForgeConfigSpec spec;
	private final String fileName;

	public ModConfig(Type type, ForgeConfigSpec spec, String fileName) {
		this.spec = spec;
		this.fileName = fileName;
	}

	/**
	 * Stand-in helper (plain name), Forge's part when the game starts: opens config/<file name>,
	 * adds what is missing, corrects what fails its check, saves the file and serves its values.
	 */
	public void load() {
		Path file = FMLPaths.CONFIGDIR.get().resolve(fileName);
		try {
			Files.createDirectories(file.getParent());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		CommentedFileConfig config = CommentedFileConfig.builder(file).preserveInsertionOrder().sync().build();
		config.load();
		spec.correct(config);
		config.save();
	}
}
