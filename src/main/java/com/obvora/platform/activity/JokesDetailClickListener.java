/*
 * Handles the joke detail page's buttons: the back view finishes the activity, and any other view
 * shares the joke shown at the pager's current page.
 */
package com.obvora.platform.activity;

import android.view.View;

import com.obvora.platform.R;
import com.obvora.platform.bean.JokesParcelable;
import com.obvora.platform.share.ShareData;
import com.obvora.platform.share.ShareHelper;

/**
 * 笑话页的分享和返回按钮.
 */
class JokesDetailClickListener implements View.OnClickListener {

    private final JokesDetailActivity activity;

    JokesDetailClickListener(JokesDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the back id is checked, so every other view with this listener acts as share.
        if (v.getId() == R.id.back) {
            activity.finish();
        } else if (activity.jokes != null && !activity.jokes.isEmpty()) {
            // The pager index is used directly as the list index, so page order must match list
            // order; the empty check above keeps get from failing before jokes load.
            JokesParcelable joke = (JokesParcelable) activity.jokes.get(activity.viewPager.getCurrentItem());
            ShareHelper.showShare(activity, new ShareData(joke.title, joke.content, joke.link, joke.imageUrl));
        }
    }
}
