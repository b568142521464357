package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

/** Stand-in for AndEngine's TextOptions: how a text is aligned (nothing is drawn here). */
public class TextOptions {
	public TextOptions(final HorizontalAlign pHorizontalAlign) {
	}
}
