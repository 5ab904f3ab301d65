/*
 * Pairs an Evaluate payload with a type code; CREATE_ACTION (0) is the only code defined here.
 */
package com.cs.insure.entity.action;

import com.cs.insure.entity.Evaluate;

public class EvaluateTasksAction {
    public static final int CREATE_ACTION = 0;

    public int type;

    public Evaluate tasks;

    public EvaluateTasksAction(int type, Evaluate tasks) {
        this.type = type;
        this.tasks = tasks;
    }
}
