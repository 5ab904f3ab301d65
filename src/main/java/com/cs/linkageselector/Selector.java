/*
 * One node of a selection tree. It holds a display name, a checked flag that the list row reads,
 * an arbitrary payload and its child options.
 */
package com.cs.linkageselector;

import java.io.Serializable;
import java.util.ArrayList;

public class Selector implements Serializable{
    private Object data;
    private boolean isChecked;
    private String name;
    /**
     * Child options; a null or empty list marks a leaf, which SelectorView reports as the final
     * choice.
     */
    private ArrayList<Selector> list;


    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<Selector> getList() {
        return list;
    }

    public void setList(ArrayList<Selector> list) {
        this.list = list;
    }


}
