package com.aerostatmaps.finland.db;

/** A row of the categories table: a category name in one language. */
public class CategoryEntity {
    public String lang;
    public String name;

    @Override
    public String toString() {
        return name + " (" + lang + ")";
    }
}
