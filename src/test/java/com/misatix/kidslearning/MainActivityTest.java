/*
 * Drives the home screen through Home.start. The first test covers the background music, the
 * speaker toggle surviving a pause and resume, the volume bar tied to the music stream, and speech
 * from the cloud. The second walks each menu item to the activity or dialog it opens and confirms
 * that exit releases the music and speech. The third checks that a failed speech-data check starts
 * the installer and leaves speech silent.
 */
package com.misatix.kidslearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.ImageButton;
import android.widget.SeekBar;

import com.misatix.kidslearning.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void homePlaysMusicTogglesSpeakerSetsVolumeAndSpeaks() {
		ActivityController<MainActivity> controller = Home.start(null, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
		MainActivity home = controller.get();
		// Home.start records the ShadowMediaPlayer of the player that home creates, so the welcome
		// music can be watched here.
		ShadowMediaPlayer music = Home.music;
		assertTrue(music.isReallyPlaying());
		assertEquals(ShadowMediaPlayer.State.STARTED, music.getState());
		ImageButton speaker = home.findViewById(R.id.ibSpeaker);
		assertEquals(android.R.drawable.ic_lock_silent_mode_off, Home.picture(speaker));

		speaker.performClick();
		assertEquals(ShadowMediaPlayer.State.PAUSED, music.getState());
		assertEquals(android.R.drawable.ic_lock_silent_mode, Home.picture(speaker));
		// Pausing and resuming must not restart music that the speaker button has muted.
		controller.pause().resume();
		assertEquals(ShadowMediaPlayer.State.PAUSED, music.getState());
		speaker.performClick();
		assertEquals(ShadowMediaPlayer.State.STARTED, music.getState());
		assertEquals(android.R.drawable.ic_lock_silent_mode_off, Home.picture(speaker));

		AudioManager audio = (AudioManager) home.getSystemService(Context.AUDIO_SERVICE);
		SeekBar volume = home.findViewById(R.id.seekBar1);
		// The seek bar's range follows the music stream's maximum, and moving the bar to 3 sets
		// that stream to 3.
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.getMax());
		volume.setProgress(3);
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		home.findViewById(R.id.imCloud).performClick();
		assertEquals("no, no no", Home.spoken());
	}

	/**
	 * Choosing a menu item may show its dialog through posted work, so the looper is idled before
	 * the latest dialog is taken.
	 */
	private static AlertDialog choose(MainActivity home, int item) {
		shadowOf(home).clickMenuItem(item);
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Returns the intent that the button's handler started, or null if it started none.
	 */
	private static Intent press(MainActivity home, AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void menuItemsOpenTheirScreensAndExitFinishes() {
		ActivityController<MainActivity> controller = Home.start(null, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
		MainActivity home = controller.get();
		String store = "https://play.google.com/store/apps/details?id=com.misatix.kidslearning";

		shadowOf(home).clickMenuItem(R.id.setup);
		assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(home).getNextStartedActivity().getAction());

		// The install dialog's positive button opens a view intent on a download page.
		Intent download = press(home, choose(home, R.id.installTTS), DialogInterface.BUTTON_POSITIVE);
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("apps.samsung.cn", download.getData().getHost());

		shadowOf(home).clickMenuItem(R.id.email);
		Intent email = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		assertEquals("mailto", email.getData().getScheme());

		AlertDialog about = choose(home, R.id.about);
		assertEquals("The Kids Learning English  V1.0", shadowOf(about).getTitle().toString());
		assertTrue(shadowOf(about).getMessage().toString().startsWith("The language which has been selected is "));
		assertEquals(store, press(home, about, DialogInterface.BUTTON_POSITIVE).getDataString());
		assertEquals(store, press(home, choose(home, R.id.about), DialogInterface.BUTTON_NEUTRAL).getDataString());

		assertEquals("http://shop.example",
				press(home, choose(home, R.id.myplace), DialogInterface.BUTTON_POSITIVE).getDataString());

		AlertDialog exit = choose(home, R.id.exit);
		assertEquals("Are you sure to exit ? \n", shadowOf(exit).getMessage().toString());
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(!exit.isShowing() && !home.isFinishing());

		// Message 0 on the activity's handler raises the exit confirmation again, and confirming
		// it finishes home.
		home.getHandler().sendEmptyMessage(0);
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
		// The speech instance is captured before destroy so that its shutdown can still be checked
		// afterwards.
		TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, Home.music.getState());
		assertTrue(shadowOf(speech).isShutdown());
	}

	@Test
	public void failedSpeechCheckAfterAnEarlierHomeOpensTheInstallerAndStaysSilent() {
		// An earlier home is started and destroyed first, so its speech instance is shut down
		// before the second home's check fails.
		ActivityController<MainActivity> earlier = Home.start(null, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
		TextToSpeech shut = ShadowTextToSpeech.getLastTextToSpeechInstance();
		earlier.pause().stop().destroy();
		MainActivity home = Home.start(null, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL).get();
		assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA,
				shadowOf(home).getNextStartedActivity().getAction());
		home.findViewById(R.id.imCloud).performClick();
		// The cloud tap must not reach the earlier, shut-down instance either, and the about
		// dialog must report no language.
		assertNull(shadowOf(shut).getLastSpokenText());
		assertTrue(shadowOf(choose(home, R.id.about)).getMessage().toString()
				.startsWith("The language which has been selected is none"));
	}
}
