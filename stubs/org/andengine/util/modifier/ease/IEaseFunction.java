/* Stand-in for AndEngine's IEaseFunction: an easing curve (the game only lists them). */

package org.andengine.util.modifier.ease;

/**
 * No getPercentage here, unlike AndEngine, so nothing eases.
 */
public interface IEaseFunction {
}
