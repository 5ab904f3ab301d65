/*
 * Pairs a customer Organ with a type code; here editing is 0 and creating is 1, unlike the other
 * action classes where creating is 0.
 */
package com.cs.insure.entity.action;

import com.cs.insure.entity.Organ;

public class CustomerAction {
    public int type;

    public static final int EDIT_ACTION = 0;
    public static final int CREATE_ACTION = 1;

    public Organ organ;

    public CustomerAction(int type, Organ organ){
        this.type = type;
        this.organ = organ;
    }
}
