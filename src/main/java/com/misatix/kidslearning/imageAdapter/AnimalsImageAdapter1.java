/*
 * Feeds a gallery an effectively endless list of animal pictures: it reports Integer.MAX_VALUE
 * items and folds each position back onto the image array with a remainder, so scrolling never
 * reaches an end.
 */
package com.misatix.kidslearning.imageAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.misatix.kidslearning.ImageResource;

/**
 * Small animal pictures that wrap round endlessly: position 13 of 11 pictures shows index 2.
 */
public class AnimalsImageAdapter1 extends LettersImageAdapter {

    public AnimalsImageAdapter1(Context c) {
        this(c, ImageResource.smallAnimalImage1);
    }

    /**
     * Lets a subclass supply another image array and keep the same wrap-round.
     */
    protected AnimalsImageAdapter1(Context c, Integer[] imagesId) {
        super(c, imagesId);
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position % imagesId.length, convertView, parent);
    }
}
