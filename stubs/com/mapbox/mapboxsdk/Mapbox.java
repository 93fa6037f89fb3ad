// Stand-in for the map renderer's entry point: it keeps the application context that getInstance is given.
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {
    private static Context context;

    public static void getInstance(Context applicationContext) {
        context = applicationContext;
    }

    public static Context getApplicationContext() {
        return context;
    }
}
