/*
 * Builds the community screen. On creation it embeds four child fragments into fixed containers,
 * watches local comment data to reveal a "more" entry, and attaches badge overlays to four anchor
 * views. Badge state comes from a server count request made on every resume and every check(true).
 * A badge is cleared when the user opens its section. Other entries open full-screen fragments or
 * post a URL event on the default EventBus. Every badge change goes through setVisible, which
 * applies it after a 500 ms delay on a Handler.
 */
package com.pelmevia.android.app.obvora.view.community;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.actions.GetCommentListAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetNewPublishNumberAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.Comment;
import com.pelmevia.android.app.obvora.datalayer.model.NewPublishNumber;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.utils.LogUtil;
import com.pelmevia.android.app.obvora.view.ModuleFragment;
import com.pelmevia.android.app.obvora.view.comment.SubjectExpandFragment;
import com.pelmevia.android.app.obvora.view.comment.SubjectFixFragment;
import com.pelmevia.android.app.obvora.view.comment.post.PostMixFragment;
import com.pelmevia.android.app.obvora.view.community.act.ActivityFragment;
import com.pelmevia.android.app.obvora.view.community.girls.GirlListFragment;
import com.pelmevia.android.app.obvora.view.community.header.SliderFragment;
import com.pelmevia.android.app.obvora.view.game.strategy.StrategyFixFragment;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.daimajia.swipe.SbadgeView;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Community2Fragment extends ModuleFragment {

    /**
     * These views are injected by the generated binder and serve as anchors for the badges or as
     * the "more" entry.
     */
    @Bind(R.id.include_more) View mMore;
    @Bind(R.id.llay_mengban) View mActivity;
    @Bind(R.id.llay_mengban2) View mGirl;
    @Bind(R.id.llay_mengban3) View mJoke;
    @Bind(R.id.llay_mengban4) View mYmdq;
    @Bind(R.id.llay_mengban5) View mZ13;

    /**
     * Badge overlays drawn over the matching anchor views. afterActivityCreate creates
     * mSvActivity, mSvGirl, mSvJoke and mSvYmdq.
     */
    SbadgeView mSvActivity;
    SbadgeView mSvGirl;
    SbadgeView mSvJoke;
    SbadgeView mSvYmdq;
    SbadgeView mSvZ13;

    @Override protected int getLayoutId() {
        return R.layout.fragment_community2;
    }

    @Override protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        LogUtil.i(Community2Fragment.class, "-->>afterActivityCreate");

        {
            // Embeds the subject list into fr_community for comment type "-1" and id "0", limited
            // to 20 items. All these values are passed as strings.
            Bundle arg = new Bundle();
            arg.putString("commentType", "-1");
            arg.putString("fixNumber", String.valueOf(20));
            arg.putString("id", "0");
            start(SubjectFixFragment.class, R.id.fr_community, arg);
        }

        {
            Bundle arg = new Bundle();
            start(SliderFragment.class, R.id.fr_header, arg);
        }

        {
            // The strategy list in fr_strategy is limited to 5 items, again passed as a string.
            Bundle arg = new Bundle();
            arg.putString("fixNumber", String.valueOf(5));
            start(StrategyFixFragment.class, R.id.fr_strategy, arg);
        }

        {
            // The post list receives a ready GetCommentListAction(0, 20, "0", "-1") as a
            // Serializable argument, and its title bar is hidden.
            Bundle arg = new Bundle();
            arg.putBoolean("show_title", false);
            arg.putString("commentType", "-1");
            arg.putSerializable("action", new GetCommentListAction(0, 20, "0", "-1"));
            start(PostMixFragment.class, R.id.fr_post_comment, arg);
        }

        // loadFromLocal's callback only touches mMore, so it does not depend on the badges that
        // are created below it.
        loadFromLocal();
        // Badge width and height come from integer resources, and every badge uses the same pair.
        mSvActivity = new SbadgeView(getActivity(), mActivity);
        mSvActivity.setWidth(getResources().getInteger(R.integer.msg_hint_width));
        mSvActivity.setHeight(getResources().getInteger(R.integer.msg_hint_height));
        mSvGirl = new SbadgeView(getActivity(), mGirl);
        mSvGirl.setWidth(getResources().getInteger(R.integer.msg_hint_width));
        mSvGirl.setHeight(getResources().getInteger(R.integer.msg_hint_height));
        mSvJoke = new SbadgeView(getActivity(), mJoke);
        mSvJoke.setWidth(getResources().getInteger(R.integer.msg_hint_width));
        mSvJoke.setHeight(getResources().getInteger(R.integer.msg_hint_height));
        mSvYmdq = new SbadgeView(getActivity(), mYmdq);
        mSvYmdq.setWidth(getResources().getInteger(R.integer.msg_hint_width));
        mSvYmdq.setHeight(getResources().getInteger(R.integer.msg_hint_height));

    }

    @Override public String getModuleName() {
        return "menu_bbs";
    }

    private void loadFromLocal() {
        // Queries locally stored Comment rows for subject "-1". Each loader update reveals the
        // "more" entry without inspecting the cursor, so it appears even when no rows come back.
        loader(Comment.class, WhereProvider.onSubject("-1",null), new SqlLoader.CursorCallBack() {
            @Override public void onUpdate(Cursor cursor) {
                mMore.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.include_more)
    public void onCommentMore(){
        // Opens the expanded subject list for the same comment type "-1" that the embedded list
        // shows.
        Bundle arg = new Bundle();
        arg.putString("commentType", "-1");
        arg.putString("title", getString(R.string.luosuo));
        start(getActivity(), SubjectExpandFragment.class,arg);
    }

    /**
     * check(true) passes the check on to each child fragment that is a ModuleFragment, then
     * refreshes the badges. check(false) only runs the superclass logic.
     */
    @Override public void check(boolean isCheck) {
        super.check(isCheck);

        if (isCheck){
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            // getFragments may return null, hence the guard. Null entries in the list fail the
            // instanceof test and are skipped.
            for (int i = 0; fragments!=null && i < fragments.size(); i++) {
                Fragment f = fragments.get(i);
                if (f instanceof ModuleFragment){
                    ((ModuleFragment)f).check(isCheck);
                }
            }

            updateNewPublishNumber();
        }

    }

    @Override public void onResume() {
        super.onResume();
        // Counts are fetched again on every resume, so returning from a section shows the current
        // badge state.
        updateNewPublishNumber();
    }

    @OnClick(R.id.community_activity_door)
    public void openActivityPage(){
        Bundle arg = new Bundle();
        arg.putString("title", getString(R.string.activity_list));
        start(getActivity(), ActivityFragment.class, arg);
        // The badge is hidden as the page opens. A later count refresh can show it again if the
        // server still reports new items.
        setVisible(mSvActivity, false);
    }

    @OnClick({R.id.tv_girl, R.id.tv_joke, R.id.tv_youmo})
    public void onItemClick(View v) {
        Bundle arg = new Bundle();

        // Maps each entry to a tab position string and clears that entry's badge: tv_girl gives
        // "0", tv_joke gives "1", tv_youmo gives "2". Any other id leaves position unset but still
        // opens the list.
        switch (v.getId()){
            case R.id.tv_girl:
                arg.putString("position", String.valueOf(0));
                setVisible(mSvGirl, false);
                break;
            case R.id.tv_joke:
                arg.putString("position", String.valueOf(1));
                setVisible(mSvJoke, false);
                break;
            case R.id.tv_youmo:
                arg.putString("position", String.valueOf(2));
                setVisible(mSvYmdq, false);
                break;
            default:
                break;
        }
        // The three entries share one title and differ only in the position argument.
        arg.putString("title", getString(R.string.community_girl));
        start(getActivity(), GirlListFragment.class, arg);
    }

    @OnClick(R.id.tv_zhuang13)
    public void onZhuang13(){
        // Posts a UrlEvent that carries the platform's get13() value and false. Whichever
        // subscriber on the default EventBus receives it acts on it.
        EventBus.getDefault().post(new UrlEvent(RadishDataLayer.getInstance().getPlatform().get13(), false));
    }

    /******************************************************************************
     **                                                                          **
     **                          加载最新发布数量提示框                               **
     **                                                                          **
     *****************************************************************************/
    private void updateNewPublishNumber(){
        // On success, the activity badge shows when either activity count is positive. For
        // example, mGameActivity 0 and mPlatformActivity 3 show it. Each other badge shows only
        // when its own count is above zero.
        call(new GetNewPublishNumberAction(), new SimpleAction.SimpleCallback<NewPublishNumber>() {
            @Override public void onSuccess(NewPublishNumber entities, BaseEntity entity) {
                super.onSuccess(entities, entity);
                setVisible(mSvActivity, entities.mGameActivity>0||entities.mPlatformActivity > 0);
                setVisible(mSvGirl, entities.mGirl > 0);
                setVisible(mSvJoke, entities.mJoke > 0);
                setVisible(mSvYmdq, entities.mYmdq > 0);
            }

            // When the request fails, all four badges are hidden.
            @Override public void onError(Throwable throwable) {
                super.onError(throwable);

                setVisible(mSvActivity,false);
                setVisible(mSvGirl, false);
                setVisible(mSvJoke, false);
                setVisible(mSvYmdq, false);
            }
        });
    }

    /**
     * Each call creates a new Handler bound to the calling thread's looper and queues message 1
     * with a 500 ms delay. When the message arrives, the badge is shown or hidden according to the
     * captured flag.
     */
    public void setVisible(final SbadgeView view, final boolean visible){
        Handler handler = new Handler(){
            @Override public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (visible){
                    view.show();
                }else{
                    view.hide();
                }
            }
        };

        if (handler.hasMessages(1)){
            handler.removeMessages(1);
        }else{
            handler.sendEmptyMessageDelayed(1, 500);
        }

    }

}
