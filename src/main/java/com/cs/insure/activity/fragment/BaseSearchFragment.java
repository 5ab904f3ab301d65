/*
 * Base fragment that shows a SearchView, loads it with a data provider and parameter map supplied
 * by the subclass, and hands tapped items back to the subclass. initView runs initAdapter before
 * setupSearchView, so the click listener is registered before loadWithParams is called.
 * onItemClick fetches the item at the tapped position from the swipe-refresh list and passes it to
 * onItemSelected.
 */
package com.cs.insure.activity.fragment;

import butterknife.Bind;

import com.cs.android.data.DataProvider;
import com.cs.common.base.BaseFragment;
import com.cs.insure.R;
import com.cs.insure.activity.view.SearchView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.Map;

public abstract class BaseSearchFragment<Item extends AbstractFlexibleItem> extends BaseFragment implements FlexibleAdapter.OnItemClickListener {

    @Bind(R.id.search_view)
    SearchView searchView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_view;
    }

    @Override
    protected void initView() {
        initAdapter();
        setupSearchView();
    }

    protected void initAdapter() {
        // Registers this fragment with the swipe-refresh adapter so onItemClick(int) can reach
        // onItemSelected. An override that skips this call loses item taps.
        searchView.getSwipeRefresh().getAdapter().initializeListeners(this);
    }

    private void setupSearchView() {
        // Both abstract hooks are called once per initView, after initAdapter has registered the
        // listener.
        searchView.loadWithParams(createSearchAdapter(), getSearchParams());
    }

    @Override
    public boolean onItemClick(int position) {
        onItemSelected((Item) searchView.getSwipeRefresh().<Item>getItem(position));
        return false;
    }

    protected abstract void onItemSelected(Item item);

    /**
     * 构造查询参数
     */
    protected abstract Map<String, Object> getSearchParams();

    protected abstract DataProvider createSearchAdapter();

}
