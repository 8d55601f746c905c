package com.misatix.kidslearning.imageAdapter;

import android.content.Context;

import com.misatix.kidslearning.ImageResource;

/**
 * The second group of small animal pictures, wrapping round as AnimalsImageAdapter1 does.
 */
public class AnimalsImageAdapter2 extends AnimalsImageAdapter1 {

    public AnimalsImageAdapter2(Context c) {
        super(c, ImageResource.smallAnimalImage2);
    }
}
