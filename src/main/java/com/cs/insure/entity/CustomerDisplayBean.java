/*
 * Holds a title, a Boolean display flag and an int, all three supplied together through the
 * constructor, which assigns them via the setters.
 */
package com.cs.insure.entity;

public class CustomerDisplayBean {
    private String title;
    /**
     * A Boolean rather than a boolean, so it can be null. Unboxing a null value from
     * getDisplayRight into a boolean throws NullPointerException.
     */
    private Boolean displayRight;
    private int time;

    public CustomerDisplayBean(String title,Boolean display,int time){
        setTitle(title);
        setDisplayRight(display);
        setTime(time);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getDisplayRight() {
        return displayRight;
    }

    public void setDisplayRight(Boolean displayRight) {
        this.displayRight = displayRight;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
