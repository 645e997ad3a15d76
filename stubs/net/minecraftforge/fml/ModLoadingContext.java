// Stand-in for Forge's ModLoadingContext (not Forge's code): keeps the registered configs, one per
// file name.
package net.minecraftforge.fml;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();

	private final Map<String, ModConfig> configs = new LinkedHashMap<>();

	public static ModLoadingContext get() {
		return INSTANCE;
	}

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
		configs.put(fileName, new ModConfig(type, spec, fileName));
	}

	/** Stand-in helper (plain name): what was registered, for the host to load. */
	public Collection<ModConfig> getConfigs() {
		return configs.values();
	}
}
