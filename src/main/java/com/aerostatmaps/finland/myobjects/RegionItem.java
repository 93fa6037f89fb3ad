package com.aerostatmaps.finland.myobjects;

/** A map region: its name and bounds, c1 west, c2 south, c3 east and c4 north. */
public class RegionItem {
    public String name;
    public double c1;
    public double c2;
    public double c3;
    public double c4;
}
