/*
 * Stores documents as JSON rows in cbpda_favorite and reads them back as CbpdaFavorite objects;
 * both public loaders run the shared SELECT through load, which maps each cursor row by column
 * position.
 */
package com.tallarix.android.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.tallarix.cbpda.entity.CbpdaFavorite;
import com.tallarix.pda.entity.PdaDocument;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved documents of table cbpda_favorite.
 */
public class ControlDbFavorite {

	/**
	 * The column order here fixes the indexes that load reads: id, dtid, title, document.
	 */
	private static final String SELECT = "SELECT id, dtid, title, document FROM cbpda_favorite";

	/**
	 * The whole document is stored as Gson JSON; idgroup is written so that loadFavorites can
	 * filter on it, but it is not among the selected columns.
	 */
	public static void saveFavorite(SQLiteDatabase database, Long idGroup, Long dtid, String title, PdaDocument pdaDocument) {
		ContentValues values = new ContentValues();
		values.put("idgroup", idGroup);
		values.put("dtid", dtid);
		values.put("title", title);
		values.put("document", new Gson().toJson(pdaDocument));
		database.insert("cbpda_favorite", null, values);
	}

	/**
	 * The favourites of the family with this group type, or all of them for null; oldest first.
	 */
	public static List<CbpdaFavorite> loadFavorites(SQLiteDatabase database, Long idGroup) {
		if (idGroup == null) {
			return load(database, SELECT + " ORDER BY id", new String[0]);
		}
		// rawQuery binds only strings, so the group id goes through String.valueOf.
		return load(database, SELECT + " WHERE idgroup = ? ORDER BY id", new String[] { String.valueOf(idGroup) });
	}

	/**
	 * Null when there is no favourite with that id.
	 */
	public static CbpdaFavorite loadFavorite(SQLiteDatabase database, long id) {
		List<CbpdaFavorite> list = load(database, SELECT + " WHERE id = ?", new String[] { String.valueOf(id) });
		// If several rows match, only the first is returned.
		return list.isEmpty() ? null : list.get(0);
	}

	private static List<CbpdaFavorite> load(SQLiteDatabase database, String sql, String[] args) {
		List<CbpdaFavorite> list = new ArrayList<CbpdaFavorite>();
		Cursor cursor = database.rawQuery(sql, args);
		try {
			while (cursor.moveToNext()) {
				list.add(new CbpdaFavorite(cursor.getLong(0), cursor.getLong(1), cursor.getString(2), cursor.getString(3)));
			}
		} finally {
			// Closing in finally releases the cursor even when reading a row or building a
			// CbpdaFavorite throws.
			cursor.close();
		}
		return list;
	}
}
