/*
 * Carries a push type code, with INSURANCE_APPLY_ACTION as 0, and a boolean isshow flag.
 */
package com.cs.insure.entity.action;

public class PushAction {
    public static final int INSURANCE_APPLY_ACTION = 0;
    public int type;

    public boolean isshow;

    public PushAction(int type , boolean isshow) {
        this.type = type;
        this.isshow = isshow;
    }
}
