/*
 * A mutable holder for one group's id, name, member count, last-activity text and selection flag.
 * The setters do no checks, and a new instance starts with null strings, zero members and not
 * selected.
 */
package com.syvavia.BroadcastCompose.model;

/** A group the signed-in user may broadcast to, and whether it is chosen. */
public class BroadcastGroup {

    private String _id;
    private String name;
    private int userCount;
    private String lastActivity;
    /**
     * Client-side state only; the compose screen reads it to build the row of chosen names.
     */
    private boolean selected;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public String getLastActivity() {
        return lastActivity;
    }

    public void setLastActivity(String lastActivity) {
        this.lastActivity = lastActivity;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
