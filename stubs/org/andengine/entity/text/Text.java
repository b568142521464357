/* Stand-in for AndEngine's Text: a line of text in a font, sized from the font (nothing is drawn). */

package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final Font mFont;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		setText(pText);
	}

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
		// The maximum is ignored here; AndEngine's Text throws once its text goes past it.
		this(pX, pY, pFont, pText, pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pVertexBufferObjectManager);
	}

	public CharSequence getText() { return mText; }

	public void setText(final CharSequence pText) {
		mText = pText;
		// The width is an estimate: size 20 with 5 characters gives 60, whereas AndEngine measures
		// each glyph.
		mWidth = mFont.getSize() * 0.6f * pText.length();
		mHeight = mFont.getSize();
	}
}
