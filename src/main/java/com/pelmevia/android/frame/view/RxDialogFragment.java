/*
 * Base dialog fragment that restores its arguments, inflates and binds a subclass-chosen layout,
 * and offers two data paths. The loader methods build a SqlLoader for a Model class, with an
 * optional Where filter, on this fragment's LoaderManager. The call methods forward Actions to a
 * Caller owned by the fragment. The lifecycle methods are final and run hooks in this order:
 * beforeActivityCreate and onActivityCreate around onCreate, then afterActivityCreate from
 * onActivityCreated. The view is built in onCreateView, which runs after onCreate, so the onCreate
 * hooks see no view.
 */
package com.pelmevia.android.frame.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public abstract class RxDialogFragment extends AbsDialogFragment implements Call, Loader {

    /**
     * Assigned in onCreate; a call method used before then hits a null Caller.
     */
    private Caller mJobCaller;
    private View mView;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, with no Caller, restored arguments or view yet.
        beforeActivityCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        mJobCaller = new Caller(this);
        // getArguments is null when no arguments were set, and that null is passed on; values
        // restored here are in place for onActivityCreate and every later callback.
        RestoreUtil.loadState(getArguments(), this);
        onActivityCreate(savedInstanceState);
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An exception from the hook is printed and rethrown, so it is not lost.
        try {
            afterActivityCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
            // The original exception is kept as the cause of the RuntimeException.
            throw new RuntimeException(e);
        }
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The null parent means the root's layout_ attributes are dropped; the container argument
        // is not used.
        mView = inflater.inflate(getLayoutId(), null);
        // Binds against the inflated root, since a fragment has no content view of its own to
        // search.
        ButterKnife.bind(this, mView);
        return mView;
    }

    protected void beforeActivityCreate(Bundle savedInstanceState) { }

    protected void onActivityCreate(Bundle savedInstanceState) {
    }

    protected void afterActivityCreate(Bundle savedInstanceState) {
    }

    protected abstract int getLayoutId();

    /**
     * Searches only within mView, so it works only after onCreateView; because the cast is
     * unchecked, a wrong target type fails with ClassCastException where the result is assigned.
     */
    protected <T> T findViewById(int id) {
        return (T) mView.findViewById(id);
    }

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
     * Uses the fragment's own LoaderManager, so these loaders belong to this fragment;
     * restartLoader replaces any loader already under loaderId.
     */
    private <T extends Model> void setLoader(int loaderId, Class<T> clazz, Where where, SqlLoader.CursorCallBack callBack) {
        SqlLoader<T> sqlLoader = new SqlLoader<T>(clazz, callBack, where);
        getLoaderManager().restartLoader(loaderId, null, sqlLoader);
    }

    private <T extends Model> void setLoader(int loaderId, Class<T> clazz, Where where, SqlLoader.CallBack<T> callBack) {
        SqlLoader<T> sqlLoader = new SqlLoader<T>(clazz, callBack, where);
        getLoaderManager().restartLoader(loaderId, null, sqlLoader);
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

}
