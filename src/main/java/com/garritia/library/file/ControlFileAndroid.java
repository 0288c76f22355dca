/*
 * Copies one file's bytes to another through ControlUtil.copy, closing both streams whatever
 * happens.
 */
package com.garritia.library.file;

import com.garritia.library.util.ControlUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ControlFileAndroid {

	/**
	 * Copies a file, replacing the target.
	 */
	public static void copy(File from, File to) throws IOException {
		InputStream inputStream = new FileInputStream(from);
		try {
			// The target is opened inside the first try, so the source is closed even when the
			// target can't be opened.
			OutputStream outputStream = new FileOutputStream(to);
			try {
				ControlUtil.copy(inputStream, outputStream);
			} finally {
				outputStream.close();
			}
		} finally {
			inputStream.close();
		}
	}
}
