/*
 * Opens the animals screen from home through the shared Home helper. For each of two galleries it
 * selects a position past the first lap and idles the main looper so that selection handling runs.
 * It then checks the small picture, the big picture in the image switcher, and the word spoken
 * when the switcher is tapped.
 */
package com.misatix.kidslearning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;

import com.misatix.kidslearning.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimalsActivityTest {

	/** The big picture: the switcher's child that holds one. */
	private static int bigPicture(ImageSwitcher switcher) {
		// Returns the resource of the first child that has a drawable, or 0 when neither child has
		// one.
		for (int i = 0; i < switcher.getChildCount(); i++) {
			ImageView child = (ImageView) switcher.getChildAt(i);
			if (child.getDrawable() != null) return Home.picture(child);
		}
		return 0;
	}

	@Test
	public void galleriesWrapRoundAndTheSwitcherSpeaksTheAnimal() {
		AnimalsActivity animals = Home.open(Home.start(), R.id.ibAnimals, AnimalsActivity.class).get();
		ImageSwitcher switcher = animals.findViewById(R.id.switcher);
		int[] galleries = {R.id.gallery1, R.id.gallery2};
		// Positions beyond the array test the wrap-round: in an 11-picture gallery, 13 lands on
		// index 2.
		int[] positions = {13, 6};
		int[] small = {R.drawable.as_cow, R.drawable.as_rhinoceros};
		int[] big = {R.drawable.ab_cow, R.drawable.ab_rhinoceros};
		String[] names = {"cow", "rhinoceros"};
		for (int i = 0; i < galleries.length; i++) {
			Gallery gallery = animals.findViewById(galleries[i]);
			gallery.setSelection(positions[i], false);
			shadowOf(Looper.getMainLooper()).idle();
			ImageView item = (ImageView) gallery.getSelectedView();
			assertEquals(small[i], Home.picture(item));
			assertEquals(big[i], bigPicture(switcher));
			switcher.performClick();
			assertEquals(names[i], Home.spoken());
		}
	}
}
