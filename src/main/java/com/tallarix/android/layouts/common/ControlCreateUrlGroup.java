/*
 * Builds the image URL for an app group from a numeric id and the group's display name. The name
 * is first normalised by a fixed chain of literal replacements. Those replacements drop localised
 * "new" and "all new" prefixes, correct a few place names, strip braces and some punctuation, and
 * flatten accented Latin letters. The result is then percent-encoded with Android's Uri.encode.
 */
package com.tallarix.android.layouts.common;

import android.net.Uri;

import com.tallarix.android.data.DocumentTypeDesc;

public class ControlCreateUrlGroup {
	/**
	 * The path is the id as one segment followed by the converted name plus ".jpg". For example,
	 * id 7 and "All new Games" end in "7/All%20Games.jpg".
	 */
	public static String createUrlGroup(String stringGroup, long id) {
		return "http://images.imagehost.example/data/appgroupimages/" + id + "/"
				+ changeTextForAppGroup(stringGroup) + ".jpg";
	}

	/**
	 * The replacements run strictly left to right, and each one works on the output of the
	 * previous one. Moving an entry can therefore change which later patterns still match.
	 * Trimming happens before spaces become %20, so leading and trailing spaces never get encoded.
	 */
	public static String changeTextForAppGroup(String appGroup) {

		return changeUrl(appGroup
				.replace("All new", "All")
				.replace("Македонија", "Macedonija")
				.replace("Други", "Drugi")
				.replace("Скопје", "Skopje")
				.replace("Македонски јазик", "Makedonski jezik")
				.replace("Македонски игри", "Makedonski igri")
				.replace("Македонски", "Makedonski")
				.replace("Sve nove", "Sve")
				.replace("Nove srpske", "Srpske")
				.replace("Nove srpske Android igre", "Srpske Android igre")
				.replace("Nove srpske (za strance)", "Srpske (za strance)")
				.replace("Nove strane", "Strane")
				.replace("Nove hrvatske", "Hrvatske")
				.replace("Nove hrvatske (za strance)", "Hrvatske (za strance)")
				.replace("Nove makedonske", "Makedonske")
				.replace("Nove makedonske (za strance)",
						"Makedonske (za strance)")
				.replace("Nove slovenačke", "Slovenačke")
				.replace("Nove slovenačke (za strance)",
						"Slovenačke (za strance)")
				.replace("Nove bosanske", "Bosanske")
				.replace("Nove crnogorske", "Crnogorske")
				.replace("New - ", "").replace("New -", "")
				.replace("From ", "").replace("Vse nove", "Sve")
				.replace("Vse", "Sve").replace("Nove - ", "")
				.replace("Nove -", "").replace("Сите нови", "Sve")
				.replace("Сите", "Sve").replace("Нови - ", "")
				.replace("Нови -", "")
				.replace("Auveragne", "Auvergne")
				.replace("Limdges", "Limoges")
				.replace("Basicilata", "Basilicata")
				.replace("Singapore books", "Singapore")
				.replace("NewZealand", "New Zealand").replace("{", "")
				.replace("}", "").trim().replace(" ", "%20").replace("&", "")
				.replace("\\", "").replace("/", "").replace("'", "")
				.replace("$", "").replace("ü", "u").replace("ö", "o")
				.replace("Ö", "O").replace("å", "a").replace("ä", "a")
				.replace("ă", "a")
				.replace("ø", "o").replace("Å", "A").replace("Å", "A")
				.replace("æ", "ae")
				.replace("è", "e").replace("İ", "I").replace("ş", "s")
				.replace("č", "c").replace("é", "e").replace("ã", "a")
				.replace("â", "a").replace("ë", "e").replace("ň", "n")
				.replace("š", "s").replace("đ", "d").replace("č", "c")
				.replace("ć", "c").replace("ž", "z").replace("Š", "S")
				.replace("Đ", "D").replace("Č", "C").replace("Ć", "C")
				.replace("Ž", "Z"));

	}

	/**
	 * Turns %20 back into spaces before encoding. Without that step, Uri.encode would escape the
	 * percent sign and produce %2520. If anything fails, the text is returned unchanged.
	 */
	public static String changeUrl(String text) {

		try {
			String decodedUrl = text.replace("%20", " ");
			return encode(decodedUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return text;
	}

	/**
	 * Uri.encode escapes everything outside the unreserved set, including spaces and any non-ASCII
	 * letters that are still left after the replacement chain.
	 */
	protected static String encode(String text) {
		try {

			text = Uri.encode(text);

			return text;

		} catch (Throwable e) {

			// This fallback only turns spaces into %20 and leaves other characters as they are.
			text = encode2(text);
		}

		return text;
	}

	protected static String encode2(String text) {
		try {

			text = text.replace(" ", "%20");

		} catch (Throwable e) {

		}

		return text;
	}

	/**
	 * A convenience overload that takes the id from the type descriptor.
	 */
	public static String createUrlGroup(String stringGroup,
			DocumentTypeDesc documentTypeDesc) {

		long id = documentTypeDesc.getId();

		return createUrlGroup(stringGroup, id);
	}
}
