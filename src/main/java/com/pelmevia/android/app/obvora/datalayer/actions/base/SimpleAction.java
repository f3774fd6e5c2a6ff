/*
 * Base for actions whose result is a BaseEntity of T. Its callback unwraps the entity so that
 * receivers get the body and the wrapper together.
 */
package com.pelmevia.android.app.obvora.datalayer.actions.base;

import com.pelmevia.android.app.obvora.datalayer.api.BaseEntity;
import com.pelmevia.android.frame.datalayer.CallBack;

public abstract class SimpleAction<T> extends AbsAction<BaseEntity<T>> {


    public static class SimpleCallback<T> extends CallBack<BaseEntity<T>> {

        /**
         * Override this one. The overload below is final and forwards here with the entity's body
         * and the entity itself.
         */
        public void onSuccess(T data, BaseEntity entity) {}

        @Override
        public final void onSuccess(BaseEntity<T> tBaseEntity) {
            onSuccess(tBaseEntity.body(), tBaseEntity);
        }

        @Override
        public void onFinish() {}
    }

}
