/*
 * Reads saved filters from cbpda_filter as CbpdaFilter objects; each query passes through load,
 * which maps cursor columns by position.
 */
package com.tallarix.android.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tallarix.cbpda.entity.CbpdaFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved filters of table cbpda_filter.
 */
public class ControlDbFilter {

	/**
	 * load reads columns by these positions: id, name, dtid, service, value.
	 */
	private static final String SELECT = "SELECT id, name, dtid, service, value FROM cbpda_filter";

	public static List<CbpdaFilter> loadFilters(SQLiteDatabase database) {
		// Ascending id; an empty table gives an empty list, not null.
		return load(database, SELECT + " ORDER BY id", new String[0]);
	}

	/**
	 * Null when there is no filter with that id.
	 */
	public static CbpdaFilter loadFilter(SQLiteDatabase database, long id) {
		List<CbpdaFilter> list = load(database, SELECT + " WHERE id = ?", new String[] { String.valueOf(id) });
		// If several rows match, only the first is returned.
		return list.isEmpty() ? null : list.get(0);
	}

	private static List<CbpdaFilter> load(SQLiteDatabase database, String sql, String[] args) {
		List<CbpdaFilter> list = new ArrayList<CbpdaFilter>();
		Cursor cursor = database.rawQuery(sql, args);
		try {
			while (cursor.moveToNext()) {
				list.add(new CbpdaFilter(cursor.getLong(0), cursor.getString(1), cursor.getLong(2), cursor.getString(3), cursor.getString(4)));
			}
		} finally {
			// Closed in finally so an exception while reading still releases the cursor.
			cursor.close();
		}
		return list;
	}
}
