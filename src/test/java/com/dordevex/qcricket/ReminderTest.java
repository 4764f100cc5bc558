/*
 * Robolectric tests for the exit dialog and the reminder chain. Back must show a dialog. Yes opens
 * the launcher and schedules an alarm, while No only closes the dialog. The alarm must repeat
 * every two days and start NotifiacationService when fired. That service must post a notification
 * whose tap opens the splash, and then stop itself.
 */
package com.dordevex.qcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

	/**
	 * Robolectric builds a fresh application for each test, so these fields are set again for
	 * every test.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private final AlarmManager alarms = app.getSystemService(AlarmManager.class);

	private AlertDialog pressBack(Activity activity) {
		// Only a key-down is sent: the screen must respond to Back with a dialog and must not
		// finish.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertFalse(activity.isFinishing());
		return dialog;
	}

	@Test
	public void exitYesOpensLauncherAndSchedulesReminder() {
		Activity[] screens = {
				Robolectric.buildActivity(ScoreActivity.class, AppTest.scoreIntent("b")).setup()
						.get(),
				Robolectric.buildActivity(ReportActivity.class).setup().get() };
		for (Activity screen : screens) {
			pressBack(screen).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// Running the main looper lets any work the Yes handler posted take place before the
			// checks.
			shadowOf(Looper.getMainLooper()).idle();

			Intent launcher = shadowOf(screen).getNextStartedActivity();
			// The launcher is reached with a MAIN intent in the HOME category.
			assertEquals(Intent.ACTION_MAIN, launcher.getAction());
			assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
			ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
			assertNotNull(alarm);
			// The alarm is cancelled so nothing from this screen stays scheduled when the next
			// screen in the loop is checked.
			alarms.cancel(alarm.operation);
		}
	}

	@Test
	public void exitNoOnlyClosesTheDialog() {
		Activity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
		AlertDialog dialog = pressBack(report);
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(dialog.isShowing());
		assertNull(shadowOf(report).getNextStartedActivity());
		// Nothing scheduled shows that the No button did not set the reminder.
		assertNull(shadowOf(alarms).getNextScheduledAlarm());
	}

	@Test
	public void alarmStartsServiceThatPostsReminderOpeningSplash() throws Exception {
		// The time is read before the call, and the 60000 ms tolerance on the trigger check covers
		// the time that passes meanwhile.
		long now = System.currentTimeMillis();
		Tools.setNotificationTime(app);

		ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		// 48 hours is 172,800,000 ms, which is the same span as the two-day repeat interval
		// checked next.
		assertEquals(now + 48 * AlarmManager.INTERVAL_HOUR, alarm.getTriggerAtMs(), 60000);
		assertEquals(2 * AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

		// Sending the PendingIntent fires it as the alarm would, so the started service can be
		// read from the shadow application.
		alarm.operation.send();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(NotifiacationService.class.getName(), started.getComponent().getClassName());
		ServiceController<NotifiacationService> service = Robolectric
				.buildService(NotifiacationService.class, started).create().startCommand(0, 1);

		NotificationManager notifications = app.getSystemService(NotificationManager.class);
		Notification reminder = shadowOf(notifications).getAllNotifications().get(0);
		// getSavedIntent reads the Intent wrapped in the notification's tap action.
		Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
		assertEquals(SplashScreenActivity.class.getName(), tap.getComponent().getClassName());
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
	}
}
