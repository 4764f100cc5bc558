/*
 * Shows a results table for six quiz levels, read from the local database. onCreate asks
 * LocalDatabase.selectRecord for the rows and walks the cursor in order. It copies five columns
 * from each of six rows into the a_ through f_ TextViews, then closes the cursor and the database.
 * Rows are matched to slots by position, so the order selectRecord returns decides which level
 * appears in which slot. The Back key is caught and opens a dialog; Yes sends the user to the
 * device home screen and schedules the reminder through Tools.setNotificationTime.
 */
package com.dordevex.qcricket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class ReportActivity extends Activity {

	/**
	 * Lives only during onCreate and is closed before that method returns.
	 */
	private Cursor cursor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_report);

		// Opened here and closed at the end of onCreate, after the cursor that was read from it.
		LocalDatabase database = new LocalDatabase(this);
		cursor = database.selectRecord();
		// An empty result skips all filling and leaves the layout's default texts; the moveToFirst
		// check guards the same case.
		if (cursor.getCount() > 0) {
			if (cursor.moveToFirst()) {
				// level_name is only logged and never displayed, so the log shows which level
				// ended up in each slot.
				Log.e("level name1", cursor.getString(cursor
						.getColumnIndex("level_name")));
				((TextView) findViewById(R.id.a_right_ans)).setText(cursor
						.getString(cursor.getColumnIndex("right_ans")));
				((TextView) findViewById(R.id.a_wrong_ans)).setText(cursor
						.getString(cursor.getColumnIndex("wrong_ans")));
				((TextView) findViewById(R.id.a_post_que)).setText(cursor
						.getString(cursor.getColumnIndex("shared_que")));
				((TextView) findViewById(R.id.a_bonus_pont)).setText(cursor
						.getString(cursor.getColumnIndex("bonus_points")));
				((TextView) findViewById(R.id.a_score)).setText(cursor
						.getString(cursor.getColumnIndex("score")));

				// Each moveToNext moves exactly one row, so the second row fills the b_ views
				// whatever its level_name holds.
				cursor.moveToNext();
				Log.e("level name2", cursor.getString(cursor
						.getColumnIndex("level_name")));

				((TextView) findViewById(R.id.b_right_ans)).setText(cursor
						.getString(cursor.getColumnIndex("right_ans")));
				((TextView) findViewById(R.id.b_wrong_ans)).setText(cursor
						.getString(cursor.getColumnIndex("wrong_ans")));
				((TextView) findViewById(R.id.b_post_que)).setText(cursor
						.getString(cursor.getColumnIndex("shared_que")));
				((TextView) findViewById(R.id.b_bonus_pont)).setText(cursor
						.getString(cursor.getColumnIndex("bonus_points")));
				((TextView) findViewById(R.id.b_score)).setText(cursor
						.getString(cursor.getColumnIndex("score")));

				// The third row fills the c_ views.
				cursor.moveToNext();
				Log.e("level name3", cursor.getString(cursor
						.getColumnIndex("level_name")));
				((TextView) findViewById(R.id.c_right_ans)).setText(cursor
						.getString(cursor.getColumnIndex("right_ans")));
				((TextView) findViewById(R.id.c_wrong_ans)).setText(cursor
						.getString(cursor.getColumnIndex("wrong_ans")));
				((TextView) findViewById(R.id.c_post_que)).setText(cursor
						.getString(cursor.getColumnIndex("shared_que")));
				((TextView) findViewById(R.id.c_bonus_pont)).setText(cursor
						.getString(cursor.getColumnIndex("bonus_points")));
				((TextView) findViewById(R.id.c_score)).setText(cursor
						.getString(cursor.getColumnIndex("score")));

				// The fourth row fills the d_ views.
				cursor.moveToNext();
				Log.e("level name", cursor.getString(cursor
						.getColumnIndex("level_name")));
				((TextView) findViewById(R.id.d_right_ans)).setText(cursor
						.getString(cursor.getColumnIndex("right_ans")));
				((TextView) findViewById(R.id.d_wrong_ans)).setText(cursor
						.getString(cursor.getColumnIndex("wrong_ans")));
				((TextView) findViewById(R.id.d_post_que)).setText(cursor
						.getString(cursor.getColumnIndex("shared_que")));
				((TextView) findViewById(R.id.d_bonus_pont)).setText(cursor
						.getString(cursor.getColumnIndex("bonus_points")));
				((TextView) findViewById(R.id.d_score)).setText(cursor
						.getString(cursor.getColumnIndex("score")));

				// The fifth row fills the e_ views.
				cursor.moveToNext();
				Log.e("level namee", cursor.getString(cursor
						.getColumnIndex("level_name")));
				((TextView) findViewById(R.id.e_right_ans)).setText(cursor
						.getString(cursor.getColumnIndex("right_ans")));
				((TextView) findViewById(R.id.e_wrong_ans)).setText(cursor
						.getString(cursor.getColumnIndex("wrong_ans")));
				((TextView) findViewById(R.id.e_post_que)).setText(cursor
						.getString(cursor.getColumnIndex("shared_que")));
				((TextView) findViewById(R.id.e_bonus_pont)).setText(cursor
						.getString(cursor.getColumnIndex("bonus_points")));
				((TextView) findViewById(R.id.e_score)).setText(cursor
						.getString(cursor.getColumnIndex("score")));

				// The sixth row fills the f_ views.
				cursor.moveToNext();
				Log.e("level namef", cursor.getString(cursor
						.getColumnIndex("level_name")));
				((TextView) findViewById(R.id.f_right_ans)).setText(cursor
						.getString(cursor.getColumnIndex("right_ans")));
				((TextView) findViewById(R.id.f_wrong_ans)).setText(cursor
						.getString(cursor.getColumnIndex("wrong_ans")));
				((TextView) findViewById(R.id.f_post_que)).setText(cursor
						.getString(cursor.getColumnIndex("shared_que")));
				((TextView) findViewById(R.id.f_bonus_pont)).setText(cursor
						.getString(cursor.getColumnIndex("bonus_points")));
				((TextView) findViewById(R.id.f_score)).setText(cursor
						.getString(cursor.getColumnIndex("score")));
			}
		}
		// The cursor is closed before the database it came from.
		cursor.close();
		database.close();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Home only schedules the reminder and is not consumed, so it still reaches the default
		// handling below.
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			Tools.setNotificationTime(ReportActivity.this);
		}
		// Returning true consumes Back, so the activity is not finished by default handling and
		// the dialog decides what happens.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitByBackKey();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Takes a View, so it can act as a layout onClick handler. It starts HomeActivity without
	 * finishing this screen.
	 */
	public void onGotoHome(View v) {
		startActivity(new Intent(this, HomeActivity.class));
	}

	/**
	 * The dialog does not finish the activity: Yes only moves the app behind the home screen.
	 */
	protected void exitByBackKey() {
		new AlertDialog.Builder(this)
				.setMessage("Do you want to exit Q - Cricket Quiz?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// ACTION_MAIN with CATEGORY_HOME opens the launcher. NEW_TASK lets it
						// start in the launcher's own task.
						Intent startMain = new Intent(Intent.ACTION_MAIN);
						startMain.addCategory(Intent.CATEGORY_HOME);
						startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(startMain);
						// The reminder alarm is set as the user leaves, so it is counted from this
						// moment.
						Tools.setNotificationTime(ReportActivity.this);

					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {

					// The empty handler just lets the dialog close, and the user stays on the
					// report.
					@Override
					public void onClick(DialogInterface arg0, int arg1) {

					}
				}).show();
	}
}
