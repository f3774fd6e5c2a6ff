/*
 * Base class for data-layer actions. Each helper reads the RadishDataLayer singleton: the mock
 * flag, the RadishApis instance and the key used to sign requests. A seconds timestamp pairs with
 * that key. finish does nothing here, so subclasses that store nothing need not override it.
 */
package com.pelmevia.android.app.obvora.datalayer.actions;

import com.pelmevia.android.app.obvora.datalayer.RadishDataLayer;
import com.pelmevia.android.app.obvora.datalayer.api.RadishApis;
import com.pelmevia.android.app.obvora.datalayer.constant.HttpConstants;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.Action;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.datalayer.exception.ActionException;

public abstract class AbsAction<T extends ActionEntity> implements Action<T> {


    protected boolean isMockTest() {
        return RadishDataLayer.getInstance().getPlatform().isMock();
    }

    @Override
    public void finish(T t) throws ActionException {

    }

    protected RadishApis apis() {
        return (RadishApis) RadishDataLayer.getInstance().getApis().from();
    }


    /**
     * Whole seconds since the epoch by integer division, e.g. 12345678 ms gives 12345.
     */
    protected long timesamp(){
        return System.currentTimeMillis()/1000;
    }

    protected String getKey(){
        return HttpConstants.APP_HTTP_KEY;
    }


    /**
     * Callback with empty onSuccess and onFinish, so callers override only the one they need.
     */
    public static class SimpleCallback<T> extends CallBack<T> {

        @Override
        public void onSuccess(T entity) {

        }

        @Override
        public void onFinish() {

        }
    }

}
