// Stand-in for AndEngine (GLES2-AnchorCenter): a text entity sized by its font's Paint. Nothing is drawn.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final Font mFont;
	private CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mFont = pFont;
		mText = pText;
	}

	public Font getFont() { return mFont; }
	public CharSequence getText() { return mText; }
	public void setText(CharSequence pText) { mText = pText; }
	public float getWidth() { return mFont.getPaint().measureText(mText.toString()); }
	/**
	 * Height is one font size even for text with line breaks, whereas AndEngine's Text grows with
	 * each line.
	 */
	public float getHeight() { return mFont.getSize(); }
}
