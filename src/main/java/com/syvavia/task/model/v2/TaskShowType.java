/*
 * Which tasks a list shows: active ones or completed ones.
 */
package com.syvavia.task.model.v2;

public enum TaskShowType {
    ACTIVE,
    COMPLETED
}
