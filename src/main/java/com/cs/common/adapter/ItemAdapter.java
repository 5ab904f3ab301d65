/*
 * Extends FlexibleAdapter with the conveniences the screens call (clear, append, insert, two
 * listener setters) and with fields that hold the paging state between loads. The adapter never
 * reads page, pageSize, lastPage or refresh itself; the screens set and read them around each
 * request. Paging starts at page 1 with 20 per page, not on the last page, and in refresh mode.
 */
package com.cs.common.adapter;

import android.content.Context;

import com.cs.insure.listener.CheckListener;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's list adapter: a FlexibleAdapter that starts empty and shows the headers of sectionable
 * items. It also keeps the paging state of a paged list (page, page size, last page reached, and
 * whether the next page refreshes the list or is appended), which SwipeRefreshview and the
 * endless-scroll screens read and set.
 */
public class ItemAdapter<T extends IFlexible> extends FlexibleAdapter<T> {

    public static final int DEFAULT_PAGE_SIZE = 20;

    private Context context;
    private CheckListener checkListener;
    private int page = 1;
    private int pageSize = DEFAULT_PAGE_SIZE;
    private boolean lastPage;
    private boolean refresh = true;

    public ItemAdapter(Context context) {
        // Starts with an empty list of its own; items come later through updateDataSet or the add
        // methods.
        super(new ArrayList<T>());
        this.context = context;
        // Headers of sectionable items appear as soon as items arrive, with no further call.
        setDisplayHeadersAtStartUp(true);
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** The listener the screen gives to its rows' radio groups. */
    public CheckListener getCheckListener() {
        return checkListener;
    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * Both setter names hand the listener to addListener, so either may be used.
     */
    public void setItemClickListener(OnItemClickListener listener) {
        addListener(listener);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        addListener(listener);
    }

    /** Removes every item. */
    public void clear() {
        // updateDataSet with a new empty list replaces everything at once, rather than removing
        // items one by one.
        updateDataSet(new ArrayList<T>());
    }

    /** Appends the item. */
    public void addItem(T item) {
        // getItemCount as the position puts the item after the last one; with 5 items it goes in
        // at position 5.
        addItem(getItemCount(), item);
    }

    public void add(T item) {
        addItem(item);
    }

    public void insert(int position, T item) {
        addItem(position, item);
    }

    public void addAll(int position, List<T> items) {
        addItems(position, items);
    }

    // ---- paging ----

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    /** true: the page being loaded replaces the items; false: it is appended. */
    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
