/*
 * Keeps the menu counters in one row keyed by a text id, read and rewritten as one whole string.
 * The tests use id "1".
 */
package com.elvemex.chekung;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

/**
 * The menu's click counters: row id holds them as "n;n;...;" in remark01, beside the server id.
 */
public class DataManipulatorBTN {

	static final String TABLE = "btn";
	private final SQLiteDatabase db;

	public DataManipulatorBTN(Context context) {
		db = new DataManipulator.OpenHelper(context).getWritableDatabase();
	}

	/** Row count as text. */
	public String selectAll() {
		return String.valueOf(DatabaseUtils.queryNumEntries(db, TABLE));
	}

	/**
	 * id is the primary key, so inserting an id that already exists fails and returns -1 rather
	 * than a new row id.
	 */
	public long insert(String id, String remark01, String user_id_server) {
		ContentValues cv = new ContentValues();
		cv.put("id", id);
		cv.put("remark01", remark01);
		cv.put("user_id_server", user_id_server);
		return db.insert(TABLE, null, cv);
	}

	/**
	 * Replaces the whole counter string. An id with no row changes nothing.
	 */
	public void update_remark01(String id, String remark01) {
		ContentValues cv = new ContentValues();
		cv.put("remark01", remark01);
		db.update(TABLE, cv, "id = ?", new String[] { id });
	}

	public String select_remark01(String id) {
		// stringForQuery throws SQLiteDoneException when no row has this id, so the row must exist
		// first; the same holds for select_server_id.
		return DatabaseUtils.stringForQuery(db, "SELECT remark01 FROM " + TABLE + " WHERE id = ?", new String[] { id });
	}

	public String select_server_id(String id) {
		return DatabaseUtils.stringForQuery(db, "SELECT user_id_server FROM " + TABLE + " WHERE id = ?", new String[] { id });
	}
}
