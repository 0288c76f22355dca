/*
 * Checks, under Robolectric, how the SQLite helper installs and backs up the app database. Each
 * test counts rows of cbpda_filter to tell a fresh copy from a kept file. Every test opens the
 * helper with init on the test context and closes it before the next init.
 */
package com.garritia.android.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.tallarix.android.db.ControlDbFilter;
import com.tallarix.android.prefs.ControlSettings;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VisionDbHelperImplTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setPath() {
		// Points the helper's static path at the test app's database folder before each test, so
		// init finds and writes the file there.
		ConstDb.DB_PATH = context.getDatabasePath(ConstDb.DB_NAME).getParent() + File.separator;
	}

	@Test
	public void unpackedOnFirstRunThenRecopiedOnlyOnce() {
		VisionDbHelperImpl first = (VisionDbHelperImpl) VisionDbHelperImpl.init(context);
		assertEquals("Quran apps", ControlDbFilter.loadFilters(first.getSQLiteDatabase()).get(0).getName());
		addFilter(first.getSQLiteDatabase());
		first.close();

		// the next start copies the database once more (reinstalldb4)
		VisionDbHelperImpl second = (VisionDbHelperImpl) VisionDbHelperImpl.init(context);
		// One row means the copy replaced the file. The filter added in the first run is gone and
		// only the packaged one remains.
		assertEquals(1, count(second.getSQLiteDatabase()));
		assertEquals("done", ControlSettings.getValueString(context, "reinstalldb4", "no"));
		addFilter(second.getSQLiteDatabase());
		second.close();

		// and then keeps it as it is
		VisionDbHelperImpl third = (VisionDbHelperImpl) VisionDbHelperImpl.init(context);
		// Two rows show this start kept the file, so the filter added during the second run
		// survived.
		assertEquals(2, count(third.getSQLiteDatabase()));
		third.close();
	}

	@Test
	public void backupCopiesTheDatabase() {
		VisionDbHelperImpl helper = (VisionDbHelperImpl) VisionDbHelperImpl.init(context);
		assertTrue(helper.backupDb());
		File backup = new File(context.getCacheDir(), "incrpda.db");
		// Equal file sizes, followed by one row read back, show the backup holds the whole
		// database.
		assertEquals(new File(helper.getFileName()).length(), backup.length());
		SQLiteDatabase copy = SQLiteDatabase.openDatabase(backup.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		assertEquals(1, count(copy));
		copy.close();
		helper.close();
	}

	private static void addFilter(SQLiteDatabase database) {
		database.execSQL("INSERT INTO cbpda_filter (name, dtid, service, value) VALUES (?, ?, ?, ?)",
				new Object[] { "Mine", 1, "NetActionAppFilter", "" });
	}

	private static long count(SQLiteDatabase database) {
		return DatabaseUtils.queryNumEntries(database, "cbpda_filter");
	}
}
