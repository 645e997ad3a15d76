// Stand-in for Forge's FMLPaths (not Forge's code): the game folder is the working folder.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
	CONFIGDIR("config");

	private final String relative;

	FMLPaths(String relative) {
		this.relative = relative;
	}

	public Path get() {
		return Paths.get(relative).toAbsolutePath();
	}
}
