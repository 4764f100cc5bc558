/*
 * Shows the result of a level that has just ended, using the extras of the Intent that started it,
 * and tries to show a full-screen interstitial ad. onCreate creates the ad, attaches a listener
 * and starts loading. When loading completes, the listener shows the ad over the score. The first
 * letter of the LEVEL extra picks the level title, and four int extras fill the same four views in
 * every case. Buttons lead to Home or Report, and Back asks whether to leave the app.
 */
package com.dordevex.qcricket;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class ScoreActivity extends Activity {

	/**
	 * The ad unit ID is set on the ad before loadAd is called.
	 */
	String BIG_ADD_ID = "ca-app-pub-0000000000000000/0000000000";

	/**
	 * A field rather than a local, so the inner listener can reach it when loading finishes.
	 */
	private PublisherInterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_score);

		interstitialAd = new PublisherInterstitialAd(this);
		interstitialAd.setAdUnitId(BIG_ADD_ID);

		// Attached before loading starts, so it is already in place when onAdLoaded fires.
		interstitialAd.setAdListener(new InterstitialAdListener());
		// The emulator and the listed test devices are served test ads instead of live ones.
		interstitialAd.loadAd(new PublisherAdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("S610295f625e7")
				.addTestDevice("3b7a04e73c3d8c0e")
				.addTestDevice("android-3b7a04e73c3d8c0e").build());

		// The caller must supply a LEVEL string. A missing int extra reads as 0 through getInt.
		Bundle b = getIntent().getExtras();

		// The first char is widened to int for the switch. For example, "b" becomes "B", which has
		// code 66 and matches case 'B'. A letter other than A–F matches no case, and the layout
		// keeps its default texts.
		int key = b.getString("LEVEL").toUpperCase().toCharArray()[0];

		// Logs the numeric code, such as 65 for A.
		Log.e("key", "" + key);
		switch (key) {

		// The cases differ only in the title. SCORE, RIGHT_ANS, WRONG_ANS and NO_POST go to the
		// same views each time.
		case 'A': {
			((TextView) findViewById(R.id.iv_score_level)).setText("IPL");

			((TextView) findViewById(R.id.tv_level_score)).setText(""
					+ b.getInt("SCORE"));
			((TextView) findViewById(R.id.tv_level_right_ans)).setText(""
					+ b.getInt("RIGHT_ANS"));
			((TextView) findViewById(R.id.tv_level_wrong_ans)).setText(""
					+ b.getInt("WRONG_ANS"));
			((TextView) findViewById(R.id.tv_posted_que)).setText(""
					+ b.getInt("NO_POST"));
			break;
		}

		case 'B': {
			((TextView) findViewById(R.id.iv_score_level))
					.setText("20-20 World Cup");

			((TextView) findViewById(R.id.tv_level_score)).setText(""
					+ b.getInt("SCORE"));
			((TextView) findViewById(R.id.tv_level_right_ans)).setText(""
					+ b.getInt("RIGHT_ANS"));
			((TextView) findViewById(R.id.tv_level_wrong_ans)).setText(""
					+ b.getInt("WRONG_ANS"));
			((TextView) findViewById(R.id.tv_posted_que)).setText(""
					+ b.getInt("NO_POST"));
			break;
		}

		case 'C': {
			((TextView) findViewById(R.id.iv_score_level)).setText("One Day");

			((TextView) findViewById(R.id.tv_level_score)).setText(""
					+ b.getInt("SCORE"));
			((TextView) findViewById(R.id.tv_level_right_ans)).setText(""
					+ b.getInt("RIGHT_ANS"));
			((TextView) findViewById(R.id.tv_level_wrong_ans)).setText(""
					+ b.getInt("WRONG_ANS"));
			((TextView) findViewById(R.id.tv_posted_que)).setText(""
					+ b.getInt("NO_POST"));

			break;
		}
		case 'D': {
			((TextView) findViewById(R.id.iv_score_level)).setText("World Cup");

			((TextView) findViewById(R.id.tv_level_score)).setText(""
					+ b.getInt("SCORE"));
			((TextView) findViewById(R.id.tv_level_right_ans)).setText(""
					+ b.getInt("RIGHT_ANS"));
			((TextView) findViewById(R.id.tv_level_wrong_ans)).setText(""
					+ b.getInt("WRONG_ANS"));
			((TextView) findViewById(R.id.tv_posted_que)).setText(""
					+ b.getInt("NO_POST"));
			break;
		}
		case 'E': {
			((TextView) findViewById(R.id.iv_score_level)).setText("Asia Cup");

			((TextView) findViewById(R.id.tv_level_score)).setText(""
					+ b.getInt("SCORE"));
			((TextView) findViewById(R.id.tv_level_right_ans)).setText(""
					+ b.getInt("RIGHT_ANS"));
			((TextView) findViewById(R.id.tv_level_wrong_ans)).setText(""
					+ b.getInt("WRONG_ANS"));
			((TextView) findViewById(R.id.tv_posted_que)).setText(""
					+ b.getInt("NO_POST"));
			break;
		}

		case 'F': {
			((TextView) findViewById(R.id.iv_score_level))
					.setText("Test Match");

			((TextView) findViewById(R.id.tv_level_score)).setText(""
					+ b.getInt("SCORE"));
			((TextView) findViewById(R.id.tv_level_right_ans)).setText(""
					+ b.getInt("RIGHT_ANS"));
			((TextView) findViewById(R.id.tv_level_wrong_ans)).setText(""
					+ b.getInt("WRONG_ANS"));
			((TextView) findViewById(R.id.tv_posted_que)).setText(""
					+ b.getInt("NO_POST"));
			break;
		}
		}
	}

	/**
	 * Layout click handler. It does not finish this screen, so the score stays in the back stack.
	 */
	public void onHome(View v) {
		startActivity(new Intent(this, HomeActivity.class));
	}

	/**
	 * Opens the results table for all levels, which ReportActivity reads from the database.
	 */
	public void onReport(View v) {
		startActivity(new Intent(this, ReportActivity.class));
	}

	/**
	 * A non-static inner class, so it can reach the interstitialAd field of this activity.
	 */
	private class InterstitialAdListener extends AdListener {

		@Override
		public void onAdLoaded() {
			// isLoaded is checked again before show, so show is called only on a ready ad.
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Schedules the reminder but does not consume Home.
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			Tools.setNotificationTime(ScoreActivity.this);
		}
		// Consumes Back and leaves the choice to the dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitByBackKey();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void exitByBackKey() {
		new AlertDialog.Builder(this)
				.setMessage("Do you want to exit A tO Z Quiz?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// Moves the app behind the launcher instead of finishing the activity.
						Intent startMain = new Intent(Intent.ACTION_MAIN);
						startMain.addCategory(Intent.CATEGORY_HOME);
						startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(startMain);
						Tools.setNotificationTime(ScoreActivity.this);

					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {

					// The handler is empty, so the dialog just closes.
					@Override
					public void onClick(DialogInterface arg0, int arg1) {

					}
				}).show();
	}
}
