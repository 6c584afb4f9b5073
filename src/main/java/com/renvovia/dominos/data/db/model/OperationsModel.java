/*
 * Holds one schedule entry that Gson fills from the JSON keys schedule, day_code and day, keeping
 * all three as raw strings.
 */
package com.renvovia.dominos.data.db.model;

import com.google.gson.annotations.SerializedName;

public class OperationsModel {
    @SerializedName("schedule")
    private String schedule;

    /**
     * The JSON key day_code maps to the camel-case field dayCode, so the field can be renamed only
     * if this annotation string stays unchanged.
     */
    @SerializedName("day_code")
    private String dayCode;

    @SerializedName("day")
    private String day;

    public void setSchedule(String schedule){
        this.schedule = schedule;
    }

    public String getSchedule(){
        return schedule;
    }

    public void setDayCode(String dayCode){
        this.dayCode = dayCode;
    }

    public String getDayCode(){
        return dayCode;
    }

    public void setDay(String day){
        this.day = day;
    }

    public String getDay(){
        return day;
    }
}
