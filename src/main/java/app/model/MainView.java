package app.model;

import com.aerostatmaps.finland.myobjects.RegionItem;
import com.graphhopper.GHResponse;

import java.util.List;

/** What the model shows; its calls come on the main thread. */
public interface MainView {
    void showRoute(GHResponse route);

    void showAttractions(List attractions);

    void showRegion(RegionItem region);

    void onMapMissing();

    void onPrepareMap();

    void onMapCopied();

    void onDbCopied();

    void onDataReady();

    void onRemoved();

    void setProgress(int percent);

    void onListUpdated();
}
