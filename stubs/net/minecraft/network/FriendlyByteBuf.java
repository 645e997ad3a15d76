// Stand-in for Minecraft's FriendlyByteBuf (not the game's code): keeps the written values in order
// and hands them back in that order; a tag crosses as a copy. There is no binary encoding.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.List;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.nbt.CompoundTag;

public class FriendlyByteBuf {
	private final Deque<Object> values = new ArrayDeque<>();

	private FriendlyByteBuf write(Object value) {
		values.add(value);
		return this;
	}

	public FriendlyByteBuf writeInt(int value) {
		return write(value);
	}

	public int readInt() {
		return (Integer) values.remove();
	}

	public FriendlyByteBuf writeFloat(float value) {
		return write(value);
	}

	public float readFloat() {
		return (Float) values.remove();
	}

	public FriendlyByteBuf writeBoolean(boolean value) {
		return write(value);
	}

	public boolean readBoolean() {
		return (Boolean) values.remove();
	}

	/** writeUUID */
	public FriendlyByteBuf m_130077_(UUID id) {
		return write(id);
	}

	/** readUUID */
	public UUID m_130259_() {
		return (UUID) values.remove();
	}

	/** writeNbt */
	public FriendlyByteBuf m_130079_(CompoundTag tag) {
		return write(tag.m_6426_());
	}

	/** readNbt */
	public CompoundTag m_130260_() {
		return (CompoundTag) values.remove();
	}

	/** writeCollection: the size, then each element. */
	public <T> void m_236828_(Collection<T> collection, BiConsumer<FriendlyByteBuf, T> writer) {
		writeInt(collection.size());
		collection.forEach(element -> writer.accept(this, element));
	}

	/** readList */
	public <T> List<T> m_236845_(Function<FriendlyByteBuf, T> reader) {
		int size = readInt();
		List<T> list = new ArrayList<>(size);
		for (int i = 0; i < size; i++) {
			list.add(reader.apply(this));
		}
		return list;
	}
}
