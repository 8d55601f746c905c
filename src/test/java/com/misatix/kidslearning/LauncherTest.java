/*
 * Checks that the launcher intent for the free package resolves to MainActivity. It then starts
 * home with a passing speech-data check and taps each of the four buttons in turn. Each tap must
 * speak the button's word and start the matching screen.
 */
package com.misatix.kidslearning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.speech.tts.TextToSpeech;

import com.misatix.kidslearning.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	@Test
	public void launcherStartsHomeWhoseButtonsSpeakAndOpenTheirScreens() {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.misatix.kidslearning.free");
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launch, 0);
		assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);

		// The same launch intent is handed to home, so it starts as the launcher would start it.
		MainActivity home = Home.start(launch, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS).get();
		int[] buttons = {R.id.ibNumbers, R.id.ibLetters, R.id.ibAnimals, R.id.ibQuiz};
		String[] words = {"Numbers", "Letters", "Animals", "Quiz"};
		Class<?>[] screens = {NumbersActivity.class, LettersActivity.class, AnimalsActivity.class,
				QuizActivity.class};
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			assertEquals(words[i], Home.spoken());
			// getNextStartedActivity removes each intent it returns, so every tap is checked
			// against its own start and not an earlier one.
			assertEquals(screens[i].getName(),
					shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
