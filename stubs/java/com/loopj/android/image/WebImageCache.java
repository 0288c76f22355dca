// Stand-in for the in-house fork of loopj SmartImageView: the image cache. Memory only (no disk
// cache); one static cache shared by all instances and by SmartImageView.
package com.loopj.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Memory cache of decoded bitmaps keyed by URL (plus decode variant), bounded to an eighth of
 * the VM's maximum memory and evicting the least recently used entries.
 */
public class WebImageCache {

	private static final LruCache<String, Bitmap> MEMORY = new LruCache<String, Bitmap>(
			(int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return Math.max(1, value.getByteCount());
		}
	};

	public WebImageCache(Context context) {
	}

	/** Empties the shared memory cache. */
	public void clearMemoryCache() {
		MEMORY.evictAll();
	}

	static Bitmap get(String key) {
		return key == null ? null : MEMORY.get(key);
	}

	static void put(String key, Bitmap bitmap) {
		if (key != null && bitmap != null) {
			MEMORY.put(key, bitmap);
		}
	}
}
