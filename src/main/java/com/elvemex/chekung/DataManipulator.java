/*
 * Counts and adds rows in the rating table. Each store class here builds its own OpenHelper on the
 * same database name and keeps the writable handle for as long as the object lives.
 */
package com.elvemex.chekung;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The rating record: any row here means the full version (see CheckUpgrade).
 * OpenHelper creates all four stores' tables in AllConstants.DB_name, whichever store opens first.
 */
public class DataManipulator {

	static final String TABLE = "upgrade";
	private final SQLiteDatabase db;

	public DataManipulator(Context context) {
		db = new OpenHelper(context).getWritableDatabase();
	}

	/** Row count as text. */
	public String selectAll() {
		// queryNumEntries counts every row with no filter, so an empty table gives "0".
		return String.valueOf(DatabaseUtils.queryNumEntries(db, TABLE));
	}

	public long insert(String name, String status) {
		ContentValues cv = new ContentValues();
		cv.put("name", name);
		cv.put("status", status);
		// Returns the new row id, or -1 if SQLite rejects the insert.
		return db.insert(TABLE, null, cv);
	}

	static class OpenHelper extends SQLiteOpenHelper {

		OpenHelper(Context context) {
			// The version is fixed at 1 and onUpgrade is empty, so onCreate runs only when no
			// database exists yet. A table added to onCreate therefore reaches only fresh
			// installs.
			super(context, AllConstants.DB_name, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, status TEXT)");
			db.execSQL("CREATE TABLE " + DataManipulatorBTN.TABLE + " (id TEXT PRIMARY KEY, remark01 TEXT, user_id_server TEXT)");
			db.execSQL("CREATE TABLE " + DataManipulatorBJ.TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
			db.execSQL("CREATE TABLE " + DataManipulatorHistory.TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, ask_what TEXT, number TEXT, datetime TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
