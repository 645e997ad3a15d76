// Stand-in for Forge's Capability (not Forge's code): one named kind of data that providers may hold.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.LazyOptional;

public class Capability<T> {
	boolean registered;

	public boolean isRegistered() {
		return registered;
	}

	/** The instance when toCheck is this capability, else empty. */
	public <R> LazyOptional<R> orEmpty(Capability<R> toCheck, LazyOptional<T> instance) {
		return this == toCheck ? instance.cast() : LazyOptional.empty();
	}
}
