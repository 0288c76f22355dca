/*
 * Two bitmap helpers: an Html.ImageGetter that returns placeholder drawables at once and fills
 * them from the network later, and a decoder that reads a stream at a quarter of each side.
 */
package com.tallarix.android.view.components;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import com.garritia.android.core.controls.ControlBugs;

import java.io.InputStream;
import java.net.URL;

/**
 * Images inside HTML text, and sampled bitmap decoding.
 */
public class ControlImage {

	/**
	 * Each <img> gets an empty drawable at once; its picture is loaded in a thread and the text is
	 * set again to show it.
	 */
	public static Html.ImageGetter getImgGetter(final TextView textView, final Activity activity) {
		return new Html.ImageGetter() {
			@Override
			public android.graphics.drawable.Drawable getDrawable(final String source) {
				final LevelListDrawable drawable = new LevelListDrawable();
				drawable.setBounds(0, 0, 0, 0);
				// The download runs off the main thread, which may not do network I/O. When it
				// fails, the placeholder stays empty with zero bounds.
				new Thread(new Runnable() {
					@Override
					public void run() {
						final Bitmap bitmap = loadBitmap(source);
						if (bitmap == null) {
							return;
						}
						// The drawable and the text view are changed on the main thread. Level 1
						// selects the bitmap added for the range 1 to 1, and the new bounds give
						// it its real size.
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								drawable.addLevel(1, 1, new BitmapDrawable(activity.getResources(), bitmap));
								drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
								drawable.setLevel(1);
								// Setting the same text again makes the TextView lay out anew with
								// the drawable's new bounds.
								textView.setText(textView.getText());
							}
						});
					}
				}).start();
				return drawable;
			}
		};
	}

	private static Bitmap loadBitmap(String source) {
		try {
			InputStream inputStream = new URL(source).openStream();
			try {
				return BitmapFactory.decodeStream(inputStream);
			} finally {
				inputStream.close();
			}
		} catch (Exception e) {
			ControlBugs.sendExceptionAsEvent(e);
			return null;
		}
	}

	public static Bitmap loadBitmapAndSample4(InputStream inputStream) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Each side is divided by four, so a 2000 by 1600 image decodes as 500 by 400, a sixteenth
		// of the pixels. The stream stays open for the caller.
		options.inSampleSize = 4;
		return BitmapFactory.decodeStream(inputStream, null, options);
	}
}
