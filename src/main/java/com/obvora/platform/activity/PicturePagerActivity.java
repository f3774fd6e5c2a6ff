/*
 * Shows a swipeable full-screen pager for one picture set received through the intent extra
 * "PICTURES_KEY", with its name, info text and a page counter. The pager's page listener is built
 * with this activity, and updatePageNumber keeps the counter text in step. Time spent on the page
 * is measured from onResume to onPause and reported to analytics in whole seconds, together with
 * the set's id and name.
 */
package com.obvora.platform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvora.platform.R;
import com.obvora.platform.bean.PictureParcelable;
import com.obvora.platform.common.PicturePagerAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PicturePagerActivity extends BaseFragmentActivity {

	PictureParcelable pictureData;
	private ViewPager viewPager;
	private TextView infoText;
	private TextView titleText;
	private TextView pageNumText;
	private View topLayout;
	private boolean pageShown;
	private Date pageStartTime;

	/**
	 * The position is zero-based; for position 0 in a set of 5 pictures the counter reads "1/5".
	 */
	public final void updatePageNumber(int position) {
		pageNumText.setText(new StringBuilder(String.valueOf(position + 1))
				.append("/").append(pictureData.pictures.size()).toString());
	}

	/**
	 * 初始化图片页面
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.picture_page);

		Intent intent = getIntent();
		ArrayList list = intent
				.getParcelableArrayListExtra("PICTURES_KEY");
		// Only the first entry of the list is shown, so the extra must hold at least one
		// PictureParcelable.
		pictureData = (PictureParcelable) list.get(0);

		viewPager = (ViewPager) findViewById(R.id.picture_viewpager);
		// Keeps two pages on each side of the current one alive so nearby swipes do not rebuild
		// their views.
		viewPager.setOffscreenPageLimit(2);
		PicturePagerAdapter picturePagerAdapter = new PicturePagerAdapter(this,
				pictureData.pictures);
		viewPager.setAdapter(picturePagerAdapter);
		viewPager.setOnPageChangeListener(new PageChangeListener(this, this));

		((ImageView) findViewById(R.id.back))
				.setOnClickListener(new BackClickListener(this));

		findViewById(R.id.picture_share).setOnClickListener(
				new ShareClickListener(this));

		infoText = (TextView) findViewById(R.id.picture_page_info);
		infoText.setText(pictureData.info);

		titleText = (TextView) findViewById(R.id.picture_page_title);
		titleText.setText(pictureData.name);

		pageNumText = (TextView) findViewById(R.id.picture_page_num);
		this.updatePageNumber(0);

		topLayout = findViewById(R.id.picture_page_top_layout);
		pageShown = false;
	}

	@Override
	public void onPause() {
		super.onPause();
		Map map = new HashMap();
		map.put("welfareId", String.format("%d", pictureData.id));
		map.put("welfareName", pictureData.name);

		// pageStartTime is set in every onResume, which always runs before onPause, so it is never
		// null here.
		long elapsed = new Date().getTime() - pageStartTime.getTime();
		// The cast binds before the division, so the millisecond count is truncated to int first;
		// 12345 ms becomes a period of 12 seconds.
		int period = (int) elapsed / 1000;

		com.umeng.analytics.MobclickAgent.onEventValue(context, context.getResources().getString(R.string.event_show_welfare),
				map, period);

		com.umeng.analytics.MobclickAgent.onPageEnd(getResources().getString(R.string.page_welfare_detail));
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart(getResources().getString(R.string.page_welfare_detail));
		com.umeng.analytics.MobclickAgent.onResume(this);
		pageStartTime = new Date();
	}
}
