// Stand-in for Fresco's entry point (com.facebook.fresco). The real image pipeline loads native
// libraries through SoLoader, which cannot run under Robolectric (Fresco.initialize throws there and
// no image ever arrives). This stand-in keeps the drawee calls the app makes and hands the image
// loading to Glide, which is on the class path.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {

    private static Context sContext;

    private Fresco() {
    }

    /**
     * Must run once, in the Application, before any drawee view asks for a controller.
     */
    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean hasBeenInitialized() {
        return sContext != null;
    }

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        if (sContext == null) {
            throw new IllegalStateException("Fresco has not been initialized: call Fresco.initialize(context) first");
        }
        return new PipelineDraweeControllerBuilder();
    }
}
