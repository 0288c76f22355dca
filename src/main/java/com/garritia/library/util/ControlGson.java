/*
 * Reads a PdaDocument, or any other class, from JSON in a stream or a string using Gson, and
 * returns null instead of throwing when the source is null or parsing fails. The PdaDocument entry
 * points each build a default Gson, while the generic loads take one from the caller.
 */
package com.garritia.library.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tallarix.pda.entity.PdaDocument;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ControlGson {
	/**
	 * Round-trips the document through JSON, so the result is a new object rebuilt only from the
	 * fields Gson serializes.
	 */
	public static PdaDocument documentFromDocumentTest(PdaDocument document) {
		Gson gson = createGson();
		String jsontext = gson.toJson(document);
		return gson.fromJson(jsontext, PdaDocument.class);
	}
	
	static void fixDocument(PdaDocument pdaDocument) {
	}

	/**
	 * InputStreamReader gets no charset here, so the platform default is used; a null result still
	 * reaches fixDocument.
	 */
	public static PdaDocument load(InputStream streamDocument) {
		Class<PdaDocument> classDocument = PdaDocument.class;
		Gson gson = createGson();
		PdaDocument pdaDocument = load(streamDocument, classDocument, gson);
		fixDocument(pdaDocument);
		
		return pdaDocument;
	}
	
	public static PdaDocument load(String stringSource) {
		Class<PdaDocument> classDocument = PdaDocument.class;
		Gson gson = createGson();
		PdaDocument pdaDocument = load(stringSource, classDocument, gson);
		fixDocument(pdaDocument);
		
		return pdaDocument;
	}
	
	/**
	 * Any exception is swallowed, so callers must test for null rather than catch anything.
	 */
	public static <T> T load(InputStream streamSource, Class<T> classOfT, Gson myGson) {
		T objectResult = null;
		
		try {
			if (streamSource != null) {
				BufferedReader brSource = new BufferedReader(
						new InputStreamReader(streamSource));
				objectResult = myGson.fromJson(brSource, classOfT);
			}
		} catch (Exception e) {
			// a parse failure yields null
		}

		return objectResult;
	}
	
	public static <T> T load(String stringSource, Class<T> classOfT, Gson myGson) {
		T objectResult = null;
		
		try {
			if (stringSource != null) {
				objectResult = myGson.fromJson(stringSource, classOfT);
			}
		} catch (Exception e) {
			// a parse failure yields null
		}

		return objectResult;
	}
	
	/**
	 * No builder options are set, so this is a plain default Gson.
	 */
	private static Gson createGson() {
		GsonBuilder myGsonBuilder = new GsonBuilder();
		return myGsonBuilder.create();
	}
	
}
