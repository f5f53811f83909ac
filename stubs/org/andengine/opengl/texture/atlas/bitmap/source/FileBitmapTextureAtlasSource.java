// Stand-in for AndEngine (GLES2-AnchorCenter): an image file, read for its size. Nothing is drawn.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final int[] mSize;

	private FileBitmapTextureAtlasSource(int[] pSize) { mSize = pSize; }

	public static FileBitmapTextureAtlasSource create(File pFile) {
		try (InputStream in = new FileInputStream(pFile)) {
			return new FileBitmapTextureAtlasSource(readSize(in));
		} catch (IOException e) {
			// Throws, also for an undecodable image, unlike AndEngine, which only logs an
			// IOException.
			throw new IllegalArgumentException("Failed loading Bitmap: " + pFile, e);
		}
	}

	static int[] readSize(InputStream pIn) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(pIn, null, options);
		// Android leaves outMimeType null when the stream is not a decodable image.
		if (options.outMimeType == null || options.outWidth <= 0 || options.outHeight <= 0) throw new IOException("Not a decodable image");
		return new int[] {options.outWidth, options.outHeight};
	}

	public int getTextureWidth() { return mSize[0]; }
	public int getTextureHeight() { return mSize[1]; }
}
