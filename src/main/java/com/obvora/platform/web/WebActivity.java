/*
 * Opens a WebView screen on one URL passed in through an Intent extra stored under "URL_KEY".
 * startWebActivity builds that Intent, onCreate reads the URL back, from saved state if there is
 * any and otherwise from the extras, and loads it, and onSaveInstanceState writes it out again so
 * a recreated activity reopens the same page.
 */
package com.obvora.platform.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.obvora.platform.util.StringUtils;

public class WebActivity extends CustomWebActivity {
    private String url;

    private void restoreUrl(Bundle bundle) {
        if (bundle != null) {
            this.url = bundle.getString("URL_KEY");
        }
    }

    /**
     * Returns true once the activity is launched; for a null or empty URL it logs a warning,
     * starts nothing and returns false.
     */
    public static boolean startWebActivity(Context context, String url) {
        if ((url != null) && (!StringUtils.isEmpty(url))) {
            Intent intent = new Intent(context, WebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("URL_KEY", url);
            intent.putExtras(bundle);
            context.startActivity(intent);
            return true;
        } else {
            Log.w("WebActivity", "WebActivity start error");
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the launch extras; if neither holds a URL, url stays null and
        // loadUrl ignores it.
        if (savedInstanceState != null) {
            restoreUrl(savedInstanceState);
        } else {
            restoreUrl(getIntent().getExtras());
        }
        loadUrl(this.url);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("URL_KEY", this.url);
    }
}
