/*
 * Runs the landscape home screen. It starts looping background music, animates the cloud and menu
 * buttons, ties a seek bar to the music stream volume, and opens the Animals, Numbers, Letters and
 * Quiz screens from their buttons. It also owns the one text-to-speech engine, kept in a static
 * field: setUpViews launches a voice-data check, and onActivityResult creates the engine only if
 * that check passes. Until then, the static TTSSpeaker and TTSStop helpers used by the other
 * screens do nothing, and onDestroy makes them no-ops again by shutting the engine down and
 * clearing the field.
 */
package com.misatix.kidslearning;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.misatix.kidslearning.free.R;

public class MainActivity extends Activity implements TextToSpeech.OnInitListener {

	private ImageButton  buttonNumbers, buttonLetters, buttonAnimals, buttonQuiz;	
	private SeekBar seekbar;
	private TranslateAnimation  cloudMove,lettersMove;
	private int width, height;
	private ImageView imageCloud;
	
	private static final int REQ_TTS_STATUS_CHECK = 0;
	/**
	 * Static so the other activities can reach it through TTSSpeaker and TTSStop; it is null until
	 * a passing data check and again after onDestroy.
	 */
	private static TextToSpeech mTts;
	private MediaPlayer mediaPlayer;
	private AudioManager mAudioManager;
	private Context mContext;
	/**
	 * True while the user wants music; onResume restarts playback only when it is set, so a mute
	 * chosen with the speaker button survives a pause and resume.
	 */
	private boolean speakerON;

	/**
	 * Any message posted here opens the exit confirmation; setHandler can replace this handler.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			showExitDialog();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.activity_main);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setUpViews();
	}

	@Override
	protected void onDestroy() {
		mediaPlayer.release();
		SoundResource.soundPoolRelease();
		// Stopping before shutdown ends speech in progress, and nulling the static field turns the
		// helpers other screens call into no-ops.
		if (mTts != null) {
			mTts.stop();
			mTts.shutdown();
			mTts = null;
		}
		cloudMove.cancel();
		lettersMove.cancel();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Pauses even when already muted; onResume then uses speakerON to decide whether playback
		// comes back.
		mediaPlayer.pause();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		if (speakerON == true) mediaPlayer.start();		
		super.onResume();
	}
	
	private void setUpViews() {
		ImageButton	buttonExit = (ImageButton) findViewById(R.id.ibExit);
		buttonNumbers = (ImageButton) findViewById(R.id.ibNumbers);
		buttonLetters = (ImageButton) findViewById(R.id.ibLetters);
		imageCloud = (ImageView) findViewById(R.id.imCloud);
		buttonAnimals = (ImageButton) findViewById(R.id.ibAnimals);
		buttonQuiz =  (ImageButton) findViewById(R.id.ibQuiz);
		final ImageButton buttonSpeaker = (ImageButton) findViewById(R.id.ibSpeaker);
		mContext = this;
		Toast.makeText(mContext, "Loading ....", Toast.LENGTH_SHORT).show();	
		
		// getDisplaySize must run before animation, because the translate offsets are built from
		// width and height.
		playMusic();
		checkTTSstate();
		SoundResource.initSounds(this);
		getDisplaySize();
		animation();
		
		seekbar = (SeekBar) findViewById(R.id.seekBar1);
		mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		final int mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

		// The bar's range equals the stream's own maximum index, so progress maps one to one onto
		// volume: progress 7 on a 15-step stream sets index 7.
		seekbar.setMax(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		seekbar.setProgress(mVolume);
		seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar seekBar) {}
			public void onStartTrackingTouch(SeekBar seekBar) {}
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
				// Flags of 0 change the volume without showing the system volume panel or playing
				// a feedback sound.
				mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,progress, 0);
			}
		});

		imageCloud.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MainActivity.TTSSpeaker("no, no no");
			}
		});
		
		buttonAnimals.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MainActivity.TTSSpeaker("Animals");
				SoundResource.play(1);
				Animation shakeAnim = AnimationUtils.loadAnimation(mContext,R.anim.shake);		   
				buttonAnimals.startAnimation(shakeAnim);				
				Intent intent = new Intent(MainActivity.this,AnimalsActivity.class);
				startActivity(intent);
			}
		});
		
		buttonExit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showExitDialog();
			}
		});

		buttonNumbers.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MainActivity.TTSSpeaker("Numbers");
				SoundResource.play(1);
				Intent intent = new Intent(MainActivity.this,NumbersActivity.class);
				startActivity(intent);
			}
		});

		buttonLetters.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MainActivity.TTSSpeaker("Letters");
				Toast.makeText(mContext, "Loading ....", Toast.LENGTH_SHORT).show();	
				SoundResource.play(1);
				Intent intent = new Intent(MainActivity.this,LettersActivity.class);
				startActivity(intent);
			}
		});
		
		buttonQuiz.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MainActivity.TTSSpeaker("Quiz");
				Toast.makeText(mContext, "Loading ....", Toast.LENGTH_SHORT).show();	
				SoundResource.play(2);
				Intent intent = new Intent(MainActivity.this,QuizActivity.class);
				startActivity(intent);
			}
		});
		
		buttonSpeaker.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Toggles between playing and paused, swaps the icon to match, and records the
				// choice in speakerON for onResume.
				if (speakerON==false) {
					speakerON = true;
					buttonSpeaker.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
					mediaPlayer.start();
				} else {
					speakerON = false;
					buttonSpeaker.setImageResource(android.R.drawable.ic_lock_silent_mode);
					mediaPlayer.pause();
				}
			}
		});
	}

	private void getDisplaySize() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm); 
		width = dm.widthPixels;
		height = dm.heightPixels;
	}

	private void animation() {
		// The cloud slides in from one screen width to the right of its laid-out place over 3 s;
		// on an 800-pixel-wide display it starts 800 pixels right.
		cloudMove = new TranslateAnimation(width, 0, 0, 0);
		cloudMove.setDuration(3000);
		cloudMove.setRepeatCount(0);
		imageCloud.setAnimation(cloudMove);
		cloudMove.start();

		Animation animalMove = AnimationUtils.loadAnimation(mContext, R.anim.scale);
		buttonAnimals.startAnimation(animalMove);
		
		Animation quizMove = AnimationUtils.loadAnimation(mContext, R.anim.scale);
		buttonQuiz.startAnimation(quizMove);
				
		// The letters button rises from half the screen height below its place over 6 s, starting
		// 240 pixels lower on a 480-pixel-tall display.
		lettersMove = new TranslateAnimation(0, 0, height / 2, 0);
		lettersMove.setDuration(6000);
		lettersMove.setRepeatCount(0);
		buttonLetters.setAnimation(lettersMove);
		lettersMove.start();
	}
	
	private void playMusic() {
		// Loops the welcome track from launch and marks the speaker as on, so onResume will
		// restart it.
		mediaPlayer = MediaPlayer.create(this, R.raw.welcome);
		mediaPlayer.setLooping(true);
		mediaPlayer.start();
		speakerON = true;
	}
	
	public void showExitDialog() {
		new AlertDialog.Builder(this)
		.setMessage("Are you sure to exit ? \n")
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface diaLog, int which) {
				finish();
			}
		}).setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface diaLog, int which) {
				diaLog.dismiss();
			}
		}).show();
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public Handler getHandler() {
		return handler;
	}

	/**
	 * 	Called when the TTS engine has been initialized
	 */
	public void onInit(int initstatus) {
		// Only the error status is reported; on success the engine is ready for TTSSpeaker with no
		// further setup here.
		if (initstatus == TextToSpeech.ERROR) {
			Toast.makeText(this, "Sorry! Text To Speech failed...", Toast.LENGTH_LONG).show();
		}
	}	
		
	/**
	 * 	Check state of TTS Engine
	 */
	private void checkTTSstate() {
		Intent checkIntent = new Intent();
		checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
		// The result comes back to onActivityResult under REQ_TTS_STATUS_CHECK, which decides
		// whether the engine is created.
		startActivityForResult(checkIntent, REQ_TTS_STATUS_CHECK);
	}

	
	public static void TTSSpeaker(String text) {		
		if (mTts == null) return;
		// stop clears anything already speaking or queued, so QUEUE_ADD then plays only this text,
		// and rapid taps do not pile up.
		mTts.stop();
		mTts.speak(text, TextToSpeech.QUEUE_ADD, null);
	}

	public static void TTSStop() {
		if (mTts == null) return;
		mTts.stop();
	}
	
	/**
	 * 	Check TTS data onActivityResult
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data){
		if (requestCode == REQ_TTS_STATUS_CHECK) {
			// On a failed check no engine is made while this activity lives, so TTSSpeaker stays a
			// no-op even after the install screen opens.
			if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
				// TTS is up and running
				mTts = new TextToSpeech(this, this);
			} else {
				// missing data, install it
				Intent installIntent = new Intent();
				installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
				startActivity(installIntent);
			}
		}
	}
	
	
	private boolean setTTS() {
		// Returns true only when the speech settings screen started; if no activity handles that
		// action, the exception is swallowed and false comes back.
		boolean ret = false;
		try {
			Intent intent = new Intent("com.android.settings.TTS_SETTINGS");
			startActivity(intent);
			ret = true;
		} catch (ActivityNotFoundException e) {
			// Do nothing.
		}
		return ret;
	}
	
		
	
	//---------------------------------------- Menu -------------------------------------------

	/**
	 * Initiate the contents of the Activity's standard options menu. 
	 * Called once, the first time the options menu is displayed. 
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}
	
	
	/**
	 * Called whenever an item in your options menu is selected.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handled items return true to consume the event; unknown ids fall through to the
		// superclass.
		switch (item.getItemId()) {
		case R.id.setup:
			setTTS();
			break;
		case R.id.email:
			sentEmail();
			break;
		case R.id.about:
			about();
			break;
		case R.id.myplace:
			myplace();
			break;	
		case R.id.exit:
			showExitDialog();
			break;	
		case R.id.installTTS:
			installTTS();
			break;	
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
	
	private void about() {
		PackageManager manager = this.getPackageManager();
		try {
			// The version name goes into the title. If the package lookup fails, the stack trace
			// is printed and no dialog appears.
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			String appVersion = info.versionName;
			
			// The message shows the engine's language, or "none" while mTts is null, for example
			// before the voice-data check has passed.
			new AlertDialog.Builder(this)
			.setIcon(android.R.drawable.ic_menu_info_details)
			.setTitle("The Kids Learning English  V"+ appVersion)
			.setMessage("The language which has been selected is " + (mTts == null ? "none" : mTts.getLanguage()) +
						"\n\nWelcome to use the program, if you find any problems, please tell us.")
			.setPositiveButton("Rating",	new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface diaLog, int which) {
					  Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.misatix.kidslearning");  
					  Intent it = new Intent(Intent.ACTION_VIEW, uri);  
					  startActivity(it);  						
				}
			}).setNeutralButton("Upgrade", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface diaLog, int which) {
					Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.misatix.kidslearning");  
					Intent it = new Intent(Intent.ACTION_VIEW, uri);  
					startActivity(it);  
				}
			}).setNegativeButton("No, Thanks",	new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface diaLog, int which) {
					diaLog.dismiss();
				}
			}).show();
						
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();	
		}	
	}

	
	private void installTTS() {
		PackageManager manager = this.getPackageManager();
		try {
			// Uses the same version-titled dialog as about; the positive button opens a
			// speech-engine download page in a viewer app, and the negative one only dismisses.
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			String appVersion = info.versionName;
			
			new AlertDialog.Builder(this)
			.setIcon(android.R.drawable.ic_menu_info_details)
			.setTitle("The Kids Learning English  V"+ appVersion)
			.setMessage("打开 Wifi, 安装三星TTS语音引擎（高质量英国女音）")
			.setPositiveButton("安装TTS",	new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface diaLog, int which) {
					
					  Uri uri = Uri.parse("http://apps.samsung.cn/topApps/topAppsDetail.as?productId=000000559305&srchClickURL=|@sn=SAPS|@qh=249a83eb0d86315f0745612206951db7|@qid=SAPS.SRCH.CJK|@q=tts|@idx=1|@tot=43|@doc=000000559305test0astor00078|@title=Samsung%20TTS%20UK%20English%20Female%20High%20Quality");  
					  Intent it = new Intent(Intent.ACTION_VIEW, uri);  
					  startActivity(it);  						
				}
			}).setNegativeButton("退出",	new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface diaLog, int which) {
					diaLog.dismiss();
				}
			}).show();
						
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();	
		}	
	}
	
	
	private void myplace() {
		PackageManager manager = this.getPackageManager();
		try {
			// Another version-titled dialog; its positive button opens a web page in a viewer app,
			// and "No, Thanks" just dismisses.
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			String appVersion = info.versionName;
			
			new AlertDialog.Builder(this)
			 .setIcon(android.R.drawable.ic_menu_info_details)
			 .setTitle("The Kids Learning English  V"+ appVersion)
			 .setMessage("I live in Australia, if you need Australia products, please contact me. (WeChat: 0000000000)")
			 .setPositiveButton("My taobao shop",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface diaLog, int which) {
						  Uri uri = Uri.parse("http://shop.example");  
						  Intent it = new Intent(Intent.ACTION_VIEW, uri);  
						  startActivity(it);  							 
					}
			 }).setNegativeButton("No, Thanks", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface diaLog, int which) {
						diaLog.dismiss();
					}
			}).show();
						
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();	
		}
	}
	

	private void sentEmail() {
		Uri uri = Uri.parse("mailto:contact@mail.example");  
		// ACTION_SENDTO with a mailto URI is matched only by apps that handle that scheme, which
		// opens a compose screen addressed to the contact.
		Intent it = new Intent(Intent.ACTION_SENDTO, uri);  
		try {
			startActivity(it); 
		} catch (ActivityNotFoundException e) {
			// No email app: nothing opens.
		}
	}
}
