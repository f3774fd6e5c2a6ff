/*
 * Builds a full-size overlay in code: a clickable frame with a centred column of progress bar,
 * message and retry button. Each show method makes the overlay visible and picks which parts
 * appear. The retry button first switches back to loading, then calls the listener given to the
 * last showRetry. Because attach moves the overlay, it sits in only one container at a time.
 */
package com.obvora.platform.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvora.platform.R;

/**
 * 盖在内容上的加载/重试层. attach 到一个容器后, showLoading 显示加载中, showRetry 显示重试按钮,
 * hide 收起. 点重试时先回到加载中, 再交给重试监听.
 */
public class LoadingView {

    private final FrameLayout root;
    private final ProgressBar progress;
    private final TextView message;
    private final Button retryButton;
    /**
     * Listener from the last showRetry; if it is null, retry only switches to loading.
     */
    private View.OnClickListener retryListener;

    public LoadingView(LayoutInflater inflater) {
        Context context = inflater.getContext();
        root = new FrameLayout(context);
        // Clickable so that taps on the overlay do not reach the views beneath it.
        root.setClickable(true);
        root.setBackgroundColor(0xFFF5F5F5);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        progress = new ProgressBar(context);
        progress.setId(R.id.loading);
        box.addView(progress);

        message = new TextView(context);
        message.setId(android.R.id.message);
        message.setTextColor(0xFF666666);
        message.setGravity(Gravity.CENTER);
        box.addView(message);

        retryButton = new Button(context);
        retryButton.setId(android.R.id.button1);
        retryButton.setText("重试");
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading first, so the button is gone before the listener runs; a listener that
                // fails at once can show retry again.
                showLoading();
                if (retryListener != null) {
                    retryListener.onClick(v);
                }
            }
        });
        box.addView(retryButton);
        // Hidden until a show method is called.
        hide();
    }

    /** 加到容器里, 铺满容器. */
    public void attach(ViewGroup container) {
        // Removed from any earlier parent first, since a view can have only one parent and addView
        // would throw.
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        // Added as the last child, so it draws above the container's other children.
        container.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void attachTo(ViewGroup container) {
        attach(container);
    }

    /**
     * Hides the retry button but keeps retryListener.
     */
    public void showLoading() {
        root.setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);
        message.setText("正在加载…");
        retryButton.setVisibility(View.GONE);
    }

    public void show() {
        showLoading();
    }

    /** 显示加载失败和重试按钮. */
    public void showRetry(View.OnClickListener listener) {
        // Replaces any earlier listener.
        retryListener = listener;
        root.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        message.setText("加载失败，请点击重试");
        retryButton.setVisibility(View.VISIBLE);
    }

    /**
     * showError and setRetryListener both show the retry state at once, not just store the
     * listener.
     */
    public void showError(View.OnClickListener listener) {
        showRetry(listener);
    }

    public void setRetryListener(View.OnClickListener listener) {
        showRetry(listener);
    }

    /**
     * Hides the whole overlay; the inner views keep their state for the next show.
     */
    public void hide() {
        root.setVisibility(View.GONE);
    }

    /**
     * The same as hide, as is dismiss.
     */
    public void hideLoading() {
        hide();
    }

    public void dismiss() {
        hide();
    }
}
