/*
 * Base activity that inflates the layout a subclass names, sets it as content, restores values
 * from the launching intent, binds views and then offers two data paths. The loader methods build
 * a SqlLoader for a Model class, with an optional Where filter, and start it through the support
 * LoaderManager. The call methods hand Actions to a Caller owned by this activity. onCreate is
 * final, so subclasses plug in through getLayoutId and the hooks that run before and after it.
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

import java.util.List;

public abstract class RxAppCompatActivity extends AbsAppCompatActivity
        implements Call, Loader {

    /**
     * Assigned in onCreate and used by every call method, so a call made before onCreate hits a
     * null Caller.
     */
    private Caller mJobCaller;
    private View mView;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, when there is no content view, no bound views and no Caller
        // yet.
        beforeActivityCreate(savedInstanceState);
        super.onCreate(savedInstanceState);

        int layoutId = getLayoutId();
        // Inflating with a null parent means the root element's layout_ attributes are not
        // applied; setContentView(View) then sizes it to fill the content area.
        mView = LayoutInflater.from(this).inflate(layoutId, null);
        setContentView(mView);

        // getExtras returns null when the intent carries no extras, and that null is what
        // RestoreUtil receives.
        RestoreUtil.loadState(getIntent().getExtras(), this);
        // Binding must follow setContentView because the bound views are looked up in the content
        // just set.
        ButterKnife.bind(this);

        mJobCaller = new Caller(this);
        // Runs last, so the hook can rely on the content view, bound views, restored values and
        // the Caller.
        afterActivityCreate(savedInstanceState);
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
     * restartLoader drops any loader already registered under loaderId and starts this one, so an
     * id used before replaces that query and its callback rather than adding a second.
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

    /**
     * Returns the root set as content; null before onCreate.
     */
    protected View getView() {
        return mView;
    }

}
