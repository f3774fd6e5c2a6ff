/*
 * Registers the app's model list with the ActiveAndroid repository when the provider starts. If
 * that first attempt throws, it logs the error and tries once more a second later.
 */
package com.pelmevia.android.app.obvora.datalayer.activeandroid;

import android.os.Handler;

import com.pelmevia.android.database.activeandroid.content.ContentProvider;
import com.pelmevia.android.frame.datalayer.RepositoryFactory;

public class RadishContentProvider extends ContentProvider{

    @Override
    public boolean onCreate() {
        try {
            RepositoryFactory.ACTIVEANDROID.with(getContext()).create(RadishModels.class);
        }catch(Exception e){
            e.printStackTrace();
            // The Handler is bound to the looper of the thread running onCreate. Exceptions from
            // the delayed retry are not caught here.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    RepositoryFactory.ACTIVEANDROID.with(getContext()).create(RadishModels.class);
                }
            },1000);
        }
        return super.onCreate();
    }
}
