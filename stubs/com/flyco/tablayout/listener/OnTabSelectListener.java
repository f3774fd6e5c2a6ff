// Stand-in for FlycoTabLayout's OnTabSelectListener (no registry serves FlycoTabLayout).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
