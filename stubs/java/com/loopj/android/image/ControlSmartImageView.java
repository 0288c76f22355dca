// Stand-in for the in-house fork of loopj SmartImageView: static helpers that start the
// different kinds of loads on a SmartImageView.
package com.loopj.android.image;

/**
 * Load variants for {@link SmartImageView}; all share the view's loading code.
 */
public final class ControlSmartImageView {

	private ControlSmartImageView() {
	}

	/** Same as {@link SmartImageView#setImageUrl(String)}. */
	public static void loadImageFromUrl(SmartImageView view, String url) {
		view.setImageUrl(url);
	}

	/** Loads the URL decoding at half size (inSampleSize 2). */
	public static void loadImageFromUrlAndSample2(SmartImageView view, String url) {
		view.loadUrl(url, 2, 0, null, null);
	}

	/**
	 * Makes the view scale loaded images to {@code px} high, keeping the ratio. Works before or
	 * after the load starts; an image already shown is rescaled at once. Stays set for later loads.
	 */
	public static void scaleImageAfterLoading(SmartImageView view, int px) {
		view.setScaleHeight(px);
	}

	/**
	 * Calls {@code loader.getBitmap(context, key)} on a background thread and shows its result on
	 * the main thread. The key becomes the view's {@link SmartImageView#getIdUrlContact()}.
	 * Results are not cached.
	 */
	public static void loadImageFromStreamAndSample2(SmartImageView view, String key,
			BitmapLoader loader) {
		view.loadFromLoader(key, loader);
	}
}
