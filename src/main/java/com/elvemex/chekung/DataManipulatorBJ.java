package com.elvemex.chekung;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

/**
 * The download record read by CheckDownloadBj; nothing in the app writes to it.
 */
public class DataManipulatorBJ {

	static final String TABLE = "bj";
	private final SQLiteDatabase db;

	public DataManipulatorBJ(Context context) {
		db = new DataManipulator.OpenHelper(context).getWritableDatabase();
	}

	/** Row count as text. */
	public String selectAll() {
		return String.valueOf(DatabaseUtils.queryNumEntries(db, TABLE));
	}
}
