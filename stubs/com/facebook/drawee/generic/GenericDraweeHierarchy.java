// Stand-in for Fresco's GenericDraweeHierarchy (see backends/pipeline/Fresco.java for why Fresco is
// replaced): how a drawee view shows its image: the placeholder while it loads, the picture after a
// failure, the fade-in time and the corner rounding. Made by GenericDraweeHierarchyBuilder.
package com.facebook.drawee.generic;

import android.graphics.drawable.Drawable;

public class GenericDraweeHierarchy {

    private final int mFadeDuration;
    private final RoundingParams mRoundingParams;
    private final Drawable mPlaceholderImage;
    private final Drawable mFailureImage;

    GenericDraweeHierarchy(GenericDraweeHierarchyBuilder builder) {
        mFadeDuration = builder.getFadeDuration();
        mRoundingParams = builder.getRoundingParams();
        mPlaceholderImage = builder.getPlaceholderImage();
        mFailureImage = builder.getFailureImage();
    }

    public int getFadeDuration() {
        return mFadeDuration;
    }

    public RoundingParams getRoundingParams() {
        return mRoundingParams;
    }

    public Drawable getPlaceholderImage() {
        return mPlaceholderImage;
    }

    public Drawable getFailureImage() {
        return mFailureImage;
    }
}
