// Stand-in for TwinklingRefreshLayout's Footer.LoadingView: a small spinning progress bar shown
// while more of the list loads.
package com.lcodecore.tkrefreshlayout.Footer;

import android.content.Context;
import android.widget.ProgressBar;

public class LoadingView extends ProgressBar {

    public LoadingView(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
