package com.pelmevia.android.frame.view.annotations;

import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Fills the @Restore fields of an object, its superclasses' included, from a Bundle.
 */
public class RestoreUtil {

    /**
     * Each field whose key the bundle holds gets the bundle's value; the other fields keep theirs.
     * A value of another type than the field's is left out. A null bundle changes nothing.
     */
    public static void loadState(Bundle bundle, Object target) {
        if (bundle == null || target == null) {
            return;
        }
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Restore restore = field.getAnnotation(Restore.class);
                if (restore == null || !bundle.containsKey(restore.value())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, bundle.get(restore.value()));
                } catch (Exception e) {
                    Log.e(RestoreUtil.class.getName(), " error : " + restore.value() + " " + e.getMessage());
                }
            }
        }
    }
}
