/*
 * Tests that answers recorded through Tools reach the database and appear in ReportActivity's
 * grid, and that the report's Home button opens HomeActivity.
 */
package com.dordevex.qcricket;

import static com.dordevex.qcricket.AppTest.assertOpened;
import static com.dordevex.qcricket.AppTest.click;
import static com.dordevex.qcricket.AppTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedResultsTest {

	@Test
	public void answersRecordedForALevelShowInItsReportRow() {
		// Tools is given the application context before it records anything. flush zeroes its
		// counters so values left by other tests do not leak in.
		Tools.context = RuntimeEnvironment.getApplication();
		Tools.levelSelector = "c";
		Tools.flush();
		Tools.onRightAnswer();
		Tools.onWrongAnswer();
		// Switching to "C" checks that either case updates the same row. The total is two right
		// answers and one wrong.
		Tools.levelSelector = "C";
		Tools.onRightAnswer();

		Activity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
		assertEquals("2", text(report, R.id.c_right_ans));
		assertEquals("1", text(report, R.id.c_wrong_ans));
		assertEquals("0", text(report, R.id.c_post_que));
		assertEquals("0", text(report, R.id.c_bonus_pont));
		assertEquals("10", text(report, R.id.c_score));
		// These cells from other levels must stay at the seeded 0.
		for (int id : new int[] { R.id.a_right_ans, R.id.b_score, R.id.d_wrong_ans,
				R.id.e_score, R.id.f_right_ans }) {
			assertEquals("0", text(report, id));
		}
	}

	@Test
	public void reportHomeButtonOpensHome() {
		Activity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
		click(report, "Home");
		assertOpened(report, HomeActivity.class);
	}
}
