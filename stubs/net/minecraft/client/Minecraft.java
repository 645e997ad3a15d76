// Stand-in for Minecraft's client (not the game's code): the one client of this process, with
// its local player, level and open screen.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();

	/** player */
	public LocalPlayer f_91074_;
	/** screen */
	public Screen f_91080_;
	/** level */
	public ClientLevel f_91073_;

	/** getInstance */
	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	/** setScreen */
	public void m_91152_(Screen screen) {
		f_91080_ = screen;
	}
}
