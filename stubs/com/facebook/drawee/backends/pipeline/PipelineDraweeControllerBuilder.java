// Stand-in for Fresco's controller builder (see Fresco.java beside it for why Fresco is replaced):
// it collects what to show (the image uri and whether animated images play) into a controller that a
// drawee view hands to Glide.
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.interfaces.DraweeController;

public class PipelineDraweeControllerBuilder {

    private Uri mUri;
    private boolean mAutoPlayAnimations;

    PipelineDraweeControllerBuilder() {
    }

    public PipelineDraweeControllerBuilder setUri(Uri uri) {
        mUri = uri;
        return this;
    }

    public PipelineDraweeControllerBuilder setAutoPlayAnimations(boolean autoPlayAnimations) {
        mAutoPlayAnimations = autoPlayAnimations;
        return this;
    }

    public DraweeController build() {
        final Uri uri = mUri;
        final boolean autoPlay = mAutoPlayAnimations;
        return new DraweeController() {
            @Override
            public Uri getUri() {
                return uri;
            }

            @Override
            public boolean isAutoPlayAnimations() {
                return autoPlay;
            }
        };
    }
}
