package com.dordevex.qcricket;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by the two-day alarm that Tools.setNotificationTime sets: posts a reminder to come back
 * and play, which opens the app at its splash when tapped, then stops itself.
 */
public class NotifiacationService extends Service {

	private static final int NOTIFICATION_ID = 1;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		PendingIntent openApp = PendingIntent.getActivity(this, 0, new Intent(this,
				SplashScreenActivity.class), 0);

		Notification notification = new Notification.Builder(this)
				.setSmallIcon(android.R.drawable.ic_popup_reminder)
				.setContentTitle("Q - Cricket Quiz")
				.setContentText("Come back and play the quiz!")
				.setContentIntent(openApp)
				.setAutoCancel(true)
				.build();

		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(
				NOTIFICATION_ID, notification);

		stopSelf();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
