package app.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.aerostatmaps.finland.db.AppDatabase;
import com.aerostatmaps.finland.db.AppDatabaseProvider;
import com.aerostatmaps.finland.db.AttractionItem;
import com.aerostatmaps.finland.myobjects.RegionItem;
import com.graphhopper.GHRequest;
import com.graphhopper.GHResponse;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import config.BuildConfig;
import data.GraphHolder;
import data.MapDownloader;
import data.Preferences;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import transport.TransportHelper;

/**
 * The app's state and its jobs. Each job is an RxJava chain of the task classes: the work runs on
 * Schedulers.io(), and the view is called on the main thread.
 */
public final class MainModel {
    /** The type ids whose points and first names are loaded. */
    static final List<Integer> TYPES = Arrays.asList(8, 18, 19, 20, 51, 103, 105);

    public final Context context;
    public final MainView view;
    public final Notifier notifier;
    public final MapDownloader mapDownloader;
    public final GraphHolder graphHolder;
    public final TransportHelper transportHelper;
    public ArrayList attractions;
    public List topRated;
    public List items = new ArrayList();
    public HashSet ids = new HashSet();
    public List<RegionItem> regions;
    public LatLngBounds bounds;
    public boolean downloadDone;
    public List tid8Points;
    public List tid18Points;
    public List tid19Points;
    public List tid20Points;
    public List tid51Points;
    public List tid103Points;
    public List tid105Points;
    /** The name of the first attraction of each type id. */
    public final HashMap typeNames = new HashMap();
    public Object defaultName;
    public Boolean limitAdTracking;
    private final Scheduler main = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    public MainModel(Context context, MainView view, Notifier notifier) {
        this.context = context;
        this.view = view;
        this.notifier = notifier;
        Preferences.init(context);
        mapDownloader = new MapDownloader(context);
        graphHolder = new GraphHolder(context);
        transportHelper = new TransportHelper(context);
    }

    private static Observable<Object> io(Object input) {
        return Observable.just(input).subscribeOn(Schedulers.io());
    }

    private <T> T read(Function<AppDatabase, T> query) {
        AppDatabase database = AppDatabaseProvider.get(context, false);
        T result = query.apply(database);
        database.close();
        return result;
    }

    /** Loads the data and shows it. With checkMap a missing map is reported first, and nothing is loaded. */
    public void load(boolean checkMap) {
        if (checkMap) {
            Observable.just(checkMap).observeOn(main).subscribe(new MapLoadTask(this, 11), new CallbackAdapter(0));
            if (!mapDownloader.hasMap()) {
                return;
            }
        }
        io(0).map(new RegionTask(this, 3)).map(new MapLoadTask(this, 1)).map(new MapLoadTask(this, 9))
                .observeOn(main).subscribe(new MapLoadTask(this, 5), new CallbackAdapter(1));
        io(0).map(input -> read(db -> db.categoryDao().getAll())).map(new RegionTask(this, 1))
                .observeOn(main).subscribe(new RegionTask(this, 11), new DeviceTypeHelper(1));
        points("");
        io(TYPES).flatMapIterable(new CallbackAdapter(3)).flatMap(new MapLoadTask(this, 6)).observeOn(main)
                .subscribe(pair -> typeNames.put(((Pair) pair).first, ((Pair) pair).second), new DeviceTypeHelper(0));
        io(0).map(new MapLoadTask(this, 0)).observeOn(main).subscribe(name -> defaultName = name, new CallbackAdapter(3));
        io(0).map(new MapLoadTask(this, 11)).observeOn(main).subscribe(found -> ids = (HashSet) found, new CallbackAdapter(6));
        io(0).map(new MapLoadTask(this, 16)).observeOn(main).subscribe(flag -> limitAdTracking = (Boolean) flag, new CallbackAdapter(2));
        io(0).map(input -> read(db -> db.regionDao().getAll())).observeOn(main).subscribe(this::setRegions, new DeviceTypeHelper(3));
    }

    /** Keeps the map regions, and the installed map's own region as the bounds. */
    private void setRegions(Object rows) {
        regions = (List<RegionItem>) rows;
        for (RegionItem region : regions) {
            if (region.name.equals(BuildConfig.mapName())) {
                bounds = LatLngBounds.from(region.north, region.east, region.south, region.west);
            }
        }
    }

    /** Copies the map, extra, external and database files from the assets, then loads the data. */
    public void prepareMap() {
        Observable.just(0).observeOn(main).map(new MapLoadTask(this, 13)).observeOn(Schedulers.io())
                .map(new MapLoadTask(this, 10)).map(new MapLoadTask(this, 12)).map(new MapLoadTask(this, 14))
                .observeOn(main).map(new RegionTask(this, 4)).observeOn(Schedulers.io())
                .map(new RegionTask(this, 6)).doOnNext(copied -> mapDownloader.dbReady = true)
                .observeOn(main).map(new RegionTask(this, 5)).map(new MapLoadTask(this, 2)).map(new RegionTask(this, 7))
                .subscribe(done -> { }, new CallbackAdapter(4));
    }

    /** Keeps the attraction points of each type whose name holds the text. */
    private void points(String text) {
        Observable.fromIterable(TYPES).subscribeOn(Schedulers.io())
                .map(tid -> new Pair(tid, read(db -> db.attractionDao().getByType(tid))))
                .map(new SearchTask(this, text, 1)).observeOn(main).subscribe(new MapLoadTask(this, 7), new DeviceTypeHelper(4));
    }

    /** Lists the attractions whose name holds the text, and narrows the points of each type to it. */
    public void filter(String text) {
        Observable.fromCallable(() -> attractions).subscribeOn(Schedulers.io()).map(new SearchTask(this, text, 0))
                .observeOn(main).subscribe(new RegionTask(this, 11), new CallbackAdapter(5));
        points(text);
    }

    /** The items whose name holds the text, ignoring case, in a new list. */
    public static List filter(String text, List items) {
        ArrayList found = new ArrayList();
        for (Object item : items) {
            if (((AttractionItem) item).name.toLowerCase().contains(text.toLowerCase())) {
                found.add(item);
            }
        }
        return found;
    }

    /** The attractions whose name holds the text, in a list that may be added to. */
    public List search(String text) {
        return filter(text, attractions);
    }

    /** Lists the attractions whose name holds the text, then the places whose name matches it. */
    public void find(String text) {
        io(text).map(new SearchTask(this, text, 2)).map(new SearchTask(this, text, 4))
                .observeOn(main).subscribe(new RegionTask(this, 11), new CallbackAdapter(5));
    }

    /** Shows the map region that holds a point outside the installed map. */
    public void region(LatLng point) {
        io(point).map(new RegionTask(this, 2)).observeOn(main).subscribe(new MapLoadTask(this, 8), new DeviceTypeHelper(3));
    }

    /** Shows the route between two points, loading the graph first when none is loaded; null when there is none. */
    public void route(LatLng from, LatLng to) {
        Observable graph = graphHolder.hopper != null && graphHolder.hopper.getGraphHopperStorage() != null ? Observable.just(true)
                : Observable.just(0).map(new MapLoadTask(this, 3)).doOnError(new DeviceTypeHelper(2));
        graph.subscribeOn(Schedulers.io()).map(loaded -> {
            GHResponse response = graphHolder.hopper.route(new GHRequest(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude()));
            if (response.hasErrors()) {
                throw response.getErrors().get(0);
            }
            return response;
        }).observeOn(main).subscribe(new RegionTask(this, 0), new MapLoadTask(this, 4));
    }

    /** Removes a file or folder from the files dir; one that cannot be removed is an error. */
    public void remove(String name) {
        io(name).map(new SearchTask(this, name, 3)).map(deleted -> {
            if (!(Boolean) deleted) {
                throw new IOException("Cannot remove " + name);
            }
            return deleted;
        }).observeOn(main).subscribe(new RegionTask(this, 9), new RegionTask(this, 8));
    }

    /** Shows the recorded download's progress every second until it is done. */
    public void progress() {
        Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.io()).map(new MapLoadTask(this, 15))
                .takeUntil(percent -> (Integer) percent == 100).observeOn(main).subscribe(percent -> {
                    downloadDone = (Integer) percent == 100;
                    view.setProgress((Integer) percent);
                }, new RegionTask(this, 10));
    }
}
