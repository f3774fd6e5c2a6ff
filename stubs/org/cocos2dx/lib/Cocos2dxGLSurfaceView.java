// Stand-in for cocos2d-x's Cocos2dxGLSurfaceView (org.cocos2dx.lib; see Cocos2dxActivity): a plain
// black view in the game's place, as no engine draws here. It keeps the surface format it is asked
// for.
package org.cocos2dx.lib;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class Cocos2dxGLSurfaceView extends View {

    private int[] eglConfig;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    /** Bits of red, green, blue, alpha, depth and stencil. */
    public void setEGLConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize,
                                    int stencilSize) {
        eglConfig = new int[]{redSize, greenSize, blueSize, alphaSize, depthSize, stencilSize};
    }
}
