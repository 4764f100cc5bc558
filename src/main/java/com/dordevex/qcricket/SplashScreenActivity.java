package com.dordevex.qcricket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

public class SplashScreenActivity extends Activity {

	Button btn_go;
	Button btn_report;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_splash_screen);

		// Waits on a background thread so the UI thread is not blocked during the splash.
		final Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					Thread.sleep(5000);
					// Finishing first takes the splash off the back stack, so Back from Home does
					// not return here. If the thread is interrupted, no navigation happens.
					finish();

					startActivity(new Intent(SplashScreenActivity.this,
							HomeActivity.class));
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		});
		thread.start();

	
	}
}
