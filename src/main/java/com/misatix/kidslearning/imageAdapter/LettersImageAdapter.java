/*
 * Backs an adapter view with a fixed array of drawable ids. The count is the array length, and
 * both the item and the id are just the position. getView reuses a recycled ImageView when it is
 * given one, then sets the picture for that position.
 */
package com.misatix.kidslearning.imageAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Shows one ImageView per drawable id, in the order given.
 */
public class LettersImageAdapter extends BaseAdapter {
    private Context mContext;
    protected Integer[] imagesId;

    public LettersImageAdapter(Context c, Integer[] imagesId) {
        mContext = c;
        this.imagesId = imagesId;
    }

    public int getCount() {
        return imagesId.length;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // Only new views need the FIT_CENTER scale type set, since a recycled view keeps the type
        // it got here. The cast expects every recycled view to have come from this method.
        if (convertView == null) {
            imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            imageView = (ImageView) convertView;
        }
        imageView.setImageResource(imagesId[position]);
        return imageView;
    }
}
