/*
 * Tests RestoreUtil.loadState, which copies Bundle values into fields marked @Restore under each
 * annotation's key, fields declared in superclasses included.
 */
package com.pelmevia.android.frame.view.annotations;

import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RestoreUtilTest {

    /**
     * Declares an annotated field in a superclass, so the test shows inherited fields are filled
     * too.
     */
    static class Base {
        @Restore("id")
        String mId = "none";
    }

    static class Screen extends Base {
        @Restore("position")
        int mPosition = -1;

        @Restore("openNew")
        boolean mOpenNew;

        @Restore("list")
        ArrayList<String> mList;

        @Restore("title")
        String mTitle = "default";
    }

    @Test
    public void fillsAnnotatedFieldsOfTheClassAndItsSuperclasses() {
        Bundle bundle = new Bundle();
        bundle.putString("id", "42");
        bundle.putInt("position", 3);
        bundle.putBoolean("openNew", true);
        bundle.putStringArrayList("list", new ArrayList<>(java.util.Arrays.asList("a")));
        Screen screen = new Screen();

        RestoreUtil.loadState(bundle, screen);

        assertEquals("42", screen.mId);
        assertEquals(3, screen.mPosition);
        assertTrue(screen.mOpenNew);
        assertEquals("a", screen.mList.get(0));
        // The bundle has no "title" key, so the field keeps its initial value.
        assertEquals("default", screen.mTitle);
    }

    @Test
    public void leavesFieldsWhoseValueHasAnotherTypeAndIgnoresANullBundle() {
        Bundle bundle = new Bundle();
        // "position" holds a String while the field is an int, so the field stays -1; "id" is a
        // String and is set.
        bundle.putString("position", "3");
        bundle.putString("id", "7");
        Screen screen = new Screen();

        RestoreUtil.loadState(bundle, screen);
        // A null bundle changes nothing and throws nothing, so mId still holds "7" afterwards.
        RestoreUtil.loadState(null, screen);

        assertEquals(-1, screen.mPosition);
        assertEquals("7", screen.mId);
    }
}
