// Stand-in for Forge's IEventBus (not Forge's code). Only register(Object) is offered for listeners.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	/** A Class registers its static @SubscribeEvent methods, an object its instance ones. */
	void register(Object target);

	/** Delivers the event to every listener whose parameter accepts it. */
	boolean post(Event event);
}
