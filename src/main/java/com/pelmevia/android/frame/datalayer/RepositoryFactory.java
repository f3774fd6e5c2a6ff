package com.pelmevia.android.frame.datalayer;

import android.content.Context;

import com.pelmevia.android.frame.datalayer.provider.ActiveAndroidProvider;

/**
 * Where the app's local repository comes from: RepositoryFactory.ACTIVEANDROID.with(context)
 * .create(Models.class) sets up the ActiveAndroid database.
 */
public enum RepositoryFactory {

    ACTIVEANDROID;

    public ActiveAndroidProvider with(Context context) {
        return new ActiveAndroidProvider(context);
    }
}
