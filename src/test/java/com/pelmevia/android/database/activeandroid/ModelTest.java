/*
 * A single Robolectric test of Item, with setUp reinitialising the database before each test. It
 * saves three items, selects with bound arguments, checks that the plain and JSON columns read
 * back, then updates and deletes one row and checks the id and the remaining count.
 */
package com.pelmevia.android.database.activeandroid;


import com.pelmevia.android.database.activeandroid.query.Select;
import com.pelmevia.android.frame.PelmeviaApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = PelmeviaApplication.class)
public class ModelTest {

    @Before
    public void setUp() {
        Item.setUpDatabase(RuntimeEnvironment.getApplication());
    }

    @Test
    public void savesSelectsWithArgumentsAndDeletes() {
        // The single quote in the title checks that saving and reading back survive quoting.
        Item a = Item.of(1, "it's");
        a.hot = true;
        Item.Part part = new Item.Part();
        part.name = "p";
        part.count = 3;
        a.parts = Collections.singletonList(part);
        a.main = part;
        a.save();
        Item.of(2, "b").save();
        Item.of(1, "c").save();

        // The arguments bind in order to type = 1 and title <> "c". Of (1, "it's"), (2, "b") and
        // (1, "c"), only the first matches.
        List<Item> ones = new Select().from(Item.class).where("type=? AND title<>?", 1, "c").execute();
        assertEquals(1, ones.size());
        Item read = ones.get(0);
        assertEquals(a.getId(), read.getId());
        assertEquals("it's", read.title);
        assertTrue(read.hot);
        assertEquals("p", read.parts.get(0).name);
        assertEquals(3, read.main.count);

        read.title = "changed";
        read.save();
        read.delete();
        // The second save updates the row rather than inserting one, and delete then removes it,
        // so no row carries the new title.
        assertTrue(new Select().from(Item.class).where("title=?", "changed").execute().isEmpty());
        // Of the three saved rows, the two others remain, and the deleted model's id is cleared to
        // null.
        assertEquals(2, new Select().from(Item.class).execute().size());
        assertNull(read.getId());
    }
}
