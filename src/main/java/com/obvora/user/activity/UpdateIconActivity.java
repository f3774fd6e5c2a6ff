/*
 * Shows the available user icons from IconData.icons in a grid through an IconAdapter, and passes
 * grid taps to an IconItemClickListener made with this activity. The back view returns through
 * onBackPressed. onResume and onPause report the start and end of a page named by the
 * page_user_head string to the Umeng analytics agent, so each visible stretch of this screen is
 * timed as one page view.
 */
package com.obvora.user.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.obvora.platform.R;
import com.obvora.platform.common.IconAdapter;
import com.obvora.user.IconData;
import com.umeng.analytics.MobclickAgent;

public class UpdateIconActivity extends Activity implements View.OnClickListener {
    GridView gridView;
    IconAdapter adapter;

    @Override
    public void onClick(View view) {
        // Only the back view is registered with this listener, so every other id falls through to
        // the plain return.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_icon_update);
        findViewById(R.id.back).setOnClickListener(this);
        this.gridView = ((GridView) findViewById(R.id.gridView));
        this.adapter = new IconAdapter(getApplicationContext(), IconData.icons);
        this.gridView.setAdapter(this.adapter);
        this.gridView.setOnItemClickListener(new IconItemClickListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getResources().getString(R.string.page_user_head));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getResources().getString(R.string.page_user_head));
    }
}
