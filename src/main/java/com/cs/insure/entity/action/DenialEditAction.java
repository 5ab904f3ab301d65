/*
 * Carries a type code, of which only CREATE_ACTION (0) is defined, together with a request string.
 */
package com.cs.insure.entity.action;

public class DenialEditAction {

    public static final int CREATE_ACTION = 0;

    public int type;

    public String mRequest;

    public DenialEditAction(int type, String mRequest) {
        this.type = type;
        this.mRequest = mRequest;
    }
}
