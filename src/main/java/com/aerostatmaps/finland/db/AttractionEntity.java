package com.aerostatmaps.finland.db;

/** A row of the attractions table. */
public class AttractionEntity {
    public int uid;
    public String name;
    public double lat;
    public double lng;
    public Integer rating;
    public int tid;

    @Override
    public String toString() {
        return name;
    }
}
