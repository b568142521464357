package org.andengine.util.modifier.ease;

/** Stand-in for AndEngine's IEaseFunction: an easing curve (the game only lists them). */
public interface IEaseFunction {
}
