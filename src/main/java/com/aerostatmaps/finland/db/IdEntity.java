package com.aerostatmaps.finland.db;

/** A row of the ids table. */
public class IdEntity {
    public int id;
}
