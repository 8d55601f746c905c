/*
 * Opens the letters screen and checks that its grid has 26 thumbnails, with the ninth showing the
 * ice cream picture. It then taps two thumbnails. For each, it checks that the gallery screen they
 * start selects the same position, shows its big picture and speaks its phrase.
 */
package com.misatix.kidslearning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.misatix.kidslearning.free.R;
import com.misatix.kidslearning.view.LettersGalleryViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LettersActivityTest {

	@Test
	public void thumbnailOpensTheGalleryAtItsLetterAndSpeaksIt() {
		LettersActivity letters = Home.open(Home.start(), R.id.ibLetters, LettersActivity.class).get();
		GridView grid = letters.findViewById(R.id.gridview);
		assertEquals(26, grid.getCount());
		assertEquals(R.drawable.ic_i_for_ice_cream, Home.picture((ImageView) grid.getChildAt(8)));

		int[] taps = {0, 8};
		int[] big = {R.drawable.le_apple, R.drawable.le_ice_cream};
		String[] words = {"aye  for apple", "i for ice cream"};
		for (int i = 0; i < taps.length; i++) {
			// Indexes are zero-based, so 8 is the ninth thumbnail, the one checked above.
			grid.performItemClick(grid.getChildAt(taps[i]), taps[i], taps[i]);
			LettersGalleryViewActivity gallery = Home.started(letters, LettersGalleryViewActivity.class).get();
			// Idles the main looper so that work posted while the gallery screen starts has run
			// before the asserts.
			shadowOf(Looper.getMainLooper()).idle();
			LettersGallery shown = gallery.findViewById(R.id.mygallery);
			assertEquals(taps[i], shown.getSelectedItemPosition());
			assertEquals(big[i], Home.picture((ImageView) shown.getSelectedView()));
			assertEquals(words[i], Home.spoken());
		}
	}
}
