/*
 * Runs the real activity and model under Robolectric. Before each test, the io scheduler is
 * swapped for a trampoline so background steps run at once on the calling thread. The activity
 * then goes through onCreate, and the main looper is idled so main-thread deliveries, including
 * the first-run map preparation, finish before any assertion. Tests read the screen text, model
 * fields, files, logs and toasts, and the plugins are reset after each one.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aerostatmaps.finland.db.AttractionItem;
import com.graphhopper.GraphHopper;
import com.graphhopper.reader.osm.GraphHopperOSM;
import com.graphhopper.routing.util.EncodingManager;
import com.mapbox.mapboxsdk.geometry.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.model.MainModel;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;
    MainModel model;

    @Before
    public void start() {
        // Set before the activity is built, because each chain picks up Schedulers.io() when load
        // assembles it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        model = activity.model;
        // MainModel delivers results by posting to the main looper, which Robolectric holds until
        // idled.
        idle();
    }

    @After
    public void reset() {
        // Clears the io handler, including the TestScheduler one test installs, so it cannot leak
        // into the next test.
        RxJavaPlugins.reset();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the screen shows, a line a view. */
    String screen() {
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < activity.layout.getChildCount(); i++) {
            View view = activity.layout.getChildAt(i);
            // The EditText is a TextView too, so the search text is the first line; the only other
            // view is the progress bar.
            lines.append(view instanceof TextView ? ((TextView) view).getText() : "Progress " + ((ProgressBar) view).getProgress()).append('\n');
        }
        return lines.toString();
    }

    @Test
    public void freshInstallPreparesTheMapAndShowsTheData() {
        String screen = screen();
        System.out.println(screen);
        // The steps must appear in this exact order, one status line each.
        assertTrue(screen, screen.contains("Map missing\nPreparing the map\nMap copied\nDatabase copied\nData ready"));
        assertTrue(screen, screen.contains("Attractions:\nAteneum\nEsplanadi Park\nHelsinki Cathedral"));
        assertTrue(screen, screen.contains("Museums (en)"));
        assertTrue(new File(activity.getFilesDir(), "Helsinki.mbtiles").exists());
        assertTrue(new File(activity.getExternalFilesDir(null), "Helsinki-offline.db").exists());
    }

    @Test
    public void attractionsAreSortedWithTheBestRatedKeptAside() {
        List<AttractionItem> top = model.topRated;
        assertEquals(8, top.size());
        assertEquals("Suomenlinna", top.get(0).name);
        for (AttractionItem item : top) {
            assertTrue(item.rating > 1 && item.tid == -25);
        }
        assertEquals(8, ((AttractionItem) model.attractions.get(8)).tid);
    }

    @Test
    public void categoriesComeInTheCurrentLanguageThenEnglishThenTheRestOnce() {
        Locale.setDefault(new Locale("ru"));
        // false skips the map check, so only the data is reloaded under the new default locale.
        model.load(false);
        idle();
        assertEquals("[Музеи (ru), Museums (en), Museen (de), Museot (fi)]", model.items.toString());
    }

    @Test
    public void pointsOfEachTypeAreKeptAndNarrowedByAFilter() {
        assertEquals(2, model.tid18Points.size());
        assertEquals(2, model.tid105Points.size());
        // Upper case checks that matching ignores case; filter also reloads the points, narrowed
        // by the same text.
        model.filter("CATHEDRAL");
        idle();
        assertEquals(1, model.tid18Points.size());
        assertEquals(0, model.tid105Points.size());
        assertEquals("[Helsinki Cathedral]", model.items.toString());
    }

    @Test
    public void typeNamesDefaultNameStoredIdsAndAdFlagAreKept() {
        assertEquals("Suomenlinna", model.typeNames.get(8));
        assertEquals("Helsinki Cathedral", model.typeNames.get(18));
        assertEquals("Suomenlinna", model.defaultName);
        assertEquals(Boolean.FALSE, model.limitAdTracking);
        model.ids.addAll(Arrays.asList(1, 2, 99));
        // load assigns a new set to ids rather than adding to it, so the 99 added above is
        // expected to be gone.
        model.load(false);
        idle();
        assertEquals(new HashSet<>(Arrays.asList(1, 2)), model.ids);
    }

    @Test
    public void searchListsAttractionsAndPlaceNamesAndAnEmptyOneLogsAnError() {
        activity.search.setText("helsinki");
        activity.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        String found = "[Helsinki Cathedral, Helsinki Zoo, Helsinki Central Station, Helsinki Airport]";
        assertEquals(found, model.items.toString());
        // A blank search must leave the list as it was and log an error under the MainModel tag.
        activity.search.setText(" ");
        activity.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(found, model.items.toString());
        assertTrue(ShadowLog.getLogsForTag("MainModel").stream().anyMatch(log -> log.type == Log.ERROR));
    }

    @Test
    public void regionOfAPointOutsideTheMapIsShown() {
        model.region(new LatLng(61.5, 23.8));
        model.region(new LatLng(60.2, 24.9));
        idle();
        // With the trampoline io scheduler, both results arrive in call order: Tampere for the
        // first point, then no region for the second.
        assertTrue(screen().contains("Region: Tampere\nNo region"));
    }

    @Test
    public void removeDeletesAMapFileOrReportsAnError() {
        model.remove("Helsinki.mbtiles");
        idle();
        assertFalse(new File(activity.getFilesDir(), "Helsinki.mbtiles").exists());
        assertTrue(screen().contains("Removed"));
        // The second remove finds nothing to delete, so the error handler's toast is expected.
        model.remove("Helsinki.mbtiles");
        idle();
        assertEquals("Removing completed with error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadProgressIsPolledUntilDone() {
        TestScheduler clock = new TestScheduler();
        // Replaced after setup because Observable.interval in progress takes Schedulers.io() when
        // called, so ticks now run only when this clock is moved.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> clock);
        // Robolectric's first download id is 0, which the app reads as no download.
        model.mapDownloader.download("http://localhost/first.zip");
        long id = model.mapDownloader.download("http://localhost/map.zip");
        DownloadManager manager = activity.getSystemService(DownloadManager.class);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(id));
        request.setStatus(DownloadManager.STATUS_RUNNING);
        request.setBytesSoFar(30);
        // 30 of 120 bytes is expected to show as 25 percent.
        request.setTotalSize(120);
        model.progress();
        // Fires the tick due at time zero; idle then delivers it to the progress bar.
        clock.triggerActions();
        idle();
        assertEquals(25, activity.progress.getProgress());
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The next tick reads the finished download; 100 ends the polling through takeUntil and
        // sets downloadDone.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        assertEquals(100, activity.progress.getProgress());
        assertTrue(model.downloadDone);
        // A download that is gone, such as a cancelled one, ends the polling too.
        model.downloadDone = false;
        manager.remove(id);
        model.progress();
        clock.triggerActions();
        idle();
        assertTrue(model.downloadDone);
    }

    @Test
    public void routeBetweenTwoPointsOfTheGraphShowsItsDistanceAndOffItNone() {
        // Imports a small OSM file into a car graph on disk with contraction off, then closes it.
        // This gives route a graph to load, because the model's hopper is still null.
        GraphHopper osm = new GraphHopperOSM().setDataReaderFile(getClass().getResource("/helsinki.osm").getPath())
                .setGraphHopperLocation(new File(activity.getFilesDir(), "offlineMapHelsinki-gh").getPath())
                .setEncodingManager(EncodingManager.create("car"));
        osm.setCHEnabled(false);
        osm.importOrLoad();
        osm.close();
        model.route(new LatLng(60.170, 24.942), new LatLng(60.172, 24.945));
        // The second target lies off the imported graph, so its route is expected to fail and show
        // No route after the first.
        model.route(new LatLng(60.170, 24.942), new LatLng(61.5, 23.8));
        idle();
        // (?s) lets .* cross line breaks, and [1-9][0-9]* demands a whole, non-zero distance.
        assertTrue(screen(), screen().matches("(?s).*Route: [1-9][0-9]* m\nNo route\n.*"));
    }

    @Test
    public void routeWithoutAGraphShowsNoRoute() {
        // With no graph imported in this test, the route is expected to show No route and log a
        // line starting L:.
        model.route(new LatLng(60.170, 24.942), new LatLng(60.172, 24.945));
        idle();
        assertTrue(screen().contains("No route"));
        assertTrue(ShadowLog.getLogsForTag("MainModel").stream().anyMatch(log -> log.msg.startsWith("L:")));
    }
}
