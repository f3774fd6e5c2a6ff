/*
 * Shows a named set of cartoon pictures in a swipeable pager, with a title, back and share buttons
 * and a page counter. onCreate reads a PictureParcelable from the launching intent, passes its
 * picture list to the pager adapter and shows the counter for the first page. onResume records a
 * start time, and onPause subtracts it to report the seconds viewed, along with the cartoon's id
 * and name, so onResume must run before onPause, as the activity lifecycle ensures.
 */
package com.obvora.platform.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvora.platform.R;
import com.obvora.platform.bean.PictureParcelable;
import com.obvora.platform.common.CartoonPagerAdapter;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CartoonPagerActivity extends BaseFragmentActivity{
	PictureParcelable picture;
    private ViewPager viewPager;
    private TextView titleView;
    private TextView pageNumView;
    private Date lastResumeTime;
    /**
     * Turns a zero-based page index into a one-based counter over the total picture count, so
     * index 0 of 5 pictures shows 1/5.
     */
    public final void showPageNumber(int index)
    {
    	pageNumView.setText((index + 1) + "/" + picture.pictures.size());
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cartoon_page);
        // The extra must be present, because the pager, title and counter below all read fields of
        // picture without a null check.
        picture = getIntent().getParcelableExtra("PICTURES_KEY");
        viewPager = (ViewPager) findViewById(R.id.cartoon_viewpager);
        // Keeps two pages on each side of the current one alive, so nearby pictures are not
        // rebuilt on every swipe.
        viewPager.setOffscreenPageLimit(2);
        CartoonPagerAdapter adapter = new CartoonPagerAdapter(this, picture.pictures);
        viewPager.setAdapter(adapter); 
        viewPager.setOnPageChangeListener(new CartoonPageChangeListener(this, this));
        
        ImageView backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new CartoonBackClickListener(this));
        
        findViewById(R.id.cartoon_share).setOnClickListener(new CartoonShareClickListener(this));
        
        titleView = (TextView) findViewById(R.id.cartoon_page_title);
        titleView.setText(picture.name);
        pageNumView = (TextView) findViewById(R.id.cartoon_page_num);
        showPageNumber(0);
	}
	@Override
 	public void onPause() {
 		super.onPause();
 		Map<String, String> cartoon = new HashMap<String, String>();
 		// %d requires picture.id to be an integer type; the id is sent as its decimal text.
 		cartoon.put("cartoonId", String.format("%d", picture.id));
 		cartoon.put("cartoonName", picture.name);
 		//onPause和onResume调用时间间隔（既用户实际浏览时间，单位为秒）
 		Date nowTime = new Date();
 		// Integer division by 1000 drops the fraction, so a 12,500 ms visit reports 12 seconds.
 		int value = (int) (nowTime.getTime() - lastResumeTime.getTime()) / 1000;
 		com.umeng.analytics.MobclickAgent.onEventValue(context, context.getResources().getString(R.string.event_show_cartoon), cartoon, value);
 		
 		// 统计回调，目的统计页面浏览路径和页面停留时间  
 		com.umeng.analytics.MobclickAgent.onPageEnd(getResources().getString(R.string.page_cartoon_detail));
 		com.umeng.analytics.MobclickAgent.onPause(this);
 	}

 	@Override
 	public void onResume() {
 		super.onResume();	
 		
 		// 统计回调，目的统计页面浏览路径和页面停留时间  
 		com.umeng.analytics.MobclickAgent.onPageStart(getResources().getString(R.string.page_cartoon_detail));
 		com.umeng.analytics.MobclickAgent.onResume(this);
 		lastResumeTime = new Date();
     }
}
