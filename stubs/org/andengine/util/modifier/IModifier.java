package org.andengine.util.modifier;

/** Stand-in for AndEngine's IModifier: something that changes an item over a duration. */
public interface IModifier<T> {
	boolean isFinished();
}
