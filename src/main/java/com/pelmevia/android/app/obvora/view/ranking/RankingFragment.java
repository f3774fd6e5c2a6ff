/*
 * Shows a game ranking: the first three ranked games fill fixed header slots (photo, name, play
 * button) and any further ones go to a RecyclerView list. On creation it starts a server request
 * and a database loader. Only the loader callback changes the screen: it converts the cursor rows,
 * keeps those of type 4, fills the header slots in order and hands the rest to the adapter.
 * Tapping a play button posts a UrlEvent with that game's play URL on the default EventBus.
 */
package com.pelmevia.android.app.obvora.view.ranking;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.actions.GetGameRecommendAction;
import com.pelmevia.android.app.obvora.datalayer.model.GameRecommend;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.widget.RecycleViewDivider;
import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.obvora.platform.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RankingFragment extends BaseFragment {

    @Bind(R.id.iv_photo_no1)
    URLImageView2 mIvNo1;
    @Bind(R.id.iv_photo_no2)
    URLImageView2 mIvNo2;
    @Bind(R.id.iv_photo_no3)
    URLImageView2 mIvNo3;

    @Bind(R.id.tv_name_no1)
    TextView mTvNo1;
    @Bind(R.id.tv_name_no2)
    TextView mTvNo2;
    @Bind(R.id.tv_name_no3)
    TextView mTvNo3;

    @Bind(R.id.tv_play_no1)
    TextView mTvPlayNo1;
    @Bind(R.id.tv_play_no2)
    TextView mTvPlayNo2;
    @Bind(R.id.tv_play_no3)
    TextView mTvPlayNo3;

    @Bind(R.id.rv_strategy)
    RecyclerView mRvGameStrategy;

    /**
     * Created in afterActivityCreate before either load starts, because the loader callback calls
     * notifyDataSetChanged on it.
     */
    RankingAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        mAdapter = new RankingAdapter(getActivity());
        // The adapter and layout manager are attached before the loads below, so a cursor that
        // arrives early finds a ready list.
        mRvGameStrategy.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvGameStrategy.setAdapter(mAdapter);
        // Draws a one-unit divider in the theme divider color between list rows.
        mRvGameStrategy.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.app_theme_divider)));

        loadDataFromServer();
        loadDataFromDB();

        // Turns off nested scrolling for the list, so it does not dispatch nested scroll events to
        // a scrolling parent.
        ViewCompat.setNestedScrollingEnabled(mRvGameStrategy, false);
    }

    public void loadDataFromServer() {
        // The first argument, 4, matches the type that loadDataFromDB keeps. Both callbacks are
        // empty, so the response never touches the views here; the screen is filled only from the
        // loader.
        call(new GetGameRecommendAction(4, 0, 20), new CallBack<ActionEntity>() {
            @Override
            public void onSuccess(ActionEntity actionEntity) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void loadDataFromDB() {
        // Passes the layout id as the first argument and null as the third, and queries
        // GameRecommend rows.
        loader(getLayoutId(),
                GameRecommend.class,
                null,
                new SqlLoader.CursorCallBack() {
                 @Override
                 public void onUpdate(final Cursor cursor) {
                     // All rows are converted at once, and the whole screen is rebuilt from this
                     // list on each update.
                     List<GameRecommend> games = SqlConvert.convertAll(cursor, GameRecommend.class);
                     final List<GameRecommend> rankingGames = new ArrayList<GameRecommend>();
                    List<GameRecommend> otherGames = new ArrayList<GameRecommend>();
                     // Only rows of type 4 are kept, in cursor order; other types are skipped, and
                     // otherGames is filled only from the ranked list below.
                     for(GameRecommend game : games) {
                        switch (game.getType()) {
                            case 4:
                                rankingGames.add(game);
                                break;
                        }
                     }
                     // Each slot is filled only when enough ranked games exist; a slot with no
                     // game keeps whatever it showed before. Example: with 5 ranked games, slots 1
                     // to 3 get indices 0 to 2 and the list gets indices 3 and 4.
                     if (rankingGames.size() >= 1) {
                         // Held in a final local so the click listener captures this game's play
                         // URL.
                         final GameRecommend game1 = rankingGames.get(0);
                         mIvNo1.setImageURL(game1.getImageUrl());
                         mTvNo1.setText(game1.getName());
                         mTvPlayNo1.setOnClickListener(new View.OnClickListener() {
                             @Override
                             public void onClick(View v) {
                                 // The second argument to UrlEvent is always true for all three
                                 // play buttons.
                                 EventBus.getDefault().post(new UrlEvent(game1.getPlayUrl(), true));
                             }
                         });
                     }

                     if (rankingGames.size() >= 2) {
                         final GameRecommend game2 = rankingGames.get(1);
                         mIvNo2.setImageURL(game2.getImageUrl());
                         mTvNo2.setText(game2.getName());
                         mTvPlayNo2.setOnClickListener(new View.OnClickListener() {
                             @Override
                             public void onClick(View v) {
                                 EventBus.getDefault().post(new UrlEvent(game2.getPlayUrl(), true));
                             }
                         });
                     }

                     if (rankingGames.size() >= 3) {
                         final GameRecommend game3 = rankingGames.get(2);
                         mIvNo3.setImageURL(game3.getImageUrl());
                         mTvNo3.setText(game3.getName());
                         mTvPlayNo3.setOnClickListener(new View.OnClickListener() {
                             @Override
                             public void onClick(View v) {
                                 EventBus.getDefault().post(new UrlEvent(game3.getPlayUrl(), true));
                             }
                         });
                     }

                     // Starts after the three header games; with three or fewer ranked games the
                     // loop does not run and the list gets an empty list.
                     for (int i = 3; i < rankingGames.size(); i++) {
                        otherGames.add(rankingGames.get(i));
                     }

                     // Hands the adapter a new list on every update, replacing the previous rows.
                     mAdapter.notifyDataSetChanged(otherGames);

                 }
             }
        );
    }

}
