/*
 * A home-menu entry built from two sources. The server fields action, name and type have only
 * getters. The local icon and activity have setters, so a lookup by action can copy them onto an
 * entry sent by the server.
 */
package com.cs.insure.entity.function;

/**
 * One entry of the home menu. The server sends action (the function key, e.g. "yinhuanqingdan"),
 * name and type (0 open, -1 not open yet); icon and activity are local, taken from
 * FunctionMenu.buildFunctionMap by action, and are never read from or written to JSON.
 */
public class ChildFuction {
    private String action;

    private String name;

    private int type;

    /**
     * An icon of 0 means no icon; MainMenuView then sets no image on the tile.
     */
    private transient int icon;

    private transient Class activity;

    public ChildFuction() {
    }

    /**
     * Sets only icon and screen. Action stays null and type stays 0.
     */
    public ChildFuction(int icon, Class activity) {
        this.icon = icon;
        this.activity = activity;
    }

    public ChildFuction(int icon, Class activity, String name) {
        this(icon, activity);
        this.name = name;
    }

    public String getAction() {
        return action;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public Class getActivity() {
        return activity;
    }

    public void setActivity(Class activity) {
        this.activity = activity;
    }
}
