/*
 * Lets the user type and post a comment for the restored game, and toggle whether comments are
 * displayed. The checkbox reads and writes the same per-game preference that DanmuFragment
 * observes, so toggling here shows or hides comments there. A successful post closes the dialog
 * and, if display is on, sends the text to DanmuFragment as a DanmuEvent. Any dismissal opens
 * FloatGameHelpDialogFragment with the same game.
 */
package com.pelmevia.android.app.obvora.view.common.floating;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.datalayer.actions.PostCommentAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.event.DanmuEvent;
import com.pelmevia.android.app.obvora.utils.preferences.SharedPreferencesHandler;
import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.pelmevia.android.app.obvora.view.common.web.GameShortCut;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

import org.greenrobot.eventbus.EventBus;

public class DanmuSendDialogFragment extends BaseDialogFragment {

    @Bind(R.id.cb_danmu)
    CheckBox mCbDanmu;

    @Bind(R.id.et_danmu)
    EditText mEtDanmu;

    @Restore("game")
    GameShortCut mGameInfo;

    /**
     * Written by the checkbox listener and used only as the value it stores.
     */
    boolean mOpenDanmu = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_danmu_send;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);

        final String key = mGameInfo.mGameId + "DANMU";
        // getBoolean2 reads the stored value once for the initial check state. It defaults to
        // true, as DanmuFragment does, so both agree before any toggle.
        boolean isChecked = SharedPreferencesHandler.INST.getBoolean2(key, true);
        mCbDanmu.setChecked(isChecked);

        mCbDanmu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mOpenDanmu = isChecked;
                // Writing through the preference object is what makes DanmuFragment's subscriber
                // react. The default passed here has no effect, because set overwrites the value.
                SharedPreferencesHandler.INST.getBoolean(key, mOpenDanmu).set(mOpenDanmu);
            }
        });

        mEtDanmu.setImeOptions(EditorInfo.IME_ACTION_SEND);
        mEtDanmu.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Either the keyboard's send action or a hardware Enter key-down posts the
                // comment. Returning true consumes that event, while an Enter key-up and other
                // actions return false.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    sendDanmu();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.btn_send)
    public void sendDanmu() {
        // Trimming makes whitespace-only input count as empty, so nothing is sent.
        final String content = mEtDanmu.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            postContent(content);
        }
    }

    private void postContent(final String content) {
        // The game id and content go to PostCommentAction together with a fixed "2" and a null
        // last argument.
        PostCommentAction action = new PostCommentAction(mGameInfo.mGameId, "2", content, null);
        call(action, new SimpleAction.SimpleCallback() {
            @Override
            public void onSuccess(Object o, BaseEntity originEntity) {
                super.onSuccess(o, originEntity);
                // The checkbox is read when the post succeeds, so a toggle made while the request
                // is in flight decides whether the comment appears locally.
                if (mCbDanmu.isChecked()) {
                    EventBus.getDefault().post(new DanmuEvent(content));
                }
                // dismissAllowingStateLoss keeps the close from failing if state was saved while
                // the request ran.
                dismissAllowingStateLoss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The dialog stays open on error, so the typed text is still there to send again.
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Log.e("eee", "DanmuSendDialogFragment");
        Bundle bundle = new Bundle();
        // The game goes back in under "game", the key this class and DanmuFragment restore from.
        // Every dismissal, whether after a send or a cancel, opens the help dialog.
        bundle.putSerializable("game", mGameInfo);
        start(FloatGameHelpDialogFragment.class, getFragmentManager(), bundle);
        super.onDismiss(dialog);
    }

}
