package com.pelmevia.android.app.obvora.datalayer;

import android.app.Application;
import android.os.Looper;

import com.pelmevia.android.app.obvora.datalayer.activeandroid.RadishContentProvider;

import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.Caller;
import com.pelmevia.android.frame.datalayer.action.Action;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.datalayer.exception.ActionException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: starts the data layer as the app does, and runs an Action through Caller, as a
 * screen does, waiting for its callback.
 */
public class Calls {

    /**
     * Creates the cache's content provider, as the system does for the manifest's provider, and
     * inits RadishDataLayer against the given server (null: the default Platform).
     */
    public static void startDataLayer(String apiUrl) {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(RadishContentProvider.class, app.getPackageName());
        if (apiUrl != null) {
            System.setProperty(RadishDataLayer.API_URL, apiUrl);
        }
        RadishDataLayer.init(app);
        System.clearProperty(RadishDataLayer.API_URL);
    }

    /**
     * The result, or the error that reached onError, thrown.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ActionEntity> T call(Action action) throws Throwable {
        final Object[] result = new Object[2];
        final boolean[] ended = {false};
        new Caller().call(action, new CallBack<ActionEntity>() {
            @Override
            public void onSuccess(ActionEntity entity) {
                result[0] = entity;
            }

            @Override
            public void onFinish() {
                ended[0] = true;
            }

            @Override
            public void onError(Throwable e) {
                result[1] = e;
                ended[0] = true;
            }
        });
        for (int i = 0; i < 1000 && !ended[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("callback ended", ended[0]);
        if (result[1] != null) {
            throw (Throwable) result[1];
        }
        return (T) result[0];
    }

    /**
     * The message of the ActionException that the action ends with.
     */
    public static String failure(Action action) throws Throwable {
        try {
            call(action);
        } catch (ActionException e) {
            return e.getMessage();
        }
        fail("the action succeeded");
        return null;
    }
}
