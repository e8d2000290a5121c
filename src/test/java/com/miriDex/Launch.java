package com.miriDex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/** The start: runs main in Robolectric and prints what its start screen and menu show. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() {
		main activity = start(true);
		print(activity.getWindow().getDecorView());
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++)
			System.out.println("menu: " + menu.getItem(i).getTitle());
	}

	/** Launches main, as the first in its process or not, and runs it until the start button shows. */
	static main start(boolean first) {
		main.isFirst = first;
		main activity = Robolectric.buildActivity(main.class).setup().get();
		while (activity._startbut == null || activity._startbut.getObject() == null
				|| activity._startbut.getObject().getVisibility() != View.VISIBLE)
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5));
		return activity;
	}

	private static void print(View v) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView)
			System.out.println(((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}
