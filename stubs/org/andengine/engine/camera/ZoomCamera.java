/* Stand-in for AndEngine's ZoomCamera: a camera whose zoom factor shrinks (above 1) or widens the view. */

package org.andengine.engine.camera;

public class ZoomCamera extends Camera {
	protected float mZoomFactor = 1;

	public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	@Override
	protected float getZoomScale() { return 1 / mZoomFactor; }

	public float getZoomFactor() { return mZoomFactor; }

	public void setZoomFactor(final float pZoomFactor) {
		mZoomFactor = pZoomFactor;
		ensureInBounds();
	}
}
