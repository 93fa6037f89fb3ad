/*
 * Checks whether the installed map's tile file is in the files dir, copies assets to files, and
 * starts a map download whose id it stores. The constructor writes the database folder to
 * Preferences, so Preferences.init must run first. It also sets dbReady from whether the database
 * file already exists.
 */
package data;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.apache.commons.io.FileUtils;

import settings.Settings;

/** The installed map's files: whether they are there, copying them from the assets, and a map download. */
public final class MapDownloader {
    public final Context context;
    public boolean dbReady;

    public MapDownloader(Context context) {
        this.context = context;
        File db = context.getDatabasePath(Settings.dbFileName());
        Preferences.putString("db_folder", db.getParent());
        dbReady = db.exists();
    }

    public boolean hasMap() {
        return new File(context.getFilesDir(), Settings.mapFileName()).exists();
    }

    public void copyAsset(File target, String asset) {
        try {
            FileUtils.copyInputStreamToFile(context.getAssets().open(asset), target);
        } catch (IOException e) {
            // Rethrown unchecked so callers need no throws clause.
            throw new UncheckedIOException(e);
        }
    }

    /** Starts downloading a map and records the download's id. */
    public long download(String url) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = manager.enqueue(new DownloadManager.Request(Uri.parse(url)));
        // Stored as text; BuildConfig.downloadId parses it back into a long.
        Preferences.putString("download_id", String.valueOf(id));
        return id;
    }
}
