/*
 * Runs the query-driven steps, with the kind choosing which one. Kinds 0 and 1 filter a list, or
 * the list inside a pair, through MainModel.filter, and kind 2 runs the model's search. Kind 3
 * treats the query as a file name in app storage and deletes that file. Any other kind adds
 * full-text name matches to the incoming list.
 */
package app.model;

import android.util.Pair;

import com.aerostatmaps.finland.db.AppDatabase;
import com.aerostatmaps.finland.db.AppDatabaseProvider;
import com.aerostatmaps.finland.db.AttractionItem;
import com.aerostatmaps.finland.db.NameEntity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.commons.io.FileUtils;

import data.MapDownloader;
import io.reactivex.rxjava3.functions.Function;
import transport.TransportHelper;

public final class SearchTask implements Function {
    public final int kind;
    public final MainModel model;
    /**
     * The search text for most kinds, but for kind 3 a file name relative to the app's files
     * folder.
     */
    public final String query;

    public SearchTask(MainModel mainModel, String str, int i) {
        this.kind = i;
        this.model = mainModel;
        this.query = str;
    }

    @Override // Function
    public final Object apply(Object obj) {
        boolean deleted;
        int i = this.kind;
        String str = this.query;
        MainModel mainModel = this.model;
        switch (i) {
            case 0:
                List list = (List) obj;
                return MainModel.filter(str, list);
            case 1:
                Pair pair = (Pair) obj;
                // Keeps the pair's first value as it is and filters only the list in its second
                // value.
                return new Pair(pair.first, MainModel.filter(str, (List) pair.second));
            case 2:
                return mainModel.search(str);
            case 3:
                MapDownloader mapDownloader = mainModel.mapDownloader;
                File file = new File(mapDownloader.context.getFilesDir(), str);
                try {
                    // forceDelete also removes a folder with its contents, and throws when the
                    // target is missing or cannot be removed; both cases end as FALSE.
                    FileUtils.forceDelete(file);
                    deleted = true;
                } catch (IOException unused) {
                    deleted = false;
                }
                return Boolean.valueOf(deleted);
            default:
                List list2 = (List) obj;
                TransportHelper transportHelper = mainModel.transportHelper;
                // tokenize must give at least one word, since get(0) on an empty list throws
                // IndexOutOfBoundsException.
                ArrayList words = TransportHelper.tokenize(str);
                // Builds a prefix match term for the full text search
                String[] strArr = {new StringBuilder().append(words.get(0)).append("*").toString()};
                // With a single word the term is that word plus "*", for example "lake*", and the
                // loop does not run.
                for (int i2 = 1; i2 < words.size(); i2++) {
                    strArr[0] = new StringBuilder(" ").append(strArr[0]).append(words.get(i2)).append("*").toString();
                }
                AppDatabase database = AppDatabaseProvider.get(transportHelper.context, false);
                ArrayList arrayList = new ArrayList();
                // The term is passed as a one-element array, and the database is closed right
                // after the query, before the rows are turned into items.
                List<NameEntity> names = database.nameDao().search(strArr);
                database.close();
                for (NameEntity nameEntity : names) {
                    AttractionItem attractionItem = new AttractionItem();
                    attractionItem.name = nameEntity.name;
                    attractionItem.lat = nameEntity.lat;
                    attractionItem.lng = nameEntity.lng;
                    // Each match gets a random uid from a new Random rather than an id stored in
                    // the database.
                    attractionItem.uid = new Random().nextInt();
                    arrayList.add(attractionItem);
                }
                // Matches are appended to the incoming list itself, after its own items, and that
                // same list is returned.
                list2.addAll(arrayList);
                return list2;
        }
    }
}
