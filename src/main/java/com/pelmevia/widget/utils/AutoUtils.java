package com.pelmevia.widget.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Scales sizes given in pixels of the design screen (720 x 1280) to this screen.
 */
public class AutoUtils {

    public static final int DESIGN_WIDTH = 720;
    public static final int DESIGN_HEIGHT = 1280;

    /**
     * A width on the design screen as pixels of this screen: 360 gives half the screen width.
     */
    public static int getPercentWidthSize(int val) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int) ((long) val * metrics.widthPixels / DESIGN_WIDTH);
    }

    /**
     * A height on the design screen as pixels of this screen: 640 gives half the screen height.
     */
    public static int getPercentHeightSize(int val) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int) ((long) val * metrics.heightPixels / DESIGN_HEIGHT);
    }
}
