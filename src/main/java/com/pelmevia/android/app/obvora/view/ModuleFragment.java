/*
 * Tracks whether a module fragment is checked and reports module start and end to
 * StatisticsHelper. check() reports only real changes, and pause and resume close and reopen the
 * report while checked. A subclass opts in by returning a name other than "none".
 */
package com.pelmevia.android.app.obvora.view;

import com.pelmevia.android.app.obvora.helper.StatisticsHelper;
import com.pelmevia.android.app.obvora.view.base.BaseFragment;
import com.pelmevia.android.frame.view.annotations.Restore;

public abstract class ModuleFragment extends BaseFragment {
    @Restore(value = "default")
    boolean mChecked = false;


    // 0 marks the module as started, 1 as ended.
    public void check(boolean checked) {
        // Repeating the current value reports nothing, which keeps start and end reports paired.
        if (mChecked != checked) {
            mChecked = checked;
            if (!getModuleName().equals("none")) {
                if (mChecked) {
                    StatisticsHelper.statistics(getModuleName(), 0);
                } else {
                    StatisticsHelper.statistics(getModuleName(), 1);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!getModuleName().equals("none") && mChecked) {
            StatisticsHelper.statistics(getModuleName(), 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!getModuleName().equals("none") && mChecked) {
            StatisticsHelper.statistics(getModuleName(), 0);
        }
    }

    public String getModuleName() {
        return "none";
    }
}
