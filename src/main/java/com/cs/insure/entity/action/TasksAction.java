/*
 * Pairs a Tasks payload with one of four type codes, 0 to 3: main creation, task creation,
 * submission and RESTS_TASKS_ACTION.
 */
package com.cs.insure.entity.action;

import com.cs.insure.entity.Tasks;

public class TasksAction {
    public static final int MAIN_CREATE_ACTION = 0;
    public static final int TASKS_CREATE_ACTION = 1;
    public static final int SUBMIT_TASKS_ACTION = 2;
    public static final int RESTS_TASKS_ACTION = 3;

    public int type;

    public Tasks tasks;

    public TasksAction(int type, Tasks tasks) {
        this.type = type;
        this.tasks = tasks;
    }
}
