/*
 * Keeps the quiz results per level in one SQLite table. onCreate runs once, when the database file
 * is first made: it builds the table and seeds rows A to F with zeros. insertRecord therefore only
 * ever updates an existing row, and a name outside A to F changes nothing. selectRecord reads the
 * rows back in level order, and levelValues builds the six count columns that both the seed and
 * the update write.
 */
package com.dordevex.qcricket;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Locale;

/**
 * The app's saved results: one row per level, A to F, each created with all counts at 0.
 */
public class LocalDatabase extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "qcricket.db";
	/**
	 * onUpgrade is empty, so raising this number changes no table.
	 */
	private static final int DATABASE_VERSION = 1;

	private static final String TABLE_LEVEL = "level_record";

	public LocalDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE_LEVEL + " (level_name TEXT PRIMARY KEY, "
				+ "right_ans INTEGER, wrong_ans INTEGER, shared_que INTEGER, score INTEGER, "
				+ "bonus_points INTEGER, level_status INTEGER)");
		// The char loop runs over 'A' to 'F' inclusive, giving six rows whose names are one
		// upper-case letter each.
		for (char level = 'A'; level <= 'F'; level++) {
			ContentValues values = levelValues(0, 0, 0, 0, 0, 0);
			values.put("level_name", String.valueOf(level));
			db.insert(TABLE_LEVEL, null, values);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Stores the given counts in the level's row. The level name may be in either case.
	 */
	public void insertRecord(String levelName, int rightAns, int wrongAns,
			int sharedQue, int score, int bonusPoint, int levelStatus) {
		SQLiteDatabase db = getWritableDatabase();
		db.update(TABLE_LEVEL, levelValues(rightAns, wrongAns, sharedQue, score, bonusPoint,
				levelStatus), "level_name = ?",
				new String[] { levelName.toUpperCase(Locale.US) });
		db.close();
	}

	/**
	 * Returns every level's row, A first.
	 */
	public Cursor selectRecord() {
		// Ordering by the text key returns A, B, C, D, E, F.
		return getReadableDatabase().query(TABLE_LEVEL, null, null, null, null, null,
				"level_name");
	}

	private static ContentValues levelValues(int rightAns, int wrongAns, int sharedQue,
			int score, int bonusPoint, int levelStatus) {
		ContentValues values = new ContentValues();
		values.put("right_ans", rightAns);
		values.put("wrong_ans", wrongAns);
		values.put("shared_que", sharedQue);
		values.put("score", score);
		values.put("bonus_points", bonusPoint);
		values.put("level_status", levelStatus);
		return values;
	}
}
