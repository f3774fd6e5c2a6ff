/*
 * Shows one community activity: header image, title with an optional hot icon, a web view of its
 * description, an optional related-game card, an embedded comment list and a link to more
 * comments. At startup it embeds the comment fragment, starts a remote fetch and registers two
 * local loaders: one for the activity info and one for its comments. The remote callback handles
 * nothing, so the screen only changes when a loader reports new data. Event-bus subscribers load
 * web URLs, open the login dialog and shift the comment button's bottom margin.
 */
package com.pelmevia.android.app.obvora.view.community;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.datalayer.actions.GetActivityInfoAction;
import com.pelmevia.android.app.obvora.datalayer.actions.GetCommentListAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.model.ActivityInfo;
import com.pelmevia.android.app.obvora.datalayer.model.ActivityModel;
import com.pelmevia.android.app.obvora.datalayer.model.Comment;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.app.obvora.event.ScrollEvent;
import com.pelmevia.android.app.obvora.event.UrlEvent;
import com.pelmevia.android.app.obvora.event.VisibleEvent;
import com.pelmevia.android.app.obvora.event.WebEvent;
import com.pelmevia.android.app.obvora.utils.AccessToken;
import com.pelmevia.android.app.obvora.utils.SettingUtil;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.comment.SubjectFixFragment;
import com.pelmevia.android.app.obvora.view.comment.SubjectFragment;
import com.pelmevia.android.app.obvora.view.common.web.login.OnLoginListener;
import com.pelmevia.android.app.obvora.view.common.web.login.OpenNewLinkInterrupt;
import com.pelmevia.android.app.obvora.view.common.web.webview.SystemWebViewClient;
import com.pelmevia.android.app.obvora.view.login.LoginDialogFragment;
import com.pelmevia.android.app.obvora.view.widget.ProgressWebView;
import com.pelmevia.android.app.obvora.view.widget.URLImageView;
import com.pelmevia.android.app.obvora.view.widget.URLRoundedView;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommunityDetailFragment extends BaseFragment{
    /**
     * Set only by the local loader and null until its first non-null result; updateView and
     * onGameClick read it.
     */
    ActivityInfo mActivityInfo ;

    @Restore("activity")
    ActivityModel mActivity ;

    @Bind(R.id.iv_activity_photo) URLImageView mIvPhoto;
    @Bind(R.id.wv_activity) ProgressWebView mWvActivity;
    @Bind(R.id.include_game) View mGameView;
    @Bind(R.id.ib_post_comment) ImageButton mIbComment;
    @Bind(R.id.include_more) View mViewMore;
    @Bind(R.id.tv_title) TextView mTvTitle;

    @Override protected int getLayoutId(){ return R.layout.fragment_activity_detail;}

    private void initWebView() {
        // Appends a fixed suffix to the existing user agent instead of replacing it.
        mWvActivity.getSettings().setUserAgentString(mWvActivity.getSettings().getUserAgentString() + ";micro59yx" );
        SystemWebViewClient webViewClient = new SystemWebViewClient(null,null,getActivity());
        // OpenNewLinkInterrupt is installed on the client before the client is attached to the web
        // view.
        webViewClient.setURLInterrupt(new OpenNewLinkInterrupt());
        mWvActivity.setWebViewClient(webViewClient);
        SettingUtil.setCommonWebSetting(mWvActivity.getSettings(), mWvActivity);
    }

    @Override protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        initWebView();
        Bundle bundle = new Bundle() ;
        // commentType "0" plus the activity id select this activity's comments; loadComment and
        // onMoreCommentClick use the same pair.
        bundle.putString("commentType","0") ;
        bundle.putString("id",mActivity.getActivityId());

        start(SubjectFixFragment.class, R.id.fr_comment, bundle);
        loadFromRemote();
        loadFromLocal() ;
        loadComment() ;
        // The game card starts hidden; updateView shows it only when the info carries a related
        // game.
        mGameView.setVisibility(View.GONE);
    }

    private void loadFromRemote() {
        // The anonymous callback overrides nothing, so the fetched info is not used here; it
        // reaches the screen only through loadFromLocal's loader.
        call(new GetActivityInfoAction(mActivity.getActivityId()), new SimpleAction.SimpleCallback<ActivityInfo>() {
        }) ;
    }

    private void loadFromLocal() {
        loader(ActivityInfo.class, WhereProvider.activityInfo(mActivity.getActivityId()), new SqlLoader.CallBack<ActivityInfo>() {
            @Override public void onUpdate(ActivityInfo rs) {
                // Null results are ignored, so the last info shown stays on screen.
                if(rs != null) {
                    mActivityInfo = rs;
                    updateView();
                }
            }
        });
    }

    private void loadComment() {
        loader(Comment.class,WhereProvider.onSubject("0",mActivity.getActivityId()),new SqlLoader.CursorCallBack(){
            @Override public void onUpdate(Cursor cursor) {
                List<Comment> commentList = SqlConvert.convertAll(cursor,Comment.class) ;
                // The more link appears only above five comments: six shows it, while five or a
                // null list hides it.
                if (commentList!=null && commentList.size()>5){
                    mViewMore.setVisibility(View.VISIBLE);
                }else{
                    mViewMore.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(R.id.include_game)
    public void onGameClick(){
        // The play URL comes from the game in the loaded info; the card is made visible only after
        // updateView has found one.
        UrlEvent urlEvent = new UrlEvent(mActivityInfo.getGame().getPlayUrl(),true);
        EventBus.getDefault().post(urlEvent);
    }

    private void updateView() {
        mIvPhoto.setImageURI2(mActivityInfo.getActivityImageSrc());
        mWvActivity.loadUrl(mActivityInfo.getActivityDescUrl());
        mTvTitle.setText(mActivityInfo.getActivityName());
        // A null drawable clears any earlier icon, so an update that is no longer hot removes it.
        Drawable drawableRight = null ;
        if(mActivityInfo.isHot()){
            drawableRight = getResources().getDrawable(R.drawable.ic_hot) ;
        }
        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableRight,null);

        ActivityInfo.RelGame game = mActivityInfo.getGame() ;
        // The game card's children are looked up by id inside the included layout on each update
        // rather than bound once.
        if(game!=null) {
            mGameView.setVisibility(View.VISIBLE);
            ((URLRoundedView) mGameView.findViewById(R.id.iv_photo)).setImageURI(game.getLogo());
            ((TextView) mGameView.findViewById(R.id.tv_name)).setText(game.getName());
            ((TextView) mGameView.findViewById(R.id.tv_type)).setText(game.getGameTheme());
            ((TextView) mGameView.findViewById(R.id.tv_content)).setText(game.getDescription());
        }else {
            mGameView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ib_top)
    public void onTop(){ EventBus.getDefault().post(new ScrollEvent()) ; }

    @Deprecated
    @OnClick(R.id.ib_post_comment)
    public void onPostComment(){
        Bundle argumnets = new Bundle();
        argumnets.putBoolean("show_title", false);
        argumnets.putString("commentType","0") ;
        argumnets.putString("id",mActivity.getActivityId());
        GetCommentListAction action = new GetCommentListAction(0,20,mActivity.getActivityId(),"0") ;
        argumnets.putSerializable("action", action);
    }


    /**
     * A visible event raises the comment button by the dp60 dimension; any other event resets the
     * bottom margin to 0, keeping the other three margins.
     */
    @Subscribe public void onVisibleEvnet(VisibleEvent event){
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mIbComment.getLayoutParams() ;
        int bottom = 0 ;
        if(event.isVisible()){
            bottom = getResources().getDimensionPixelSize(R.dimen.dp60) ;
        }
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, bottom);
        // The params are set again so the changed margin takes effect in the next layout pass.
        mIbComment.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.include_more_comment,R.id.include_more})
    public void onMoreCommentClick(){
        Bundle arguments = new Bundle() ;
        arguments.putString("commentType", "0");
        // The title comes from mActivity, not mActivityInfo, so this works before any info has
        // loaded.
        arguments.putString("title", mActivity.getName());
        arguments.putString("id", mActivity.getActivityId());
        // Unlike the embedded comment fragment at startup, this starts SubjectFragment with the
        // host activity instead of a container id.
        start(getActivity(), SubjectFragment.class,arguments);
    }

    @Subscribe
    public void loadUrl(WebEvent urlEvent){
        // Any WebEvent on the bus loads into this web view after AccessToken.merge has processed
        // its URL.
        mWvActivity.loadUrl(AccessToken.merge(urlEvent.getUrl())) ;
    }

    @Subscribe
    public void login(OnLoginListener loginListener){
        Bundle bundle = new Bundle();
        // The listener is passed as the "dismiss" argument, which putSerializable allows only
        // because OnLoginListener is Serializable.
        bundle.putSerializable("dismiss",loginListener);
        start(LoginDialogFragment.class,getFragmentManager(), bundle);
    }
}
