package com.obvora.common.widget.virtualbutton;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 游戏画面上的悬浮按钮: 把一个可拖动的 VirtualButton 放进给定的容器.
 * 点按钮时, 设了 Listener 就交给它; 否则展开 刷新 / 分享 / 添加到桌面 / 退出 的操作条, 交给 ActionListener.
 */
public class VirtualButtonView implements View.OnClickListener {

    /** 按钮被点击 */
    public interface Listener {
        void onClick();
    }

    /** 操作条上的各项操作 */
    public interface ActionListener {
        void refresh();

        void exit();

        void share();

        void addToTable();
    }

    private final VirtualButton button;
    private final LinearLayout actionBar;
    private Listener listener;
    private ActionListener actionListener;

    public VirtualButtonView(ViewGroup container) {
        Context context = container.getContext();
        button = new VirtualButton(context);
        button.setOnClickListener(this);
        container.addView(button);

        actionBar = new LinearLayout(context);
        actionBar.setOrientation(LinearLayout.HORIZONTAL);
        actionBar.setVisibility(View.GONE);
        addAction(context, "刷新", 0);
        addAction(context, "分享", 1);
        addAction(context, "添加到桌面", 2);
        addAction(context, "退出", 3);
        container.addView(actionBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    private void addAction(Context context, String text, final int action) {
        Button item = new Button(context);
        item.setText(text);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionBar.setVisibility(View.GONE);
                if (actionListener == null) {
                    return;
                }
                switch (action) {
                case 0:
                    actionListener.refresh();
                    break;
                case 1:
                    actionListener.share();
                    break;
                case 2:
                    actionListener.addToTable();
                    break;
                default:
                    actionListener.exit();
                    break;
                }
            }
        });
        actionBar.addView(item);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setVisible(boolean visible) {
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            actionBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick();
        } else {
            actionBar.setVisibility(actionBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
