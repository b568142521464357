/* Stand-in for AndEngine's TextOptions: how a text is aligned (nothing is drawn here). */

package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

/**
 * The alignment is dropped here; AndEngine's TextOptions keeps it.
 */
public class TextOptions {
	public TextOptions(final HorizontalAlign pHorizontalAlign) {
	}
}
