package com.aerostatmaps.finland.myobjects;

/** A map region: its name and bounds. */
public class RegionItem {
    public String name;
    public double west;
    public double south;
    public double east;
    public double north;
}
