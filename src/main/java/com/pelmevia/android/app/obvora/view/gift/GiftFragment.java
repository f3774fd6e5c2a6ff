/*
 * Shows the gift screen, a list whose rows come from two local database queries (hot gifts and new
 * gifts) plus one trailing extra row. afterActivityCreate attaches the adapter, then loadGiftData
 * calls the server only while the CAHCE_SWITCH_GIFT_RECOMMEND preference is true, and
 * loaderHotGift reads the stored rows and pushes them into the adapter. Pulling to refresh sets
 * that preference back to true, fetches again, and reruns the database read 1500 ms later. Row
 * clicks arrive as EventBus events and either open the gift list, claim a gift code, or open a
 * gift's details.
 */
package com.pelmevia.android.app.obvora.view.gift;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.RadishApplication;
import com.pelmevia.android.app.obvora.bundle.BundleProvider;
import com.pelmevia.android.app.obvora.contants.SwitchConstant;
import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.GetGiftCode;
import com.pelmevia.android.app.obvora.datalayer.actions.GetHotGiftAction;
import com.pelmevia.android.app.obvora.datalayer.model.GiftHot;
import com.pelmevia.android.app.obvora.datalayer.model.GiftItem;
import com.pelmevia.android.app.obvora.datalayer.model.GiftItemMain;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.app.obvora.utils.LogUtil;
import com.pelmevia.android.app.obvora.utils.preferences.SharedPreferencesUtils;
import com.pelmevia.android.app.obvora.view.ModuleFragment;
import com.pelmevia.android.app.obvora.view.login.LoginDialogFragment;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class GiftFragment extends ModuleFragment {
    @Bind(R.id.rv_gift)
    SuperRecyclerView mRvGift;
    /**
     * Created in afterActivityCreate; loaderHotGift's callback replaces its data, so it must exist
     * before that loader runs.
     */
    GiftAdapter mAdapter;

    @Bind(R.id.tv_empty_error)
    TextView mTvEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        LogUtil.i(GiftFragment.class,"-->>afterActivityCreate");
        // The layout manager and adapter are attached before any load starts because the loader
        // callbacks write straight into mAdapter.
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        mRvGift.setLayoutManager(lm);
        mAdapter = new GiftAdapter(getActivity());
        mRvGift.setAdapter(mAdapter);
        // loadGiftData only calls the server when the preference flag is true, and the flag reads
        // as true when it has never been stored.
        loadGiftData();
        setupRefreshListener();
        loaderHotGift();
    }

    /**
     * Pull-to-refresh forces a network fetch by turning the cache switch on, then re-reads the
     * database after a fixed delay rather than on the fetch's completion.
     */
    private void setupRefreshListener() {
        mRvGift.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                SharedPreferencesUtils.setSharePreferencesToBoolean(RadishApplication.INST,
                        SwitchConstant.CAHCE_SWITCH_GIFT_RECOMMEND, true);
                loadGiftData();
                // Handler() with no looper argument binds to the current thread's looper, the main
                // thread here since onRefresh runs there; the 1500 ms wait does not depend on the
                // fetch finishing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i(GiftFragment.class,"setupRefreshListener-->刷新、加载数据");
                        loaderHotGift();
                    }
                },1500);

            }
        });
    }

    @Override
    public String getModuleName() {
        return "menu_gift";
    }

    private void loadGiftData() {
        // The preference defaults to true, so a missing key means fetch; success turns it off, so
        // later calls skip the network until a refresh or an error turns it back on.
        if (SharedPreferencesUtils.getSharedPreferencesToBoolean(RadishApplication.INST,
                SwitchConstant.CAHCE_SWITCH_GIFT_RECOMMEND, true)) {
            call(new GetHotGiftAction(), new CallBack<ActionEntity<GiftHot>>() {
                @Override
                public void onSuccess(ActionEntity<GiftHot> actionEntity) {
                    GiftHot hot = actionEntity.body();
                    List<GiftItemMain> list = new ArrayList<GiftItemMain>();
                    // When body() is null no list is built and only the empty-state text is set.
                    if (hot != null) {
                        ArrayList<GiftItemMain> hotList = hot.getHot().getGiftList();
                        ArrayList<GiftItemMain> newList = hot.getNews().getGiftList();
                        // The first hot item gets gift type 1 and the first new item gift type 2;
                        // e.g. hot [A,B] and new [C] give A type 1, C type 2, and a list A,B,C
                        // plus one item with layout type 1.
                        if (hotList != null && hotList.size() > 0) {
                            hotList.get(0).setGiftType(1);
                        }
                        if (newList != null && newList.size() > 0) {
                            newList.get(0).setGiftType(2);
                        }
                        if (hotList != null) list.addAll(hotList);
                        if (newList != null) list.addAll(newList);
                        GiftItemMain item = new GiftItemMain();
                        item.setLayoutType(1);
                        list.add(item);
                    } else {
                        mTvEmpty.setText(getString(R.string.empty_comment));
                    }
                    // Cleared after every successful response, including a null body, so the next
                    // loadGiftData call returns without calling the server.
                    SharedPreferencesUtils.setSharePreferencesToBoolean(RadishApplication.INST,
                            SwitchConstant.CAHCE_SWITCH_GIFT_RECOMMEND, false);
                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // On failure the refresh spinner is stopped, the empty text and a toast with
                    // the error message are shown, and the switch is set back to true so the next
                    // load calls the server again.
                    mRvGift.getSwipeToRefresh().setRefreshing(false);
                    mTvEmpty.setText(getString(R.string.empty_comment));
                    Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    SharedPreferencesUtils.setSharePreferencesToBoolean(RadishApplication.INST,
                            SwitchConstant.CAHCE_SWITCH_GIFT_RECOMMEND, true);
                }
            });
        }
    }

    @Override
    public void check(boolean firstClick) {
        super.check(firstClick);
        LogUtil.i(GiftFragment.class,"check");
    }

    /**
     * Runs two chained database loaders, rows with gift type 1 and then, inside that callback,
     * rows with gift type 2, so both results are in hand when the adapter is updated. Each
     * onUpdate of the outer query registers a fresh inner loader under a new genLoaderId.
     */
    private void loaderHotGift() {
        loader(genLoaderId(), GiftItemMain.class, WhereProvider.gifttype(1), new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor hotCursor) {
                try {
                    List<GiftItemMain> list = new ArrayList<GiftItemMain>();
                    LogUtil.i(GiftFragment.class,"HotSize" + list.size());
                    List<GiftItemMain> hotList = SqlConvert.convertAll(hotCursor, GiftItemMain.class);
                    // The inner loader starts only after the hot rows are converted, and the inner
                    // callback captures hotList and list from this scope.
                    loader(genLoaderId(), GiftItemMain.class, WhereProvider.gifttype(2), new SqlLoader.CursorCallBack() {
                        @Override
                        public void onUpdate(Cursor newCursor) {
                            try {
                                List<GiftItemMain> newList = SqlConvert.convertAll(newCursor, GiftItemMain.class);
                                LogUtil.i(GiftFragment.class,"NewSize" + newList.size());

                                // setShowBar(1) and setShowBar(2) flag the first row of each
                                // group; an empty group gets no flag.
                                if (!(hotList == null || hotList.size() <= 0)) {
                                    hotList.get(0).setShowBar(1);
                                }
                                if (!(newList == null || newList.size() <= 0)) {
                                    newList.get(0).setShowBar(2);
                                }

                                // Order is all hot rows, then all new rows, then one item with
                                // layout type 1 as the last row; with 3 hot and 2 new rows the
                                // adapter receives 6 items.
                                list.addAll(hotList);
                                list.addAll(newList);
                                GiftItemMain item = new GiftItemMain();
                                item.setLayoutType(1);
                                list.add(item);
                                mAdapter.notifyDataSetChanged(list);
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // Each cursor is closed in finally, whether or not conversion or
                                // the adapter update threw.
                                newCursor.close();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    hotCursor.close();
                }
            }
        });
    }

    /**
     * EventBus delivers each posted GiftItemMain here; getClick picks the action: 1 opens
     * GiftMoreFragment with a title and the search flag, 2 claims a gift code, 3 opens
     * GiftInfoFragment for that item, and any other value does nothing.
     */
    @Subscribe
    public void onItemClick(GiftItemMain info) {

        LogUtil.i(GiftFragment.class,"clickId:"+info.getClick());
        if (info != null && info.getClick() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.title_gift_list));
            bundle.putBoolean("show_SEARCH", true);
            start(getActivity(), GiftMoreFragment.class, bundle);
        } else if (info != null && info.getClick() == 2) {
            // Claiming needs a logged-in user; otherwise the login dialog is shown and no request
            // is made.
            if (!RadishDataLayer.getInstance().getUserProvider().hasLogin()) {
                start(LoginDialogFragment.class, getFragmentManager());
            } else {
                call(new GetGiftCode(info.getGiftId()), new CallBack<ActionEntity>() {
                    @Override
                    public void onSuccess(ActionEntity actionEntity) {
                        // Response code 0 shows the server message; 1 and 2 open GiftGetDialog
                        // with gift_get set to that same digit and the returned body as gift_code,
                        // which the dialog renders as a fresh claim or an already-claimed gift.
                        // Other codes do nothing.
                        if (actionEntity.getCode() == 0) {
                            Toast.makeText(getActivity(), actionEntity.getMessage(), Toast.LENGTH_SHORT).show();
                        } else if (actionEntity.getCode() == 1) {
                            GiftItem giftItem = new GiftItem();
                            giftItem.setGiftGameId(info.getGiftGameId());
                            // Only the game id is set on this GiftItem; the dialog's play action
                            // reads the game id from its restored GiftItem.
                            Bundle bundle = BundleProvider.GIFT_INFO.build(giftItem);
                            bundle.putString("gift_get", "1");
                            bundle.putString("gift_code", (String) actionEntity.body());
                            start(GiftGetDialog.class, getFragmentManager(), bundle);
                        } else if (actionEntity.getCode() == 2) {
                            GiftItem giftItem = new GiftItem();
                            giftItem.setGiftGameId(info.getGiftGameId());
                            Bundle bundle = BundleProvider.GIFT_INFO.build(giftItem);
                            bundle.putString("gift_get", "2");
                            bundle.putString("gift_code", (String) actionEntity.body());
                            start(GiftGetDialog.class, getFragmentManager(), bundle);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else if (info != null && info.getClick() == 3) {
            // The clicked item itself is packed into the arguments for the detail screen.
            Bundle bundle = BundleProvider.GIFT_INFO_MAIN.build(info);
            bundle.putString("title", getString(R.string.title_gift_info));
            start(getActivity(), GiftInfoFragment.class, bundle);
        }
    }
}
