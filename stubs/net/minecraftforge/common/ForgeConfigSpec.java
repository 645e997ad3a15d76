// Stand-in for Forge's ForgeConfigSpec (not Forge's code): the values a config file must hold,
// with their defaults, checks and comments. A loaded file is corrected against it (what is missing
// or fails its check gets its default), and from then on every value reads the file's value.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values;
	private final Map<List<String>, String> sectionComments;
	private CommentedConfig config;

	private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sectionComments) {
		this.values = values;
		this.sectionComments = sectionComments;
		values.forEach(value -> value.spec = this);
	}

	/** Stand-in helper (plain name): corrects the loaded file's values and comments, then serves them. */
	public void correct(CommentedConfig loaded) {
		// Checks only the spec's own paths and leaves keys the spec does not define in the file,
		// unlike Forge, whose correction removes them.
		for (ConfigValue<?> value : values) {
			if (!value.check.test(loaded.get(value.path))) {
				loaded.set(value.path, value.defaultValue);
			}
			if (value.comment != null) {
				loaded.setComment(value.path, value.comment);
			}
		}
		sectionComments.forEach(loaded::setComment);
		this.config = loaded;
	}

	public static class Builder {
		private final List<String> section = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
		String comment;

		/** The comment of the next value or section. */
		public Builder comment(String... lines) {
			comment = String.join("\n", lines);
			return this;
		}

		public Builder push(String name) {
			section.add(name);
			if (comment != null) {
				sectionComments.put(List.copyOf(section), comment);
				comment = null;
			}
			return this;
		}

		public Builder pop() {
			section.remove(section.size() - 1);
			return this;
		}

		private <V extends ConfigValue<?>> V add(V value, String path, Object defaultValue, Predicate<Object> check) {
			value.path = new ArrayList<>(section);
			value.path.addAll(List.of(path.split("\\.")));
			value.defaultValue = defaultValue;
			value.check = check;
			value.comment = comment;
			comment = null;
			values.add(value);
			return value;
		}

		public <T> ConfigValue<T> define(String path, T defaultValue) {
			return add(new ConfigValue<>(), path, defaultValue, o -> defaultValue.getClass().isInstance(o));
		}

		public BooleanValue define(String path, boolean defaultValue) {
			return add(new BooleanValue(), path, defaultValue, o -> o instanceof Boolean);
		}

		public IntValue defineInRange(String path, int defaultValue, int min, int max) {
			return add(new IntValue(), path, defaultValue, o -> o instanceof Integer i && i >= min && i <= max);
		}

		public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
			return add(new DoubleValue(), path, defaultValue, o -> o instanceof Double d && d >= min && d <= max);
		}

		public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue,
				Predicate<Object> elementValidator) {
			return add(new ConfigValue<>(), path, defaultValue,
					o -> o instanceof List<?> list && list.stream().allMatch(elementValidator));
		}

		public ForgeConfigSpec build() {
			return new ForgeConfigSpec(values, sectionComments);
		}
	}

	public static class ConfigValue<T> {
		ForgeConfigSpec spec;
		List<String> path;
		Object defaultValue;
		Predicate<Object> check;
		String comment;

		@SuppressWarnings("unchecked")
		public T get() {
			if (spec == null || spec.config == null) {
				throw new IllegalStateException("Cannot get config value before config is loaded");
			}
			// Reads the file's value on each call, unlike Forge, which caches the value after the
			// first read until the config reloads.
			return (T) spec.config.get(path);
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
	}

	public static class IntValue extends ConfigValue<Integer> {
	}

	public static class DoubleValue extends ConfigValue<Double> {
	}
}
