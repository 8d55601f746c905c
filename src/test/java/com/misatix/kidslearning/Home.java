package com.misatix.kidslearning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;

import com.misatix.kidslearning.free.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

/** Starts the home screen as the host does and answers its speech-data check. */
final class Home {
	static ShadowMediaPlayer music;

	static ActivityController<MainActivity> start(Intent launch, int checkResult) {
		// The host knows the welcome sound; Robolectric's player must be told of it.
		ShadowMediaPlayer.addMediaInfo(
				DataSource.toDataSource("android.resource://com.misatix.kidslearning.free/" + R.raw.welcome),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> music = shadow);
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, launch).setup();
		ShadowActivity shadow = shadowOf(home.get());
		Intent check = shadow.getNextStartedActivityForResult().intent;
		shadow.receiveResult(check, checkResult, null);
		return home;
	}

	static MainActivity start() {
		return start(null, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS).get();
	}

	/** Taps a button and builds the screen that it started. */
	static <T extends Activity> ActivityController<T> open(Activity from, int buttonId, Class<T> screen) {
		from.findViewById(buttonId).performClick();
		return started(from, screen);
	}

	/** Builds the screen that the last start from this activity asked for. */
	static <T extends Activity> ActivityController<T> started(Activity from, Class<T> screen) {
		return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup();
	}

	/** The drawable resource that a view shows. */
	static int picture(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	static String spoken() {
		return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
	}
}
