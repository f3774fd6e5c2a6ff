package com.pelmevia.android.app.obvora.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.pelmevia.android.app.obvora.RadishApplication;
import com.pelmevia.android.app.obvora.event.TitleEvent;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.frame.view.navigator.ActivityNavigator2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Web page host: a ContainerActivity whose title follows the page title when the page reports
 * it. The url event travels under "url".
 */
public class BrowserActivity extends ContainerActivity {

    /**
     * Opens a page of the app's own site: "margin" true lets the site's own header and footer
     * slide under the title bar, unless the caller chose otherwise.
     */
    public static void go(Class<? extends Fragment> clazz, Bundle value, UrlEvent urlEvent) {
        if (value == null) {
            value = new Bundle();
        }
        if (!value.containsKey("margin")) {
            value.putSerializable("margin", true);
        }
        open(clazz, value, urlEvent);
    }

    /**
     * Opens a page as it is, with the caller's extras only (the mall).
     */
    public static void go2(Class<? extends Fragment> clazz, Bundle value, UrlEvent urlEvent) {
        if (value == null) {
            value = new Bundle();
        }
        open(clazz, value, urlEvent);
    }

    private static void open(Class<? extends Fragment> clazz, Bundle value, UrlEvent urlEvent) {
        value.putSerializable("targetClazz", clazz);
        value.putSerializable("url", urlEvent);
        new ActivityNavigator2(RadishApplication.INST.getApplicationContext())
                .to(BrowserActivity.class)
                .with(value)
                .go();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTitleChanged(TitleEvent event) {
        setTitleText(event.getTitle());
    }
}
