/*
 * Part of this app's ActiveAndroid fork (the ORM is not served by a registry): written from its
 * callers, the models in datalayer/model.
 */
package com.pelmevia.android.database.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a model field as a table column. The column is named after the field unless name is set.
 * With isJsonText the value (a List or any object) is stored as JSON text; collection and element
 * give the type to read back for a collection, for example List of CommentGame.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {

    String name() default "";

    Class<?> collection() default Object.class;

    Class<?> element() default Object.class;

    boolean isJsonText() default false;
}
