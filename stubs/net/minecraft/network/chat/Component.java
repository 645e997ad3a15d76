// Stand-in for Minecraft's Component (not the game's code): a piece of text.
package net.minecraft.network.chat;

public interface Component {
	String getString();

	/** literal */
	static Component m_237113_(String text) {
		return () -> text;
	}
}
