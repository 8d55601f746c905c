/*
 * Opens the numbers screen and taps two digit buttons. Each must speak its name and show a toast
 * whose view is the digit's picture. The bird must speak a refusal. Finally the screen is
 * destroyed, and the last toast must be cancelled and speech stopped.
 */
package com.misatix.kidslearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.Toast;

import com.misatix.kidslearning.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NumbersActivityTest {

	@Test
	public void digitsSpeakTheirNamesAndShowTheirPictures() {
		ActivityController<NumbersActivity> screen = Home.open(Home.start(), R.id.ibNumbers, NumbersActivity.class);
		NumbersActivity numbers = screen.get();

		// Each row pairs a button id with the picture its toast should show.
		int[][] taps = {{R.id.ib_3, R.drawable.number_3}, {R.id.ib_8, R.drawable.number_8}};
		String[] names = {"Three", "Eight"};
		for (int i = 0; i < taps.length; i++) {
			numbers.findViewById(taps[i][0]).performClick();
			assertEquals(names[i], Home.spoken());
			ImageView picture = (ImageView) ShadowToast.getLatestToast().getView();
			assertEquals(taps[i][1], Home.picture(picture));
		}

		numbers.findViewById(R.id.bird).performClick();
		assertEquals("no, no no", Home.spoken());

		// The toast is captured before teardown because its cancellation is checked on the same
		// object afterwards.
		Toast toast = ShadowToast.getLatestToast();
		screen.pause().stop().destroy();
		assertTrue(shadowOf(toast).isCancelled());
		assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isStopped());
	}
}
