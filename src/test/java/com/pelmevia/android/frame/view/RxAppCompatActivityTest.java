/*
 * Tests two things RxAppCompatActivity gives its subclasses: a SQL loader that re-reads cached
 * Item rows each time rows are stored, and calls whose callbacks stop once the activity is
 * destroyed. ItemProvider serves the Item table through a content provider registered in each
 * test, and ItemsActivity loads the rows whose type matches its restored type extra. SqlInsert
 * stores pages, which the loader must then show. The tests poll with waitFor until the activity's
 * list reaches the expected state.
 */
package com.pelmevia.android.frame.view;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;

import com.pelmevia.android.database.activeandroid.Configuration;
import com.pelmevia.android.database.activeandroid.Item;
import com.pelmevia.android.database.activeandroid.Model;
import com.pelmevia.android.database.activeandroid.content.ContentProvider;
import com.pelmevia.android.frame.PelmeviaApplication;
import com.pelmevia.android.frame.datalayer.CallBack;
import com.pelmevia.android.frame.datalayer.action.Action;
import com.pelmevia.android.frame.datalayer.action.ActionEntity;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.SqlLoader;
import com.pelmevia.android.frame.datalayer.sql.Where;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;
import com.pelmevia.android.frame.view.annotations.Restore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static com.pelmevia.android.app.obvora.view.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = PelmeviaApplication.class)
public class RxAppCompatActivityTest {

    /**
     * Serves the Item table, set up through the getConfiguration hook.
     */
    public static class ItemProvider extends ContentProvider {
        /**
         * Names Item as the only model class in the provider's configuration.
         */
        @Override
        protected Configuration getConfiguration() {
            return new Configuration.Builder(getContext())
                    .setModelClasses(Collections.<Class<? extends Model>>singletonList(Item.class)).create();
        }
    }

    /**
     * Shows the cached items of the type it was started with.
     */
    public static class ItemsActivity extends RxAppCompatActivity {
        /**
         * Filled from the "type" extra of the starting intent; the second test gives no extra and
         * does not depend on the value.
         */
        @Restore("type")
        int mType;
        /**
         * Written by the loader's callback and read by the test thread's waitFor checks, hence
         * volatile; null until the first load arrives.
         */
        volatile List<Item> mItems;

        @Override
        protected int getLayoutId() {
            // A platform layout, so the activity needs no layout of its own.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void afterActivityCreate(Bundle savedInstanceState) {
            // Each onUpdate converts the whole cursor again, so mItems always holds the full
            // current result of the query, not a change list.
            loader(Item.class, where(mType), new SqlLoader.CursorCallBack() {
                @Override
                public void onUpdate(Cursor data) {
                    mItems = SqlConvert.convertAll(data, Item.class);
                }
            });
        }
    }

    static Where where(int type) {
        // The type is bound as a string argument to the single placeholder: where(1) gives type=?
        // with "1".
        return new Where("type=?", new String[]{String.valueOf(type)});
    }

    static List<String> titles(List<Item> items) {
        List<String> titles = new ArrayList<>();
        for (Item item : items) {
            titles.add(item.title);
        }
        return titles;
    }

    @Test
    public void loaderShowsTheCachedRowsAgainAfterEachPageIsStored() throws Exception {
        // Registers ItemProvider under the app's package name as its authority before anything
        // touches the table.
        Robolectric.setupContentProvider(ItemProvider.class, RuntimeEnvironment.getApplication().getPackageName());
        // Of the two rows only a is expected under where(1), so the first load must hold exactly
        // one item.
        new SqlInsert<>(Item.class, where(1)).insert(Arrays.asList(Item.of(1, "a"), Item.of(2, "other")), 0, true);
        final ItemsActivity activity = Robolectric.buildActivity(ItemsActivity.class,
                new Intent().putExtra("type", 1)).setup().get();

        // The size check waits for the load that reflects the insert, not just any first result.
        waitFor(() -> activity.mItems != null && activity.mItems.size() == 1);
        assertEquals(Arrays.asList("a"), titles(activity.mItems));

        // Page 0 of size 2 is stored, then page 1 replaces what lies from offset 2 on.
        new SqlInsert<>(Item.class, where(1)).insert(Arrays.asList(Item.of(1, "b"), Item.of(1, "c")), 0, true);
        new SqlInsert<>(Item.class, where(1)).insert(Arrays.asList(Item.of(1, "d")), 2, true);
        // Traced: page 0 leaves b and c at offsets 0 and 1, so a is gone, and page 1 at offset 2
        // adds d, so the next update shows b, c, d.
        waitFor(() -> titles(activity.mItems).equals(Arrays.asList("b", "c", "d")));
    }

    @Test
    public void callsEndWhenTheActivityIsDestroyed() throws Exception {
        Robolectric.setupContentProvider(ItemProvider.class, RuntimeEnvironment.getApplication().getPackageName());
        // Started with no type extra; here the activity only owns the call.
        ActivityController<ItemsActivity> controller = Robolectric.buildActivity(ItemsActivity.class).setup();
        final CountDownLatch release = new CountDownLatch(1);
        final CountDownLatch started = new CountDownLatch(1);
        // An array so the anonymous action can set the flag; events collects any callback that
        // still runs.
        final boolean[] returned = {false};
        final List<String> events = new ArrayList<>();

        controller.get().call(new Action<ActionEntity<String>>() {
            @Override
            public ActionEntity<String> start() {
                // Signals that the action is running, then blocks until released, so the destroy
                // happens while start() is in progress.
                started.countDown();
                try {
                    release.await();
                } catch (InterruptedException ignored) {
                }
                returned[0] = true;
                return new Done();
            }

            @Override
            public void finish(ActionEntity<String> entity) {
            }
        }, new CallBack<ActionEntity<String>>() {
            @Override
            public void onSuccess(ActionEntity<String> entity) {
                events.add("success");
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }

            @Override
            public void onError(Throwable e) {
                events.add("error");
            }
        });
        // Waiting here ensures the worker is inside start() before the lifecycle ends.
        started.await();
        // The activity goes through pause, stop and destroy while the action is still blocked.
        controller.pause().stop().destroy();
        release.countDown();
        waitFor(() -> returned[0]);
        // The sleep gives the worker time to post its result and the idle runs anything posted, so
        // a callback that had not been dropped would be in events before the check.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();

        // No success, finish or error reaches the callback once its activity was destroyed.
        assertTrue(events.isEmpty());
    }

    /**
     * A result whose check never throws: code 1, no message, body "done".
     */
    static class Done extends ActionEntity<String> {
        @Override
        public int getCode() {
            return 1;
        }

        @Override
        public String getMessage() {
            return null;
        }

        @Override
        public void throwIfException() {
        }

        @Override
        public String body() {
            return "done";
        }
    }
}
