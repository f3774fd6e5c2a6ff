// Stand-in for Fresco's RoundingParams (see backends/pipeline/Fresco.java for why Fresco is
// replaced): the corner radius of a drawee's image, and the colour painted outside the rounded
// corners (transparent unless an overlay colour is set).
package com.facebook.drawee.generic;

public class RoundingParams {

    private float mCornersRadius;
    private int mOverlayColor;

    public static RoundingParams fromCornersRadius(float radius) {
        RoundingParams params = new RoundingParams();
        params.mCornersRadius = radius;
        return params;
    }

    public RoundingParams setOverlayColor(int overlayColor) {
        mOverlayColor = overlayColor;
        return this;
    }

    public float getCornersRadius() {
        return mCornersRadius;
    }

    public int getOverlayColor() {
        return mOverlayColor;
    }
}
