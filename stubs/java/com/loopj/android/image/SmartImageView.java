// Stand-in for the in-house fork of loopj SmartImageView: an ImageView that loads its image from
// a URL (or a BitmapLoader) on a background thread and shows it on the main thread.
package com.loopj.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * ImageView showing a remote image. Each load runs on a shared pool of daemon threads and its
 * result is posted to the main looper; a result is dropped when another load was started on the
 * view meanwhile. Decoded URL images are kept in the {@link WebImageCache} memory cache, so a
 * cached URL is shown at once, synchronously. Failures never throw: they only log a warning
 * and show the fallback resource when one was given.
 */
public class SmartImageView extends ImageView {

	private static final String TAG = "SmartImageView";
	private static final int TIMEOUT_MS = 5000;
	private static final int MAX_BYTES = 16 * 1024 * 1024;

	private static final ExecutorService LOADERS = Executors.newFixedThreadPool(4, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "SmartImageView-loader");
			t.setDaemon(true);
			return t;
		}
	});

	/** Produces the bitmap of one load, on a loader thread. */
	private interface Source {
		Bitmap fetch() throws Exception;
	}

	private String idUrlContact;
	/** Counts the loads started; only the newest one may set its result. Main thread only. */
	private int requestSerial;
	/** The unscaled bitmap of the last finished load, kept to rescale it. */
	private Bitmap loadedBitmap;
	/** Height the loaded image is scaled to; 0 for none. Kept across loads. */
	private int scaleHeightPx;
	/** Width a wider loaded image is scaled down to; 0 for none. Set per load. */
	private int maxWidthPx;

	public SmartImageView(Context context) {
		super(context);
	}

	public SmartImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SmartImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** Loads and shows the image at the URL. */
	public void setImageUrl(String url) {
		loadUrl(url, 1, 0, null, null);
	}

	/**
	 * Loads the image at the URL, scaling a bitmap wider than {@code maxWidthPx} down to that
	 * width (keeping the ratio). While loading shows {@code loadingResource}, on failure
	 * {@code fallbackResource}, each only when not null.
	 */
	public void setImageUrlWithMaxWidth(String url, int maxWidthPx, Integer fallbackResource,
			Integer loadingResource) {
		loadUrl(url, 1, maxWidthPx, fallbackResource, loadingResource);
	}

	/** The last URL (or loader key) set on this view; null before any. */
	public String getIdUrlContact() {
		return idUrlContact;
	}

	/** Loads a URL, decoding with the given inSampleSize. */
	void loadUrl(final String url, final int sampleSize, int maxWidth, Integer fallback, Integer loading) {
		String cacheKey = sampleSize <= 1 ? url : url + "#inSampleSize=" + sampleSize;
		start(url, cacheKey, new Source() {
			@Override
			public Bitmap fetch() throws IOException {
				return download(url, sampleSize);
			}
		}, maxWidth, fallback, loading);
	}

	/** Loads through a caller's loader. Its results are not cached: the loader decides freshness. */
	void loadFromLoader(final String key, final BitmapLoader loader) {
		final Context context = getContext();
		start(key, null, new Source() {
			@Override
			public Bitmap fetch() {
				return loader.getBitmap(context, key);
			}
		}, 0, null, null);
	}

	/** Remembers the target height; an image already loaded is rescaled at once. */
	void setScaleHeight(int px) {
		scaleHeightPx = px;
		if (loadedBitmap != null) {
			showBitmap(loadedBitmap);
		}
	}

	private void start(final String id, final String cacheKey, final Source source, int maxWidth,
			final Integer fallback, Integer loading) {
		final int serial = ++requestSerial;
		idUrlContact = id;
		maxWidthPx = maxWidth;
		loadedBitmap = null;

		Bitmap cached = WebImageCache.get(cacheKey);
		if (cached != null) {
			loadedBitmap = cached;
			showBitmap(cached);
			return;
		}
		if (loading != null) {
			setImageResource(loading.intValue());
		} else {
			setImageDrawable(null);
		}
		final Handler main = new Handler(Looper.getMainLooper());
		LOADERS.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					bitmap = source.fetch();
				} catch (Throwable e) {
					Log.w(TAG, "could not load " + id + ": " + e);
				}
				if (bitmap != null && cacheKey != null) {
					WebImageCache.put(cacheKey, bitmap);
				}
				final Bitmap result = bitmap;
				main.post(new Runnable() {
					@Override
					public void run() {
						if (serial != requestSerial) {
							return; // another load was started meanwhile
						}
						if (result != null) {
							loadedBitmap = result;
							showBitmap(result);
						} else {
							showFallback(fallback);
						}
					}
				});
			}
		});
	}

	private void showFallback(Integer fallback) {
		if (fallback != null) {
			setImageResource(fallback.intValue());
		}
	}

	/** Shows the bitmap, scaled to the remembered height and then capped at the max width. */
	private void showBitmap(Bitmap original) {
		Bitmap bitmap = original;
		try {
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			if (scaleHeightPx > 0 && h > 0 && h != scaleHeightPx) {
				int newWidth = Math.max(1, Math.round(w * (float) scaleHeightPx / h));
				bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, scaleHeightPx, true);
			}
			w = bitmap.getWidth();
			h = bitmap.getHeight();
			if (maxWidthPx > 0 && w > maxWidthPx) {
				int newHeight = Math.max(1, Math.round(h * (float) maxWidthPx / w));
				bitmap = Bitmap.createScaledBitmap(bitmap, maxWidthPx, newHeight, true);
			}
		} catch (Throwable e) {
			Log.w(TAG, "could not scale " + idUrlContact + ": " + e);
			bitmap = original;
		}
		setImageBitmap(bitmap);
	}

	/** Reads the URL and decodes it; throws on HTTP errors and undecodable data. */
	private static Bitmap download(String url, int sampleSize) throws IOException {
		URLConnection connection = new URL(url).openConnection();
		connection.setConnectTimeout(TIMEOUT_MS);
		connection.setReadTimeout(TIMEOUT_MS);
		try {
			if (connection instanceof HttpURLConnection) {
				int code = ((HttpURLConnection) connection).getResponseCode();
				if (code < 200 || code >= 300) {
					throw new IOException("HTTP " + code);
				}
			}
			byte[] data = readAll(connection.getInputStream());
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = Math.max(1, sampleSize);
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
			if (bitmap == null) {
				throw new IOException("not a decodable image (" + data.length + " bytes)");
			}
			return bitmap;
		} finally {
			if (connection instanceof HttpURLConnection) {
				((HttpURLConnection) connection).disconnect();
			}
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
				if (out.size() > MAX_BYTES) {
					throw new IOException("image larger than " + MAX_BYTES + " bytes");
				}
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
