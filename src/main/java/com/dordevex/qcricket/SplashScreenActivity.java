/*
 * Shows the splash layout for five seconds, then starts HomeActivity and finishes itself. The wait
 * runs on a background thread that runs the shared splash Runnable. onStop interrupts that thread,
 * and onRestart starts a new thread from the same Runnable.
 */
package com.dordevex.qcricket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

public class SplashScreenActivity extends Activity {

	Button btn_go;
	Button btn_report;
	private Runnable splash;
	private Thread thread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_splash_screen);

		splash = new Runnable() {

			@Override
			public void run() {
				try {
					// An interrupt from onStop ends this sleep with InterruptedException. The
					// catch then runs, so neither finish nor startActivity happens.
					Thread.sleep(5000);
					finish();

					startActivity(new Intent(SplashScreenActivity.this,
							HomeActivity.class));
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		};
		thread = new Thread(splash);
		thread.start();

	
	}

	// Leaving the splash, by Back or Home, cancels the wait; coming back starts it again.
	@Override
	protected void onStop() {
		super.onStop();
		thread.interrupt();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// A Thread cannot be started twice, so a fresh one wraps the same Runnable for a new
		// five-second wait.
		thread = new Thread(splash);
		thread.start();
	}
}
