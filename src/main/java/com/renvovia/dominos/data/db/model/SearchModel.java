/*
 * Carries one place search result as four strings, an id plus primary, secondary and full text.
 * The constructor sets all four, and the setters can change any of them later.
 */
package com.renvovia.dominos.data.db.model;

import java.io.Serializable;

public class SearchModel implements Serializable {
    /**
     * Package-private rather than private, so classes in this package can read them without the
     * getters; none is checked for null.
     */
    String placeID, placePrimary,placeSecondary ,placeFull;

    public SearchModel(String placeID, String placePrimary, String placeSecondary, String placeFull) {
        this.placeID = placeID;
        this.placePrimary = placePrimary;
        this.placeSecondary = placeSecondary;
        this.placeFull = placeFull;
    }

    public String getPlaceFull() {
        return placeFull;
    }

    public void setPlaceFull(String placeFull) {
        this.placeFull = placeFull;
    }

    public String getPlaceID() {
        return placeID;
    }

    public void setPlaceID(String placeID) {
        this.placeID = placeID;
    }

    public String getPlacePrimary() {
        return placePrimary;
    }

    public void setPlacePrimary(String placePrimary) {
        this.placePrimary = placePrimary;
    }

    public String getPlaceSecondary() {
        return placeSecondary;
    }

    public void setPlaceSecondary(String placeSecondary) {
        this.placeSecondary = placeSecondary;
    }
}
