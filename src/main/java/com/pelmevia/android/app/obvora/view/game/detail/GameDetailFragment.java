/*
 * Shows a game's header (image, name, type plus theme, description, gift icon) from mGame, then a
 * two-page pager driven by GameDetailAdapter and kept in step with a SegmentTabLayout in both
 * directions. Selecting page 1 hides that tab's badge, swaps the play bar for the comment box and
 * calls check(true) on the subject page. Any other page brings the play bar back. It also sends a
 * remote game-info request, badges tab 1 with the unread post count when the user is logged in,
 * and starts PostMixFragment inside the comment container. The play buttons post a UrlEvent
 * carrying the game's play URL.
 */
package com.pelmevia.android.app.obvora.view.game.detail;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.GetCommentListAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetGameInfoAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetNewPostNumberAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.Game;
import com.pelmevia.android.app.obvora.datalayer.model.UnReadNumber;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.comment.post.PostMixFragment;
import com.pelmevia.android.app.obvora.view.widget.URLImageView2;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obvora.platform.R;

import org.greenrobot.eventbus.EventBus;

public class GameDetailFragment extends BaseFragment {

    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.iv_gift)
    ImageView mIvGift;
    @Bind(R.id.iv_photo)
    URLImageView2 mIvPhoto2;
    @Bind(R.id.rl_play)
    View mRlPlay;
    @Bind(R.id.fr_post_comment)
    View mCommentView;

    @Bind(R.id.tl_game)
    SegmentTabLayout mTlGame;

    @Bind(R.id.vp_game)
    ViewPager mVpGame;

    @Restore("game")
    Game mGame;


    GameDetailAdapter mAdapter;

    boolean mIsVisible = false;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_detail;
    }



    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        // Every step below dereferences mGame, so it must already be set when this runs.
        mIvPhoto2.setImageURL(mGame.getImageUrl());
        mTvName.setText(mGame.getName());
        // Type and theme are joined with no separator, so "RPG" and "Fantasy" display as
        // "RPGFantasy".
        mTvType.setText(mGame.getGameType() + mGame.getGameTheme());
        mTvContent.setText(mGame.getDescription());
        mIvGift.setVisibility(mGame.haveGift() ? View.VISIBLE : View.GONE);
        // The fragment's own arguments Bundle is handed to the adapter, which adds commentType and
        // lazyLoad to it and gives it to each page. Every page therefore sees this "id".
        getArguments().putString("id",mGame.getGameId());
        // The constructor fills GameDetailAdapter.TITLES, so it has to run before initTabLayout
        // reads them.
        mAdapter = new GameDetailAdapter(getChildFragmentManager(),getActivity(),getArguments());
        mVpGame.setAdapter(mAdapter);
        initTabLayout();
        mVpGame.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step after swipes. Together with the tab listener below,
                // this links the tabs and the pager both ways.
                mTlGame.setCurrentTab(position);
                if(position == 1) {
                    mTlGame.hideMsg(position);
                    setPlayVisible(false);
                    // This relies on the adapter having recorded its page at index 1, and that
                    // page must be a ModuleFragment for the cast.
                    mAdapter.getSubjectFragment().check(true);
                }else {
                    setPlayVisible(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A bare SimpleCallback is passed, so no part of the result is handled in this class.
        loadGameInfoFromRemote();
        mTlGame.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The false turns off the smooth scroll. onPageSelected still fires and updates
                // the play bar.
                mVpGame.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        loadNewCommentNumber();

        // This is a separate Bundle, but it carries the same commentType "2" and game id as the
        // pager pages.
        Bundle bundle = new Bundle();
        bundle.putString("commentType","2");
        bundle.putString("id",mGame.getGameId());
        // The fragment goes into fr_post_comment, the same view that setPlayVisible shows or
        // hides.
        start(PostMixFragment.class,R.id.fr_post_comment,bundle);


    }

    private void initTabLayout() {
        mTlGame.setTabData(GameDetailAdapter.TITLES);

    }

    /**
     * true shows the play bar and makes the comment box INVISIBLE, so it keeps its space. false
     * removes the play bar with GONE and shows the comment box.
     */
    private void setPlayVisible(boolean visible) {
        if(visible) {
            mRlPlay.setVisibility(View.VISIBLE);
            mCommentView.setVisibility(View.INVISIBLE);
        }else {
            mRlPlay.setVisibility(View.GONE);
            mCommentView.setVisibility(View.VISIBLE);
        }
    }

    private void loadGameInfoFromRemote() {
        call(new GetGameInfoAction(mGame.getGameId()),new SimpleAction.SimpleCallback());

    }

    private void loadNewCommentNumber() {
        // When the user is logged out, the badge is hidden and no request is sent.
        if(!RadishDataLayer.getInstance().getUserProvider().hasLogin()){
            mTlGame.hideMsg(1);
           return;
        }
        call(new GetNewPostNumberAction(mGame.getGameId()),new SimpleAction.SimpleCallback<UnReadNumber>(){
            @Override
            public void onSuccess(UnReadNumber unReadNumber, BaseEntity entity) {
                super.onSuccess(unReadNumber, entity);
                // A count of 3 shows "3" on tab 1. A count of 0 or below hides the badge.
                if(unReadNumber.getNewPostNumber() > 0){
                    mTlGame.showMsg(1,unReadNumber.getNewPostNumber());
                }else {
                    mTlGame.hideMsg(1);
                }
            }
        });
    }

    @Deprecated
    @OnClick(R.id.ib_post_comment)
    public void onPostCommentClick(){
        // The bundle is built but not used any further.
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_title",false);
        bundle.putString("id",mGame.getGameId());
        bundle.putString("commentType","2");
        bundle.putSerializable("action",new GetCommentListAction(0,20,mGame.getGameId(),"2"));
    }

    @OnClick({R.id.tv_play,R.id.tv_play2})
    public void playGame2(){
        // Posts on the default EventBus, so what happens next is up to the UrlEvent subscribers.
        EventBus.getDefault().post(new UrlEvent(mGame.getPlayUrl(),true));

    }


}
