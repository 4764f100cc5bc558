/*
 * Robolectric tests that run the app's screens and check where each button leads. They also check
 * what the score screen shows for its intent extras. The static helpers click, assertOpened, text
 * and scoreIntent are shared with ReminderTest and SavedResultsTest.
 */
package com.dordevex.qcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/** Clicks the button that shows the text, as a user would. */
	static void click(Activity activity, String text) {
		// FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case. If no
		// view matches, get(0) throws and the test fails.
		ArrayList<View> found = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, text,
				View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	static void assertOpened(Activity from, Class<?> screen) {
		// getNextStartedActivity removes the intent it returns, so each check sees the next start.
		// It gives null when nothing was started.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(screen.getName(), next.getComponent().getClassName());
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * The level letter is passed as given (lower case in these tests), with fixed numbers: score
	 * 40, 8 right, 3 wrong, 2 posted.
	 */
	static Intent scoreIntent(String level) {
		return new Intent(RuntimeEnvironment.getApplication(), ScoreActivity.class)
				.putExtra("LEVEL", level).putExtra("SCORE", 40).putExtra("RIGHT_ANS", 8)
				.putExtra("WRONG_ANS", 3).putExtra("NO_POST", 2);
	}

	@Test
	public void launchReachesHome() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.dordevex.qcricket");
		// The manifest's launcher entry must point at the splash screen.
		assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());
		Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup()
				.get();

		// The loop polls up to 200 times with 50 ms sleeps, about ten seconds of real time. Each
		// pass runs the tasks posted to the main looper, so a delayed start by the splash is
		// caught.
		Intent next = null;
		for (int i = 0; i < 200 && next == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertNotNull("the splash opened nothing", next);
		// The splash must finish itself, so Back does not return to it.
		assertTrue(splash.isFinishing());
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		Robolectric.buildActivity(HomeActivity.class, next).setup();
	}

	@Test
	public void homeReportButtonOpensReport() {
		Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		click(home, "Report");
		assertOpened(home, ReportActivity.class);
	}

	@Test
	public void scoreShowsLevelTitleAndNumbers() {
		Activity score = Robolectric.buildActivity(ScoreActivity.class, scoreIntent("d")).setup()
				.get();
		// Level "d" is expected to show the title "World Cup", and each extra is expected as plain
		// text.
		assertEquals("World Cup", text(score, R.id.iv_score_level));
		assertEquals("40", text(score, R.id.tv_level_score));
		assertEquals("8", text(score, R.id.tv_level_right_ans));
		assertEquals("3", text(score, R.id.tv_level_wrong_ans));
		assertEquals("2", text(score, R.id.tv_posted_que));

		Activity unknown = Robolectric.buildActivity(ScoreActivity.class, scoreIntent("g"))
				.setup().get();
		// A level past F, "g", is expected to show "0" for both the title and the score.
		assertEquals("0", text(unknown, R.id.iv_score_level));
		assertEquals("0", text(unknown, R.id.tv_level_score));
	}

	@Test
	public void scoreButtonsOpenHomeAndReport() {
		Activity score = Robolectric.buildActivity(ScoreActivity.class, scoreIntent("a")).setup()
				.get();
		click(score, "Home");
		assertOpened(score, HomeActivity.class);
		// The Home start was already consumed by assertOpened, so this check sees only the Report
		// start.
		click(score, "Report");
		assertOpened(score, ReportActivity.class);
	}
}
