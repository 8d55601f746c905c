/*
 * Shows the letter images in a landscape LettersGallery backed by LettersGaleryAdapter, opening at
 * the index passed by the launching intent and playing the scale animation on the gallery. All
 * setup happens once in onCreate after the viewletters layout is set, since findViewById needs
 * that layout.
 */
package com.misatix.kidslearning.view;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.misatix.kidslearning.LettersGallery;
import com.misatix.kidslearning.free.R;
import com.misatix.kidslearning.imageAdapter.LettersGaleryAdapter;

public class LettersGalleryViewActivity extends Activity {
    private int location;//keeps the position of loaded image from previous activity

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewletters);
        setUpViews();
    }

    /**
     * Sets up the view and makes the gallery scrolling possible.
     */
    private void setUpViews() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        LettersGallery gallery = (LettersGallery) findViewById(R.id.mygallery);
        // Index sent as the "position" extra. Without it the gallery opens on the first image.
        location = getIntent().getIntExtra("position", 0);
        LettersGaleryAdapter imgAdapter = new LettersGaleryAdapter(this);

        gallery.setAdapter(imgAdapter);
        gallery.setSelection(location);

        Animation an = AnimationUtils.loadAnimation(this, R.anim.scale);

        gallery.setAnimation(an);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

}
