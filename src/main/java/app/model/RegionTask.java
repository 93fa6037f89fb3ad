/*
 * Pairs the model with more kind-selected steps for categories, regions, attractions and database
 * setup. The kind picks one branch in accept and one in apply. Function branches order category
 * entries by language, find the region around a point, read all attractions, copy the bundled
 * database or notify the view. Consumer branches show a route, report removal results, set
 * progress or store the item list the view shows.
 */
package app.model;

import com.aerostatmaps.finland.db.AppDatabase;
import com.aerostatmaps.finland.db.AppDatabaseProvider;
import com.aerostatmaps.finland.db.CategoryEntity;
import com.aerostatmaps.finland.myobjects.RegionItem;
import com.graphhopper.GHResponse;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import config.BuildConfig;
import data.MapDownloader;
import data.Preferences;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import locale.LocaleUtil;
import settings.Settings;

public final class RegionTask implements Consumer, Function {
    public final int kind;
    public final MainModel model;

    public RegionTask(MainModel mainModel, int i) {
        this.kind = i;
        this.model = mainModel;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        MainModel mainModel = this.model;
        switch (i) {
            case 0:
                // Kind 0 hands a built route to the view; MapLoadTask kind 4 handles the error
                // path by passing null instead.
                mainModel.view.showRoute((GHResponse) obj);
                return;
            case 8:
                // Kind 8 ignores its value and only reports that removal failed.
                mainModel.notifier.showMessage("Removing completed with error");
                return;
            case 9:
                mainModel.view.onRemoved();
                return;
            case 10:
                // Kind 10 sets the view's progress to 100 whatever value it receives.
                mainModel.view.setProgress(100);
                return;
            default:
                List list = (List) obj;
                // An empty list keeps the previous items, but the view is told to refresh either
                // way; a list of 5 entries replaces them.
                if (list.size() != 0) {
                    mainModel.items = list;
                }
                mainModel.view.onListUpdated();
                return;
        }
    }

    @Override // Function
    public final Object apply(Object obj) {
        int i = this.kind;
        MainModel mainModel = this.model;
        ArrayList arrayList = null;
        switch (i) {
            case 1:
                // Groups the entries by language: the current one first, then English, then the rest
                List list = (List) obj;
                HashMap hashMap = new HashMap();
                ArrayList arrayList2 = new ArrayList();
                ArrayList arrayList3 = new ArrayList();
                ArrayList arrayList4 = new ArrayList();
                ArrayList arrayList5 = new ArrayList();
                ArrayList arrayList6 = new ArrayList();
                ArrayList arrayList7 = new ArrayList();
                ArrayList arrayList8 = new ArrayList();
                ArrayList arrayList9 = new ArrayList();
                hashMap.put("ru", arrayList2);
                hashMap.put("en", arrayList3);
                hashMap.put("fr", arrayList4);
                hashMap.put("es", arrayList5);
                hashMap.put("de", arrayList6);
                hashMap.put("it", arrayList7);
                hashMap.put("pt", arrayList8);
                hashMap.put("zz", arrayList9);
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    CategoryEntity categoryEntity = (CategoryEntity) it.next();
                    if (categoryEntity.lang.equals("ru")) {
                        arrayList2.add(categoryEntity);
                    } else if (categoryEntity.lang.equals("en")) {
                        arrayList3.add(categoryEntity);
                    } else if (categoryEntity.lang.equals("it")) {
                        arrayList7.add(categoryEntity);
                    } else if (categoryEntity.lang.equals("de")) {
                        arrayList6.add(categoryEntity);
                    } else if (categoryEntity.lang.equals("fr")) {
                        arrayList4.add(categoryEntity);
                    } else if (categoryEntity.lang.equals("es")) {
                        arrayList5.add(categoryEntity);
                    } else if (categoryEntity.lang.equals("pt")) {
                        arrayList8.add(categoryEntity);
                    } else {
                        arrayList9.add(categoryEntity);
                    }
                }
                // Example: with language "de" and entries in de, en, ru and fi, the result holds
                // the de entries, then en, then ru, and last fi, which sits in the "zz" bucket.
                String language = LocaleUtil.language();
                // LocaleUtil.language() must be one of the eight bucket keys, because the copy
                // constructor needs a non-null collection. The current language's entries come
                // first and, unless that language is English, English follows.
                ArrayList arrayList10 = new ArrayList((Collection) hashMap.get(language));
                if (!language.equals("en")) {
                    arrayList10.addAll((Collection) hashMap.get("en"));
                }
                // Each other language once; English and "zz" are added apart from the loop.
                for (String str : (Iterable<String>) hashMap.keySet()) {
                    if (!str.equals(language) && !str.equals("en") && !str.equals("zz")) {
                        arrayList10.addAll((Collection) hashMap.get(str));
                    }
                }
                // The "zz" bucket holds every language code not matched above and is appended
                // last.
                arrayList10.addAll(arrayList9);
                return arrayList10;
            case 2:
                // Finds the region that contains the point, outside the current bounds
                LatLng latLng = (LatLng) obj;
                // Without bounds, regions or a point there is nothing to test, so an empty
                // RegionItem stands for no match.
                if (mainModel.bounds == null || mainModel.regions == null || latLng == null) {
                    return new RegionItem();
                }
                double latitude = latLng.getLatitude();
                double longitude = latLng.getLongitude();
                ArrayList arrayList11 = new ArrayList();
                // Example: with bounds of lat 60 to 61 and lng 24 to 25, the point 62, 26 is
                // outside them, so a region with south 61, north 63, west 25 and east 27 matches.
                // The same region would not match a point inside the bounds.
                for (RegionItem regionItem : mainModel.regions) {
                    // A region matches only when the point lies outside the current bounds and
                    // strictly inside the region: south < lat < north and west < lng < east. A point
                    // on an edge counts as outside both.
                    if ((!(mainModel.bounds.getNorthEast().getLongitude() > longitude) || !(longitude > mainModel.bounds.getSouthWest().getLongitude()) || !(latitude > mainModel.bounds.getSouthWest().getLatitude()) || !(latitude < mainModel.bounds.getNorthEast().getLatitude())) && regionItem.south < latitude && latitude < regionItem.north && longitude > regionItem.west && longitude < regionItem.east) {
                        arrayList11.add(regionItem);
                    }
                }
                // With several matches, RegionComparator's order decides which one is returned
                // first. A single match is returned as it is, and no match gives an empty
                // RegionItem.
                if (arrayList11.size() > 1) {
                    Collections.sort(arrayList11, new RegionComparator());
                } else if (arrayList11.size() != 1) {
                    return new RegionItem();
                }
                return arrayList11.get(0);
            case 3:
                // Returns null when the database is not ready, otherwise every attraction row; the
                // database is opened and closed within this call.
                if (mainModel.mapDownloader.dbReady) {
                    AppDatabase database = AppDatabaseProvider.get(mainModel.context, false);
                    arrayList = database.attractionDao().getAll();
                    database.close();
                }
                return arrayList;
            // Kinds 4, 5 and the default only notify the view and return FALSE; kind 6 is the only
            // one here that returns TRUE.
            case 4:
                mainModel.view.onMapCopied();
                return Boolean.FALSE;
            case 5:
                mainModel.view.onDbCopied();
                return Boolean.FALSE;
            case 6:
                MapDownloader mapDownloader = mainModel.mapDownloader;
                // The target folder comes from the stored "db_folder" preference. With no stored
                // value the parent is null, and File then resolves the name on its own, as a path
                // relative to the working directory.
                File file = new File(Preferences.getString("db_folder", null), Settings.dbFileName());
                // The asset name is built by Settings.dbAssetName from the configured map name,
                // with ".sqlite" appended.
                mapDownloader.copyAsset(file, "map/" + Settings.dbAssetName(BuildConfig.mapName()) + ".sqlite");
                return Boolean.TRUE;
            default:
                mainModel.view.onDataReady();
                return Boolean.FALSE;
        }
    }
}
