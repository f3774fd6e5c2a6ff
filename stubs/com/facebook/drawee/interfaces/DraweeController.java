// Stand-in for Fresco's DraweeController (see backends/pipeline/Fresco.java for why Fresco is
// replaced): what a drawee view is to show. SimpleDraweeView loads it through Glide.
package com.facebook.drawee.interfaces;

import android.net.Uri;

public interface DraweeController {

    Uri getUri();

    boolean isAutoPlayAnimations();
}
