/* Stand-in for AndEngine's single-value modifiers: moves one value linearly over a duration. */

package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class SingleValueEntityModifier implements IEntityModifier {
	private final float mDuration, mFromValue, mToValue;
	private final IEntityModifierListener mListener;
	private float mSecondsElapsed;
	private boolean mStarted, mFinished;

	protected SingleValueEntityModifier(final float pDuration, final float pFromValue, final float pToValue, final IEntityModifierListener pListener) {
		mDuration = pDuration;
		mFromValue = pFromValue;
		mToValue = pToValue;
		mListener = pListener;
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);

	@Override
	public void onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) {
			return;
		}
		if (!mStarted) {
			mStarted = true;
			if (mListener != null) {
				mListener.onModifierStarted(this, pItem);
			}
		}
		mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
		// The value always moves linearly here, whereas AndEngine's modifiers can also take an
		// ease function.
		onSetValue(pItem, mFromValue + (mToValue - mFromValue) * (mDuration == 0 ? 1 : mSecondsElapsed / mDuration));
		if (mSecondsElapsed >= mDuration) {
			mFinished = true;
			if (mListener != null) {
				mListener.onModifierFinished(this, pItem);
			}
		}
	}

	@Override
	public boolean isFinished() { return mFinished; }
}
