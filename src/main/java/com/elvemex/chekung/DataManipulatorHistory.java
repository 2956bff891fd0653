/*
 * Keeps one row per draw. insert appends a row, selectAll reads the rows back as single strings,
 * and delete_all clears them all at once.
 */
package com.elvemex.chekung;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The draws: each one's question, stick number and time.
 */
public class DataManipulatorHistory {

	static final String TABLE = "history";
	private final SQLiteDatabase db;

	public DataManipulatorHistory(Context context) {
		db = new DataManipulator.OpenHelper(context).getWritableDatabase();
	}

	public long insert(String ask_what, String number, String datetime) {
		ContentValues cv = new ContentValues();
		cv.put("ask_what", ask_what);
		cv.put("number", number);
		cv.put("datetime", datetime);
		return db.insert(TABLE, null, cv);
	}

	/** One entry per draw, oldest first: "<question> <time>=第<number>". */
	public List<String> selectAll() {
		List<String> list = new ArrayList<String>();
		Cursor cursor = db.query(TABLE, new String[] { "ask_what", "datetime", "number" }, null, null, null, null, "id");
		while (cursor.moveToNext()) {
			// Example: ("事業", "2026/12/17 10:00:00", "12") gives "事業 2026/12/17 10:00:00=第12". An
			// empty question leaves a leading space.
			list.add(cursor.getString(0) + " " + cursor.getString(1) + "=第" + cursor.getString(2));
		}
		cursor.close();
		return list;
	}

	public void delete_all() {
		// Removes every row. AUTOINCREMENT keeps later ids above the ones already used.
		db.delete(TABLE, null, null);
	}
}
