// Stand-in for Forge's CapabilityToken (not Forge's code): an anonymous subclass names its type.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;

public abstract class CapabilityToken<T> {
	/** Stand-in helper (plain name): the type name written in the anonymous subclass. */
	String getType() {
		return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0].getTypeName();
	}
}
