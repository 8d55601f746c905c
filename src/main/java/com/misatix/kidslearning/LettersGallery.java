package com.misatix.kidslearning;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The gallery of big letters that the viewletters layout inflates.
 */
public class LettersGallery extends Gallery {

	public LettersGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
