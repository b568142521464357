package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

/** Stand-in for AndEngine's TextOptions: how a text is aligned. */
public class TextOptions {
	private final HorizontalAlign mHorizontalAlign;

	public TextOptions(final HorizontalAlign pHorizontalAlign) {
		mHorizontalAlign = pHorizontalAlign;
	}
}
