/*
 * Runs an egg-smashing prize game inside the shop pager. Creating the view requests a remote game
 * configuration. That configuration supplies the rule text, losing messages, gold cost and whether
 * the game is active. Tapping an egg disables all three eggs, then shows an inactive notice, shows
 * a one-time cost confirmation, or sends a smash request for a logged-in user. A prize plays the
 * tapped egg's frame animation and posts a delayed runnable, while showPrizeResult fills a reused
 * dialog view according to the prize type.
 */
package com.obvora.platform.shopPage;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvora.common.state.LoginState;
import com.obvora.common.widget.dialog.AlertDialogBuilder;
import com.obvora.platform.R;
import com.obvora.platform.bean.EggPrize;
import com.obvora.platform.bean.EggPrize.PrizeType;
import com.obvora.platform.bean.SearchType;
import com.obvora.platform.net.GameRequest;
import com.obvora.platform.util.url.UrlBuilder;
import com.obvora.platform.newuifragment.BaseFragment;
import com.obvora.platform.view.EggView;
import com.obvora.user.activity.LoginActivity;
import com.obvora.user.manager.UserManager;
import com.obvora.user.model.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class ShopGameFragment extends BaseFragment implements OnClickListener{
	
	private View rootView;
	/**
	 * The dialog and the view it currently holds are tracked together, so showDialog can detach
	 * the view before building the next dialog.
	 */
	public Dialog dialog;
	public View dialogView;
	public ViewGroup dialogRoot;
	private ImageView eggTop,eggLeft,eggRight;
	private TextView ruleText; //规则说明
	
	private int eggCounter = 0;
	/**
	 * Starts true, so the gold cost confirmation appears only on the first tap that reaches it in
	 * each fragment instance.
	 */
	private boolean goldCheckPending = true; //是否弹出框提醒消耗金币
	/**
	 * A fixed seed makes every instance pick losing messages in the same sequence.
	 */
	Random random = new Random(47);
	
	private View lastClickedView = null;
	/**
	 * Empty until updateRuleText splits the configured losing texts, and showPrizeResult needs it
	 * non-empty.
	 */
	private List<String>prizeTexts = new ArrayList<String>();
	private ImageView dialogImage; //砸金蛋后的图片
	private TextView dialogContent;
	public Button closeButton; //dialog 点叉按钮
	SearchType.ShopConfig shopConfig;
	EggView eggView;
	RefreshClickListener refreshListener;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_shopgame, container,false);
		// The dialog view is inflated once here and reused for every prize result.
		initDialogs(inflater);
		initEggView(inflater);
		initEggViews();

		// Runs last, because the loading call uses eggView, which initEggView has just created.
		loadEggConfig();
		return rootView;
	}

	private void initEggView(LayoutInflater inflater) {
		eggView = new EggView(inflater, (ViewGroup)rootView);
		refreshListener = new RefreshClickListener();
	}
	class RefreshClickListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			loadEggConfig();
		}
	}

	private void initDialogs(LayoutInflater inflater) {
		initDialogView(inflater);
		initEmpty(inflater);
	}

	private void initEmpty(LayoutInflater inflater) {
	}

	private void initDialogView(LayoutInflater inflater){
		// Inflated without a parent so it can later become a dialog's content. showDialog casts it
		// to RelativeLayout, so the layout's root must be one.
		dialogRoot = (ViewGroup) inflater.inflate(R.layout.shopganme_dialog, null);
		closeButton = (Button) dialogRoot.findViewById(R.id.btn_close_dialog);
		dialogImage = (ImageView) dialogRoot.findViewById(R.id.image_shopgame_tip);
		dialogContent = (TextView) dialogRoot.findViewById(R.id.text_contentinfo);

		closeButton.setOnClickListener(this);
	}

	private void initEggViews() {
		eggTop = (ImageView) rootView.findViewById(R.id.imag_eggtop);
		eggLeft = (ImageView) rootView.findViewById(R.id.imag_eggleft);
		eggRight = (ImageView) rootView.findViewById(R.id.imag_eggright);
		ruleText = (TextView) rootView.findViewById(R.id.text_rule);
		eggTop.setOnClickListener(this);
		eggLeft.setOnClickListener(this);
		eggRight.setOnClickListener(this);
		// Each egg drawable must be an AnimationDrawable, or the casts in resetEggAnimations fail.
		resetEggAnimations();
	}

	private void loadEggConfig() {
		eggView.showLoading();
		GameRequest.request(buildConfigUrl(), new EggConfigCallback(this));
	}

	final void updateRuleText() {
		// The regex matches a literal backslash followed by n, so a config value such as "a\nb" is
		// shown on two lines.
		String ruleTextStr = shopConfig.getRuleText().replaceAll("\\\\n", "\n");
		ruleText.setText(ruleTextStr);
		// Splits on a literal pipe: "x|y|z" gives three messages. Arrays.asList returns a
		// fixed-size list.
		prizeTexts = Arrays.asList(shopConfig.getLoseTexts().split("\\|"));
	}

	private String buildConfigUrl() {
		String url = "http://www.shop-platform.example/lbcsp/config/common.json";
		UrlBuilder builder = new UrlBuilder();
		builder.setBaseUrl(url);
		builder.addParam("modelName", "egg");
		return builder.toString();
	}

	final void resetEggAnimations() {
		AnimationDrawable topAnimation = (AnimationDrawable) eggTop.getDrawable();
		// Going back to frame 0 before stopping returns the egg to its whole, unbroken look.
		topAnimation.selectDrawable(0);
		topAnimation.stop();

		AnimationDrawable leftAnimation = (AnimationDrawable) eggLeft.getDrawable();
		leftAnimation.selectDrawable(0);
		leftAnimation.stop();

		AnimationDrawable rightAnimation = (AnimationDrawable) eggRight.getDrawable();
		rightAnimation.selectDrawable(0);
		rightAnimation.stop();
	}

	/**
	 * Disabling all eggs at once stops a second tap from starting another round while a dialog or
	 * request is still pending.
	 */
	void setEggsEnabled(boolean enabled) {
		eggTop.setEnabled(enabled);
		eggRight.setEnabled(enabled);
		eggLeft.setEnabled(enabled);
	}

	public void showDialog(View dialogView){
		if(dialog!=null){
			((ViewGroup)this.dialogView.getParent()).removeView(this.dialogView);
		}
		this.dialogView = dialogView;
		dialog = new Dialog(activity, R.style.Theme_dialog);
		if(this.dialogView!=null){
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			// The content view is set after show(), and every call creates a fresh Dialog.
			dialog.getWindow().setContentView((RelativeLayout)this.dialogView);
			dialog.setOnDismissListener(new DialogDismissListener(this));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.imag_eggtop:
		case R.id.imag_eggright:
		case R.id.imag_eggleft:
			setEggsEnabled(false);
			// Remembers which egg started the round, for code that acts after the dialogs close.
			lastClickedView = v;
			if (!shopConfig.isActive()) {
				showCheckDialog(v, CheckType.UNACTIVITYCHECK);
				return;
			}

			if (!goldCheckPending) {
				smashEgg((ImageView)v);
				return;
			}

			showCheckDialog(v, CheckType.GOLDCHECK);
			// Cleared right after the dialog is shown, so later taps skip the confirmation
			// whichever button is pressed.
			goldCheckPending = false;
			break;
		case R.id.btn_close_dialog:
			dialog.dismiss();
			break;
		default:
			break;
		}
	}

	enum CheckType { 
		GOLDCHECK, 
		UNACTIVITYCHECK
	}

	private void showCheckDialog(final View v, final CheckType type){
		Context mcontext = activity;
		String title = "";
		// The two checks are independent ifs; for any other type the title stays empty.
		if(type == CheckType.GOLDCHECK){
			title = String.format("抽奖将会消耗%d萝卜籽哦", shopConfig.getGoldCost());
		}
		if (type == CheckType.UNACTIVITYCHECK) {
			title = "活动未开启";
		}
		Resources resources = mcontext.getResources();
		String confirm = resources.getString(R.string.ok);
		String cancle = resources.getString(R.string.cancel);
		AlertDialogBuilder builder = new AlertDialogBuilder(mcontext);
		if (shopConfig != null) {
			builder.setMessage(title);
			builder.setPositiveButton(confirm, new CheckConfirmListener(this, type,v));
			builder.setNegativeButton(cancle, new CheckCancelListener(this));
			// The check dialog isn't cancelable, so only one of its two buttons closes it.
			builder.setCancelable(false);
			builder.show();
		}
	}

	void smashEgg(final ImageView imgView){
		// A guest is sent to log in and the eggs are re-enabled, so they can tap again afterwards.
		if(UserManager.getInstance().getLoginState()!=LoginState.Logined){
			LoginActivity.start(activity);
			setEggsEnabled(true);
			return;
		}

		GameRequest.request(buildSmashUrl(), new SmashEggCallback(this, imgView));
	}

	void showPrizeResult(EggPrize eggPrize) {
		// Hidden first, so a prize type matching none of the branches leaves the text hidden.
		dialogContent.setVisibility(View.GONE);
		if (eggPrize.getType() == PrizeType.NOTHING) {
			dialogImage.setImageResource(R.drawable.shopgame_not_winning);
			// Picks a random index below the size: three messages give 0 to 2. nextInt throws if
			// the list is empty.
			dialogContent.setText(prizeTexts.get(random.nextInt(prizeTexts.size())));
			dialogContent.setVisibility(View.VISIBLE);
		} else if (eggPrize.getType() == PrizeType.GOLD) {
			dialogContent.setVisibility(View.VISIBLE);
			dialogImage.setImageResource(R.drawable.shopgame_winning);
			// The "{0}" placeholder becomes the amount followed by the unit suffix, so an amount
			// of 20 is written as 20 plus that suffix.
			dialogContent.setText(shopConfig.getWinText().replace("{0}", eggPrize.getAmount() + "萝卜籽"));
		} else if (eggPrize.getType() == PrizeType.BONUS){
			dialogContent.setVisibility(View.VISIBLE);
			dialogImage.setImageResource(R.drawable.shopgame_winning);
			dialogContent.setText("恭喜获得微信红包");
		}
		showDialog(dialogRoot);
	}

	void playPrizeAnimation(final ImageView imgView, final EggPrize eggPrize) {
		AnimationDrawable animationDrawable = (AnimationDrawable) imgView.getDrawable();
		animationDrawable.start();
		Handler handler = new Handler();  
		// A 500 ms delay lets the egg animation run before the runnable continues.
		handler.postDelayed(new ShowPrizeRunnable(this, eggPrize), 500);
	}

	private String buildSmashUrl() {
		String url = "https://www.shop-platform.example/lbcsp/egg/smash.json?";
		UrlBuilder builder = new UrlBuilder();
		builder.setBaseUrl(url);
		User user = UserManager.getInstance().getUser();
		// The user id and token are added only when a user object exists; smashEgg has already
		// checked the login state.
		if (user != null) {
			builder.addParam("userId", user.getUserId());
			builder.addParam("token", user.getToken());
		}
		return builder.toString();
	}

	@Override
	public String getTitle() {
		return "趣味抽奖";
	}

	@Override
	public boolean isLoginRequired() {
		return false;
	}

	@Override
	public int getPageType() {
		return 0;
	}

}
