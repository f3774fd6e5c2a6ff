/*
 * Runs the app's main tabbed screen: a radio group at the bottom swaps one fragment at a time into
 * R.id.content, and currentTab records which tab code (1 to 6) is showing. The tab code travels
 * under the key "type" in three ways: start() puts it in intent extras, onSaveInstanceState stores
 * it, and restoreTab reads it from either bundle and checks the matching radio button, which then
 * drives onCheckedChanged. onCreate registers a listener with UserInfoNotifier that onDestroy
 * removes, and starts an update check whose pause and resume hooks follow the activity's. The back
 * key exits the process only when pressed twice within two seconds.
 */
package com.obvora.platform.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.obvora.platform.R;
import com.obvora.platform.image.ImageOptionsFactory;
import com.obvora.platform.event.DataChangeListener;
import com.obvora.platform.fragment.CartoonFragment;
import com.obvora.platform.fragment.GameFragment;
import com.obvora.platform.fragment.HallFragment;
import com.obvora.platform.fragment.JokesFragment;
import com.obvora.platform.fragment.OrderFragment;
import com.obvora.platform.fragment.PictureFragment;
import com.obvora.platform.ui.ActionBarHelper;
import com.obvora.user.image.UserImageLoader;
import com.obvora.user.manager.UserInfoNotifier;
import com.obvora.user.model.User;

public class MainActivity extends BaseFragmentActivity implements
		RadioGroup.OnCheckedChangeListener {

	private ImageView userMenuView;
	private RadioGroup tabGroup;
	private RadioButton orderHallRadio;
	private RadioButton hallRadio;
	private RadioButton gameRadio;
	private RadioButton cartoonRadio;
	private RadioButton jokesRadio;
	private RadioButton welfareRadio;
	private HallFragment hallFragment;
	private OrderFragment orderFragment;
	private GameFragment gameFragment;
	private CartoonFragment cartoonFragment;
	private JokesFragment jokesFragment;
	private PictureFragment pictureFragment;
	private ViewGroup mainContent;
	/**
	 * Display options passed to UserImageLoader whenever the user icon in the action bar is
	 * redrawn.
	 */
	private DisplayImageOptions ImageLoaderConfig = ImageOptionsFactory.getDefaultOptions();
	UserMenuClickListener userMenuListener;
	private FragmentManager fragmentManager;
	private ActionBarHelper actionBarHelper;
	private boolean hasOrderTab = false;

	/**
	 * Used only for the first transaction in onCreate; onCheckedChanged declares its own local
	 * transaction with the same name.
	 */
	FragmentTransaction ft;

	private DataChangeListener userStateListener;

	com.appupdate.client.core.UpdateChecker updateChecker;

	/**
	 * Tab codes: 1 game, 2 order hall, 3 hall, 4 cartoon, 5 jokes, 6 welfare. This starts at 3,
	 * matching the hall fragment that onCreate first adds.
	 */
	private int currentTab = 3;
	/**
	 * Bound to this activity; onCreate posts one message with what = 1 to it once setup has
	 * finished.
	 */
	private Handler handler = new MainHandler(this);

	/**
	 * The type extra is a tab code from the list on currentTab, for example start(context, 5)
	 * opens the jokes tab once restoreTab reads it.
	 */
	public static void start(Context context, int type) {
		Intent intent = new Intent(context, MainActivity.class);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	/**
	 * A null bundle, a missing key (getInt then returns 0) or a code outside 1 to 6 leaves the
	 * tabs untouched. Checking a radio button makes the RadioGroup call onCheckedChanged, so the
	 * fragment swap and the currentTab update happen there, not here.
	 */
	private void restoreTab(Bundle sis) {
		if (sis != null) {
			int type = sis.getInt("type");
			switch (type) {
			case 1:
				gameRadio.setChecked(true);
				break;
			// Code 2 selects the order tab only when hasOrderTab is set; otherwise it falls back
			// to the hall radio, which is the one that onCreate assigns in that case.
			case 2:
				(hasOrderTab ? orderHallRadio : hallRadio).setChecked(true);
				break;
			case 3:
				hallRadio.setChecked(true);
				break;
			case 4:
				cartoonRadio.setChecked(true);
				break;
			case 5:
				jokesRadio.setChecked(true);
				break;
			case 6:
				welfareRadio.setChecked(true);
				break;
			}
		}
	}

	@Override
	public final String getPageName() {
		return "MainActivity";
	}

	/**
	 * A null user passes an empty image string, and the selector drawable is given as the fallback
	 * resource for the icon view.
	 */
	final void refreshUserIcon(User ui) {
		UserImageLoader.display(this.userMenuView, ui == null ? "" : ui.image, this.ImageLoaderConfig,
				R.drawable.user_button_selector);
	}

	/**
	 * 点击radio button切换到对应的fragment
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each checked tab replaces whatever fragment is in R.id.content and sets the matching tab
		// code. An id not listed here still commits an empty transaction.
		FragmentTransaction ft = fragmentManager.beginTransaction();
		switch (checkedId) {
		case R.id.radio_game:
			currentTab = 1;
			ft.replace(R.id.content, gameFragment);
			break;
		case R.id.radio_hall:
			if (hasOrderTab) {
				currentTab = 2;
				ft.replace(R.id.content, orderFragment);
			} else {
				currentTab = 3;
				ft.replace(R.id.content, hallFragment);
			}
			break;
		case R.id.radio_cartoon:
			currentTab = 4;
			ft.replace(R.id.content, cartoonFragment);
			break;
		case R.id.radio_jokes:
			currentTab = 5;
			ft.replace(R.id.content, jokesFragment);
			break;
		case R.id.radio_welfare:
			currentTab = 6;
			ft.replace(R.id.content, pictureFragment);
			break;
		}
		// Allowing state loss lets the swap commit even when it runs after the activity state has
		// been saved, for example when restoreTab fires from onNewIntent.
		ft.commitAllowingStateLoss();
	}

	/**
	 * 初始化fragment及配置，并发起版本检查
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		fragmentManager = getSupportFragmentManager();
		userMenuListener = new UserMenuClickListener(this);
		mainContent = (ViewGroup) findViewById(R.id.main_content);
		userMenuView = (ImageView) findViewById(R.id.user_menu);
		userMenuView.setOnClickListener(userMenuListener);
		actionBarHelper = new ActionBarHelper(this, findViewById(R.id.action_bar));
		tabGroup = (RadioGroup) findViewById(R.id.rg_tab);
		tabGroup.setOnCheckedChangeListener(this);

		// The order tab and the hall tab share the R.id.radio_hall button, so only one of
		// orderFragment and hallFragment is created and given the action-bar listener.
		if (hasOrderTab) {
			orderFragment = new OrderFragment();
			orderFragment.setListener(actionBarHelper);
			orderHallRadio = (RadioButton) findViewById(R.id.radio_hall);
		} else {
			hallFragment = new HallFragment();
			hallFragment.setListener(actionBarHelper);
			hallRadio = (RadioButton) findViewById(R.id.radio_hall);
		}

		gameFragment = new GameFragment();
		cartoonFragment = new CartoonFragment();
		pictureFragment = new PictureFragment();
		jokesFragment = new JokesFragment();

		gameFragment.setListener(actionBarHelper);
		cartoonFragment.setListener(actionBarHelper);
		pictureFragment.setListener(actionBarHelper);
		jokesFragment.setListener(actionBarHelper);

		gameRadio = (RadioButton) findViewById(R.id.radio_game);
		cartoonRadio = (RadioButton) findViewById(R.id.radio_cartoon);
		jokesRadio = (RadioButton) findViewById(R.id.radio_jokes);
		welfareRadio = (RadioButton) findViewById(R.id.radio_welfare);

		// 默认显示页面
		ft = fragmentManager.beginTransaction();
		// The hall fragment is shown first, which matches the starting currentTab value of 3 when
		// hasOrderTab is false.
		ft.replace(R.id.content, hallFragment);
		ft.commitAllowingStateLoss();

		// A recreated activity restores its saved tab here, and a fresh one reads the extras sent
		// by start(). Later extras are read in onNewIntent.
		if (savedInstanceState != null) {
			restoreTab(savedInstanceState);
		} else {
			restoreTab(getIntent().getExtras());
		}

		userStateListener = new UserStateListener(this);
		UserInfoNotifier.getInstance().addListener(userStateListener);

		updateChecker = com.appupdate.client.core.UpdateCheckerFactory.create(this);
		updateChecker.check(com.obvora.platform.net.GameRequest.resolve("http://upgrade.example/update.json"),
				new com.appupdate.client.core.handler.DefaultUpdateHandler());
		// Sent only after the fragments, listener and update check are set up.
		handler.sendMessage(this.handler.obtainMessage(1));
	}

	/**
	 * 移除监听
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		UserInfoNotifier.getInstance().removeListener(userStateListener);
	}

	long lastBackPressTime = 0L;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			long currentTime = System.currentTimeMillis();
			// lastBackPressTime starts at 0, so the first press always shows the toast. Presses at
			// 10000 ms and 11500 ms differ by 1500 ms, which is not above 2000, so the second
			// press reports the kill to analytics and ends the process.
			if ((currentTime - lastBackPressTime) > 2000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				com.umeng.analytics.MobclickAgent.onKillProcess(this);
				System.exit(0);
			}
			// Returning true consumes the back key, so the default handling that would finish the
			// activity never runs.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.d("MainActivity", "onNewIntent");
		// We now set the intent
		this.setIntent(intent);
		// The setIntent call above makes later getIntent calls return this intent; its extras then
		// switch tabs the same way a fresh start does.
		restoreTab(intent.getExtras());
	}

	@Override
	protected void onPause() {
		super.onPause();
		// updateChecker is created in onCreate, which always runs before the first onPause or
		// onResume.
		updateChecker.onPause();
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		updateChecker.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stored under the same "type" key that start() uses, so restoreTab reads saved state and
		// intent extras alike.
		outState.putInt("type", currentTab);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
