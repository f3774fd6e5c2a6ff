/*
 * Shows a bag the user already owns: its icon, name, counts and activation key, plus a web view
 * opened at the bag's detail URL. The bag comes from saved state or the launch intent under
 * GAMEBAG_KEY, the same key GameBagInShopActivity uses, and is saved again in onSaveInstanceState.
 * The copy button reuses GameBagInShopActivity.copyKey to put the activation key on the clipboard.
 * The back button finishes the activity.
 */
package com.obvora.platform.bagPage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obvora.platform.R;
import com.obvora.platform.activity.BaseActivity;
import com.obvora.platform.bagPage.bean.GameBag;
import com.obvora.platform.image.ImageOptionsFactory;
import com.obvora.platform.listener.ImageLoadListener;

public class PersonalGameBagActivity extends BaseActivity implements View.OnClickListener {

    private ImageView icon;
    private TextView gameName, surplusCount, receivedCount, keyCode;
    private Button copyKeyButton;
    /**
     * Default empty bag, kept when neither bundle carries GAMEBAG_KEY.
     */
    GameBag gameBag = new GameBag();
    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalgamebag);
        // Saved state takes precedence over the launch extras.
        if (savedInstanceState != null) {
            restoreBag(savedInstanceState);
        } else {
            restoreBag(getIntent().getExtras());
        }
        // Views are bound first because bindData writes into them.
        bindViews();
        bindData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("GAMEBAG_KEY", gameBag);
    }

    private void bindData() {
        DisplayImageOptions imageOptions = ImageOptionsFactory.createOptions(R.drawable.icon_default);
        ImageLoadListener animateFirstListener = new ImageLoadListener();
        if (gameBag != null) {
            ImageLoader.getInstance().displayImage(gameBag.getIcon(), icon, imageOptions, animateFirstListener);
            gameName.setText(gameBag.getGameName());
            surplusCount.setText("" + gameBag.getLeftNum());
            setReceiveCount(receivedCount, gameBag.getReceivedNum());
            // The activation key is formatted into its template string before display.
            setKeyText(keyCode, gameBag.getActivationKey());
            copyKeyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The key is read from this activity's bag at the moment the button is tapped.
                    GameBagInShopActivity.copyKey(PersonalGameBagActivity.this, gameBag.getActivationKey());
                }
            });
            webView.loadUrl(gameBag.getDUrl());
        }
    }

    private void setKeyText(TextView keyText, String key) {
        keyText.setText(String.format(getString(R.string.bag_activation_key), key));
    }

    private void setReceiveCount(TextView receiveCount, int count) {
        receiveCount.setText(String.format(getString(R.string.bag_receive_count), count));
    }

    protected void restoreBag(Bundle savedInstanceState) {
        // A bundle without the key leaves the current bag, possibly the default one, in place.
        if (savedInstanceState != null && savedInstanceState.getParcelable("GAMEBAG_KEY") != null) {
            gameBag = savedInstanceState.getParcelable("GAMEBAG_KEY");
        }
    }

    private void bindViews() {
        findViewById(R.id.back).setOnClickListener(this);

        webView = (WebView) findViewById(R.id.webview);
        copyKeyButton = (Button) findViewById(R.id.btn_keycopy);
        gameName = (TextView) findViewById(R.id.game_name);
        surplusCount = (TextView) findViewById(R.id.text_count_surplus);
        receivedCount = (TextView) findViewById(R.id.text_receivednum);
        keyCode = (TextView) findViewById(R.id.key_code);
        icon = (ImageView) findViewById(R.id.icon);
    }

    /**
     * The bag is passed as a Parcelable extra under the key that restoreBag reads.
     */
    public static void start(Context context, GameBag gameBag) {
        Intent intent = new Intent();
        intent.setClass(context, PersonalGameBagActivity.class);
        intent.putExtra("GAMEBAG_KEY", gameBag);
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

}
