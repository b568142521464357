/* Stand-in for AndEngine's IUpdateHandler: called on every engine update. */

package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
	void reset();
}
