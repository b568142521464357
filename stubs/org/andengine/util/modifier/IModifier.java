/* Stand-in for AndEngine's IModifier: something that changes an item over a duration. */

package org.andengine.util.modifier;

/**
 * Only isFinished, unlike AndEngine's fuller interface.
 */
public interface IModifier<T> {
	boolean isFinished();
}
