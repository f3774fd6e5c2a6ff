/*
 * A NewsInfo entry with a type column named type, set through setType.
 */
package com.pelmevia.android.app.obvora.datalayer.model;

import com.pelmevia.android.database.activeandroid.annotation.Column;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NewItem extends NewsInfo {

    /**
     * A source-retained marker with constants 1 to 6; nothing here limits mType to them, and its
     * default of 0 matches none of them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int NEW = 1;
        int GIRL = 2;
        int GAME = 3;
        int STRATEGY = 4;
        int JOKE = 5;
        int YMDQ = 6;
    }

    @Type
    @Column(name = "type")
    int mType;
    public void setType(@Type int type){
        mType = type;
    }

}
