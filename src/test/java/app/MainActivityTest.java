package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.model.MainModel;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;
    MainModel model;

    @Before
    public void start() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        model = activity.model;
        idle();
    }

    @After
    public void reset() {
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
            lines.append(view instanceof TextView ? ((TextView) view).getText() : "Progress " + ((ProgressBar) view).getProgress()).append('\n');
        }
        return lines.toString();
    }

    @Test
    public void freshInstallPreparesTheMapAndShowsTheData() {
        String screen = screen();
        System.out.println(screen);
        assertTrue(screen, screen.contains("Map missing\nPreparing the map\nMap copied\nDatabase copied\nData ready"));
        assertTrue(screen, screen.contains("Attractions:\nAteneum\nEsplanadi Park\nHelsinki Cathedral"));
        assertTrue(screen, screen.contains("Museums (en)"));
        assertTrue(new File(activity.getFilesDir(), "Helsinki.mbtiles").exists());
        assertTrue(new File(activity.getExternalFilesDir(null), "Helsinki-offline.db").exists());
    }
}
