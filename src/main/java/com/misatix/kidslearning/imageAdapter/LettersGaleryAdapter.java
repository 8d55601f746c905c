/*
 * Supplies full-screen, black-backed images from ImageResource.lettersBigImagesId to a gallery,
 * one per index. Each time getView is asked for a different position than the last one it
 * announced, it derives a phrase from that image's resource entry name and passes it to
 * MainActivity.TTSSpeaker. mPos holds whichever position getItem, getItemId or getView saw last.
 */
package com.misatix.kidslearning.imageAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.misatix.kidslearning.ImageResource;
import com.misatix.kidslearning.MainActivity;

public class LettersGaleryAdapter extends BaseAdapter {
    private int mPos;
    private ImageView imageView;
    private Context mContext;

    /**
     * Last position spoken. Starting at 99 lets the first requested position speak, and repeated
     * getView calls for the same position stay silent.
     */
    private int usedPosition = 99;

    public LettersGaleryAdapter(Context c) {
        mContext = c;
    }

    public void setOwnposition(int ownposition) {
        mPos = ownposition;
    }

    public int getOwnposition() {
        return mPos;
    }

    public int getCount() {
        return ImageResource.lettersBigImagesId.length;
    }

    public Object getItem(int position) {
        mPos = position;
        return position;
    }

    public long getItemId(int position) {
        mPos = position;
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        mPos = position;

        if (convertView == null) {
            imageView = new ImageView(mContext);
            imageView.setBackgroundColor(Color.BLACK);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(new Gallery.LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.FILL_PARENT));
            imageView.setImageResource(ImageResource.lettersBigImagesId[position]);


        } else {
            imageView = (ImageView) convertView;

        }

        if (usedPosition != position) {
            usedPosition = position;
            // Get the filename from the resource
            String resourceName = imageView.getResources().getResourceEntryName(ImageResource.lettersBigImagesId[position]);

            // And then turn it into the text to speak
            String toSpeak = getFileName(resourceName);
            MainActivity.TTSSpeaker(toSpeak);
        }

        return imageView;
    }

    /**
     * Takes the character after the first underscore as the letter and the whole rest as the word.
     * For example, "x_cat_toy" gives "c for cat_toy", and then underscores become spaces, giving
     * "c for cat toy". With no underscore, indexOf gives -1, so reading starts at index 0.
     */
    private String getFileName(String currentResourceName) {
        int firstUnderscore = currentResourceName.indexOf("_");
        int startLetter = firstUnderscore + 1;
        int endLetter = currentResourceName.length();
        String letter = currentResourceName.substring(startLetter, startLetter + 1);

        // Exception to prevent 'A' speaking as 'a'
        if (letter.equals("a")) {
            letter = "aye ";
        }

        String fileName = letter + " for " + currentResourceName.substring(startLetter, endLetter);
        return fileName.replaceAll("_", " ");
    }
}
