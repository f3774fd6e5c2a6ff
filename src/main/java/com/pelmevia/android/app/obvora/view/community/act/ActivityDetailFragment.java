/*
 * Shows one community activity: its photo, title, hot badge, related game card and description web
 * page, plus two embedded comment fragments. After the activity is created, the web view is
 * configured and the comment child fragments are started. A remote fetch is then issued and two
 * SQL loaders are opened. The loader on ActivityInfo stores the record in mActivityInfo and
 * redraws the header, and the loader on comments decides whether the "more" strip shows. Clicks
 * and EventBus events then act on that shared state: the game link and the full comment page read
 * the stored info or id, and web events reload the page.
 */
package com.pelmevia.android.app.obvora.view.community.act;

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
import com.pelmevia.android.app.obvora.view.comment.post.PostMixFragment;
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

public class ActivityDetailFragment extends BaseFragment {

    /**
     * Activity id under the key "id"; it keys every query here and is passed on under the same key
     * to each child fragment and to the comment page.
     */
    @Restore("id")
    String mActivityId;

    @Bind(R.id.iv_activity_photo)
    URLImageView mIvPhoto;

    @Bind(R.id.wv_activity)
    ProgressWebView mWvActivity;

    @Bind(R.id.include_game)
    View mGameView;

    @Bind(R.id.ib_post_comment)
    ImageButton mIbComment;

    @Bind(R.id.include_more)
    View mViewMore;

    @Bind(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Latest record delivered by the local loader; it stays null until the first non-null update,
     * which is why onMoreCommentClick checks it before reading the title.
     */
    ActivityInfo mActivityInfo;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_detail;
    }

    @SuppressWarnings("deprecation")
    private void initWebView() {
        // The existing user agent is kept and a suffix is appended to it, so the page still
        // receives the platform's own string.
        String UA = mWvActivity.getSettings().getUserAgentString();
        mWvActivity.getSettings().setUserAgentString(UA + ";micro59yx");
        // 可以打开网页链接
        SystemWebViewClient wvViewHelpPage = new SystemWebViewClient(null, null, getActivity());
        wvViewHelpPage.setURLInterrupt(new OpenNewLinkInterrupt());
        mWvActivity.setWebViewClient(wvViewHelpPage);
        SettingUtil.setCommonWebSetting( mWvActivity.getSettings(), mWvActivity);

        // Arguments for the comment fragment started in fr_post_comment: no title bar, comment
        // type "0" (the same type loadComment queries), and a GetCommentListAction for this id
        // with the values 0 and 20.
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_title", false);
        bundle.putString("commentType", "0");
        bundle.putString("id", mActivityId);
        bundle.putSerializable("action", new GetCommentListAction(0, 20, mActivityId, "0"));

        start(PostMixFragment.class, R.id.fr_post_comment, bundle);

    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        // The web view is configured before the loaders start, so its client and settings are in
        // place before updateView loads any page URL into it.
        super.afterActivityCreate(savedInstanceState);
        initWebView();
        Bundle bundle = new Bundle();
        bundle.putString("commentType", "0");
        bundle.putString("id", mActivityId);
        start(SubjectFixFragment.class, R.id.fr_comment, bundle);
        loadFromRemote();
        loadFromLocal();
        loadComment();
        // The game card starts hidden and is shown by updateView only when the loaded record has a
        // related game.
        mGameView.setVisibility(View.GONE);
    }

    private void loadFromRemote() {
        // The callback overrides nothing, so this call puts nothing on screen itself; the view is
        // filled only through the loader in loadFromLocal.
        call(new GetActivityInfoAction(mActivityId), new SimpleAction.SimpleCallback<ActivityInfo>() {
        });
    }

    private void loadFromLocal() {
        loader(ActivityInfo.class, WhereProvider.activityInfo(mActivityId), new SqlLoader.CallBack<ActivityInfo>() {
            @Override
            public void onUpdate(ActivityInfo data) {
                // A null update is ignored, so the last record shown stays on screen.
                if (data == null) {
                    return;
                }
                final ActivityInfo info = data;
                // Exceptions from updateView are printed rather than thrown, so a failure while
                // redrawing does not propagate out of the loader callback.
                try {
                    mActivityInfo = info;
                    updateView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadComment() {
        loader(Comment.class, WhereProvider.onSubject("0", mActivityId), new SqlLoader.CursorCallBack() {
            @Override
            public void onUpdate(Cursor cursor) {
                // Every row the cursor returns is converted just to count them; for example, 6
                // comments show the "more" strip, while 5, 0 or a null list hide it.
                List<Comment> comments = SqlConvert.convertAll(cursor, Comment.class);
                if (comments != null && comments.size() > 5) mViewMore.setVisibility(View.VISIBLE);
                else mViewMore.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.include_game)
    public void onGameClick() {
        // Posts the related game's play URL with the flag true for an EventBus subscriber to
        // handle.
        UrlEvent urlEvent = new UrlEvent(mActivityInfo.getGame().getPlayUrl(), true);
        EventBus.getDefault().post(urlEvent);
    }

    private void updateView() {
        mIvPhoto.setImageURI2(mActivityInfo.getActivityImageSrc());
        mWvActivity.loadUrl(mActivityInfo.getActivityDescUrl());
        mTvTitle.setText(mActivityInfo.getActivityName());
        // The hot icon sits at the right end of the title; a null drawable clears any icon left
        // from an earlier, hot version of the record.
        Drawable drawable = null;
        if (mActivityInfo.isHot()) {
            drawable = getResources().getDrawable(R.drawable.ic_hot);
        }
        mTvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        //游戏
        ActivityInfo.RelGame relGame = mActivityInfo.getGame();
        // Children of the included game layout are looked up on each redraw and filled from the
        // related game's logo, name, theme and description.
        if (relGame != null) {
            mGameView.setVisibility(View.VISIBLE);
            ((URLRoundedView) mGameView.findViewById(R.id.iv_photo)).setImageURI(relGame.getLogo());
            ((TextView) mGameView.findViewById(R.id.tv_name)).setText(relGame.getName());
            ((TextView) mGameView.findViewById(R.id.tv_type)).setText(relGame.getGameTheme());
            ((TextView) mGameView.findViewById(R.id.tv_content)).setText(relGame.getDescription());
        } else {
            mGameView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ib_top)
    public void onTop() {
        // Posts a ScrollEvent; this fragment does nothing else with the click.
        EventBus.getDefault().post(new ScrollEvent());
    }

    @Deprecated
    @OnClick(R.id.ib_post_comment)
    public void onPostComment() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("show_title", false);
        bundle.putString("commentType", "0");
        bundle.putString("id", mActivityId);
        bundle.putSerializable("action", new GetCommentListAction(0, 20, mActivityId, "0"));
    }

    @Subscribe
    public void onVisibleEvnet(VisibleEvent event) {
        // Raises the comment button by the dp60 dimension while the event reports visible, and
        // sets the bottom margin to 0 otherwise; the left, top and right margins are kept. Setting
        // the params back makes the view lay out again with the new margin. The cast requires the
        // button's parent to use margin layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mIbComment.getLayoutParams();
        int bootom = 0;
        if (event.isVisible()) {
            bootom = getResources().getDimensionPixelSize(R.dimen.dp60);
        }
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, bootom);
        mIbComment.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.include_more, R.id.include_more_comment})
    public void onMoreCommentClick() {
        Bundle bundle = new Bundle();
        bundle.putString("commentType", "0");
        // The title is added only once the local loader has delivered the record; before that, the
        // comment page opens without one.
        if (mActivityInfo != null) bundle.putString("title", mActivityInfo.getActivityName());
        bundle.putString("id", mActivityId);
        // Opens the full comment list for this activity with the same comment type "0" and id used
        // by the embedded fragments.
        start(getActivity(), SubjectFragment.class, bundle);
    }


    @Subscribe
    public void loadUrl(WebEvent webEvent) {
        // The URL from the event passes through AccessToken.merge before loading, replacing the
        // page currently shown.
        mWvActivity.loadUrl(AccessToken.merge(webEvent.getUrl()));
    }

    @Subscribe
    public void login(OnLoginListener onLoginListener) {
        Bundle args = new Bundle();
        // The listener reaches the login dialog under "dismiss" through putSerializable, which
        // requires OnLoginListener to be Serializable.
        args.putSerializable("dismiss", onLoginListener);
        start(LoginDialogFragment.class, getFragmentManager(), args);
    }
}
