/*
 * Base activity that inflates and binds a subclass-chosen layout, restores values from the
 * launching intent and adds swipe-to-close through a SwipeBackActivityHelper. The helper is
 * created and started near the end of the final onCreate and finished in onPostCreate.
 * findViewById falls back to the helper when the activity's own hierarchy has no match. The loader
 * methods build a SqlLoader for a Model class, with an optional Where filter, on the support
 * LoaderManager, and the call methods forward Actions to a Caller owned by this activity.
 */
package com.pelmevia.android.frame.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.pelmevia.android.database.activeandroid.Model;
import com.pelmevia.android.frame.datalayer.Call;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.Caller;
import com.pelmevia.android.frame.datalayer.Loader;
import com.pelmevia.android.frame.datalayer.action.Action;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.datalayer.action.Schedule;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.android.frame.datalayer.sql.Where;
import com.pelmevia.android.frame.view.annotations.RestoreUtil;
import com.pelmevia.widget.swipeback.SwipeBackActivityBase;
import com.pelmevia.widget.swipeback.SwipeBackActivityHelper;
import com.pelmevia.widget.swipeback.SwipeBackLayout;
import com.pelmevia.widget.swipeback.Utils;

import java.util.List;

public abstract class RxSwipeBackActivity extends AbsAppCompatActivity
        implements Call, Loader, SwipeBackActivityBase {

    /**
     * Assigned in onCreate; getSwipeBackLayout, setSwipeBackEnable, scrollToFinishActivity and
     * onPostCreate dereference it, so they need onCreate to have run.
     */
    private SwipeBackActivityHelper mHelper;
    private Caller mJobCaller;
    private View mView;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, with no content view, Caller or helper yet.
        beforeActivityCreate(savedInstanceState);
        super.onCreate(savedInstanceState);

        int layoutId = getLayoutId();
        // Inflating with a null parent means the root's layout_ attributes are not applied;
        // setContentView(View) then fills the content area with it.
        mView = LayoutInflater.from(this).inflate(layoutId, null);
        setContentView(mView);

        RestoreUtil.loadState(getIntent().getExtras(), this);
        // This runs before mHelper is assigned, so during binding the findViewById override
        // searches only the activity's own hierarchy.
        ButterKnife.bind(this);

        mJobCaller = new Caller(this);
        // The helper is built after the content view is set and before afterActivityCreate, so the
        // hook can already use getSwipeBackLayout.
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        afterActivityCreate(savedInstanceState);
    }

    /**
     * Falls back to the helper's lookup only when the normal search returns null; the mHelper
     * check covers lookups made before the helper exists, such as those during ButterKnife.bind.
     */
    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        if (v == null && mHelper != null)
            return mHelper.findViewById(id);
        return v;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // mHelper is non-null here because the final onCreate always assigns it before
        // onPostCreate is reached.
        mHelper.onPostCreate();
    }

    protected void beforeActivityCreate(Bundle savedInstanceState) { }

    protected void afterActivityCreate(Bundle savedInstanceState) { }

    protected abstract int getLayoutId();

    /**
     * Each call advances the shared IDS counter by one and returns the new value, so successive
     * generated ids differ.
     */
    protected int genLoaderId() {
        return IDS.addAndGet(1);
    }

    @Override
    public <T extends Model> void loader(Class<T> clazz, SqlLoader.CallBack<T> callBack) {
        setLoader(genLoaderId(), clazz, null, callBack);
    }

    @Override
    public <T extends Model> void loader(Class<T> clazz, SqlLoader.CursorCallBack callBack) {
        setLoader(genLoaderId(), clazz, null, callBack);
    }

    @Override
    public <T extends Model> void loader(Class<T> clazz, Where where, SqlLoader.CallBack<T> callBack) {
        setLoader(genLoaderId(),clazz, where, callBack);
    }

    @Override
    public <T extends Model> void loader(Class<T> clazz, Where where, SqlLoader.CursorCallBack callBack) {
        setLoader(genLoaderId(), clazz, where, callBack);
    }

    @Override
    public <T extends Model> void loader(int loaderId, Class<T> clazz, Where where, SqlLoader.CallBack<T> callBack) {
        setLoader(loaderId, clazz, where, callBack);
    }

    @Override
    public <T extends Model> void loader(int loaderId, Class<T> clazz, Where where, SqlLoader.CursorCallBack callBack) {
        setLoader(loaderId, clazz, where, callBack);
    }

    /**
     * restartLoader drops any loader already registered under loaderId and starts this one, so
     * reusing an id replaces the earlier query and callback.
     */
    private <T extends Model> void setLoader(int loaderId, Class<T> clazz, Where where, SqlLoader.CursorCallBack callBack) {
        SqlLoader<T> sqlLoader = new SqlLoader<T>(clazz, callBack, where);
        getSupportLoaderManager().restartLoader(loaderId, null, sqlLoader);
    }

    private <T extends Model> void setLoader(int loaderId, Class<T> clazz, Where where, SqlLoader.CallBack<T> callBack) {
        SqlLoader<T> sqlLoader = new SqlLoader<T>(clazz, callBack, where);
        getSupportLoaderManager().restartLoader(loaderId, null, sqlLoader);
    }

    @Override
    public <T extends ActionEntity> void call(List<Action> actionList, Schedule schedule, CallBack<T> callBack) {
        // The three call overloads pass their arguments unchanged to mJobCaller.
        mJobCaller.call(actionList, schedule, callBack);
    }


    @Override
    public <T extends ActionEntity> void call(Action from, CallBack<T> callBack) {
        mJobCaller.call(from, callBack);
    }

    @Override
    public <T extends ActionEntity> void call(Action from, Action to, Schedule schedule, CallBack<T> callBack) {
        mJobCaller.call(from, to, schedule, callBack);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    public void setSwipeBackEnable(boolean enable) {
        // Turns the layout's gesture on or off; needs onCreate to have set mHelper.
        getSwipeBackLayout().setEnableGesture(enable);
    }

    public void scrollToFinishActivity() {
        // The window is made translucent through Utils before the layout starts scrolling the
        // activity out.
        Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }

    /**
     * Returns the root set as content; null before onCreate.
     */
    protected View getView() {
        return mView;
    }

}
