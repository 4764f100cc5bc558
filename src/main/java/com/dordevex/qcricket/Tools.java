/*
 * Static helpers and game state shared by the quiz screens. The static counters, levelSelector and
 * context hold the progress of the current level. onRightAnswer and onWrongAnswer update the
 * counters and write a snapshot row through LocalDatabase, and flush clears them for a new level.
 * levelSelector and context must be set before either answer method runs, because both pass them
 * on. The class also handles level-letter arithmetic, target points, a network check, button
 * states and the repeating reminder alarm.
 */
package com.dordevex.qcricket;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.util.Calendar;

public class Tools {

	/**
	 * Target points per level letter, read through getTargetPoint. Each level adds 25.
	 */
	public static final int TARGET_A = 25;
	public static final int TARGET_B = 50;
	public static final int TARGET_C = 75;
	public static final int TARGET_D = 100;
	public static final int TARGET_E = 125;
	public static final int TARGET_F = 150;

	public static final String sharedPreferencesKey = "queCounter";

	public static final String sharedPreferencesString = "level_manager";

	public static LocalDatabase database = null;

	public static String levelSelector = null;

	public static int rightAns = 0;
	public static int wrongAns = 0;
	public static int sharedQue = 0;
	public static int score = 0;
	public static int bonusPoint = 0;
	/**
	 * Passed unchanged into every insertRecord call.
	 */
	public static int levelstatus = 1;

	/**
	 * Set by onChoice and cleared by the answer methods and by flush.
	 */
	public static View selectedView = null;

	public static Context context = null;

	public static int incrScore = 0;

	/**
	 * Points per right answer on any level except Z.
	 */
	public static int PER_QUE_POINT_EACH_LEVEL = 5;

	@SuppressLint("DefaultLocale")
	public static String getNextLevel(String levelName) {
		// The first letter is raised by one code point. For example, "c" becomes 'C' (67), plus
		// one gives 68, which returns "D". "F" gives "G", with no wrap-around.
		int intValue = levelName.toUpperCase().toCharArray()[0];

		return (char) (intValue + 1) + "";
	}

	/**
	 * Compared ignoring case. Any name other than A–F returns 0.
	 */
	public static int getTargetPoint(String levelName) {
		if (levelName.equalsIgnoreCase("A")) {
			return Tools.TARGET_A;
		} else if (levelName.equalsIgnoreCase("B")) {
			return Tools.TARGET_B;
		} else if (levelName.equalsIgnoreCase("C")) {
			return Tools.TARGET_C;
		} else if (levelName.equalsIgnoreCase("D")) {
			return Tools.TARGET_D;
		} else if (levelName.equalsIgnoreCase("E")) {
			return Tools.TARGET_E;
		} else if (levelName.equalsIgnoreCase("F")) {
			return Tools.TARGET_F;
		}

		return 0;
	}

	@SuppressLint("DefaultLocale")
	public static int getLevelPoint(String levelName) {

		// Level Z earns 550 per right answer; every other name earns PER_QUE_POINT_EACH_LEVEL.
		if (levelName.equalsIgnoreCase("Z")) {
			return 550;

		} else {
			return PER_QUE_POINT_EACH_LEVEL;
		}
	}

	public static boolean isNetworkConnectionAvailable(Context cx) {
		ConnectivityManager cm = (ConnectivityManager) cx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null NetworkInfo means there is no active network. A network that is still connecting
		// also counts as available.
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null) {
			NetworkInfo.State network = info.getState();
			if (network == NetworkInfo.State.CONNECTED
					|| network == NetworkInfo.State.CONNECTING) {
				return true;
			}
		}
		return false;
	}

	/**
	 * levelSelector, context and levelstatus are kept, so the next level still has them.
	 */
	public static void flush() {
		rightAns = 0;
		wrongAns = 0;
		sharedQue = 0;
		score = 0;
		bonusPoint = 0;
		selectedView = null;
	}

	public static void disableButton(Button b1, Button b2, Button b3,
			Button b4, Button b5) {
		// The fifth button always gets the opposite state of the first four.
		b1.setEnabled(false);
		b2.setEnabled(false);
		b3.setEnabled(false);
		b4.setEnabled(false);
		b5.setEnabled(true);
	}

	public static void enableButton(Button b1, Button b2, Button b3, Button b4,
			Button b5) {
		b1.setEnabled(true);
		b2.setEnabled(true);
		b3.setEnabled(true);
		b4.setEnabled(true);
		b5.setEnabled(false);

		// Clearing the backgrounds removes the highlight that onChoice set on the chosen button.
		b1.setBackgroundResource(R.drawable.grid_home);
		b2.setBackgroundResource(R.drawable.grid_home);
		b3.setBackgroundResource(R.drawable.grid_home);
		b4.setBackgroundResource(R.drawable.grid_home);

	}

	public static void toast(Context ctx, String msg) {
		Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
	}

	public static void onChoice(Button b1, Button b2, Button b3, Button b4,
			View v) {

		selectedView = v;

		// Resource 0 removes each background, so only the chosen button ends up highlighted. v
		// must be a Button because of the cast below.
		b1.setBackgroundResource(0);
		b2.setBackgroundResource(0);
		b3.setBackgroundResource(0);
		b4.setBackgroundResource(0);

		((Button) v).setBackgroundResource(R.drawable.abc);
	}

	public static void onRightAnswer() {
		selectedView = null;

		// For example, on level "A" a score of 10 becomes 15, and on "Z" it becomes 560.
		score = score + getLevelPoint(levelSelector);
		rightAns++;

		// Each answer inserts a row with running totals, not only the latest change.
		new LocalDatabase(context).insertRecord(levelSelector, rightAns,
				wrongAns, sharedQue, score, bonusPoint, levelstatus);

	}

	public static void onWrongAnswer() {

		selectedView = null;
		// A wrong answer raises only its counter and leaves the score as it is.
		wrongAns++;

		new LocalDatabase(context).insertRecord(levelSelector, rightAns,
				wrongAns, sharedQue, score, bonusPoint, levelstatus);

	}

	public static void setNotificationTime(Context context) {
		// The same Intent and request code 0 give back a matching PendingIntent, so each call
		// replaces the earlier alarm and pushes the reminder back.
		Intent i = new Intent(context, NotifiacationService.class);

		Calendar cal = Calendar.getInstance();

		// Calendar.HOUR plus 48 is two days from now.
		cal.add(Calendar.HOUR, 48);

		PendingIntent pintent = PendingIntent.getService(context, 0, i, 0);
		AlarmManager alarm = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);

		// first reminder in 48 hours, then repeated every two days
		alarm.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),
				AlarmManager.INTERVAL_DAY * 2, pintent);

	}

}
