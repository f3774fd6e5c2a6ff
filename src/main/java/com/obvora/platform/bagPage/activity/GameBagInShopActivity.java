/*
 * Shows one gift bag offered in the shop and lets the user exchange for it. The bag comes from
 * saved state or the launch intent under GAMEBAG_KEY and fills the views, including a web view
 * opened at the bag's detail URL. Tapping the take button opens a confirmation that shows the
 * cost, and confirming calls BagManager.exchange. The activity is a BagManager listener from
 * onCreate until onDestroy, so a successful EXCHANGE comes back through onSuccess and opens a
 * dialog with the received code and a copy button. Errors for any event are shown as a toast.
 */
package com.obvora.platform.bagPage.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obvora.common.widget.dialog.AlertDialogBuilder;
import com.obvora.platform.R;
import com.obvora.platform.activity.BaseActivity;
import com.obvora.platform.bagPage.manager.BagManager;
import com.obvora.platform.bagPage.bean.GameBag;
import com.obvora.platform.bagPage.event.BagEvent;
import com.obvora.platform.image.ImageOptionsFactory;
import com.obvora.platform.listener.HallDataSource;
import com.obvora.platform.listener.ImageLoadListener;
import com.obvora.platform.util.ToastUtil;

public class GameBagInShopActivity extends BaseActivity implements View.OnClickListener,HallDataSource<BagEvent> {
    public static final long SECOND = 1000;
    private ImageView icon;
    private TextView gameName;
    private TextView surplusCount;
    private TextView receivedCount;
    private TextView leftTime;
    private Button takeGiftButton;
    BagManager bagManager;
    /**
     * Starts as an empty bag, so when no bundle carries GAMEBAG_KEY the screen binds a default bag
     * rather than null.
     */
    GameBag gameBag =new GameBag();
    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamebaginshopdetail);
        // Saved state takes precedence over the launch intent, so a recreated screen keeps the bag
        // it was showing.
        if (savedInstanceState != null) {
            restoreBag(savedInstanceState);
        } else {
            restoreBag(getIntent().getExtras());
        }
        // Views are bound before bindData writes into them, and the listener is registered before
        // any exchange can be confirmed.
        bindViews();
        registerListener();
        bindData();
    }

    private void bindData() {
        DisplayImageOptions imageOptions = ImageOptionsFactory.createOptions(R.drawable.icon_default);
        ImageLoadListener animateFirstListener = new ImageLoadListener();
        if (gameBag!=null){
            ImageLoader.getInstance().displayImage(gameBag.getIcon(), icon, imageOptions, animateFirstListener);
            gameName.setText(gameBag.getGameName());
            surplusCount.setText(""+gameBag.getLeftNum());
            // The remaining time is the end date minus now, in milliseconds; getDay and getHour
            // split it into whole days and leftover hours for the time tip.
            setLeftTime(leftTime, gameBag.getEndDate()-System.currentTimeMillis());
            setReceiveCount(receivedCount, gameBag.getReceivedNum());
            takeGiftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showExchangeDialog(gameBag);
                }
            });
            webView.loadUrl(gameBag.getDUrl());

        }
    }

    private void showExchangeDialog(final GameBag gameBag) {

        final AlertDialogBuilder build = new AlertDialogBuilder(this);
        // The bag's cost is substituted into the exchange tip template.
        build.setMessage(String.format(getString(R.string.exchangbag_tip), gameBag.getCost()));
        build.setNegativeButton(getString(R.string.cancel),new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                build.dismiss();
            }
        });
        build.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The result is not read here; it arrives later through onSuccess or onError.
                bagManager.exchange(gameBag);
                build.dismiss();
            }
        });
        build.show();
    }

    private void setReceiveCount(TextView receiveCount, int count ) {
        receiveCount.setText(String.format(getString(R.string.bag_receive_count),count));
    }

    private void setLeftTime(TextView lefttime, long time) {
        String tip = getString(R.string.bag_time_tip);
        int date = getDay(time);
        int hous= getHour(date, time);
        lefttime.setText(String.format(tip, date, hous));
    }
    public int getDay(long time) {
        // Whole days, truncated: 1000*60*60*24 is 86,400,000 and still fits in an int. For
        // 90,000,000 ms this gives 1. A span that has already passed gives 0 or a negative count,
        // because division truncates toward zero.
        return  (int) (time/(1000*60*60*24));
    }

    public int getHour(int date, long time) {
        // Hours left after removing the whole days, with the day length computed as a long.
        // Continuing the example, 90,000,000 minus 86,400,000 leaves 3,600,000, which gives 1
        // hour.
        return (int) ((time-date*(1000L*60*60*24))/(1000*60*60));
    }

    private void registerListener() {
        bagManager = BagManager.getInstance();
        bagManager.addListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerListener so that later BagManager events no longer reach this
        // activity.
        bagManager.removeListener(this);
    }

    private void bindViews() {
        findViewById(R.id.back).setOnClickListener(this);
        webView = (WebView) findViewById(R.id.webview);
        takeGiftButton = (Button) findViewById(R.id.btn_takegiftbag);
        gameName = (TextView) findViewById(R.id.game_name);
        surplusCount = (TextView) findViewById(R.id.text_count_surplus);
        receivedCount = (TextView) findViewById(R.id.text_receivednum);
        leftTime = (TextView) findViewById(R.id.text_lefttime);
        icon = (ImageView) findViewById(R.id.icon);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the bag lets onCreate restore it through restoreBag after the activity is
        // recreated.
        outState.putParcelable("GAMEBAG_KEY", gameBag);
    }

    protected void restoreBag(Bundle savedInstanceState) {
        // A bundle without the key leaves the current bag untouched.
        if (savedInstanceState != null&&savedInstanceState.getParcelable("GAMEBAG_KEY")!=null) {
            gameBag=savedInstanceState.getParcelable("GAMEBAG_KEY");
        }
    }

    public static  void start(Context context,GameBag gameBag) {
        Intent intent = new Intent();
        intent.setClass(context,GameBagInShopActivity.class);
        intent.putExtra("GAMEBAG_KEY",gameBag);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
    private void showExchangeSuccess(){
        AlertDialogBuilder build = new AlertDialogBuilder(this);
        // The code comes from BagManager's latest exchange result; this dialog is only opened
        // after an EXCHANGE success.
        build.setMessage(String.format(getString(R.string.exchange_gamebag_success_tip), bagManager.getExchangeResult().getCode()));
        build.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel closes the whole screen, not just the dialog.
                finish();
            }
        });
        build.setPositiveButtonImage(R.drawable.btn_dialogcopy_selector, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Copies the same exchange code that the dialog message shows.
                copyKey(GameBagInShopActivity.this, bagManager.getExchangeResult().getCode());
            }
        });
        build.show();
        ToastUtil.showMessageRes(GameBagInShopActivity.this,R.string.exchang_success);
    }

    /** 把激活码放到剪贴板. */
    public static void copyKey(Context context, String key) {
        // Static so that PersonalGameBagActivity can reuse it with its own context. The clip is
        // labelled "code", and a short toast echoes the copied text.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("code", key));
        Toast.makeText(context, "已复制：" + key, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBegin(BagEvent requestKey) {

    }

    @Override
    public void onSuccess(BagEvent requestKey) {
        // Only EXCHANGE successes trigger a dialog; every other event is ignored here.
        switch (requestKey) {

            case EXCHANGE:


                showExchangeSuccess();

                break;

            default:
                break;
        }
    }

    @Override
    public void onError(String error, BagEvent requestKey) {
        // The error text is shown as given, whatever the event.
        ToastUtil.showMessage(this,error);
    }

}
