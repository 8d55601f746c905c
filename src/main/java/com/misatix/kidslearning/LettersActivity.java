/*
 * Shows the 26 letter thumbnails in a landscape grid and, on a tap, opens
 * LettersGalleryViewActivity with the tapped index. Any speech still running stops when the screen
 * is destroyed.
 */
package com.misatix.kidslearning;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.misatix.kidslearning.free.R;
import com.misatix.kidslearning.imageAdapter.LettersImageAdapter;
import com.misatix.kidslearning.view.LettersGalleryViewActivity;

public class LettersActivity extends Activity {
	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.letters);
		setUpViews();		
	}

	private void setUpViews() {
		GridView gridview = (GridView) findViewById(R.id.gridview);
		gridview.setAdapter(new LettersImageAdapter(this,ImageResource.lettersSmallImagesId));
		setmContext(this);
		/** Showing the big image according to click small image number */
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				Intent intent = new Intent();
				intent.setClass(LettersActivity.this,LettersGalleryViewActivity.class);
				// The extra carries the grid index, 0 for A through 25 for Z, in the same order as
				// the letter image tables.
				intent.putExtra("position", position);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onDestroy() {
		MainActivity.TTSStop();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * setUpViews stores this activity here, so the getter returns null until that has run.
	 */
	public void setmContext(Context mContext) {
		this.mContext = mContext;
	}

	public Context getmContext() {
		return mContext;
	}
}
