/*
 * Checks that the cache gives back what was stored, split by scope, both through SqlSelect and
 * through a ContentResolver query on the ads table. The first test fills the cache from the server
 * with GetAdsAction. The second inserts Slider pages directly with SqlInsert to show how an offset
 * page replaces rows within a single scope.
 */
package com.pelmevia.android.app.obvora.datalayer.activeandroid;

import android.database.Cursor;
import android.net.Uri;

import com.pelmevia.android.app.obvora.datalayer.actions.GetAdsAction;
import com.pelmevia.android.app.obvora.datalayer.model.Ads;
import com.pelmevia.android.app.obvora.datalayer.model.Slider;
import com.pelmevia.android.app.obvora.datalayer.where.WhereProvider;
import com.pelmevia.android.frame.PelmeviaApplication;
import com.pelmevia.android.frame.datalayer.sql.SqlConvert;
import com.pelmevia.android.frame.datalayer.sql.Where;
import com.pelmevia.android.frame.datalayer.sql.action.SqlInsert;
import com.pelmevia.android.frame.datalayer.sql.action.SqlSelect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer;

import static com.pelmevia.android.app.obvora.datalayer.Calls.call;
import static com.pelmevia.android.app.obvora.datalayer.Calls.startDataLayer;
import static org.junit.Assert.assertEquals;

/**
 * The cache: what actions store comes back, per scope, through the content provider that the
 * screens' loaders read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PelmeviaApplication.class)
public class RadishContentProviderTest {

    private static List<Ads> query(Where where) {
        // The authority is the package name, the same one under which Calls.startDataLayer
        // registers RadishContentProvider.
        Uri uri = Uri.parse("content://" + RuntimeEnvironment.getApplication().getPackageName() + "/ads");
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(uri, null, where.getWhere(), where.getWhereArgs(), where.getOrder())) {
            return SqlConvert.convertAll(cursor, Ads.class);
        }
    }

    @Test
    public void cachedAdsComeBackThroughTheProvider() throws Throwable {
        ApiServer server = ApiServer.start(0);
        try {
            startDataLayer(server.url());
            call(new GetAdsAction());
            // A second fetch replaces the cached list rather than adding to it.
            call(new GetAdsAction());
        } finally {
            // The server is stopped before the assertions, which read only the local cache;
            // server.url() is still used after that as a plain string.
            server.stop();
        }

        // Of the 5 rows, 3 are guides and 1 is the start ad, so 1 row falls in neither scope.
        assertEquals(5, new SqlSelect<>(Ads.class).select().size());
        List<Ads> guides = query(WhereProvider.ad(Ads.Type.Guide));
        assertEquals(3, guides.size());
        assertEquals("引导页一", guides.get(0).getmName());
        List<Ads> start = query(WhereProvider.ad(Ads.Type.Start));
        assertEquals(1, start.size());
        // The stored image url is the server's base url plus the path.
        assertEquals(server.url() + "static/start.png", start.get(0).getImageUrl());
    }

    private static List<Slider> sliders(int type, String... urls) {
        List<Slider> list = new ArrayList<>();
        for (String url : urls) {
            Slider slider = new Slider();
            slider.setUrl(url);
            slider.setType(type);
            list.add(slider);
        }
        return list;
    }

    private static List<String> urls(List<Slider> sliders) {
        List<String> urls = new ArrayList<>();
        for (Slider slider : sliders) {
            urls.add(slider.getUrl());
        }
        return urls;
    }

    @Test
    public void eachScopeKeepsItsOwnPages() {
        // No action runs here, so no server is started and the default API address is kept.
        startDataLayer(null);
        new SqlInsert<>(Slider.class, WhereProvider.slider(1)).insert(sliders(1, "a", "b", "c"), 0, true);
        new SqlInsert<>(Slider.class, WhereProvider.slider(2)).insert(sliders(2, "x"), 0, true);
        // A page at offset 1 replaces the rows from there on, in its own scope only.
        new SqlInsert<>(Slider.class, WhereProvider.slider(1)).insert(sliders(1, "d"), 1, true);

        // Example: scope 1 held [a, b, c]. The page "d" at offset 1 drops b and c and appends d,
        // giving [a, d], while scope 2 stays [x].
        assertEquals("[a, d]", urls(new SqlSelect<>(Slider.class, WhereProvider.slider(1)).select()).toString());
        assertEquals("[x]", urls(new SqlSelect<>(Slider.class, WhereProvider.slider(2)).select()).toString());
    }
}
