package com.pelmevia.android.app.obvora.view.comment.post;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.datalayer.actions.ReplyCommentAction;
import com.pelmevia.android.app.obvora.datalayer.actions.base.SimpleAction;
import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.pelmevia.android.frame.datalayer.action.Action;
import com.pelmevia.android.frame.datalayer.action.Schedule;
import com.pelmevia.android.frame.view.annotations.Restore;
import com.obvora.platform.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply box at the bottom of the screen for the comment (and user) named by "replyComment". Send
 * posts the reply, then runs the caller's "action" (the list or detail page it shows), whose cached
 * rows refresh the caller's list, and closes.
 */
public class ReplyDialogFragment extends BaseDialogFragment {

    @Bind(R.id.et_content)
    EditText mEtContent;

    @Restore("replyComment")
    ReplyBody mReplyBody;

    @Restore("action")
    Action mAction;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reply_dialog;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // Must come before the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.AppThemePost);
    }

    /**
     * Full width, anchored at the bottom above the keyboard.
     */
    @Override
    protected void setAttributes() {
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);
        setAttributes();
        if (mReplyBody != null && !TextUtils.isEmpty(mReplyBody.getAtUserName())) {
            mEtContent.setHint(getString(R.string.format_reply_hint, mReplyBody.getAtUserName()));
        }
        mEtContent.setImeOptions(EditorInfo.IME_ACTION_SEND);
        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Keyboard Send, or a hardware Enter on key-down only, so one press sends once.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        null != keyEvent && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER
                                && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    onSendClick();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick(R.id.tv_send)
    public void onSendClick() {
        String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getActivity(), getString(R.string.post_comment_content), Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading(getString(R.string.post_comment_ing));
        List<Action> actions = new ArrayList<>();
        actions.add(new ReplyCommentAction(mReplyBody.getCommentId(), mReplyBody.getAtUserId(), content));
        if (mAction != null) {
            actions.add(mAction);
        }
        // The reply first; the caller's page is fetched again only after it is stored.
        call(actions, Schedule.FLAT, new SimpleAction.SimpleCallback<BaseEntity>() {
            @Override
            public void onFinish() {
                hideLoading();
                Toast.makeText(getActivity(), getString(R.string.post_comment_success), Toast.LENGTH_SHORT).show();
                dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                hideLoading();
                Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
