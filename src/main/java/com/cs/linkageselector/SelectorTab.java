/*
 * A titled list of Selector options backing one page; SelectorView overwrites the title with the
 * name picked on that page.
 */
package com.cs.linkageselector;

import java.io.Serializable;
import java.util.ArrayList;

public class SelectorTab implements Serializable{
        private String title;
        private ArrayList<Selector> list;

    public ArrayList<Selector> getList() {
        return list;
    }

    public void setList(ArrayList<Selector> list) {
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
