/*
 * Builds a chat input bar in code: a top row with a toggle button, a text field and a send button,
 * and below it a hidden panel with an album button and a horizontally scrolling row of thumbnails.
 * The toggle shows or hides the panel, and it hides the soft keyboard when it shows the panel.
 * Sending and the album tap reach outside code only through the two listeners, and each tap does
 * nothing while its listener is unset.
 */
package org.obvora.chat.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * 聊天页底部的输入栏: 输入框, 发送按钮, 展开附件面板的按钮. 附件面板列出可选的图片和一个 "相册" 按钮.
 */
public class KJChatKeyboard extends LinearLayout {

    /** 点发送时交出输入的文字 */
    public interface OnInputListener {
        void onSend(String content);
    }

    /** 点附件面板里的 "相册" */
    public interface OnAttachmentListener {
        void onAttachment();
    }

    private EditText input;
    private LinearLayout panel;
    private LinearLayout imageList;
    private OnInputListener inputListener;
    private OnAttachmentListener attachmentListener;

    public KJChatKeyboard(Context context) {
        super(context);
        init(context);
    }

    public KJChatKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        Button more = new Button(context);
        more.setText("+");
        more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel's visibility is the only record of whether it is open.
                if (isPanelShowing()) {
                    hidePanel();
                } else {
                    showPanel();
                }
            }
        });
        bar.addView(more, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        input = new EditText(context);
        input.setHint("输入消息");
        // Zero width with weight 1 makes the field take all the width the two buttons leave.
        bar.addView(input, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = input.getText().toString();
                // Whitespace-only text is not sent, but accepted text goes out untrimmed; the
                // field is cleared only after a listener has taken the text, so with none set the
                // typed text stays.
                if (!TextUtils.isEmpty(content.trim()) && inputListener != null) {
                    inputListener.onSend(content);
                    input.setText("");
                }
            }
        });
        bar.addView(send, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        panel = new LinearLayout(context);
        panel.setOrientation(HORIZONTAL);
        // The panel starts hidden, and only the toggle shows it.
        panel.setVisibility(GONE);
        Button album = new Button(context);
        album.setText("相册");
        album.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attachmentListener != null) {
                    attachmentListener.onAttachment();
                }
            }
        });
        panel.addView(album, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        imageList = new LinearLayout(context);
        imageList.setOrientation(HORIZONTAL);
        scroll.addView(imageList);
        panel.addView(scroll, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(panel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnInputListener(OnInputListener listener) {
        this.inputListener = listener;
    }

    public void setOnAttachmentListener(OnAttachmentListener listener) {
        this.attachmentListener = listener;
    }

    /**
     * 附件面板里列出的图片.
     */
    public void setImagePaths(List<String> paths) {
        // Each call replaces the earlier thumbnails instead of adding to them.
        imageList.removeAllViews();
        // Thumbnails are 64dp square: 128px at density 2.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at one eighth of each side, so a 4000x3000 photo becomes 500x375 before the
        // ImageView scales it to the thumbnail.
        options.inSampleSize = 8;
        for (String path : paths) {
            ImageView image = new ImageView(getContext());
            // decodeFile gives null for a path it cannot decode, which leaves that thumbnail
            // empty.
            image.setImageBitmap(BitmapFactory.decodeFile(path, options));
            imageList.addView(image, new LayoutParams(size, size));
        }
    }

    public boolean isPanelShowing() {
        return panel.getVisibility() == VISIBLE;
    }

    public void hidePanel() {
        // Hiding the panel leaves the soft keyboard as it is.
        panel.setVisibility(GONE);
    }

    private void showPanel() {
        // The soft keyboard is hidden first so that it and the panel are not open together.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
        panel.setVisibility(VISIBLE);
    }
}
