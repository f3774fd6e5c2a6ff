/*
 * Callback that receives the object of the page just selected.
 */
package com.pelmevia.android.app.obvora.callback;

/**
 * ViewPager 中的页面被选中.
 */
public interface ViewPageSelect {

    void pageSelect(Object object);
}
