/*
 * Serializable, so it is stored along with the Account that nests it. Besides the organisation's
 * id, name, type and grid, it holds two nested serializable objects: the addon's grid scope and
 * the co-insurance image.
 */
package com.cs.insure.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The organisation (insurance company or brokerage) the logged-in user belongs to.
 */
public class AccountOrgan implements Serializable {
    private long organID;
    private String organName;
    private int type;
    private long gridID;
    private Addon addon;
    private CoInsurance coInsurance;

    public String getOrganName() {
        return organName;
    }

    public int getType() {
        return type;
    }

    public long getGridID() {
        return gridID;
    }

    public Addon getAddon() {
        return addon;
    }

    public CoInsurance getCoInsurance() {
        return coInsurance;
    }

    public static class Addon implements Serializable {
        // grid ids the organisation serves
        private List<String> scopeGrid;

        /**
         * Null when the deserialised data had no scopeGrid, since no default list is created.
         */
        public List<String> getScopeGrid() {
            return scopeGrid;
        }
    }

    public static class CoInsurance implements Serializable {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
