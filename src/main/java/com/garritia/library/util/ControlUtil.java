/*
 * Stream helpers. unzipFile walks a zip stream entry by entry and writes each file through copy,
 * which moves bytes in 8192-byte chunks until the stream ends.
 */
package com.garritia.library.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ControlUtil {

	/**
	 * Writes every file of the zip stream into destDir, which is created when missing. The stream
	 * is closed at the end.
	 */
	public static void unzipFile(InputStream inputStream, String destDir) throws IOException {
		File dir = new File(destDir);
		dir.mkdirs();
		ZipInputStream zipInputStream = new ZipInputStream(inputStream);
		try {
			ZipEntry entry;
			// getNextEntry puts the stream at the next entry's data. copy's read then returns -1
			// at that entry's end, not at the end of the whole zip.
			while ((entry = zipInputStream.getNextEntry()) != null) {
				File file = new File(dir, entry.getName());
				if (entry.isDirectory()) {
					file.mkdirs();
				} else {
					// Parent folders are made first, since a file entry may come before its
					// folder's entry or without one.
					file.getParentFile().mkdirs();
					OutputStream outputStream = new FileOutputStream(file);
					try {
						copy(zipInputStream, outputStream);
					} finally {
						outputStream.close();
					}
				}
			}
		} finally {
			zipInputStream.close();
		}
	}

	public static void copy(InputStream inputStream, OutputStream outputStream) throws IOException {
		byte[] buffer = new byte[8192];
		int read;
		// read returns -1 at the end. Otherwise exactly the count it returns is written, so a last
		// read of 300 bytes writes 300, not 8192.
		while ((read = inputStream.read(buffer)) != -1) {
			outputStream.write(buffer, 0, read);
		}
	}
}
