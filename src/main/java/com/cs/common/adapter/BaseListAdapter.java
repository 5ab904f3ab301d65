/*
 * Keeps the items in one ArrayList owned by the adapter and answers BaseAdapter's queries from it.
 * getView goes through two protected hooks, so a subclass may override either one; a subclass that
 * overrides neither throws on the first row drawn. Every mutator edits the list and then calls
 * notifyDataSetChanged. The extra names (setData, setList, addItem, removeItem and the attachment
 * ones) all land on setItems, add, addAll or remove.
 */
package com.cs.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's ListView/GridView adapters over a list of items. Subclasses build a row in
 * getItemView (or getView with the inflater). Every change notifies the list. The attachment
 * methods are the same operations under the names the attachment adapters' callers use.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected ArrayList<T> items = new ArrayList<T>();
    private final LayoutInflater inflater;

    public BaseListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Ids are positions, so an item's id changes when items are inserted or removed before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getView(inflater, convertView, parent, position);
    }

    /**
     * Receives the inflater made once in the constructor, so subclasses need not look one up for
     * each row.
     */
    protected View getView(LayoutInflater inflater, View convertView, ViewGroup parent, int position) {
        return getItemView(inflater, convertView, parent, position);
    }

    /** Builds the row; subclasses override this or getView(LayoutInflater, View, ViewGroup, int). */
    protected View getItemView(LayoutInflater inflater, View convertView, ViewGroup parent, int position) {
        throw new UnsupportedOperationException(getClass().getName() + " builds no rows");
    }

    /**
     * Returns the adapter's own list, not a copy; edits made through it reach the view only after
     * the caller calls notifyDataSetChanged.
     */
    public ArrayList<T> getItems() {
        return items;
    }

    /** Replaces the items (null clears them). */
    public void setItems(List<T> list) {
        // The elements are copied into items, so later changes to the caller's list do not reach
        // the adapter.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setData(List<T> list) {
        setItems(list);
    }

    public void setList(List<T> list) {
        setItems(list);
    }

    public void add(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * position must be from 0 to getCount(); ArrayList throws IndexOutOfBoundsException otherwise.
     */
    public void add(int position, T item) {
        items.add(position, item);
        notifyDataSetChanged();
    }

    public void addItem(int position, T item) {
        add(position, item);
    }

    /**
     * A null list adds nothing but still notifies.
     */
    public void addAll(List<T> list) {
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // With an int argument this is ArrayList's removal by index, not by object; an index out
        // of range throws.
        items.remove(position);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        remove(position);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    // ---- the same for attachment lists ----

    public ArrayList<T> getAttachments() {
        return getItems();
    }

    public void setAttachments(List<T> list) {
        setItems(list);
    }

    public void addAttachment(T item) {
        add(item);
    }

    public void addAttachment(int position, T item) {
        add(position, item);
    }

    public void addAttachments(List<T> list) {
        addAll(list);
    }

    public void removeAttachment(int position) {
        remove(position);
    }
}
