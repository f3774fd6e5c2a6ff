/*
 * Shows the current user's invite code and download link in a dialog and lets the user copy both
 * to the clipboard. afterActivityCreate and onCopyClick both read the user from RadishDataLayer at
 * call time and apply the same checks. A missing invite code is reported first, then a missing
 * link, and text is built only when both are present. Both values are substituted into two string
 * resources. The display path highlights the inserted values with spans, while the copy path joins
 * the plain strings with a newline.
 */
package com.pelmevia.android.app.obvora.view.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.model.User;
import com.pelmevia.android.app.obvora.view.base.BaseDialogFragment;
import com.obvora.platform.R;

public class InviteDialogFragment extends BaseDialogFragment {

    /**
     * Package-private rather than private so InviteDialogFragment$$ViewBinder, in the same
     * package, can assign it.
     */
    @Bind(R.id.invite_content)
    TextView tvInviteContent;
    @Bind(R.id.download_url)
    TextView tvDownloadUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.lbw_invite_dialog;
    }

    @Override
    protected void afterActivityCreate(Bundle savedInstanceState) {
        super.afterActivityCreate(savedInstanceState);

        User user = RadishDataLayer.getInstance().getUserProvider().getUser();
        // When the code is empty the link is never checked, so only one toast appears and neither
        // text view is filled from user data.
        if(TextUtils.isEmpty(user.getInviteCode())){
            Toast.makeText(getActivity(),"当前 无 邀请码",Toast.LENGTH_LONG).show();
        }else
        if(TextUtils.isEmpty(user.getInviteUrl())){
            Toast.makeText(getActivity(),"当前 无 邀请链接",Toast.LENGTH_LONG).show();
        }else {
            String mContent = String.format(getResources().getString(R.string.invite_more_content1),user.getInviteCode());
            SpannableString mSpannableStringContent = new SpannableString(mContent);
            // Finds the inserted code inside the formatted sentence so only that range is colored.
            // For example, a resource of the form "Code: %s" with code AB12 gives begin 6 and end
            // 10.
            int mContentBegin = mContent.indexOf(user.getInviteCode());
            int mContentEnd = mContentBegin + user.getInviteCode().length();
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge from taking the
            // color.
            mSpannableStringContent.setSpan(new ForegroundColorSpan(Color.parseColor("#fa8333")), mContentBegin, mContentEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvInviteContent.setText(mSpannableStringContent);

            String mUrl = String.format(getResources().getString(R.string.invite_more_content2),user.getInviteUrl());
            SpannableString mSpannableStringUrl = new SpannableString(mUrl);
            int mUrlBegin = mUrl.indexOf(user.getInviteUrl());
            int mUrlEnd = mUrlBegin + user.getInviteUrl().length();
            mSpannableStringUrl.setSpan(new ForegroundColorSpan(Color.parseColor("#fa8333")), mUrlBegin, mUrlEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The link gets both the color and an underline over the same range, found the same
            // way as the code's range above.
            mSpannableStringUrl.setSpan(new UnderlineSpan(), mUrlBegin, mUrlEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDownloadUrl.setText(mSpannableStringUrl);
        }

    }

    @OnClick(R.id.btn_copy)
    protected void onCopyClick(){
        // Re-reads the user on each click instead of reusing what was displayed, so the copied
        // text follows the provider's current state.
        User user = RadishDataLayer.getInstance().getUserProvider().getUser();
        if(TextUtils.isEmpty(user.getInviteCode())){
            Toast.makeText(getActivity(),"当前 无 邀请码",Toast.LENGTH_LONG).show();
        }else
        if(TextUtils.isEmpty(user.getInviteUrl())){
            Toast.makeText(getActivity(),"当前 无 邀请链接",Toast.LENGTH_LONG).show();
        }else {
            String mContent = String.format(getResources().getString(R.string.invite_more_content1),user.getInviteCode());
            String mUrl = String.format(getResources().getString(R.string.invite_more_content2),user.getInviteUrl());
            // Same two formatted sentences as the display path, without spans, one per line.
            String msg = mContent + "\n" + mUrl;
            // Uses the android.text.ClipboardManager type, whose setText stores plain text; the
            // toast after it confirms the copy.
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(msg);
            Toast.makeText(getActivity(),"复制成功，可以发给朋友们了。",Toast.LENGTH_LONG).show();
        }
    }


}
