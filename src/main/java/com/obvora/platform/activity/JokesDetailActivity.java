/*
 * Shows a list of jokes in a pager that opens at a chosen joke, with share and back buttons that
 * share one click listener. The list and the starting index both come from the launching intent.
 * The analytics calls only mark the start and end of the page view; no timed event is sent.
 */
package com.obvora.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.obvora.platform.R;
import com.obvora.platform.common.JokesPagerAdapter;

import java.util.ArrayList;

public class JokesDetailActivity extends BaseFragmentActivity {
	ArrayList jokes;
	ViewPager viewPager;
	ImageView shareButton;
	ImageView backButton;
	private JokesDetailClickListener clickListener;
	private int jokesId = 0;
	private int defaultJokesId = 0;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jokes_detail);
		clickListener = new JokesDetailClickListener(this);
		Intent intent = getIntent();
		jokes = intent.getParcelableArrayListExtra("JOKES_KEY");
		// When the intent carries no index, the pager starts at the first joke.
		jokesId = intent.getIntExtra("JOKESID_KEY", defaultJokesId);
		shareButton = (ImageView) findViewById(R.id.imag_fenxiang);
		shareButton.setOnClickListener(clickListener);
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(clickListener);
		viewPager = (ViewPager) findViewById(R.id.jokes_viewpager);
        JokesPagerAdapter adapter = new JokesPagerAdapter(jokes, this);
        viewPager.setAdapter(adapter);
        // This must follow setAdapter, because ViewPager ignores the current item while it has no
        // adapter. It also clamps the index to the page range, so an index of 9 with 4 jokes shows
        // the last one.
        viewPager.setCurrentItem(jokesId);
	}
	@Override
 	public void onPause() {
 		super.onPause();
 		
 		// 统计回调，目的统计页面浏览路径和页面停留时间  
 		com.umeng.analytics.MobclickAgent.onPageEnd(getResources().getString(R.string.page_jokes_detail));
 		com.umeng.analytics.MobclickAgent.onPause(this);
 	}

 	@Override
 	public void onResume() {
 		super.onResume();	
 		
 		// 统计回调，目的统计页面浏览路径和页面停留时间  
 		com.umeng.analytics.MobclickAgent.onPageStart(getResources().getString(R.string.page_jokes_detail));
 		com.umeng.analytics.MobclickAgent.onResume(this);
     }

}
