package com.aerostatmaps.finland.db;

/** An attraction as the app lists it. clone gives a copy, or null when it cannot. */
public class AttractionItem extends AttractionEntity implements Cloneable {
    @Override
    public AttractionItem clone() {
        try {
            return (AttractionItem) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
