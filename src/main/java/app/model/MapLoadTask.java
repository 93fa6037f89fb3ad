/*
 * Holds the model-side steps for loading data, maps and routes as Rx functions and consumers, each
 * picked by the kind given together with the owning MainModel. Function branches do the work: they
 * read the database once the downloader marks it ready, copy map assets into app storage, load the
 * offline routing graph, rank attractions and read download progress. Consumer branches write the
 * results back into the model's fields and pass them to its view. Each database branch opens a
 * database per call and closes it before returning. While dbReady is false these branches return
 * null or empty results.
 */
package app.model;

import android.app.DownloadManager;
import android.database.Cursor;
import android.util.Log;
import android.util.Pair;

import com.aerostatmaps.finland.db.AppDatabase;
import com.aerostatmaps.finland.db.AppDatabaseProvider;
import com.aerostatmaps.finland.db.AttractionEntity;
import com.aerostatmaps.finland.db.AttractionItem;
import com.aerostatmaps.finland.db.IdEntity;
import com.aerostatmaps.finland.myobjects.RegionItem;
import com.graphhopper.GraphHopper;
import com.mapbox.mapboxsdk.Mapbox;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import config.BuildConfig;
import data.GraphHolder;
import data.MapDownloader;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import settings.Settings;

public final class MapLoadTask implements Function, Consumer {
    /**
     * Selects the branch in both accept and apply; the same number stands for different steps in
     * each method.
     */
    public final int kind;
    /**
     * The model whose fields, downloader and view every branch reads or writes.
     */
    public final MainModel model;

    public MapLoadTask(MainModel mainModel, int i) {
        this.kind = i;
        this.model = mainModel;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        MainModel mainModel = this.model;
        switch (i) {
            case 4:
                // A failed route is logged with its stack trace and the view gets null, so
                // showRoute has to accept a missing route.
                Log.e("MainModel", "Route build error", (Throwable) obj);
                mainModel.view.showRoute(null);
                return;
            case 5:
                ArrayList arrayList = (ArrayList) obj;
                // The list is stored before it is shown, so later reads of the model see the same
                // list the view received.
                mainModel.attractions = arrayList;
                mainModel.view.showAttractions(arrayList);
                return;
            case 7:
                // Keeps the points found for each type id
                Pair pair = (Pair) obj;
                // Example: a pair (51, list) sets tid51Points, while an id such as 52 reaches the
                // inner default and is dropped without changing any field.
                int intValue = ((Integer) pair.first).intValue();
                if (intValue != 8) {
                    if (intValue != 51) {
                        if (intValue != 103) {
                            if (intValue != 105) {
                                switch (intValue) {
                                    case 18:
                                        mainModel.tid18Points = (List) pair.second;
                                        return;
                                    case 19:
                                        mainModel.tid19Points = (List) pair.second;
                                        return;
                                    case 20:
                                        mainModel.tid20Points = (List) pair.second;
                                        return;
                                    default:
                                        return;
                                }
                            }
                            mainModel.tid105Points = (List) pair.second;
                            return;
                        }
                        mainModel.tid103Points = (List) pair.second;
                        return;
                    }
                    mainModel.tid51Points = (List) pair.second;
                    return;
                }
                mainModel.tid8Points = (List) pair.second;
                return;
            case 8:
                mainModel.view.showRegion((RegionItem) obj);
                return;
            default:
                // Every other kind treats the value only as a signal: it ignores obj and calls
                // onMapMissing only when the downloader has no map.
                if (!mainModel.mapDownloader.hasMap()) {
                    mainModel.view.onMapMissing();
                    return;
                }
                return;
        }
    }

    @Override // Function
    public final Object apply(Object obj) {
        int i = this.kind;
        MainModel mainModel = this.model;
        Object obj2 = null;
        switch (i) {
            case 0:
                // Returns the name of the first default attraction, or null when the database is
                // not ready or holds no default entry.
                if (mainModel.mapDownloader.dbReady) {
                    AppDatabase database = AppDatabaseProvider.get(mainModel.context, false);
                    List defaults = database.attractionDao().getDefault();
                    database.close();
                    if (defaults.size() > 0) {
                        obj2 = ((AttractionEntity) defaults.get(0)).name;
                    }
                }
                return obj2;
            case 1:
                List list = (List) obj;
                ArrayList arrayList = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    AttractionItem attractionItem = (AttractionItem) it.next();
                    Integer num = attractionItem.rating;
                    // Only items rated above 1 are kept, so ratings of null, 0 and 1 are left out.
                    // Each kept item is cloned and only the clone gets tid -25, so the original's
                    // tid is not changed.
                    if (num != null && num.intValue() > 1) {
                        AttractionItem clone = attractionItem.clone();
                        // A null clone is skipped rather than added.
                        if (clone != null) {
                            clone.tid = -25;
                            arrayList.add(clone);
                        }
                    }
                }
                // Sorts in the reverse of RatingComparator's order and then keeps at most 20
                // items. With 35 candidates, topRated holds items 0 to 19 as a subList view of the
                // sorted list.
                Collections.sort(arrayList, Collections.reverseOrder(new RatingComparator()));
                mainModel.topRated = arrayList.size() > 20 ? arrayList.subList(0, 20) : arrayList;
                // The input list is returned unchanged, so the stream carries on with the full
                // list.
                return list;
            case 2:
                // Reloads through the model, then emits TRUE to mark the step as done.
                mainModel.load(false);
                return Boolean.TRUE;
            case 3:
                GraphHolder graphHolder = mainModel.graphHolder;
                // Each call replaces any earlier engine on the graph holder. CH is switched off
                // before load, so the load uses that setting. The graph is read from
                // files/offlineMap<mapName>-gh.
                graphHolder.hopper = new GraphHopper();
                graphHolder.hopper = graphHolder.hopper.forMobile();
                graphHolder.hopper.setCHEnabled(false);
                File file = new File(graphHolder.context.getFilesDir(), "offlineMap" + BuildConfig.mapName() + "-gh");
                for (String str : file.list()) {
                }
                graphHolder.hopper.load(file.getAbsolutePath());
                return Boolean.TRUE;
            case 4:
            case 5:
            case 7:
            case 8:
            default:
                // Asks the database which of the model's collected ids it knows and returns the
                // ids of the entries findByIds gives back, as a new set. If the database is not
                // ready or there are no ids, it returns an empty set without opening the database.
                // Example: ids {3, 7, 9} with only 3 and 9 stored give {3, 9}.
                if (mainModel.mapDownloader.dbReady) {
                    HashSet hashSet = mainModel.ids;
                    if (hashSet.size() > 0) {
                        AppDatabase database2 = AppDatabaseProvider.get(mainModel.context, false);
                        // toArray with a sized array copies the set into the Integer[] the DAO
                        // call takes.
                        List found = database2.idDao().findByIds((Integer[]) hashSet.toArray(new Integer[hashSet.size()]));
                        database2.close();
                        ArrayList arrayList2 = new ArrayList();
                        Iterator it2 = found.iterator();
                        while (it2.hasNext()) {
                            arrayList2.add(Integer.valueOf(((IdEntity) it2.next()).id));
                        }
                        return new HashSet(arrayList2);
                    }
                }
                return new HashSet();
            case 6:
                Integer num2 = (Integer) obj;
                Pair pair;
                // Pairs the type id with the name of the first attraction of that type. It uses an
                // empty string when there is none or the database is not ready, and wraps the pair
                // in a one-item Observable, so this branch returns a stream rather than a plain
                // value.
                if (mainModel.mapDownloader.dbReady) {
                    AppDatabase database3 = AppDatabaseProvider.get(mainModel.context, false);
                    List matches = database3.attractionDao().getByType(num2);
                    database3.close();
                    pair = matches.size() > 0 ? new Pair(num2, ((AttractionEntity) matches.get(0)).name) : new Pair(num2, "");
                } else {
                    pair = new Pair(num2, "");
                }
                return Observable.just(pair);
            case 9:
                List list2 = (List) obj;
                // Sorts the incoming list in place and returns that same list, so the caller's
                // list is reordered too.
                Collections.sort(list2, new ItemOrderComparator());
                return list2;
            case 10:
                // Kinds 10, 12 and 14 each copy one file from the map/ asset folder into app
                // storage under the same name, then emit TRUE. Kinds 10 and 12 copy into the
                // internal files folder and kind 14 into the external files folder.
                MapDownloader mapDownloader = mainModel.mapDownloader;
                mapDownloader.copyAsset(new File(mapDownloader.context.getFilesDir(), Settings.mapFileName()), "map/" + Settings.mapFileName());
                return Boolean.TRUE;
            case 12:
                MapDownloader mapDownloader2 = mainModel.mapDownloader;
                mapDownloader2.copyAsset(new File(mapDownloader2.context.getFilesDir(), Settings.extraFileName()), "map/" + Settings.extraFileName());
                return Boolean.TRUE;
            case 13:
                // Only calls the view and returns FALSE, where the copy kinds return TRUE.
                mainModel.view.onPrepareMap();
                return Boolean.FALSE;
            case 14:
                MapDownloader mapDownloader3 = mainModel.mapDownloader;
                mapDownloader3.copyAsset(new File(mapDownloader3.context.getExternalFilesDir(null), Settings.externalFileName()), "map/" + Settings.externalFileName());
                return Boolean.TRUE;
            case 15:
                // Progress of the running download in percent, 100 when there is none
                if (!mainModel.downloadDone) {
                    DownloadManager.Query query = new DownloadManager.Query();
                    long downloadId = BuildConfig.downloadId();
                    int progress;
                    // An id of 0 is treated as no download and gives 100 without querying the
                    // download manager.
                    if (downloadId != 0L) {
                        query.setFilterById(downloadId);
                        Cursor cursor = ((DownloadManager) mainModel.context.getSystemService("download")).query(query);
                        if (cursor != null) {
                            // A finished download gives 100, and so does one that is gone,
                            // such as a cancelled one, as it has no row.
                            if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex("status")) != DownloadManager.STATUS_SUCCESSFUL) {
                                long soFar = cursor.getLong(cursor.getColumnIndex("bytes_so_far"));
                                long total = cursor.getLong(cursor.getColumnIndex("total_size"));
                                // A total of 0 would divide by zero, so it yields 100 instead.
                                if (total != 0) {
                                    // Integer division floors the percentage: 250 of 1000 bytes
                                    // gives 25 and 999 of 1000 gives 99, so a download still
                                    // running reaches 100 only once every byte is in.
                                    progress = (int) (soFar * 100L / total);
                                } else {
                                    progress = 100;
                                }
                            } else {
                                progress = 100;
                            }
                            cursor.close();
                        } else {
                            progress = 100;
                        }
                    } else {
                        progress = 100;
                    }
                    return Integer.valueOf(progress);
                }
                // Once the model marks the download done, this branch returns null instead of a
                // number.
                return null;
            case 16:
                d3.a_2.a_3 info = null;
                try {
                    // Either caught exception is printed and leaves info null, so the branch
                    // returns FALSE rather than throwing; otherwise it returns the result's b
                    // flag.
                    info = d3.a_2.a(Mapbox.getApplicationContext());
                } catch (g3.f_2 | IOException e) {
                    e.printStackTrace();
                }
                return Boolean.valueOf(info != null ? info.b : false);
        }
    }
}
