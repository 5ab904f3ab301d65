/*
 * Abstract search screen whose subclasses supply the search parameters, the DataProvider and the
 * handling of a picked item. onCreate sets the layout and then calls applyConfig, which sets the
 * toolbar, registers this activity for item clicks and adds an optional top view. setupSearchView
 * then starts loading with createAdapter and createSearchParams. A tap resolves the row through
 * the search view's list and hands it to onItemSelected.
 */
package com.cs.insure.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.cs.android.data.DataProvider;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.insure.R;
import com.cs.insure.activity.view.SearchView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.Map;

abstract public class BaseCompanyActivity<Item extends AbstractFlexibleItem> extends BaseToolbarActivity implements FlexibleAdapter.OnItemClickListener
{

	@Bind(R.id.search_view)
	SearchView searchView;
	@Bind(R.id.search_top_view)
	LinearLayout mSearchTopView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_view);
		applyConfig();
		setupSearchView();
	}

	protected void applyConfig()
	{
		ToolbarConfig config = new ToolbarConfig().setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
		// The title is set only when a subclass overrides getToolbarTitle with a non-null value.
		if (getToolbarTitle() != null)
		{
			config.setTitle(getToolbarTitle());
		}
		setToolbarConfig(config);
		searchView.setOnItemClickListener(this);
		View topView = createTopView();
		if (topView != null)
		{
			mSearchTopView.addView(topView);
		}
	}

	/**
	 * 查询参数
	 */
	abstract protected Map<String, Object> createSearchParams();

	/**
	 * @return 设置TopView，可为 null
	 */
	protected View createTopView()
	{
		return null;
	}

	protected void setupSearchView()
	{
		searchView.loadWithParams(createAdapter(), createSearchParams());
	}

	protected void attachSearchHeader(View view)
	{
		searchView.setOtherView(view);
	}

	protected String getToolbarTitle()
	{
		return null;
	}

	abstract protected DataProvider createAdapter();

	@SuppressWarnings("unchecked")
	@Override
	public boolean onItemClick(int position)
	{
		// The cast to Item is unchecked, so the provider from createAdapter has to hold items of
		// the subclass's Item type.
		Item item = (Item) searchView.getSwipeRefresh().getItem(position);
		onItemSelected(item);
		return false;
	}

	abstract protected void onItemSelected(Item item);


}
