package com.pelmevia.android.frame.datalayer.provider;

import android.content.Context;

import com.pelmevia.android.database.activeandroid.ActiveAndroid;
import com.pelmevia.android.database.activeandroid.Configuration;
import com.pelmevia.android.database.activeandroid.Model;

import java.util.List;

/**
 * Sets up the ActiveAndroid database for a context with the model classes that a ModelApis lists.
 */
public class ActiveAndroidProvider {

    private final Context mContext;

    public ActiveAndroidProvider(Context context) {
        mContext = context;
    }

    /**
     * Creates the ModelApis (it needs a public no-argument constructor) and initializes ActiveAndroid
     * with its model classes, creating their tables.
     */
    public <T extends ModelApis> T create(Class<T> apis) {
        T models;
        try {
            models = apis.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("cannot create " + apis.getName(), e);
        }
        ActiveAndroid.initialize(new Configuration.Builder(mContext).setModelClasses(models.list()).create());
        return models;
    }

    public interface ModelApis {
        List<Class<? extends Model>> list();
    }
}
