// Stand-in for Fresco's GenericDraweeHierarchyBuilder (see backends/pipeline/Fresco.java for why
// Fresco is replaced): collects the settings of a GenericDraweeHierarchy.
package com.facebook.drawee.generic;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class GenericDraweeHierarchyBuilder {

    /** Fresco's default fade-in time, in milliseconds. */
    public static final int DEFAULT_FADE_DURATION = 300;

    private final Resources mResources;
    private int mFadeDuration = DEFAULT_FADE_DURATION;
    private RoundingParams mRoundingParams;
    private Drawable mPlaceholderImage;
    private Drawable mFailureImage;

    public GenericDraweeHierarchyBuilder(Resources resources) {
        mResources = resources;
    }

    public Resources getResources() {
        return mResources;
    }

    public GenericDraweeHierarchyBuilder setFadeDuration(int fadeDuration) {
        mFadeDuration = fadeDuration;
        return this;
    }

    public GenericDraweeHierarchyBuilder setRoundingParams(RoundingParams roundingParams) {
        mRoundingParams = roundingParams;
        return this;
    }

    public GenericDraweeHierarchyBuilder setPlaceholderImage(Drawable placeholderDrawable) {
        mPlaceholderImage = placeholderDrawable;
        return this;
    }

    public GenericDraweeHierarchyBuilder setFailureImage(Drawable failureDrawable) {
        mFailureImage = failureDrawable;
        return this;
    }

    /**
     * These getters are package-private here, unlike Fresco, where they are public, so code
     * outside this package cannot read the builder's settings.
     */
    int getFadeDuration() {
        return mFadeDuration;
    }

    RoundingParams getRoundingParams() {
        return mRoundingParams;
    }

    Drawable getPlaceholderImage() {
        return mPlaceholderImage;
    }

    Drawable getFailureImage() {
        return mFailureImage;
    }

    public GenericDraweeHierarchy build() {
        return new GenericDraweeHierarchy(this);
    }
}
