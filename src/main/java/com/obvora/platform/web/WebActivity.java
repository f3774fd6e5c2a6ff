package com.obvora.platform.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.obvora.platform.util.StringUtils;

public class WebActivity extends CustomWebActivity {
    private String url;

    private void restoreUrl(Bundle paramBundle) {
        if (paramBundle != null) {
            this.url = paramBundle.getString("URL_KEY");
        }
    }

    public static boolean startWebActivity(Context paramContext, String paramString) {
        boolean bool = false;
        if ((paramString != null) && (!StringUtils.isEmpty(paramString))) {
            Intent localIntent = new Intent(paramContext, WebActivity.class);
            Bundle localBundle = new Bundle();
            localBundle.putString("URL_KEY", paramString);
            localIntent.putExtras(localBundle);
            paramContext.startActivity(localIntent);
            bool = true;
        } else {
            Log.w("WebActivity", "WebActivity start error");
        }
        return bool;
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        if (paramBundle != null) {
            restoreUrl(paramBundle);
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
    protected void onSaveInstanceState(Bundle paramBundle) {
        super.onSaveInstanceState(paramBundle);
        paramBundle.putString("URL_KEY", this.url);
    }
}
