/*
 * Base holder for home modules; keeps the module name given at construction and returns it from
 * getModule.
 */
package com.pelmevia.android.app.obvora.view.home.holder.base;

import android.view.View;

import com.pelmevia.widget.compat.AbsViewHolder;

public abstract class ModuleViewHolder extends AbsViewHolder {
    String mModule;

    public ModuleViewHolder(View view, String module) {
        super(view);
        mModule = module;
    }

    public String getModule() {
        return mModule;
    }
}
