/*
 * Provides the app's SQLite database by unpacking a prebuilt zip asset instead of building the
 * schema in SQLiteOpenHelper callbacks, which are empty. init runs createDb and then openDb. When
 * no readable file exists at ConstDb.DB_PATH + DB_NAME, the zip is unpacked there. When one
 * exists, non-ERP apps replace it until a settings flag reads "done". After a copy, a data-install
 * command may run when the context is a VisionDbActivity. openDb keeps one read-write handle in
 * sqliteDatabase, and close releases it together with the helper's own connection.
 */
package com.garritia.android.db;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.tallarix.android.commands.CommandInstallData;
import com.tallarix.android.custom.ControlCustomFactory;
import com.tallarix.android.db.VisionDbHelper;
import com.tallarix.android.prefs.ControlSettings;
import com.tallarix.android.text.ConstTextPartSpecific;
import com.tallarix.android.util.ControlConfigApps;
import com.garritia.android.core.activities.VisionDbActivity;
import com.garritia.library.file.ControlFileAndroid;
import com.garritia.library.util.ControlUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class VisionDbHelperImpl extends SQLiteOpenHelper implements
		VisionDbHelper {

	/**
	 * Null until openDb succeeds; getSQLiteDatabase returns it as is.
	 */
	private SQLiteDatabase sqliteDatabase;

	private final Context context;

	public VisionDbHelperImpl(Context context) {
		// Version 1 with empty onCreate and onUpgrade, so the helper never creates or migrates
		// tables itself.
		super(context, ConstDb.DB_NAME, null, 1);
		this.context = context;
	}

	/**
	 * Returns null when the app config says no database is used, so callers must handle null.
	 */
	public static VisionDbHelper init(Context context) {
		VisionDbHelper visionDbExternal = null;
		if (ControlConfigApps.isDbUsed(context)) {
			visionDbExternal = new VisionDbHelperImpl(context);
			visionDbExternal.init();
		}
		return visionDbExternal;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Copies the live database file to a fixed name in the cache directory; any exception yields
	 * false.
	 */
	@Override
	public boolean backupDb() {
		boolean ok = false;
		try {
			File appDir = context.getCacheDir();
			File backupFile = new File(appDir, "incrpda.db");
			String fileName = getFileName();
			File fileFrom = new File(fileName);
			ControlFileAndroid.copy(fileFrom, backupFile);
			ok = true;
		} catch (Exception e) {
		}
		return ok;
	}

	@Override
	public void init() {
		try {
			createDb();
		} catch (IOException ioe) {
			throw new Error(ConstTextPartSpecific.KREIRANJE_BAZE_NIJE_USPELO);
		}
		try {
			openDb();
		} catch (IllegalStateException e) {

		} catch (SQLException sqle) {
			throw sqle;
		}
	}

	@Override
	public SQLiteDatabase getSQLiteDatabase() {
		return sqliteDatabase;
	}

	@Override
	public Context getContext() {
		return context;
	}

	public void createDb() throws IOException {
		boolean dbExist = checkDb();
		if (dbExist) {
			tmpReinstall();
		} else {
			copyDbAll();
			if (ControlCustomFactory.getInstance().isAutoInstallScript()) {
				installScript();
			}
		}
	}

	/**
	 * Any stored value other than "done", including the default "no", triggers a recopy. The flag
	 * is written only after copyDbAll returns, so an Error there leaves it unset and the copy
	 * retries on the next init. installScript swallows its own exceptions, so a failed script
	 * still marks the reinstall done.
	 */
	private void tmpReinstall() throws Error {
		if (!ControlCustomFactory.getInstance().isErp()) {
			String key = "reinstalldb4";
			String valueString = ControlSettings.getValueString(context, key,
					"no");
			if (!valueString.equals("done")) {
				copyDbAll();
				if (ControlCustomFactory.getInstance().isAutoInstallScript()) {
					installScript();
				}
				ControlSettings.addValue(context, key, "done");
			} else {
				// db untouched
			}
		}
	}

	private void installScript() {
		try {
			if (this.context instanceof VisionDbActivity) {
				VisionDbActivity visionDbActivity = (VisionDbActivity) this.context;
				CommandInstallData commandInstallData = new CommandInstallData();
				commandInstallData.setVisionDbActivity(visionDbActivity);
				commandInstallData.execute(null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void copyDbAll() throws Error {
		// Lets SQLiteOpenHelper create its database file before the zip is unpacked.
		this.getReadableDatabase();
		try {
			copyDbZip();
		} catch (IOException e) {
			throw new Error(
					ConstTextPartSpecific.GRESKA_PRI_KOPRANJU_BAZE_PODATAKA);
		}
	}

	/**
	 * Opens the file read-only only to test that it exists and is readable. Any Throwable counts
	 * as absent, and a successful handle is closed at once.
	 */
	private boolean checkDb() {
		boolean checkDb = false;

		SQLiteDatabase checkDB = null;

		try {
			String fileName = getFileName();
			checkDB = SQLiteDatabase.openDatabase(fileName, null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
			return checkDb;
		} catch (Throwable t) {
			return checkDb;
		}

		if (checkDB != null) {
			checkDB.close();
		}

		checkDb = checkDB != null;

		return checkDb;
	}

	/**
	 * Every failure, including a missing asset, is printed and rethrown as an IOException, so
	 * copyDbAll reports it and a reinstall is not marked done.
	 */
	private void copyDbZip() throws IOException {
		InputStream myInput = null;
		try {
			AssetManager assetManager = context.getAssets();
			String dbNameZip = "vision3.zip";
			myInput = assetManager.open(dbNameZip);
			ControlUtil.unzipFile(myInput, ConstDb.DB_PATH);
		} catch (Exception e) {
			e.printStackTrace();
			throw new IOException(e);
		}
	}

	public void openDb() throws SQLException {
		// An already open handle is reused, so repeated openDb calls do not leak connections.
		if (sqliteDatabase != null) {
			boolean open = sqliteDatabase.isOpen();
			if (open) {
				return;
			}
		}
		String fileName = getFileName();
		sqliteDatabase = SQLiteDatabase.openDatabase(fileName, null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	public String getFileName() {
		return ConstDb.DB_PATH + ConstDb.DB_NAME;
	}

	/**
	 * Closes this class's own handle first, then whatever connection the superclass holds.
	 */
	@Override
	public synchronized void close() {
		if (sqliteDatabase != null) {
			sqliteDatabase.close();
		}
		super.close();
	}
}
