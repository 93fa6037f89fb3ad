package app.model;

import com.aerostatmaps.finland.db.AttractionItem;

import java.util.Comparator;

/** Orders attractions by name, as the list shows them. */
public final class ItemOrderComparator implements Comparator<AttractionItem> {
    @Override
    public int compare(AttractionItem a, AttractionItem b) {
        return a.name.compareToIgnoreCase(b.name);
    }
}
