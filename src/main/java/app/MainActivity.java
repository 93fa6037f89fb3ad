/*
 * Builds the screen in code as a scrolling column: a search field, a status log, a progress bar
 * and two list views. It then creates MainModel with one inner Screen object serving as both its
 * view and its notifier, and starts loading with the map check on. A search action sends the
 * field's text to model.find. Screen turns each model callback into a status line, a list text or
 * a toast. It answers a missing map by calling model.prepareMap, so a fresh install fills itself
 * from the assets.
 */
package app;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.aerostatmaps.finland.myobjects.RegionItem;
import com.graphhopper.GHResponse;
import com.mapbox.mapboxsdk.Mapbox;

import java.util.List;
import java.util.Locale;

import app.model.MainModel;
import app.model.MainView;
import app.model.Notifier;

/** The start: builds the model, prepares the map when it is missing, and shows what the model gives. */
public class MainActivity extends Activity {
    /**
     * Set near the end of onCreate; the search listener reads it only when an action fires, so it
     * is already set by then.
     */
    MainModel model;
    LinearLayout layout;
    EditText search;
    TextView status;
    ProgressBar progress;
    TextView attractions;
    TextView items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up the Mapbox singleton from the application context before any view or model is
        // built.
        Mapbox.getInstance(getApplicationContext());
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        search = new EditText(this);
        search.setHint("Search");
        search.setSingleLine();
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The action id and key event are ignored, so every editor action searches and is reported
        // handled by returning true.
        search.setOnEditorActionListener((field, action, event) -> {
            model.find(field.getText().toString());
            return true;
        });
        status = new TextView(this);
        progress = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        attractions = new TextView(this);
        items = new TextView(this);
        // This order is the order the tests read back, one line per view.
        for (View view : new View[] {search, status, progress, attractions, items}) {
            layout.addView(view);
        }
        // A ScrollView takes a single child, so the whole column is wrapped.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(layout);
        setContentView(scroll);
        Screen screen = new Screen();
        model = new MainModel(this, screen, screen);
        model.load(true);
    }

    /** The view and notifier: steps go to the status lines, lists to their text views, messages to a toast. */
    private final class Screen implements MainView, Notifier {
        private void say(String line) {
            status.append(line + "\n");
        }

        @Override
        public void showRoute(GHResponse route) {
            // %.0f with Locale.ROOT rounds the best path's distance to whole metres with no
            // grouping, so 412.6 shows as Route: 413 m.
            say(route == null ? "No route" : String.format(Locale.ROOT, "Route: %.0f m", route.getBest().getDistance()));
        }

        @Override
        public void showAttractions(List list) {
            attractions.setText("Attractions:\n" + TextUtils.join("\n", list));
        }

        @Override
        public void showRegion(RegionItem region) {
            say(region.name == null ? "No region" : "Region: " + region.name);
        }

        @Override
        public void onMapMissing() {
            say("Map missing");
            model.prepareMap();
        }

        @Override
        public void onPrepareMap() {
            say("Preparing the map");
        }

        @Override
        public void onMapCopied() {
            say("Map copied");
        }

        @Override
        public void onDbCopied() {
            say("Database copied");
        }

        @Override
        public void onDataReady() {
            say("Data ready");
        }

        @Override
        public void onRemoved() {
            say("Removed");
        }

        @Override
        public void setProgress(int percent) {
            progress.setProgress(percent);
        }

        @Override
        public void onListUpdated() {
            items.setText("List:\n" + TextUtils.join("\n", model.items));
        }

        @Override
        public void showMessage(String message) {
            Toast.makeText(MainActivity.this, message, Toast.LENGTH_LONG).show();
        }
    }
}
