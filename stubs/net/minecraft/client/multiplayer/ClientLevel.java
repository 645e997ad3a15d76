// Stand-in for Minecraft's ClientLevel (not the game's code): the client's entities by id.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class ClientLevel {
	private final Map<Integer, Entity> entities = new HashMap<>();

	/** Stand-in helper (plain name): the entity joins the level. */
	public void addEntity(Entity entity) {
		entities.put(entity.m_19879_(), entity);
	}

	/** getEntity(id), or null */
	public Entity m_6815_(int id) {
		return entities.get(id);
	}
}
