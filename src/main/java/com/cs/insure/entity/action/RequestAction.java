/*
 * Pairs a create (0) or delete (1) type code with one of three payloads: a ServiceRequest, a
 * DenialServiceDetailsEdit or a denial data string.
 */
package com.cs.insure.entity.action;

import com.cs.insure.entity.DenialServiceDetailsEdit;
import com.cs.insure.entity.ServiceRequest;

public class RequestAction {
    public static final int CREATE_ACTION = 0;
    public static final int DELETE_ACTION = 1;

    public int type;

    public ServiceRequest mRequest;

    public DenialServiceDetailsEdit mDenial;

    public String denialData;

    public RequestAction(int type, ServiceRequest mRequest) {
        this.type = type;
        this.mRequest = mRequest;
    }

    /**
     * Each constructor sets type and only one payload field, leaving the other two null, and the
     * flag argument is not stored; readers must check the field that matches the constructor used.
     */
    public RequestAction(int type, DenialServiceDetailsEdit mDenial , int flag) {
        this.type = type;
        this.mDenial = mDenial;
    }

    public RequestAction(int type, String denialData , int flag) {
        this.type = type;
        this.denialData = denialData;
    }
}
