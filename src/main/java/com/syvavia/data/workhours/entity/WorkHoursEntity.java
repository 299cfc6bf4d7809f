/*
 * Persists one set of work-hour settings as a Realm object. It holds an on/off flag, start and end
 * times, a time-zone id and a last-update value, all kept as text apart from the flag, plus one
 * boolean for each week day. The repository and local store interfaces read, save and delete these
 * objects, and WorkHours copies them out for display. Booleans start false and strings start null
 * until their setters are called.
 */
package com.syvavia.data.workhours.entity;

import io.realm.RealmObject;

public class WorkHoursEntity extends RealmObject {
    /**
     * Exposed as isEnable() and setEnable(), so Kotlin sees a property named isEnable.
     */
    private boolean isEnable;
    /**
     * Held as plain text; this class checks no format and does not check that the start comes
     * before the end.
     */
    private String startWorkingTime;
    private String endWorkingTime;
    private String timeZoneId;
    /**
     * Kept as text beside the settings; WorkHours does not copy it.
     */
    private String lastUpdate;
    /**
     * One flag per day from Sunday to Saturday, in the same order as WorkDaysData.Day; any mix of
     * days can be stored, including none.
     */
    private boolean isSundaySelected;
    private boolean isMondaySelected;
    private boolean isTuesdaySelected;
    private boolean isWednesdaySelected;
    private boolean isThursdaySelected;
    private boolean isFridaySelected;
    private boolean isSaturdaySelected;

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public String getStartWorkingTime() {
        return startWorkingTime;
    }

    public void setStartWorkingTime(String startWorkingTime) {
        this.startWorkingTime = startWorkingTime;
    }

    public String getEndWorkingTime() {
        return endWorkingTime;
    }

    public void setEndWorkingTime(String endWorkingTime) {
        this.endWorkingTime = endWorkingTime;
    }

    public String getTimeZoneId() {
        return timeZoneId;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public boolean isSundaySelected() {
        return isSundaySelected;
    }

    public void setSundaySelected(boolean isSundaySelected) {
        this.isSundaySelected = isSundaySelected;
    }

    public boolean isMondaySelected() {
        return isMondaySelected;
    }

    public void setMondaySelected(boolean isMondaySelected) {
        this.isMondaySelected = isMondaySelected;
    }

    public boolean isTuesdaySelected() {
        return isTuesdaySelected;
    }

    public void setTuesdaySelected(boolean isTuesdaySelected) {
        this.isTuesdaySelected = isTuesdaySelected;
    }

    public boolean isWednesdaySelected() {
        return isWednesdaySelected;
    }

    public void setWednesdaySelected(boolean isWednesdaySelected) {
        this.isWednesdaySelected = isWednesdaySelected;
    }

    public boolean isThursdaySelected() {
        return isThursdaySelected;
    }

    public void setThursdaySelected(boolean isThursdaySelected) {
        this.isThursdaySelected = isThursdaySelected;
    }

    public boolean isFridaySelected() {
        return isFridaySelected;
    }

    public void setFridaySelected(boolean isFridaySelected) {
        this.isFridaySelected = isFridaySelected;
    }

    public boolean isSaturdaySelected() {
        return isSaturdaySelected;
    }

    public void setSaturdaySelected(boolean isSaturdaySelected) {
        this.isSaturdaySelected = isSaturdaySelected;
    }
}
