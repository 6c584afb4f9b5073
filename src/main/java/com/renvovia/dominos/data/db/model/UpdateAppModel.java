/*
 * Plain holder for update data: current_update_version, updateType, message, all and versioncode,
 * all Strings in public fields. The no-arg constructor leaves every field null; the other sets all
 * five.
 */
package com.renvovia.dominos.data.db.model;

public class UpdateAppModel {
    public String current_update_version;
    public String updateType;
    public String message;
    public String all;
    public String versioncode;

    public UpdateAppModel(){}

    public UpdateAppModel(String current_update_version, String updateType, String message, String all, String versioncode) {
        this.current_update_version = current_update_version;
        this.updateType = updateType;
        this.message = message;
        this.all = all;
        this.versioncode = versioncode;
    }
}
