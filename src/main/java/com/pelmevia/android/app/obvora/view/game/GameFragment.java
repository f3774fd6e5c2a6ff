/*
 * Shows game categories in a two-column grid, filled from a local table of GameType rows, with a
 * network fetch gated by a stored switch. load fetches only while the switch is true: success
 * turns it off, failure turns it back on, and pull-to-refresh forces it on before fetching. The
 * grid is never filled straight from the fetch; loadFromCache's loader refills mGameTypeList and
 * redraws, and refresh runs it again 1.5 seconds later. Tapping a category updates its stored
 * type, re-reads the table and opens GameListFragment with the category and its name.
 */
package com.pelmevia.android.app.obvora.view.game;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.RadishApplication;
import com.pelmevia.android.app.obvora.contants.SwitchConstant;
import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.GetGameTypeAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.GameType;
import com.pelmevia.android.app.obvora.utils.LogUtil;
import com.pelmevia.android.app.obvora.utils.preferences.SharedPreferencesUtils;
import com.pelmevia.android.app.obvora.view.ModuleFragment;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.widget.compat.AbsAdapter;
import com.pelmevia.widget.compat.AbsViewHolder;
import com.obvora.platform.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.List;

public class GameFragment extends ModuleFragment {

    @Bind(R.id.rv_game) SuperRecyclerView mRvGame;
    @Bind(R.id.tv_empty_error) TextView mTvEmpty;
    /**
     * The type here is the inner GameFragment.GameAdapter, which hides the package-level
     * GameAdapter inside this class.
     */
    GameAdapter mAdapter;
    /**
     * Shared by the loader callback and the inner adapter and holders; null until the first cursor
     * arrives, which gives zero rows.
     */
    List<GameType> mGameTypeList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        LogUtil.i(GameFragment.class, "-->>afterActivityCreate");
        mAdapter = new GameAdapter(getActivity());
        GridLayoutManager lm = new GridLayoutManager(getActivity(), 2);
        mRvGame.setLayoutManager(lm);
        mRvGame.setAdapter(mAdapter);
        load();
        loadFromCache();
        setupRefreshListener();
    }

    /**
     * 設置刷新監聽
     */
    private void setupRefreshListener(){
        mRvGame.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Forcing the switch on makes the following load ignore the state left by an
                // earlier success.
                SharedPreferencesUtils.setSharePreferencesToBoolean(RadishApplication.INST,
                        SwitchConstant.CAHCE_SWITCH_GAME_TYPE,true);
                load();
                // load from cache 1.5秒後
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i(GameFragment.class, "setupRefreshListener-->刷新、加载数据");
                        loadFromCache();
                    }
                }, 1500);
            }
        });
    }

    @Override
    public void check(boolean checked) {
        super.check(checked);
        LogUtil.i(GameFragment.class,"check");
        if(checked){
            load();
        }
    }

    private void loadFromCache(){
        loader(GameType.class, new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                // Replaces the list with every row of the cursor, then redraws the grid.
                mGameTypeList = SqlConvert.convertAll(cursor,GameType.class);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    @Override
    public String getModuleName() {
        return "menu_game";
    }

    /**
     * Trace: the first call reads the default true and fetches; on success the switch becomes
     * false, so later calls from onResume or check return at once until a refresh or an error sets
     * it true again.
     */
    private void load(){
        if(SharedPreferencesUtils.getSharedPreferencesToBoolean(RadishApplication.INST,
                SwitchConstant.CAHCE_SWITCH_GAME_TYPE,true)){
            call(new GetGameTypeAction(), new SimpleAction.SimpleCallback<List<GameType>>(){
                @Override
                public void onSuccess(List<GameType> gameTypes, BaseEntity entity) {
                    super.onSuccess(gameTypes, entity);
                    // A null or empty result only sets the empty text; the grid still shows
                    // whatever the table holds.
                    if(gameTypes == null || gameTypes.size()<=0){
                        mTvEmpty.setText(getString(R.string.empty_comment));
                    }
                    SharedPreferencesUtils.setSharePreferencesToBoolean(RadishApplication.INST,
                            SwitchConstant.CAHCE_SWITCH_GAME_TYPE,false);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Setting the switch true on failure lets the next load retry.
                    mTvEmpty.setText(getString(R.string.empty_comment));
                    SharedPreferencesUtils.setSharePreferencesToBoolean(RadishApplication.INST,
                            SwitchConstant.CAHCE_SWITCH_GAME_TYPE,true);
                }
            });
        }
    }

    class GameAdapter extends AbsAdapter{

        public GameAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.list_item_game;
        }

        @Override
        public AbsViewHolder createViewHolder(View view, int viewType) {
            return new Holder(view);
        }

        @Override
        public int getItemCount() {
            return mGameTypeList == null ? 0 : mGameTypeList.size();
        }

        class Holder extends AbsViewHolder{

            @Bind(R.id.iv_game) URLImageView mIvGame;
            @Bind(R.id.tv_type_name)TextView mTvTypeName;
            @Bind(R.id.tv_game_sum)TextView mTvGameSum;
            @Bind(R.id.iv_new)ImageView mIvNew;


            public Holder(View itemView) {
                super(itemView);
            }

            @Override
            public void onBindView(int position) {
                super.onBindView(position);
                mIvGame.setImageURI(mGameTypeList.get(position).getImageUrl());
                LogUtil.i(GameFragment.class,"gameName:"+mGameTypeList.get(position).getGameName()+
                        "--isNew:"+mGameTypeList.get(position).isUserNewGameCate());
                // The new-category badge is shown or removed on every bind, so a recycled cell
                // never keeps another row's badge.
                mIvNew.setVisibility(mGameTypeList.get(position).isUserNewGameCate() ? View.VISIBLE:View.GONE);
                // Count in parentheses, e.g. a gameNum of 12 shows (12).
                mTvGameSum.setText("("+mGameTypeList.get(position).getGameNum()+")");
                mTvTypeName.setText(mGameTypeList.get(position).getGameName());
            }


            @Override
            public void onClick(View view) {
                super.onClick(view);
                // The provider gets the tapped type with 0 and the table is re-read; the Bundle
                // then carries the whole GameType and its name as title for GameListFragment.
                int gameType = mGameTypeList.get(mPosition).getGameType();
                RadishDataLayer.getInstance().getGameTypeProvider().upGameType(gameType,0);
                loadFromCache();
                Bundle bundle = new Bundle();
                bundle.putSerializable("gameType",mGameTypeList.get(mPosition));
                bundle.putSerializable("title", mGameTypeList.get(mPosition).getGameName());
                start(getActivity(), GameListFragment.class, bundle);
            }
        }
    }
}
