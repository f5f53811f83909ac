// Stand-in for AndEngine (GLES2-AnchorCenter): a typeface at a size and colour, and the Paint that measures it;
// the texture and the stroke are not kept, as nothing is drawn.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font {
	private final FontManager mFontManager;
	private final float mSize;
	private final Paint mPaint = new Paint();

	Font(FontManager pFontManager, ITexture pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor, float pStrokeWidth, int pStrokeColor) {
		mFontManager = pFontManager;
		mSize = pSize;
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mPaint.setColor(pColor);
	}

	public float getSize() { return mSize; }
	public Paint getPaint() { return mPaint; }
	public void load() { mFontManager.loadFont(this); }
}
