package com.aerostatmaps.finland.db;

/** A row of the full-text names table: a place name and its point. */
public class NameEntity {
    public String name;
    public double lat;
    public double lng;
}
