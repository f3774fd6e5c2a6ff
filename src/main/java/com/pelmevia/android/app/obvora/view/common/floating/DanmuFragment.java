/*
 * Plays scrolling comments over a game, keyed by the game id restored from arguments. A preference
 * observer turns display on or off and starts loading. loadDanmu fetches a batch, appends each
 * item to both mDanmuList and the view, then schedules the next fetch through mHandler after the
 * server's interval, which forms a polling loop. When the view finishes playing, onComplete
 * replays every stored entry as fresh items. Comments sent from the send dialog arrive as a
 * DanmuEvent and go to the head of the queue.
 */
package com.pelmevia.android.app.obvora.view.common.floating;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import butterknife.Bind;

import com.pelmevia.android.app.obvora.datalayer.actions.GetBarrageAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.datalayer.model.Barrage;
import com.pelmevia.android.app.obvora.event.DanmuEnableEvent;
import com.pelmevia.android.app.obvora.event.DanmuEvent;
import com.pelmevia.android.app.obvora.utils.preferences.SharedPreferencesHandler;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.app.obvora.view.common.web.GameShortCut;
import com.pelmevia.android.app.obvora.view.widget.danmu.DanmakuItem;
import com.pelmevia.android.app.obvora.view.widget.danmu.DanmakuView;
import com.pelmevia.android.app.obvora.view.widget.danmu.IDanmakuItem;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.functions.Action1;

public class DanmuFragment extends BaseFragment {
    @Bind(R.id.dmv_game)
    DanmakuView mDmView;

    /**
     * Mirrors the latest preference value. loadDanmu checks it again on success, so a batch that
     * arrives after display was turned off is not shown.
     */
    boolean mDanumEnabled = false;
    /**
     * Grows with every successful load and is not cleared in this class, so each replay covers all
     * entries fetched so far.
     */
    List<IDanmakuItem> mDanmuList = new ArrayList<>();

    @Restore("game")
    GameShortCut mGameInfo;

    private Subscription mDanmuSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_danmu;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);

        // The key is the game id plus "DANMU", the same key DanmuSendDialogFragment's checkbox
        // writes, with a default of true. Each emitted value shows or hides comments here and,
        // when true, starts a load.
        mDanmuSubscription = SharedPreferencesHandler.INST.getBoolean(mGameInfo.mGameId + "DANMU", true).asObservable().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                mDanumEnabled = aBoolean;
                if (mDanumEnabled) {
                    loadDanmu();
                    mDmView.show();
                } else {
                    mDmView.hide();
                }
            }
        });

        mDmView.setListener(new DanmakuView.OnPlayListener() {
            @Override
            public void onComplete() {
                // Every entry in mDanmuList was created as a DanmakuItem in loadDanmu, so the cast
                // holds. New items are built from each entry's content at the view's current
                // width.
                for (int i = 0; i < mDanmuList.size(); i++) {
                    DanmakuItem pre = (DanmakuItem) mDanmuList.get(i);
                    DanmakuItem item = new DanmakuItem(getActivity(), pre.getContent(), mDmView.getWidth());
                    mDmView.addItem(item);
                }
            }
        });
    }

    private void loadDanmu() {
        call(new GetBarrageAction(mGameInfo.mGameId), new SimpleAction.SimpleCallback<Barrage>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSuccess(Barrage danmus, BaseEntity originEntity) {
                // A null batch or disabled display ends the loop, because no next fetch gets
                // scheduled.
                if (danmus != null && mDanumEnabled) {
                    for (int i = 0; i < danmus.getList().size(); i++) {
                        DanmakuItem item = new DanmakuItem(getActivity(), danmus.getList().get(i), mDmView.getWidth());
                        mDanmuList.add(item);
                        mDmView.addItem(item);
                    }
                    mDmView.show();
                    // Removing any pending message 0 first keeps at most one fetch queued, even
                    // when sendDanmu triggers an extra load. The interval is in seconds, so an
                    // interval of 5 becomes a 5000 ms delay.
                    mHandler.removeMessages(0);
                    mHandler.sendEmptyMessageDelayed(0, danmus.getInterval()*1000);
                }
            }
        });
    }


    /**
     * Each message runs another loadDanmu, which closes the poll loop started by the success
     * callback.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            loadDanmu();
        }
    };


    @Override
    public void onDestroyView() {
        // Stops the preference observer so it no longer calls into mDmView once the view is gone.
        if (mDanmuSubscription != null) {
            mDanmuSubscription.unsubscribe();
            mDanmuSubscription = null;
        }
        super.onDestroyView();
    }

    @Subscribe
    public void onDanmuEnabled(DanmuEnableEvent enableEvent) {
    }

    @Subscribe
    public void sendDanmu(DanmuEvent danmuEvent) {
        // The user's own comment jumps to the head of the view's queue. A reload then fetches the
        // latest batch and restarts the poll timer.
        DanmakuItem item = new DanmakuItem(getActivity(), danmuEvent.getDanmu(), mDmView.getWidth());
        mDmView.addItemToHead(item);
        loadDanmu();
    }
}
