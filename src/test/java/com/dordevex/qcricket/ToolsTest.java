/*
 * Tests the static helpers in Tools: the level rules, what flush clears and what it keeps, how
 * answer buttons are enabled and highlighted, the network check, and the toast.
 */
package com.dordevex.qcricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Button;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void levelRules() {
		// The next level is the letter after the given one, in upper case, so "F" gives "G" with
		// no upper bound.
		assertEquals("B", Tools.getNextLevel("a"));
		assertEquals("G", Tools.getNextLevel("F"));
		String[] levels = { "A", "b", "C", "d", "E", "f" };
		for (int i = 0; i < levels.length; i++) {
			// The target grows by 25 per level in either case: A gives 25, B gives 50, and F gives
			// 150. Level "G" gives 0.
			assertEquals(25 * (i + 1), Tools.getTargetPoint(levels[i]));
		}
		assertEquals(0, Tools.getTargetPoint("G"));
		// An unknown level "z" gives 550, while "A" gives 5.
		assertEquals(550, Tools.getLevelPoint("z"));
		assertEquals(5, Tools.getLevelPoint("A"));

		Tools.levelSelector = "E";
		Tools.levelstatus = 3;
		Tools.incrScore = 7;
		Tools.rightAns = Tools.wrongAns = Tools.sharedQue = Tools.score = Tools.bonusPoint = 4;
		Tools.selectedView = new Button(app);
		// flush must zero the five counters and clear selectedView, but keep levelSelector,
		// levelstatus and incrScore.
		Tools.flush();
		assertEquals(0, Tools.rightAns + Tools.wrongAns + Tools.sharedQue + Tools.score
				+ Tools.bonusPoint);
		assertNull(Tools.selectedView);
		assertEquals("E", Tools.levelSelector);
		assertEquals(3, Tools.levelstatus);
		assertEquals(7, Tools.incrScore);
	}

	private static int background(Button b) {
		// A button with no background counts as resource 0, so the zero sum checked later means
		// none of those three has a background.
		return b.getBackground() == null ? 0
				: shadowOf(b.getBackground()).getCreatedFromResId();
	}

	@Test
	public void answerButtons() {
		Button[] b = new Button[5];
		for (int i = 0; i < b.length; i++) {
			b[i] = new Button(app);
		}
		// The first four buttons must be enabled with the grid_home background, and the fifth
		// disabled. disableButton later reverses both.
		Tools.enableButton(b[0], b[1], b[2], b[3], b[4]);
		for (int i = 0; i < 4; i++) {
			assertTrue(b[i].isEnabled());
			assertEquals(R.drawable.grid_home, background(b[i]));
		}
		assertFalse(b[4].isEnabled());

		// The fifth argument is the choice. It must be stored in selectedView and get the abc
		// background, while the other three lose theirs.
		Tools.onChoice(b[0], b[1], b[2], b[3], b[2]);
		assertSame(b[2], Tools.selectedView);
		assertEquals(0, background(b[0]) + background(b[1]) + background(b[3]));
		assertEquals(R.drawable.abc, background(b[2]));

		Tools.disableButton(b[0], b[1], b[2], b[3], b[4]);
		for (int i = 0; i < 4; i++) {
			assertFalse(b[i].isEnabled());
		}
		assertTrue(b[4].isEnabled());
	}

	private void setNetwork(NetworkInfo.State state) {
		ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
		// A null state means no active network. Otherwise the active network is a connected Wi-Fi
		// NetworkInfo reporting the given state.
		shadowOf(cm).setActiveNetworkInfo(state == null ? null
				: ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true,
						state));
	}

	@Test
	public void networkCheckAndToast() {
		setNetwork(NetworkInfo.State.CONNECTED);
		assertTrue(Tools.isNetworkConnectionAvailable(app));
		setNetwork(NetworkInfo.State.CONNECTING);
		// CONNECTING counts as available, while DISCONNECTED and no network do not.
		assertTrue(Tools.isNetworkConnectionAvailable(app));
		setNetwork(NetworkInfo.State.DISCONNECTED);
		assertFalse(Tools.isNetworkConnectionAvailable(app));
		setNetwork(null);
		assertFalse(Tools.isNetworkConnectionAvailable(app));

		Tools.toast(app, "No network");
		assertEquals("No network", ShadowToast.getTextOfLatestToast());
		// The toast must use the long duration.
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}
}
