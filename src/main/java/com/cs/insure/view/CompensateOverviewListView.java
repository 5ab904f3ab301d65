/*
 * Base for short summary lists: a vertical layout holding a non-scrolling RecyclerView and a
 * footer text. Subclasses call load with their own DataProvider. On success the subclass's items
 * converts the response map into rows, and these replace the adapter contents. A tap on a row
 * passes that row's item to OnAdapterClickListener. The footer has no listener of its own.
 */
package com.cs.insure.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.android.data.DataProvider;
import com.cs.common.adapter.ItemAdapter;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.loading.LoadingHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

/**
 * 理赔概况里的短列表（CompensateNotListView 未结案件、CompensateGroupListView 按组）：load 的结果逐行显示，
 * 点一行交给 OnAdapterClickListener；点底部"查看更多"走本视图的 OnClickListener。
 */
public abstract class CompensateOverviewListView<T extends IFlexible> extends LinearLayout {

    /**
     * Created in initViews, which the constructor calls, so it exists before any load or click.
     */
    private ItemAdapter<T> adapter;
    private OnAdapterClickListener<T> onAdapterClickListener;

    public CompensateOverviewListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        initViews(context);
    }

    private void initViews(Context context) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off so this list does not compete with a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new ItemAdapter<>(context);
        adapter.setOnItemClickListener(new FlexibleAdapter.OnItemClickListener() {
            @Override
            public boolean onItemClick(int position) {
                if (onAdapterClickListener != null) {
                    // The listener is read at click time, and the item is looked up by adapter
                    // position.
                    onAdapterClickListener.onAdapterClick(adapter.getItem(position));
                }
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Not clickable itself, so a tap here reaches this view's OnClickListener.
        TextView moreView = new TextView(context);
        moreView.setText("查看更多");
        moreView.setTextColor(0xff999999);
        moreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        moreView.setGravity(Gravity.CENTER);
        // 12 dp of vertical padding, truncated to whole pixels.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        moreView.setPadding(0, padding, 0, padding);
        addView(moreView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnAdapterClickListener(OnAdapterClickListener<T> onAdapterClickListener) {
        this.onAdapterClickListener = onAdapterClickListener;
    }

    /**
     * 按 params 用 request 加载，items 取出的行替换当前列表
     */
    protected void load(Map<String, Object> params, DataProvider request) {
        DataRequest dataRequest = new DataRequest(getContext());
        // These lists load without showing a loading indicator.
        dataRequest.setLoadingConfig(new LoadingHandler.LoadingConfig().setShowLoading(false));
        dataRequest.setRequest(params, request);
        dataRequest.execute(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> response) {
                List<T> items = items(response);
                // A null result becomes an empty list, so a response without rows clears the old
                // rows instead of keeping them.
                adapter.updateDataSet(items != null ? items : new ArrayList<T>());
            }

            @Override
            public void onFailure(Map<String, Object> response) {
                // ret 20000: nothing found
                if (DataRequest.isEmpty(response)) {
                    // Only the empty-result failure clears the list; any other failure leaves the
                    // previous rows on screen.
                    adapter.updateDataSet(new ArrayList<T>());
                }
            }
        });
    }

    /** The rows of a response. */
    protected abstract List<T> items(Map<String, Object> response);

    /**
     * Generic so each subclass's listener receives its own row type without a cast.
     */
    public interface OnAdapterClickListener<T> {
        void onAdapterClick(T item);
    }
}
