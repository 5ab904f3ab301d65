/*
 * Ties a SwipeRefreshLayout, a RecyclerView and an ItemAdapter together. The pull gesture and
 * refresh() reset the adapter's page state, loadMore() advances it, and request() sends one
 * DataRequest built from the Builder's provider and a copy of its params. The callback passes the
 * result to onLoaded, which fills or extends the adapter, sets its last-page flag, stops the
 * spinner and calls the complete listener. The adapter's page, refresh and last-page values, the
 * loading flag and requestId are the state these steps share. setup must be called before a load,
 * or request only stops the spinner; setAdapter must be called before any rows can be seen.
 */
package com.cs.common.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.cs.android.data.DataProvider;
import com.cs.common.adapter.ItemAdapter;
import com.cs.common.adapter.item.LoadMoreItem;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.loading.LoadingHandler;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pull-to-refresh list. It owns an ItemAdapter for the RecyclerView given to setAdapter and loads
 * its pages through the DataProvider and params of a Builder: each request sends the params plus
 * the page number and page size ("page"/"count" unless renamed), and the rows are the response's
 * "items" list. refresh() loads page 1 in place of the rows; the next pages are appended when the
 * list is scrolled to its end (Mode.BOTH / PULL_FROM_END or setLoadMoreEnabled(true)) until a page
 * comes back shorter than the page size. After each load the complete listener gets the response
 * code ("ret"), its message and whether it was a next page (false for page 1).
 */
public class SwipeRefreshview<T extends IFlexible> extends SwipeRefreshLayout {

    /** What the user can do: pull down to refresh (start), load the next page at the end (end). */
    public enum Mode {
        /**
         * DISABLED and PULL_FROM_END turn off the pull gesture. Load-more is off for DISABLED and
         * PULL_FROM_START unless setLoadMoreEnabled(true) is called.
         */
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnCompleteListener {
        void onComplete(int code, String msg, boolean isLoadMore);
    }

    public interface CompleteListener extends OnCompleteListener {
    }

    /**
     * Told when the top of the list scrolls out of view (visible false) and back (visible true, then
     * onScrollToTop). onHeadChanged and onHeadReset are the same two calls under other names.
     */
    public static abstract class OnHeadVisibilityListener {
        /**
         * The default methods forward to the other names, so a subclass may override either name
         * of a call.
         */
        public void onHeadVisibilityChanged(Boolean visible) {
            onHeadChanged(visible);
        }

        public void onHeadChanged(Boolean visible) {
        }

        public void onScrollToTop() {
            onHeadReset();
        }

        public void onHeadReset() {
        }
    }

    /** The request of the list: its DataProvider and params (the setters are synonyms). */
    public static class Builder {
        private DataProvider provider;
        /**
         * Never null: the map starts empty, and setParams swaps null for an empty map, so request
         * can always copy it.
         */
        private Map<String, Object> params = new HashMap<String, Object>();

        public Builder setRequest(DataProvider provider) {
            this.provider = provider;
            return this;
        }

        public Builder setDataProvider(DataProvider provider) {
            return setRequest(provider);
        }

        public Builder setTask(DataProvider provider) {
            return setRequest(provider);
        }

        public Builder setLoader(DataProvider provider) {
            return setRequest(provider);
        }

        public Builder setProvider(DataProvider provider) {
            return setRequest(provider);
        }

        public Builder request(DataProvider provider) {
            return setRequest(provider);
        }

        public Builder task(DataProvider provider) {
            return setRequest(provider);
        }

        public Builder setParams(Map<String, Object> params) {
            this.params = params != null ? params : new HashMap<String, Object>();
            return this;
        }

        public Builder params(Map<String, Object> params) {
            return setParams(params);
        }
    }

    /**
     * Made in the constructor and never replaced, so getAdapter returns the same object before and
     * after setAdapter.
     */
    private final ItemAdapter<T> adapter;
    private RecyclerView recyclerView;
    private Builder builder;
    /**
     * PULL_FROM_START matches SwipeRefreshLayout being enabled by default. No endless listener is
     * set until setMode or setLoadMoreEnabled runs.
     */
    private Mode mode = Mode.PULL_FROM_START;
    private boolean loadMoreEnabled;
    private boolean showToast = true;
    private boolean loadOnStart;
    /**
     * True from the start of a request until onLoaded. It only holds back loadMore; a refresh may
     * still start, and it makes the running request stale.
     */
    private boolean loading;
    /**
     * Raised by every request; a callback or a posted auto load whose id no longer equals it is
     * ignored.
     */
    private int requestId;
    private String pageKey = "page";
    private String countKey = "count";
    private OnCompleteListener completeListener;
    private OnHeadVisibilityListener headListener;
    /**
     * Starts true, since a new list shows its top, so the first scroll away reports false.
     */
    private boolean atTop = true;

    public SwipeRefreshview(Context context) {
        this(context, null);
    }

    public SwipeRefreshview(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ItemAdapter<T>(context);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /** Shows the adapter's rows in the list (with a vertical layout if it has none). */
    public void setAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // canScrollVertically(-1) is false when nothing is left above, meaning the top is
                // reached. Only changes of this value are reported: scrolling back to the top
                // fires onHeadVisibilityChanged(true), then onScrollToTop.
                boolean top = !view.canScrollVertically(-1);
                if (top != atTop) {
                    atTop = top;
                    if (headListener != null) {
                        headListener.onHeadVisibilityChanged(top);
                        if (top) {
                            headListener.onScrollToTop();
                        }
                    }
                }
            }
        });
    }

    /** In a scrolling parent, which gives no height, the list it holds is as tall as its rows. */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This applies only when the height is UNSPECIFIED, as inside a ScrollView, and the list
        // is a direct child. The list is measured at the width left inside the padding, and its
        // own height then sets the height of this view.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED && recyclerView != null && recyclerView.getParent() == this) {
            recyclerView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY), heightMeasureSpec);
            setMeasuredDimension(getMeasuredWidth(), recyclerView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom());
        }
    }

    public ItemAdapter<T> getAdapter() {
        return adapter;
    }

    /** The item of the row; I lets a caller name the item type it expects. */
    @SuppressWarnings("unchecked")
    public <I extends T> I getItem(int position) {
        return (I) adapter.getItem(position);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        // setEnabled switches the pull gesture of SwipeRefreshLayout on or off.
        setEnabled(mode == Mode.PULL_FROM_START || mode == Mode.BOTH);
        updateLoadMore();
    }

    public Mode getMode() {
        return mode;
    }

    // ---- request ----

    public SwipeRefreshview<T> setup(Builder builder) {
        this.builder = builder;
        return this;
    }

    public SwipeRefreshview<T> setConfig(Builder builder) {
        return setup(builder);
    }

    public SwipeRefreshview<T> setBuilder(Builder builder) {
        return setup(builder);
    }

    public SwipeRefreshview<T> configure(Builder builder) {
        return setup(builder);
    }

    public SwipeRefreshview<T> init(Builder builder) {
        return setup(builder);
    }

    public SwipeRefreshview<T> setRequestBuilder(Builder builder) {
        return setup(builder);
    }

    /** Name of the page-number param ("page" by default). */
    public void setDefaultPage(String pageKey) {
        // Read at each request, so a change applies from the next page requested.
        this.pageKey = pageKey;
    }

    /** Name of the page-size param ("count" by default). */
    public void setDefaultCount(String countKey) {
        this.countKey = countKey;
    }

    /** Loads the next page when the list is scrolled to its end, whatever the mode. */
    public SwipeRefreshview<T> setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        updateLoadMore();
        return this;
    }

    /** Toasts the message of a failed load (true by default). */
    public SwipeRefreshview<T> setShowToast(boolean showToast) {
        this.showToast = showToast;
        return this;
    }

    /**
     * true: page 1 loads by itself in the next main-thread turn, unless a load has started by then
     * (the synonyms below set the same option).
     */
    public SwipeRefreshview<T> setLoadOnStart(boolean loadOnStart) {
        this.loadOnStart = loadOnStart;
        if (loadOnStart) {
            // The runnable compares requestId with this value: any request started before it runs,
            // a user refresh included, makes the value stale, and the auto load is skipped. Two
            // calls with true in a row post two runnables with the same id; the second finds
            // requestId raised by the first, so only one load runs.
            final int id = requestId;
            post(new Runnable() {
                @Override
                public void run() {
                    // Calling setLoadOnStart(false) before the post runs also cancels the load.
                    if (SwipeRefreshview.this.loadOnStart && requestId == id) {
                        refresh();
                    }
                }
            });
        }
        return this;
    }

    public SwipeRefreshview<T> setAutoLoad(boolean autoLoad) {
        return setLoadOnStart(autoLoad);
    }

    public SwipeRefreshview<T> setAutoRefresh(boolean autoRefresh) {
        return setLoadOnStart(autoRefresh);
    }

    public SwipeRefreshview<T> setFirstLoad(boolean firstLoad) {
        return setLoadOnStart(firstLoad);
    }

    public SwipeRefreshview<T> setOption(boolean option) {
        return setLoadOnStart(option);
    }

    public void setCompleteListener(OnCompleteListener listener) {
        completeListener = listener;
    }

    public void setOnAddHeadClickListener(OnHeadVisibilityListener listener) {
        headListener = listener;
    }

    /** Loads page 1 in place of the rows. */
    public void refresh() {
        // The page state is set before request reads it; the refresh flag tells request that this
        // is page 1.
        adapter.setRefresh(true);
        adapter.setPage(1);
        adapter.setLastPage(false);
        request();
    }

    /** Shows the refresh spinner and loads page 1. */
    public void startRefresh() {
        // The gesture shows the spinner by itself, but a call from code must show it here. Without
        // a builder, request hides it again at once.
        setRefreshing(true);
        refresh();
    }

    public void load() {
        refresh();
    }

    private void loadMore() {
        // When nothing may load now (a load is running, the last page is reached, or there is no
        // provider), this ends the adapter's load-more round with no rows.
        if (loading || adapter.isLastPage() || builder == null || builder.provider == null) {
            adapter.onLoadMoreComplete(null);
            return;
        }
        adapter.setRefresh(false);
        // The page is raised before the request; a failed request lowers it again.
        adapter.setPage(adapter.getPage() + 1);
        request();
    }

    @SuppressWarnings("unchecked")
    private void updateLoadMore() {
        if (loadMoreEnabled || mode == Mode.BOTH || mode == Mode.PULL_FROM_END) {
            adapter.setEndlessScrollListener(new FlexibleAdapter.EndlessScrollListener() {
                @Override
                public void onLoadMore() {
                    loadMore();
                }
            }, (T) new LoadMoreItem());
        } else {
            // null removes the endless listener, so reaching the end of the list loads nothing.
            adapter.setEndlessScrollListener(null, null);
        }
    }

    @SuppressWarnings("unchecked")
    private void request() {
        if (builder == null || builder.provider == null) {
            setRefreshing(false);
            return;
        }
        loading = true;
        // Read now, because a later refresh or loadMore changes the adapter's flag before this
        // callback runs.
        final boolean isLoadMore = !adapter.isRefresh();
        // A newer request (a refresh while a page loads) makes the older result stale.
        final int id = ++requestId;
        // A copy, so the page keys never enter the Builder's map; they overwrite any params of the
        // same name, such as a "page" the caller put in.
        Map<String, Object> params = new HashMap<String, Object>(builder.params);
        params.put(pageKey, adapter.getPage());
        params.put(countKey, adapter.getPageSize());
        DataRequest dataRequest = new DataRequest(getContext());
        // List loads show no loading screen; whether errors are shown follows setShowToast.
        dataRequest.setLoadingConfig(new LoadingHandler.LoadingConfig().setShowLoading(false).setShowError(showToast));
        dataRequest.setRequest(params, builder.provider);
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                if (id == requestId) {
                    // The request object keeps its result map between calls, so the rows are
                    // taken out of it: a later page without "items" must not show these again.
                    onLoaded(data, (List<T>) data.remove("items"), isLoadMore, true);
                }
            }

            @Override
            public void onFailure(Map<String, Object> data) {
                if (id == requestId) {
                    // ret 20000: the page is empty, so page 1 clears the rows.
                    boolean empty = DataRequest.isEmpty(data);
                    // A failed next page puts the page number back, so the next attempt asks for
                    // the same page: page 3 fails, the page returns to 2, and the next load-more
                    // asks for 3 again. An empty page keeps its number and counts as loaded.
                    if (isLoadMore && !empty) {
                        adapter.setPage(adapter.getPage() - 1);
                    }
                    onLoaded(data, null, isLoadMore, empty);
                }
            }
        });
    }

    /** A failed page 1 keeps the rows shown; a failed next page stops loading until a refresh. */
    private void onLoaded(Map<String, Object> data, List<T> items, boolean isLoadMore, boolean ok) {
        loading = false;
        setRefreshing(false);
        if (isLoadMore) {
            // A next page goes to the adapter's load-more handling, with null when the request
            // failed.
            adapter.onLoadMoreComplete(items);
        } else if (ok) {
            adapter.clear();
            if (items != null) {
                adapter.addItems(0, items);
            }
        }
        if (ok) {
            // With a page size of 20, a page of 20 rows allows another page, while 13 rows or an
            // empty page (items null) end the list. A failure leaves the flag as it was.
            adapter.setLastPage(items == null || items.size() < adapter.getPageSize());
        }
        if (completeListener != null) {
            Object ret = data.get("ret");
            int code;
            try {
                // ret is parsed from its text, so "0" or the Integer 0 both give 0; a missing or
                // non-numeric ret gives -1.
                code = ret != null ? Integer.parseInt(ret.toString()) : -1;
            } catch (NumberFormatException e) {
                code = -1;
            }
            Object msg = data.get("msg");
            completeListener.onComplete(code, msg != null ? msg.toString() : null, isLoadMore);
        }
    }
}
