package app.model;

import com.aerostatmaps.finland.myobjects.RegionItem;

import java.util.Comparator;

/** Orders regions by area, smallest first, so the region that fits a point closest comes first. */
public final class RegionComparator implements Comparator<RegionItem> {
    @Override
    public int compare(RegionItem a, RegionItem b) {
        return Double.compare((a.east - a.west) * (a.north - a.south), (b.east - b.west) * (b.north - b.south));
    }
}
