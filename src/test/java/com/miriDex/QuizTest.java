/*
 * Plays main's quiz rounds through its views. Setup launches main and taps start; the tests then
 * tap the picture button whose number main._canswer gives for the current question, and check the
 * labels, score, screen number and the marker each button shows. A round is ten questions read
 * from main._qnumbers, a shuffle of the slots 1 to 40 of flashdata.csv, starting at
 * main._questionpos. answerLastQuestion writes main's static round state directly to reach a
 * round's end, and the static helpers here are shared with MenuTest.
 */
package com.miriDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
	/**
	 * Centre-pixel values of an answer button's marker: after a right answer, after a wrong one,
	 * and before any answer.
	 */
	static final int CORRECT = 0xFF00C853, WRONG = 0xFFD50000, CLEAR = 0xFF9E9E9E;
	main activity;

	@Before
	public void startRound() {
		activity = Launch.start(main.processBA == null);
		activity._startbut.getObject().performClick();
	}

	/**
	 * Index 0 is null so that the answer numbers 1 to 3 in main._canswer index the buttons
	 * directly.
	 */
	static ImageViewWrapper[] answerButtons(main activity) {
		return new ImageViewWrapper[] {null, activity._anbut1, activity._anbut2, activity._anbut3};
	}

	/**
	 * The button must hold a BitmapDrawable, or the cast throws.
	 */
	static int marker(ImageViewWrapper button) {
		Bitmap bitmap = ((BitmapDrawable) button.getObject().getDrawable()).getBitmap();
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	/**
	 * Taps the right picture of the question shown, or a wrong one, and gives the marker that it
	 * shows while the answer is held, before the next question replaces it.
	 */
	static int answer(main activity, boolean right) {
		int correct = main._canswer[main._thequestion];
		// A wrong pick is the next button round: correct % 3 + 1 turns 1, 2, 3 into 2, 3, 1, so it
		// never hits the right one.
		ImageViewWrapper button = answerButtons(activity)[right ? correct : correct % 3 + 1];
		int[] shown = {0};
		// The read is queued, not run now, so it sees the button as it is when the main looper
		// next runs messages during the click; shown is an array so that the lambda can write to
		// it, and it stays 0 if nothing runs the queue.
		new Handler(Looper.getMainLooper()).post(() -> shown[0] = marker(button));
		button.getObject().performClick();
		return shown[0];
	}

	static String text(LabelWrapper label) {
		return label.getObject().getText().toString();
	}

	/** The question of slot n as the data file gives it. */
	static String questionInFile(main activity, int n) throws Exception {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(activity.getAssets().open("flashdata.csv")))) {
			String line = null;
			for (int i = 0; i < n; i++)
				line = in.readLine();
			// n is 1-based, so n = 1 gives the first line. The question is the text before the
			// first |, with each ~ turned into a double quote.
			return line.split("\\|")[0].replace("~", "\"");
		}
	}

	static void assertQuestionShown(main activity, int number) throws Exception {
		assertEquals("Question " + number + " of 10", text(activity._lblquestion1));
		assertEquals(questionInFile(activity, main._thequestion), text(activity._lblactualquestion));
		for (ImageViewWrapper pic : new ImageViewWrapper[] {activity._pic1, activity._pic2, activity._pic3})
			assertNotNull(pic.getObject().getDrawable());
		for (int n = 1; n <= 3; n++)
			assertEquals(CLEAR, marker(answerButtons(activity)[n]));
		assertEquals(View.GONE, activity._frame1i.getObject().getVisibility());
	}

	@Test
	public void startShowsFirstQuestionOfShuffledOrder() throws Exception {
		assertEquals(View.VISIBLE, activity._questionpanel.getObject().getVisibility());
		assertEquals(main._qnumbers[0], main._thequestion);
		assertQuestionShown(activity, 1);
		assertEquals("Score : 0 out of 10", text(activity._lblscore));
	}

	@Test
	public void rightAnswerScoresAndWrongAnswerDoesNot() throws Exception {
		ImageViewWrapper right = answerButtons(activity)[main._canswer[main._thequestion]];
		// a second tap while the answer is held counts for nothing
		new Handler(Looper.getMainLooper()).post(() -> right.getObject().performClick());
		assertEquals(CORRECT, answer(activity, true));
		// A score of 1, not 2, shows that the queued second tap on the right button counted for
		// nothing.
		assertEquals(1, main._thescore);
		assertEquals(main._qnumbers[1], main._thequestion);
		assertQuestionShown(activity, 2);
		assertEquals("Score : 1 out of 10", text(activity._lblscore));
		assertEquals(WRONG, answer(activity, false));
		assertEquals(1, main._thescore);
		assertEquals("Score : 1 out of 10", text(activity._lblscore));
	}

	@Test
	public void roundOfTenEndsOnResultScreen() throws Exception {
		// Seven right answers and then three wrong ones give 7 out of 10, the score whose message
		// is checked below.
		for (int n = 1; n <= 10; n++) {
			assertQuestionShown(activity, n);
			answer(activity, n <= 7);
		}
		// In these tests _curview is 1 on the start screen, 2 on the question screen and 3 on the
		// result screen.
		assertEquals(3, main._curview);
		assertEquals(View.GONE, activity._questionpanel.getObject().getVisibility());
		assertEquals(View.VISIBLE, activity._donepanel.getObject().getVisibility());
		assertEquals("Your final score is 7 out of 10", text(activity._donelabel));
		assertEquals("You can't beat the human spirit. Go, Flash, go!", text(activity._resultlabel));
	}

	/** Answers the tenth question of a round wrongly, with the position in the shuffled order set to pos. */
	static void answerLastQuestion(main activity, int pos) {
		// Question number 10 makes the next answer the round's last; pos decides where in the
		// shuffled order the next round starts.
		main._questionnumber = 10;
		main._questionpos = pos;
		answer(activity, false);
	}

	@Test
	public void resultMessageFollowsScore() throws Exception {
		answerLastQuestion(activity, 10);
		String[][] cases = {
			{"0", "Pathetic Earthling, hurling your body out into the void."},
			{"5", "Are you sure you're on the right pills?"},
			{"6", "You can't beat the human spirit. Go, Flash, go!"},
			{"10", "Long live Flash. You've saved your Earth!"}};
		for (String[] c : cases) {
			main._thescore = Integer.parseInt(c[0]);
			main._donebit();
			assertEquals("Your final score is " + c[0] + " out of 10", text(activity._donelabel));
			assertEquals(c[1], text(activity._resultlabel));
		}
	}

	@Test
	public void playAgainTakesNextQuestionsAndReshufflesAfterTheFortieth() throws Exception {
		answerLastQuestion(activity, 10);
		activity._donebut.getObject().performClick();
		assertEquals(2, main._curview);
		assertEquals(View.VISIBLE, activity._questionpanel.getObject().getVisibility());
		assertEquals(View.GONE, activity._donepanel.getObject().getVisibility());
		assertEquals(0, main._thescore);
		assertEquals("Score : 0 out of 10", text(activity._lblscore));
		// The last round stopped at position 10, so play again starts at _qnumbers[10], the
		// eleventh slot.
		assertEquals(main._qnumbers[10], main._thequestion);
		assertQuestionShown(activity, 1);

		// Position 40 is the end of the order, so the next round goes back to position 1 with a
		// new shuffle, and the sort checks that it still holds each slot 1 to 40 once.
		answerLastQuestion(activity, 40);
		assertEquals(3, main._curview);
		activity._donebut.getObject().performClick();
		assertEquals(1, main._questionpos);
		assertEquals(main._qnumbers[0], main._thequestion);
		int[] order = main._qnumbers.clone();
		Arrays.sort(order);
		for (int i = 0; i < 40; i++)
			assertEquals(i + 1, order[i]);
		assertQuestionShown(activity, 1);
	}

	@Test
	public void endButtonEndsTheApp() {
		answerLastQuestion(activity, 10);
		Launch.view(activity, "endbut").performClick();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
