// Stand-in for the in-house fork of loopj SmartImageView: caller-supplied bitmap source.
package com.loopj.android.image;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Produces a bitmap for a key. Called on a background thread; may block; null means "no image".
 */
public interface BitmapLoader {

	Bitmap getBitmap(Context context, String key);
}
