/*
 * Checks main's launch in Robolectric. A first launch is driven by Launch.start until the start
 * button is visible, and it must end with the splash gone, the start screen shown and a two-item
 * options menu of About and Exit. A later launch in the same process must build no splash panel at
 * all. assertStartScreen is shared with MenuTest, which uses it to check that the start screen is
 * unchanged after About.
 */
package com.miriDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	static void assertStartScreen(main activity) {
		assertEquals("Version 1.0", QuizTest.text(activity._verlbl));
		String intro = QuizTest.text(activity._startlabel);
		assertTrue(intro, intro.contains("There are 40 questions") && intro.contains("play 4 times"));
		assertEquals(View.VISIBLE, activity._startpanel.getObject().getVisibility());
		assertEquals(View.VISIBLE, activity._startbut.getObject().getVisibility());
		assertEquals(1, main._curview);
	}

	@Test
	public void firstLaunchShowsSplashThenStartScreenAndMenu() {
		main activity = Launch.start(true);
		assertNotNull("splash loaded", activity._oooapple.getObject());
		assertEquals(View.GONE, activity._splashpanel.getObject().getVisibility());
		assertStartScreen(activity);
		RoboMenu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(2, menu.size());
		assertEquals("About", menu.getItem(0).getTitle());
		assertEquals("Exit", menu.getItem(1).getTitle());
	}

	@Test
	public void launchAgainInSameProcessSkipsSplash() {
		// Where main.processBA is still null, one first launch is made here, so the launch below
		// runs as a repeat in the same process.
		if (main.processBA == null)
			Launch.start(true);
		main activity = Launch.start(false);
		assertNull("no splash", activity._splashpanel.getObject());
		assertStartScreen(activity);
	}
}
