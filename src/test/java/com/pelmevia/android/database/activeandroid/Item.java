/*
 * A model for the database tests, with plain columns, a column named explicitly, and two fields
 * stored as JSON text. of builds an unsaved Item that only has a type and a title, and
 * setUpDatabase initialises the database with Item as the single model class.
 */
package com.pelmevia.android.database.activeandroid;

import android.content.Context;

import com.pelmevia.android.database.activeandroid.annotation.Column;

import java.util.Collections;
import java.util.List;

/**
 * Test model: plain columns, a renamed one, and JSON text columns.
 */
public class Item extends Model {

    @Column(name = "type")
    public int type;

    @Column
    public String title;

    @Column
    public boolean hot;

    /**
     * The collection and element attributes name the type behind List<Part>, which erasure drops
     * at run time, so the JSON text can be read back as Part objects.
     */
    @Column(collection = List.class, element = Part.class, isJsonText = true)
    public List<Part> parts;

    @Column(isJsonText = true)
    public Part main;

    public static class Part {
        public String name;
        public int count;
    }

    /**
     * hot stays false, and parts and main stay null.
     */
    public static Item of(int type, String title) {
        Item item = new Item();
        item.type = type;
        item.title = title;
        return item;
    }

    /**
     * Opens the database with the Item table.
     */
    public static void setUpDatabase(Context context) {
        // The type witness gives singletonList the List<Class<? extends Model>> type that
        // setModelClasses takes.
        ActiveAndroid.initialize(new Configuration.Builder(context)
                .setModelClasses(Collections.<Class<? extends Model>>singletonList(Item.class)).create());
    }
}
