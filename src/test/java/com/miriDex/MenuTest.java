/*
 * Drives main's options menu after a launch. About is opened over the start, question and result
 * screens in turn; each time it hides that screen until the about panel's button closes it, and
 * the screen must come back as it was. The website button must start a view intent for the quiz
 * site, and Exit must kill the process. Each test relaunches through Launch.start, passing true
 * only while main.processBA is null.
 */
package com.miriDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Process;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import anywheresoftware.b4a.objects.PanelWrapper;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	main activity;

	@Before
	public void launch() {
		activity = Launch.start(main.processBA == null);
	}

	/** Opens About over the screen of the given panel, checks it, and goes back. */
	void aboutAndBack(PanelWrapper screen) {
		Launch.menu(activity, "About");
		assertEquals(View.VISIBLE, activity._aboutpanel.getObject().getVisibility());
		assertEquals("Version 1.0", QuizTest.text(activity._abouttitle2));
		assertEquals(View.GONE, screen.getObject().getVisibility());
		activity._aboutbut.getObject().performClick();
		assertEquals(View.GONE, activity._aboutpanel.getObject().getVisibility());
	}

	@Test
	public void aboutOverEachScreenAndBack() throws Exception {
		aboutAndBack(activity._startpanel);
		LaunchTest.assertStartScreen(activity);

		activity._startbut.getObject().performClick();
		// One right answer on question 1 leaves question 2 shown with a score of 1, so the checks
		// after About show that the round's state outlived it.
		QuizTest.answer(activity, true);
		aboutAndBack(activity._questionpanel);
		assertEquals(View.VISIBLE, activity._questionpanel.getObject().getVisibility());
		QuizTest.assertQuestionShown(activity, 2);
		assertEquals("Score : 1 out of 10", QuizTest.text(activity._lblscore));

		// Jumping to question 10 and answering it wrongly ends the round at 1 out of 10, the score
		// that gives the pills message.
		QuizTest.answerLastQuestion(activity, 10);
		aboutAndBack(activity._donepanel);
		assertEquals(View.VISIBLE, activity._donepanel.getObject().getVisibility());
		assertEquals("Your final score is 1 out of 10", QuizTest.text(activity._donelabel));
		assertEquals("Are you sure you're on the right pills?", QuizTest.text(activity._resultlabel));
	}

	@Test
	public void websiteButtonOpensBrowser() {
		Launch.menu(activity, "About");
		Launch.view(activity, "webbut").performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://www.quizvendor.example/android", intent.getDataString());
	}

	@Test
	public void exitEndsTheApp() {
		Launch.menu(activity, "Exit");
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
