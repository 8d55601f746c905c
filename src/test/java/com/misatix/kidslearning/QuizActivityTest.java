/*
 * Plays the quiz by reading which word was spoken and tapping the picture named after it. answer
 * matches the spoken word against each slot's drawable entry name. playRound answers ten sets,
 * optionally with a wrong tap first. The two tests check one round's score, rating and shop
 * dialog, and the end of a five-round game.
 */
package com.misatix.kidslearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.misatix.kidslearning.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {
	private static final int[] PICTURES = {R.id.left_Image, R.id.middle_Image, R.id.right_Image};

	private static int picture(QuizActivity quiz, int id) {
		return Home.picture(quiz.findViewById(id));
	}

	/** The slot whose picture is named by the word just spoken. */
	private static int answer(QuizActivity quiz) {
		for (int i = 0; i < PICTURES.length; i++) {
			// Takes the text after the first underscore and turns the remaining underscores into
			// spaces, so an entry named as_cow matches the spoken word cow.
			String name = quiz.getResources().getResourceEntryName(picture(quiz, PICTURES[i]));
			if (name.substring(name.indexOf('_') + 1).replace('_', ' ').equals(Home.spoken())) return i;
		}
		throw new AssertionError("no picture for " + Home.spoken());
	}

	private static boolean said(QuizActivity quiz, int array) {
		return Arrays.asList(quiz.getResources().getStringArray(array)).contains(Home.spoken());
	}

	/** Plays the ten sets of a round, the first wrongFirst of them answered wrong first, and ends it. */
	private static void playRound(QuizActivity quiz, int wrongFirst) {
		View start = quiz.findViewById(R.id.start);
		start.performClick();
		assertEquals(R.drawable.next, picture(quiz, R.id.start));
		for (int set = 0; set < 10; set++) {
			quiz.findViewById(R.id.speaker).performClick();
			int answer = answer(quiz);
			// The picture is recorded before tapping, because a correct answer moves it to the
			// middle slot and hides the side slots.
			int chosen = picture(quiz, PICTURES[answer]);
			if (set < wrongFirst) {
				// (answer + 1) % 3 is always a different slot; answer 2 gives slot 0. So this tap
				// is wrong and only draws encouragement.
				quiz.findViewById(PICTURES[(answer + 1) % 3]).performClick();
				assertTrue(said(quiz, R.array.Encourage));
			}
			quiz.findViewById(PICTURES[answer]).performClick();
			assertTrue(said(quiz, R.array.Correct));
			assertEquals(chosen, picture(quiz, R.id.middle_Image));
			assertEquals(View.GONE, quiz.findViewById(R.id.left_Image).getVisibility());
			assertEquals(View.GONE, quiz.findViewById(R.id.right_Image).getVisibility());
			// Start now shows the next picture, and tapping it advances to the next set; after the
			// tenth set the round ends.
			start.performClick();
		}
	}

	private static QuizActivity openQuiz() {
		return Home.open(Home.start(), R.id.ibQuiz, QuizActivity.class).get();
	}

	@Test
	public void roundScoresFirstTryAnswersOutOfTen() {
		QuizActivity quiz = openQuiz();
		assertEquals("  are you ready ?", Home.spoken());
		assertEquals(View.GONE, quiz.findViewById(R.id.middle_Image).getVisibility());
		quiz.findViewById(R.id.speaker).performClick();
		assertEquals("Welcome to do quiz !", Home.spoken());

		// Four sets answered wrong first leave six first-try answers, giving a score of 6/10 and a
		// rating of 0.6.
		playRound(quiz, 4);
		assertEquals("Score: 6/10", ((TextView) quiz.findViewById(R.id.score)).getText().toString());
		assertEquals(0.6f, ((RatingBar) quiz.findViewById(R.id.rate_star)).getRating(), 0.001f);
		assertEquals(R.drawable.well_done, picture(quiz, R.id.middle_Image));
		assertEquals("Your score is 6 of 10", Home.spoken());

		quiz.findViewById(R.id.tongau).performClick();
		AlertDialog shop = ShadowAlertDialog.getLatestAlertDialog();
		shop.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://shop.example", shadowOf(quiz).getNextStartedActivity().getDataString());
	}

	@Test
	public void fiveRoundsEndTheGameWithTotalAndAward() {
		QuizActivity quiz = openQuiz();
		playRound(quiz, 0);
		assertEquals("congratulation! you have got 1 star !!!", Home.spoken());
		for (int round = 2; round <= 4; round++) playRound(quiz, 0);
		assertEquals(View.VISIBLE, quiz.findViewById(R.id.start).getVisibility());
		// Four perfect rounds plus a fifth with five wrong first tries total 40 + 5 = 45 of 50,
		// which is 90%. After this round start is hidden.
		playRound(quiz, 5);
		assertEquals(View.GONE, quiz.findViewById(R.id.start).getVisibility());
		assertEquals("Total Score: 45 / 50 (90%)", ((TextView) quiz.findViewById(R.id.score)).getText().toString());
		assertEquals(R.drawable.award2, picture(quiz, R.id.middle_Image));
	}
}
