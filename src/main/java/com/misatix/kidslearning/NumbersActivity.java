/*
 * Shows a landscape screen of ten digit buttons; a tap makes the button play a scale animation,
 * pops a toast picture of that digit at the button's top-left and speaks the digit's English name
 * through MainActivity.TTSSpeaker. Each button's tag holds its digit, and onClick uses that tag as
 * the index into both the button array and the word list. A separate bird button loops a vertical
 * slide and answers taps with a spoken refusal. onDestroy stops speech and cancels the shared
 * toast and the slide.
 */
package com.misatix.kidslearning;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.misatix.kidslearning.free.R;

public class NumbersActivity extends Activity implements OnClickListener {

	/**
	 * Indexed by digit and filled from the layout in setUpViews, which also attaches the
	 * listeners, so no click can arrive before it is ready.
	 */
	ImageButton[] imageButton = new ImageButton[10];

	private ImageView imageView;
	private Context mContext;
	private Toast toast;
	private TranslateAnimation verticalMove;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.numbers);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		setUpViews();
		// Only onClick reads mContext, and no click can run before onCreate returns, so setting it
		// after setUpViews is enough.
		mContext =  this;

	}
	private void setUpViews() {

		final int[] imageId = {R.id.ib_0,R.id.ib_1,R.id.ib_2,R.id.ib_3,R.id.ib_4,R.id.ib_5,R.id.ib_6,R.id.ib_7,R.id.ib_8,R.id.ib_9,};
		for(int i=0;i<=9;i++){
			imageButton[i] = new ImageButton(this);
			imageButton[i].setId(1000+i);
			imageButton[i] = (ImageButton)findViewById(imageId[i]);
			// The tag is the digit itself, so ib_7 gets 7, which onClick reads back as its index.
			imageButton[i].setTag(i);
			imageButton[i].setOnClickListener(this);

		}
		// One Toast serves every tap: toastFinger gives it a fresh ImageView each time, and
		// onDestroy cancels it.
		toast = new Toast(getApplicationContext());

		ImageButton bird = (ImageButton)findViewById(R.id.bird);
		// Slides the bird 250 pixels down over two seconds. INFINITE repeats with REVERSE make it
		// glide back and forth without end.
		verticalMove = new TranslateAnimation(0, 0, 0, 250);
		verticalMove.setDuration(2000);
		verticalMove.setRepeatCount(Animation.INFINITE);
		verticalMove.setRepeatMode(Animation.REVERSE);
		bird.setAnimation(verticalMove);
		verticalMove.start();
		bird.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				MainActivity.TTSSpeaker("no, no no");
			}
		});
	}


	@Override
	public void onClick(View v) {
		String[] numbers={"Zero","One","Two","Three","Four","Five","Six","Seven","Eight","Nine"};
		// The tag was boxed from an int in setUpViews, so it unboxes to 0–9 and picks the same
		// slot in imageButton and numbers.
		int imageId = (Integer) v.getTag();
		Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.scale);
		imageButton[imageId].startAnimation(shakeAnim);
		toastFinger(imageId,v);	
		MainActivity.TTSSpeaker(numbers[imageId]);
	}
	private void toastFinger(int imageId,View v){
		imageView = new ImageView(this);
		toast.setView(imageView);
		// drawable ids for the ten digits are consecutive, starting at this one
		imageView.setImageResource(R.drawable.number_0+imageId);
		// The offsets are the tapped button's left and top edges in its parent, so the picture
		// appears at that button.
		toast.setGravity( Gravity.TOP|Gravity.LEFT, v.getLeft(), v.getTop());
		toast.show();
	}
	@Override
	protected void onDestroy() {
		MainActivity.TTSStop();
		if(toast!=null){
			toast.cancel();
		}
		super.onDestroy();
		verticalMove.cancel();

	}
	@Override
	protected void onResume() {
		super.onResume();
	}


}
