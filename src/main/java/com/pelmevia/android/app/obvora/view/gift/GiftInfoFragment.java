/*
 * Shows one gift's detail page: a header inflated above a list, with related gifts as the list
 * rows. The gift comes from the restored "gift" entry (browsing) or the "my_gift" entry (a gift
 * already owned), and which one is set decides the button's label and action. afterActivityCreate
 * builds the header and adapter, then calls loadGiftInfo, whose callback fills the header and
 * feeds related gifts to GiftInfoAdapter. Row and claim taps return as GiftItem events through
 * onItemClick. Claims go through getCode, which asks for login first and otherwise requests a code
 * and opens GiftGetDialog.
 */
package com.pelmevia.android.app.obvora.view.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.GetGiftCode;
import com.pelmevia.android.app.obvora.datalayer.actions.GetGiftInfoAction;
import com.pelmevia.android.app.obvora.datalayer.model.GiftInfo;
import com.pelmevia.android.app.obvora.datalayer.model.GiftItem;
import com.pelmevia.android.app.obvora.datalayer.model.MyGiftItem;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.login.LoginDialogFragment;
import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.pelmevia.widget.AutoLinearLayout;
import com.obvora.platform.R;

import org.greenrobot.eventbus.Subscribe;

public class GiftInfoFragment extends BaseFragment {

    /**
     * Keyed "gift"; when it is set and mMyGiftItem is not, the button claims a code.
     */
    @Restore(value = "gift")
    GiftItem mGiftItem;
    /**
     * Keyed "my_gift"; when it is set and mGiftItem is not, the button offers to use the gift's
     * stored key.
     */
    @Restore(value = "my_gift")
    MyGiftItem mMyGiftItem;
    @Bind(R.id.lv_listview_data)
    ListView mListview;
    /**
     * These header views are looked up by hand from the inflated header, because the ViewBinder
     * binds only mListview.
     */
    URLImageView2 mIvGame;
    TextView mTvGiftName;
    AutoLinearLayout mLlayTypeTitle;
    TextView mTvGiftTime;
    ProgressBar mPbGiftHave;
    Button mGet;
    TextView mTvLeftPs;
    TextView mTvGiftInfo;
    TextView mTvGiftOther;
    WebView mWbGift;
    GiftInfoAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_info;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);

        // Inflated with no parent so that addHeaderView can attach it to the list.
        View headView = LayoutInflater.from(getActivity())
                .inflate(R.layout.fragment_gift_info_head, null);

        mIvGame = (URLImageView2) headView.findViewById(R.id.game_logo);
        mTvGiftName = (TextView) headView.findViewById(R.id.game_gift_name);
        mTvLeftPs = (TextView) headView.findViewById(R.id.gift_left_persion);
        mLlayTypeTitle = (AutoLinearLayout) headView.findViewById(R.id.llay_type_title);
        mTvGiftTime = (TextView) headView.findViewById(R.id.game_gift_time);
        mTvGiftOther = (TextView) headView.findViewById(R.id.gift_other);
        mTvGiftInfo = (TextView) headView.findViewById(R.id.gift_info);
        mPbGiftHave = (ProgressBar) headView.findViewById(R.id.game_gift_have);
        mGet = (Button) headView.findViewById(R.id.game_gift_get);
        // The type badge stays hidden on this page; only the list rows show it.
        mLlayTypeTitle.setVisibility(View.GONE);

        mWbGift = (WebView) headView.findViewById(R.id.web_gift_info);
        // JavaScript is turned on for the HTML gift content that loadGiftInfo renders.
        mWbGift.getSettings().setJavaScriptEnabled(true);
        mWbGift.setWebChromeClient(new WebChromeClient());

        // The header is added before setAdapter, since ListView on older platforms rejects header
        // views added after an adapter is set.
        mListview.addHeaderView(headView);
        mAdapter = new GiftInfoAdapter(getActivity());
        mListview.setAdapter(mAdapter);

        // Loading starts only after the header views and the adapter exist, because the callback
        // writes to both.
        loadGiftInfo();
    }

    private void loadGiftInfo() {
        // Uses the browsing gift's id when it is present, otherwise the owned gift's id.
        call(new GetGiftInfoAction(mGiftItem != null ? mGiftItem.getGiftId()
                : mMyGiftItem.getGiftId()), new CallBack<ActionEntity<GiftInfo>>() {
            @Override
            public void onSuccess(ActionEntity<GiftInfo> actionEntity) {
                final GiftInfo info = actionEntity.body();

                // The content is rendered as HTML with no base URL; the same text is also set raw
                // on mTvGiftInfo below.
                mWbGift.loadDataWithBaseURL(null, info.getGiftContent(), "text/html", "utf-8", null);
                // Related gifts fill the list and hide mTvGiftOther. A null or empty list leaves
                // the adapter as it was and shows mTvGiftOther instead.
                if (info.getRelatedGifts() != null && info.getRelatedGifts().size() > 0) {
                    mAdapter.notifyDataSetChanged(info.getRelatedGifts());
                    mTvGiftOther.setVisibility(View.GONE);
                } else {
                    mTvGiftOther.setVisibility(View.VISIBLE);
                }
                mTvGiftName.setText(info.getGiftName());
                mTvGiftTime.setText("有效时间：" + info.getValidDateText());
                mTvGiftInfo.setText(info.getGiftContent());
                mIvGame.setImageURL(info.getGiftPhoto());

                // Same parsing and truncating percentage as the list rows: a total of 200 with 50
                // left gives 5000 / 200 = 25%.
                int sum = Integer.parseInt(info.getGiftNum() != null ? info.getGiftNum().trim() : "0");
                int left = Integer.parseInt(info.getGiftLeftNum() != null ? info.getGiftLeftNum().trim() : "0");

                mPbGiftHave.setMax(sum);
                mPbGiftHave.setProgress(left);

                if (sum != 0) {
                    mTvLeftPs.setText(left*100 / sum + "%");
                } else {
                    mTvLeftPs.setText("0%");
                }

                // Status codes apply only when browsing; an owned gift always gets the enabled use
                // label. If both items are set, neither branch runs and the button keeps its
                // layout state.
                if (mGiftItem != null && mMyGiftItem == null) {
                    if (info.getStatusText() == 0) {
                        mGet.setText("未开启");
                        mGet.setEnabled(false);
                        mGet.setTextColor(0xff81cc3e);
                        mGet.setBackgroundResource(R.drawable.ic_gift_get_green);
                    } else if (info.getStatusText() == 1 || info.getStatusText() == 2) {
                        mGet.setText("领取");
                        mGet.setEnabled(true);
                        mGet.setTextColor(0xfffa8333);
                        mGet.setBackgroundResource(R.drawable.selector_play_game);
                    } else if (info.getStatusText() == 3) {
                        mGet.setText("已领完");
                        mGet.setTextColor(0xffbcbcbc);
                        mGet.setEnabled(false);
                        mGet.setBackgroundResource(R.drawable.ic_gift_get_gray);
                    } else if (info.getStatusText() == 4) {
                        mGet.setText("已结束");
                        mGet.setTextColor(0xffbcbcbc);
                        mGet.setEnabled(false);
                        mGet.setBackgroundResource(R.drawable.ic_gift_get_gray);
                    }
                }  else if (mGiftItem == null && mMyGiftItem != null) {
                    mGet.setText("立即使用");
                    mGet.setEnabled(true);
                    mGet.setTextColor(0xfffa8333);
                    mGet.setBackgroundResource(R.drawable.selector_play_game);
                }

                // The listener checks both fields at tap time. A claim builds a fresh GiftItem
                // holding only the gift and game ids from the response. An owned gift instead
                // opens GiftGetDialog with mode "3" and its stored key.
                mGet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mGiftItem != null && mMyGiftItem == null) {
                            GiftItem item = new GiftItem();
                            item.setGiftId(info.getGiftId());
                            item.setGiftGameId(info.getGiftGameId());
                            getCode(item);
                        } else if (mGiftItem == null && mMyGiftItem != null) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("gift", mMyGiftItem.getGift());
                            bundle.putString("gift_get", "3");
                            bundle.putString("gift_code", mMyGiftItem.getGiftKey());
                            start(GiftGetDialog.class, getFragmentManager(), bundle);
                        }
                    }
                });
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Receives GiftItem events from the default EventBus, including those posted by this
     * fragment's own list rows. Code 2 claims the gift, code 3 opens another GiftInfoFragment for
     * it, and any other code or a null item is ignored.
     */
    @Subscribe
    public void onItemClick(final GiftItem info) {
        if (info != null && info.getClick() == 2) {
            getCode(info);
        } else if (info != null && info.getClick() == 3){
            Bundle bundle = BundleProvider.GIFT_INFO.build(info);
            bundle.putString("title", getString(R.string.title_gift_info));
            start(getActivity(), GiftInfoFragment.class, bundle);
        }
    }

    /**
     * Without a login, only the login dialog opens and no request is sent, so the user must tap
     * again after logging in.
     */
    private void getCode(final GiftItem info) {
        if (!RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
            start(LoginDialogFragment.class, getFragmentManager());
        } else {
            call(new GetGiftCode(info.getGiftId()), new CallBack<ActionEntity>() {
                @Override
                public void onSuccess(ActionEntity actionEntity) {
                    // Result code 0 shows the server message. Codes 1 and 2 open GiftGetDialog
                    // with that code as "gift_get" and the response body, cast to String, as the
                    // gift code. Other codes do nothing.
                    if (actionEntity.getCode() == 0) {
                        Toast.makeText(getActivity(), actionEntity.getMessage(), Toast.LENGTH_SHORT).show();
                    } else if (actionEntity.getCode() == 1) {
                        Bundle bundle = BundleProvider.GIFT_INFO.build(info);
                        bundle.putString("gift_get", "1");
                        bundle.putString("gift_code", (String)actionEntity.body());
                        start(GiftGetDialog.class, getFragmentManager(), bundle);
                    } else if (actionEntity.getCode() == 2) {
                        Bundle bundle = BundleProvider.GIFT_INFO.build(info);
                        bundle.putString("gift_get", "2");
                        bundle.putString("gift_code", (String)actionEntity.body());
                        start(GiftGetDialog.class, getFragmentManager(), bundle);
                    }
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // The error goes to the base callback first, then appears as a short toast
                    // with the exception's message.
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
