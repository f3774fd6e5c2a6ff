/*
 * Lists strategy news items of type 4, optionally capped at a fixed count, with an entry that
 * opens the full strategy screen. A local database loader fills the adapter whenever the stored
 * rows change. A remote request for the first page is used only for its total count, which decides
 * whether the more entry shows. The remote request runs on creation and again each time
 * check(true) is called. Item clicks arrive as NewItem events and open the detail screen.
 */
package com.pelmevia.android.app.obvora.view.game.strategy;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.datalayer.actions.GetNewItems2ListAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.AbsList;
import com.pelmevia.android.app.obvora.datalayer.model.NewItem;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.app.obvora.view.ModuleFragment;
import com.pelmevia.android.app.obvora.view.widget.RecycleViewDivider;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class StrategyFixFragment extends ModuleFragment {
    @Bind(R.id.rv_strategy)
    RecyclerView mRvGameStrategy;
    @Bind(R.id.include_more)
    View mMore;

    int mPageIndex = 0;
    int mPageSize = 20;
    int mTotalCount;
    /**
     * Cap on the number of rows shown, where 0 means no cap. It is parsed from mFixedNumber during
     * afterActivityCreate.
     */
    int mNumber = 0;

    @Restore("fixNumber")
    String mFixedNumber;
    StrategyAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.include_game_strategy_fix;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        mAdapter = new StrategyAdapter(getActivity());
        mRvGameStrategy.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvGameStrategy.setAdapter(mAdapter);
        mRvGameStrategy.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1,
                getResources().getColor(R.color.app_theme_divider)));
        // Integer.valueOf throws NumberFormatException if the argument is not a whole number. Only
        // a capped list has nested scrolling turned off.
        if (!TextUtils.isEmpty(mFixedNumber)) {
            mNumber = Integer.valueOf(mFixedNumber);
            ViewCompat.setNestedScrollingEnabled(mRvGameStrategy, false);
        }
        // Local rows appear first, and the remote call afterwards only sets the more entry's
        // visibility.
        load();
        loadFromRemote();
    }

    private void loadFromRemote() {
        call(new GetNewItems2ListAction(mPageIndex, mPageSize, 4), new SimpleAction.SimpleCallback<AbsList<NewItem>>() {
            @Override
            public void onSuccess(AbsList<NewItem> o, BaseEntity extra) {
                super.onSuccess(o, extra);
                mTotalCount = o.getTotalCount();
                // The more entry shows only when a cap is set and the total exceeds it. A cap of 3
                // with a total of 10 shows it; a cap of 3 with a total of 3, or no cap at all,
                // hides it with GONE.
                if (mNumber > 0 && mTotalCount > mNumber) {
                    mMore.setVisibility(View.VISIBLE);
                } else {
                    mMore.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void load() {
        loader(NewItem.class, WhereProvider.type(4), new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor data) {
                List<NewItem> now;
                // With a cap the converter is given mNumber as its limit; without one every row in
                // the cursor is converted.
                if (mNumber > 0) {
                    now = SqlConvert.convert(data, NewItem.class, mNumber);
                } else {
                    now = SqlConvert.convertAll(data, NewItem.class);
                }
                mAdapter.notifyDataSetChanged(now);

            }
        });
    }

    @Override
    public void check(boolean check) {
        super.check(check);
        if (check) {
            loadFromRemote();
        }
    }


    @OnClick({R.id.include_more, R.id.arl_title})
    public void onMore() {
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.game_strategy));
        bundle.putBoolean("show_SEARCH", true);
        start(getActivity(), StrategyFragment.class, bundle);
    }

    @Subscribe
    public void onNewItemClick(NewItem item) {
        Bundle bundle = new Bundle();
        // The "id" key matches the one StrategyDetailFragment restores into mGirlId.
        bundle.putSerializable("id", item.getNews_id());
        bundle.putSerializable("title", getString(R.string.game_strategy));
        bundle.putSerializable("postComment", true);
        start(getActivity(), StrategyDetailFragment.class, bundle);
    }
}
