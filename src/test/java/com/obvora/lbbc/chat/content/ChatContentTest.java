/*
 * Exercises the chat message and conversation (talkers) content providers through the
 * application's ContentResolver. The first test watches a CursorLoader on one owner's talkers.
 * Inserting messages and a talker row must trigger a reload that shows the row. ChatContentDeleter
 * plus ChatContentClearer must then trigger a reload with no rows and remove the owner's messages.
 * The second test checks the URI rules: a row URI acts on its own row whatever the selection, only
 * calls that change rows notify observers, and unmatched URIs answer -1 or null.
 */
package com.obvora.lbbc.chat.content;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.CursorLoader;

import com.obvora.platform.ObvoRa;
import com.obvora.platform.PlatformLauncher;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static com.pelmevia.android.app.obvora.view.Launcher.idle;
import static com.pelmevia.android.app.obvora.view.Launcher.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The chat log and conversation providers as the chat code uses them: ChatManager writes, the friend
 * pages' CursorLoaders read and reload on the change notification, the conversation list deletes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ObvoRa.class)
public class ChatContentTest {

    /**
     * These are table URIs; a row URI appends the id, and getType tells the two kinds apart.
     */
    static final Uri CHAT_URI = Uri.parse("content://com.obvora.lbbc.chat.content.ChatContentProvider/chat");
    static final Uri TALKERS_URI = Uri.parse("content://com.obvora.lbbc.chat.content.TalkerContentProvider/talkers");

    /**
     * Before each test, the rule resets the platform singletons and reruns the application's
     * onCreate.
     */
    @Rule
    public final PlatformLauncher launcher = new PlatformLauncher();

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Test
    public void theConversationListFollowsTheChatTables() throws Exception {
        // Each test builds its own owner id from the nanosecond clock, so rows left in the shared
        // database by other tests never match and the first load is empty.
        String owner = "o" + System.nanoTime();
        CursorLoader loader = new CursorLoader(RuntimeEnvironment.getApplication(), TALKERS_URI,
                new String[]{"_id", "targetid"}, "userid=?", new String[]{owner}, null);
        List<Cursor> loads = new ArrayList<>();
        // Every delivered load is appended, including each reload after a change notification, so
        // the last element is always the current state.
        loader.registerListener(0, (l, data) -> loads.add(data));
        loader.startLoading();
        waitFor(() -> loads.size() == 1);
        assertEquals(0, loads.get(0).getCount());

        message(owner, "20002", 1);
        message(owner, "20002", 2);
        // The new row's id is kept so that ChatContentDeleter can remove it later.
        long talk = ContentUris.parseId(resolver.insert(TALKERS_URI, talker(owner, "20002")));
        // Waits for a reload that shows the conversation; the earlier loads stay in the list.
        waitFor(() -> loads.get(loads.size() - 1).getCount() == 1);
        Cursor row = loads.get(loads.size() - 1);
        row.moveToFirst();
        assertEquals("20002", row.getString(row.getColumnIndex("targetid")));

        // Counting the loads now means the wait below needs a reload delivered after both
        // deletions.
        int before = loads.size();
        assertEquals(true, new ChatContentDeleter(RuntimeEnvironment.getApplication()).delete(talk));
        assertEquals(true, new ChatContentClearer(RuntimeEnvironment.getApplication()).clear(owner, "20002"));
        waitFor(() -> loads.size() > before && loads.get(loads.size() - 1).getCount() == 0);
        // Both messages to 20002 are gone, so the clearer removed the pair's whole history.
        assertEquals(0, count(CHAT_URI, "ownerid=?", owner));
        loader.stopLoading();
    }

    @Test
    public void aRowUriTakesOnlyItsRowAndOnlyRealChangesNotify() throws Exception {
        String owner = "o" + System.nanoTime();
        long first = ContentUris.parseId(message(owner, "20002", 1));
        message(owner, "20002", 2);
        Uri firstUri = ContentUris.withAppendedId(CHAT_URI, first);
        // A one-element array lets the anonymous observer bump a count that the test reads.
        int[] changes = new int[1];
        // The observer sits on a table query, so it counts notifications raised by calls on row
        // URIs.
        Cursor watched = resolver.query(CHAT_URI, null, "ownerid=?", new String[]{owner}, null);
        watched.registerContentObserver(new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                changes[0]++;
            }
        });

        ContentValues read = new ContentValues();
        read.put("content", "已改");
        // The selection matches no owner, yet one row changes: the row URI alone picks the row.
        assertEquals(1, resolver.update(firstUri, read, "ownerid=?", new String[]{"nobody"}));
        assertEquals(1, count(CHAT_URI, "ownerid=? AND content=?", owner, "已改"));
        // The row URI returns one row, although the owner has two messages.
        assertEquals(1, resolver.query(firstUri, null, null, null, null).getCount());
        idle();
        // One notification arrived, for the one changed row.
        assertEquals(1, changes[0]);

        // No rows are updated, and, as the count below shows, no notification is sent.
        assertEquals(0, resolver.update(CHAT_URI, read, "ownerid=?", new String[]{"nobody"}));
        assertEquals(1, resolver.delete(firstUri, null, null));
        assertEquals(0, resolver.delete(firstUri, null, null));
        idle();
        // Of the last three calls, only the first delete removed a row, and only it raised the
        // count from 1 to 2.
        assertEquals(2, changes[0]);

        // This path matches neither the table nor a single row.
        Uri unknown = Uri.withAppendedPath(CHAT_URI, "x/y");
        assertEquals(-1, resolver.delete(unknown, null, null));
        assertEquals(-1, resolver.update(unknown, read, null, null));
        assertNull(resolver.query(unknown, null, null, null, null));
        // Inserts go only to the table URI; a row URI yields null.
        assertNull(resolver.insert(firstUri, read));
        assertEquals("vnd.android.cursor.item/talkers", resolver.getType(ContentUris.withAppendedId(TALKERS_URI, 1)));
        assertEquals("vnd.android.cursor.dir/chat", resolver.getType(CHAT_URI));
    }

    /** A message as ChatManager stores it. */
    private Uri message(String owner, String target, int index) {
        ContentValues values = new ContentValues();
        values.put("ownerid", owner);
        values.put("targetid", target);
        values.put("userid", target);
        // The nanosecond clock keeps each msgid distinct within a run.
        values.put("msgid", System.nanoTime());
        values.put("msgindex", index);
        values.put("msgtype", "TEXT");
        values.put("content", "你好 " + index);
        values.put("time", System.currentTimeMillis());
        values.put("nickname", "小明");
        return resolver.insert(CHAT_URI, values);
    }

    private static ContentValues talker(String owner, String target) {
        ContentValues values = new ContentValues();
        values.put("userid", owner);
        values.put("targetid", target);
        values.put("nickname", "小明");
        values.put("content", "你好 2");
        values.put("msgtype", "TEXT");
        values.put("newmsgcount", 2);
        values.put("time", System.currentTimeMillis());
        return values;
    }

    /**
     * Closes the cursor after counting; both callers pass the table URI.
     */
    private int count(Uri uri, String where, String... args) {
        try (Cursor c = resolver.query(uri, null, where, args, null)) {
            return c.getCount();
        }
    }
}
