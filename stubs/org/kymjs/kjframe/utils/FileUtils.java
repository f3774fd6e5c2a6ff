// Stand-in for KJFrameForAndroid's FileUtils (org.kymjs.kjframe; served by no registry reached
// here): the file that a picked image's Uri names.
package org.kymjs.kjframe.utils;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class FileUtils {

    /** A file:// Uri gives its path; a content:// Uri gives the media store's data path of the row. */
    public static File uri2File(Activity activity, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return new File(uri.getPath());
        }
        try {
            int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            return cursor.moveToFirst() ? new File(cursor.getString(column)) : new File(uri.getPath());
        } finally {
            cursor.close();
        }
    }
}
