package com.miriDex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

/** The start: runs main in Robolectric and prints what its start screen and menu show. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() {
		main activity = start(true);
		print(activity.getWindow().getDecorView());
		RoboMenu menu = options(activity);
		for (int i = 0; i < menu.size(); i++)
			System.out.println("menu: " + menu.getItem(i).getTitle());
	}

	/** Launches main, as the first in its process or not, and runs it until the start button shows. */
	static main start(boolean first) {
		// Setup reads this static flag, so it must be set before the build. LaunchTest shows that
		// only a first launch loads the splash.
		main.isFirst = first;
		main activity = Robolectric.buildActivity(main.class).setup().get();
		// Runs at most 1000 steps of 5 ms, which is 5 s of looper time. If the button never shows,
		// the activity is returned anyway and the callers' checks fail.
		for (int i = 0; i < 1000 && (activity._startbut == null || activity._startbut.getObject() == null
				|| activity._startbut.getObject().getVisibility() != View.VISIBLE); i++)
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5));
		return activity;
	}

	/** The options menu as main builds it. */
	static RoboMenu options(main activity) {
		// A new menu is built on every call, so items from an earlier build are never counted
		// twice.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		return menu;
	}

	/** Taps the options menu's item of the given title. */
	static void menu(main activity, String title) {
		RoboMenu menu = options(activity);
		// Every item with the title is tapped, and a title that matches none taps nothing without
		// failing.
		for (int i = 0; i < menu.size(); i++)
			if (menu.getItem(i).getTitle().equals(title))
				((RoboMenuItem) menu.getItem(i)).click();
	}

	/** The view of the given id in the activity's layouts. */
	static View view(main activity, String id) {
		// getIdentifier gives 0 for an unknown name, which matches no view.
		return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
	}

	private static void print(View v) {
		// Hidden views and everything under them print nothing.
		if (v.getVisibility() != View.VISIBLE)
			return;
		// Buttons are TextViews, so their labels print too.
		if (v instanceof TextView)
			System.out.println(((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}
