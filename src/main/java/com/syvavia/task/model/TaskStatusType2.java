/*
 * Task statuses paired with the strings the queries compare against.
 */
package com.syvavia.task.model;

public enum TaskStatusType2 {
    TO_DO("todo"),
    DONE("done");

    private final String apiString;

    TaskStatusType2(String apiString) {
        this.apiString = apiString;
    }

    public String getApiString() {
        return apiString;
    }
}
