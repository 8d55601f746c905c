/*
 * Shows two horizontal galleries of animal thumbnails above a large image switcher, in a landscape
 * screen with no title bar. Selecting an item in either gallery swaps the large picture and stores
 * a spoken name built from that picture's resource entry name. Tapping the large picture hands the
 * stored name to the shared text-to-speech helper in MainActivity, so a tap speaks whatever the
 * latest selection stored. Destroying the screen stops any speech still running.
 */
package com.misatix.kidslearning;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.misatix.kidslearning.free.R;
import com.misatix.kidslearning.imageAdapter.AnimalsImageAdapter1;
import com.misatix.kidslearning.imageAdapter.AnimalsImageAdapter2;

public class AnimalsActivity extends Activity implements AdapterView.OnItemSelectedListener, ViewSwitcher.ViewFactory {

	/**
	 * Display name of the animal now shown; it is rebuilt on every selection and read when the
	 * large image is tapped.
	 */
	private String fileName;
	private ImageSwitcher imageSwitcher;
	private Gallery gallery1, gallery2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.animals);
		setUpViews();
	}

	@Override
	protected void onDestroy() {
		MainActivity.TTSStop();
		super.onDestroy();
	}

	private void setUpViews() {
		imageSwitcher = (ImageSwitcher) findViewById(R.id.switcher);
		// The factory must be set before any setImageResource call, because the switcher builds
		// its two child views through makeView.
		imageSwitcher.setFactory(this);
		imageSwitcher.setInAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.slide_in_left));
		imageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.slide_out_right));
		imageSwitcher.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				MainActivity.TTSSpeaker(getFileName());
			}
		});

		gallery1 = (Gallery) findViewById(R.id.gallery1);
		gallery1.setAdapter(new AnimalsImageAdapter1(this));
		gallery1.setOnItemSelectedListener(this);

		gallery2 = (Gallery) findViewById(R.id.gallery2);
		gallery2.setAdapter(new AnimalsImageAdapter2(this));
		gallery2.setOnItemSelectedListener(this);
	}

	public void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {

		String imageName = null;

		// Each gallery maps to its own table, and the modulo keeps the index inside that table's
		// 11 entries: position 13 gives 13 % 11 = 2, which in gallery1 is the cow picture.
		if (parent == gallery1) {
			imageSwitcher
					.setImageResource(ImageResource.bigAnimalImage1[position
							% ImageResource.bigAnimalImage1.length]);
			imageName = v.getResources().getResourceName(
					ImageResource.bigAnimalImage1[position
							% ImageResource.bigAnimalImage1.length]);
		} else if (parent == gallery2) {
			imageSwitcher
					.setImageResource(ImageResource.bigAnimalImage2[position
							% ImageResource.bigAnimalImage2.length]);
			imageName = v.getResources().getResourceName(
					ImageResource.bigAnimalImage2[position
							% ImageResource.bigAnimalImage2.length]);
		}
		setFileName(imageName);
	}

	/** Strips the package and the three-letter prefix (e.g. "ab_") from the resource name. */
	private void setFileName(String name) {
		// Resource names have the form package:drawable/entry. lastIndexOf("/") + 1 lands on the
		// entry, and 3 more skips "ab_", so ".../ab_antelope" yields "antelope"; underscores then
		// become spaces for speech.
		int start = name.lastIndexOf("/") + 4;
		int end = name.length();
		fileName = name.substring(start, end).replaceAll("_", " ");
	}

	private String getFileName() {
		return fileName;
	}

	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * The switcher calls this to build each child view; FIT_CENTER with fill-parent sizes scales
	 * the whole animal into the frame without cropping it.
	 */
	public View makeView() {
		ImageView imageView = new ImageView(this);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		return imageView;
	}
}
