/*
 * Part of this app's ActiveAndroid fork (the ORM is not served by a registry): written from its
 * callers.
 */
package com.pelmevia.android.database.activeandroid;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * What ActiveAndroid.initialize needs: the application context and the model classes whose tables
 * it creates.
 */
public class Configuration {

    private final Context mContext;
    private final List<Class<? extends Model>> mModelClasses;

    private Configuration(Context context, List<Class<? extends Model>> modelClasses) {
        mContext = context;
        mModelClasses = modelClasses;
    }

    public Context getContext() {
        return mContext;
    }

    public List<Class<? extends Model>> getModelClasses() {
        return mModelClasses;
    }

    public static class Builder {

        private final Context mContext;
        private final List<Class<? extends Model>> mModelClasses = new ArrayList<>();

        public Builder(Context context) {
            Context app = context.getApplicationContext();
            mContext = app != null ? app : context;
        }

        public Builder setModelClasses(List<Class<? extends Model>> modelClasses) {
            mModelClasses.clear();
            mModelClasses.addAll(modelClasses);
            return this;
        }

        public Configuration create() {
            return new Configuration(mContext, mModelClasses);
        }
    }
}
