// Stand-in for Minecraft's Tag (not the game's code): the common type of NBT values.
package net.minecraft.nbt;

public interface Tag {
	/** copy */
	Tag m_6426_();
}
