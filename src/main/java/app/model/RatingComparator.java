/*
 * Compares the boxed ratings with Integer.compareTo, so lower ratings sort first and both ratings
 * must be non-null.
 */
package app.model;

import com.aerostatmaps.finland.db.AttractionItem;

import java.util.Comparator;

/** Orders attractions by rating, lowest first. */
public final class RatingComparator implements Comparator<AttractionItem> {
    @Override
    public int compare(AttractionItem a, AttractionItem b) {
        return a.rating.compareTo(b.rating);
    }
}
