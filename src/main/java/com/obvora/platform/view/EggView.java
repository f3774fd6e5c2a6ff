/*
 * LoadingView that attaches itself to the given container when it is constructed, starting hidden.
 */
package com.obvora.platform.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * 创建时就挂到给出容器上的 LoadingView.
 */
public class EggView extends LoadingView {

    public EggView(LayoutInflater inflater, ViewGroup container) {
        super(inflater);
        attach(container);
    }
}
