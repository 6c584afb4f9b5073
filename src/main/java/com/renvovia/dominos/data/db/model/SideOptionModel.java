/*
 * Groups side variants into two lists read from the JSON keys "Personal" and "Medium", with that
 * exact capitalisation. A list is null when its key is absent, so callers must check before
 * iterating.
 */
package com.renvovia.dominos.data.db.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SideOptionModel implements Serializable {
    @SerializedName("Personal")
    private List<SideOptionItem> personal;

    @SerializedName("Medium")
    private List<SideOptionItem> medium;


    public void setPersonal(List<SideOptionItem> personal) {
        this.personal = personal;
    }

    public List<SideOptionItem> getPersonal() {
        return personal;
    }

    public void setMedium(List<SideOptionItem> medium) {
        this.medium = medium;
    }

    public List<SideOptionItem> getMedium() {
        return medium;
    }
}
