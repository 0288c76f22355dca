// Stand-in for the app's data service: the placeholder pictures served for every image URL of the
// data set.
package com.tallarix.stub.dataservice;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

/** A 96x96 PNG in one colour taken from the path's hash, with a darker 4-pixel border. */
final class PlaceholderPng {

	private static final int SIZE = 96;
	private static final int BORDER = 4;

	private PlaceholderPng() {
	}

	static byte[] of(String path) {
		int hash = path.hashCode();
		float hue = (hash & 0xffff) / 65536f;
		float saturation = 0.35f + ((hash >>> 16) & 0xff) / 255f * 0.4f;
		int fill = Color.HSBtoRGB(hue, saturation, 0.85f);
		int border = Color.HSBtoRGB(hue, saturation, 0.5f);
		BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < SIZE; y++) {
			for (int x = 0; x < SIZE; x++) {
				boolean edge = x < BORDER || y < BORDER || x >= SIZE - BORDER || y >= SIZE - BORDER;
				image.setRGB(x, y, edge ? border : fill);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "png", out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return out.toByteArray();
	}
}
