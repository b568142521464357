/* Stand-in for AndEngine's ITimerCallback. */

package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
