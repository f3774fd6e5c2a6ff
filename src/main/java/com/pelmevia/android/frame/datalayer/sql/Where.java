package com.pelmevia.android.frame.datalayer.sql;

/**
 * A selection with ? placeholders, its arguments and an optional sort order, for SqlAction and
 * SqlLoader.
 */
public class Where {

    private final String mWhere;
    private final String[] mWhereArgs;
    private final String mOrder;

    public Where(String where, String[] whereArgs) {
        this(where, whereArgs, null);
    }

    public Where(String where, String[] whereArgs, String order) {
        mWhere = where;
        mWhereArgs = whereArgs;
        mOrder = order;
    }

    public String getWhere() {
        return mWhere;
    }

    public String[] getWhereArgs() {
        return mWhereArgs;
    }

    public String getOrder() {
        return mOrder;
    }
}
