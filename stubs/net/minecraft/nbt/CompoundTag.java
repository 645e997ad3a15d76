// Stand-in for Minecraft's CompoundTag (not the game's code): a map of named values. A missing or
// mismatched key reads as the game's does: 0, false, an empty list or an empty compound.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
	/** Numbers, UUIDs and tags, by key; a boolean is kept as a byte, as the game does. */
	private final Map<String, Object> values = new LinkedHashMap<>();

	private Number number(String key) {
		return values.get(key) instanceof Number number ? number : 0;
	}

	/** put */
	public Tag m_128365_(String key, Tag value) {
		values.put(key, value);
		return value;
	}

	/** putLong */
	public void m_128356_(String key, long value) {
		values.put(key, value);
	}

	/** getLong */
	public long m_128454_(String key) {
		return number(key).longValue();
	}

	/** putInt */
	public void m_128405_(String key, int value) {
		values.put(key, value);
	}

	/** getInt */
	public int m_128451_(String key) {
		return number(key).intValue();
	}

	/** putBoolean */
	public void m_128379_(String key, boolean value) {
		values.put(key, (byte) (value ? 1 : 0));
	}

	/** getBoolean */
	public boolean m_128471_(String key) {
		return number(key).byteValue() != 0;
	}

	/** putFloat */
	public void m_128350_(String key, float value) {
		values.put(key, value);
	}

	/** getFloat */
	public float m_128457_(String key) {
		return number(key).floatValue();
	}

	/** putUUID */
	public void m_128362_(String key, UUID value) {
		values.put(key, value);
	}

	/** getUUID: like the game, a missing id fails. */
	public UUID m_128342_(String key) {
		if (values.get(key) instanceof UUID id) {
			return id;
		}
		throw new IllegalArgumentException("No UUID under " + key);
	}

	/** getList(key, element type); 10 is the compound type. */
	public ListTag m_128437_(String key, int type) {
		if (values.get(key) instanceof ListTag list
				&& (list.isEmpty() || (list.get(0) instanceof CompoundTag) == (type == 10))) {
			return list;
		}
		return new ListTag();
	}

	/** getCompound */
	public CompoundTag m_128469_(String key) {
		return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
	}

	/** contains */
	public boolean m_128441_(String key) {
		return values.containsKey(key);
	}

	@Override
	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		values.forEach((key, value) -> copy.values.put(key, value instanceof Tag tag ? tag.m_6426_() : value));
		return copy;
	}
}
