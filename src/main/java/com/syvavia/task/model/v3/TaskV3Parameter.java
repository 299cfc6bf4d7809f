/*
 * Carries the same fields as Task2Parameter and adds none.
 */
package com.syvavia.task.model.v3;

import com.syvavia.task.model.v2.Task2Parameter;

public class TaskV3Parameter extends Task2Parameter {
}
