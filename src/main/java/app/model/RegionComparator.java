package app.model;

import com.aerostatmaps.finland.myobjects.RegionItem;

import java.util.Comparator;

/** Orders regions by area, smallest first, so the region that fits a point closest comes first. */
public final class RegionComparator implements Comparator<RegionItem> {
    @Override
    public int compare(RegionItem a, RegionItem b) {
        return Double.compare((a.c3 - a.c1) * (a.c4 - a.c2), (b.c3 - b.c1) * (b.c4 - b.c2));
    }
}
