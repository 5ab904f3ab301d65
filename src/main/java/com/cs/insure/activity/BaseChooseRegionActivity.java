/*
 * Abstract screen for picking a region level by level from a list of Grid entries. onCreate sets
 * the layout and toolbar, then after a 300 ms delay builds the adapter, reads the current grid
 * from the intent, and shows the grids passed in the intent. Tapping a row records its Grid and
 * requests that region's direct sub-regions, and the loaded list goes to the subclass through
 * onRegionsLoaded. The no_choose view, or a failure with ret 20000, returns the current grid to
 * the caller as RESULT_OK.
 */
package com.cs.insure.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cs.common.adapter.ItemAdapter;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.loading.LoadingHandler;
import com.cs.insure.R;
import com.cs.insure.adapter.item.RegionItem;
import com.cs.insure.entity.Grid;
import com.cs.insure.request.GridSubRequest;
import com.cs.insure.view.customview.MoreItemView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

abstract public class BaseChooseRegionActivity extends BaseToolbarActivity implements FlexibleAdapter.OnItemClickListener
{

	@Bind(R.id.recyclerview)
	RecyclerView recyclerview;
	@Bind(R.id.no_choose)
	MoreItemView noChoose;
	ItemAdapter<RegionItem> adapter;
	private Grid grid;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_choose_region);
        setToolbarConfig(new ToolbarConfig()
                                 .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                                 .setTitle("选择所在地区"));
		// applyConfig must run before showRegions, because showRegions adds rows to the adapter
		// that applyConfig creates.
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				applyConfig();
				showRegions();
			}
		}, 300);

    }

	@SuppressWarnings("unchecked")
	protected void applyConfig()
	{
		adapter = new ItemAdapter<>(this);
		recyclerview.setLayoutManager(new LinearLayoutManager(this));
		recyclerview.setAdapter(adapter);
		// grid starts as the intent's "grid" extra, or null when the extra is absent. It is
		// replaced on each row tap and is what onClickNoChoose returns.
		grid = getIntent().getParcelableExtra("grid");

	}

	private void showRegions()
	{
		ArrayList<Grid>  grids = getIntent().getParcelableArrayListExtra("grids");
		List<RegionItem> records = new ArrayList<>();
		for (int i = 0, size = grids.size(); i < size; i++)
		{
			Grid region = grids.get(i);
			records.add(new RegionItem(region));
		}
		adapter.addItems(0, records);
		adapter.notifyDataSetChanged();
	}

	@OnClick(R.id.no_choose)
	public void onClickNoChoose()
	{
		Intent intent = new Intent();
		intent.putExtra("grid", grid);
		setResult(RESULT_OK, intent);
		finish();
	}


	@Override
	public boolean onItemClick(int position)
	{
		// The tapped row's Grid is stored before loading, so the request and both callbacks use it
		// as the parent.
		grid = adapter.getItem(position).getGrid();
		loadSubRegions();
		return false;
	}

	public void loadSubRegions()
	{
		Map<String, Object> params = new HashMap<>();
		// With no grid selected, the request carries only oneLevel and no gridID.
		if (grid != null)
		{
			params.put("gridID", grid.getGridID());
		}
		params.put("oneLevel", true);
		GridSubRequest gridRequest = new GridSubRequest(this);
		DataRequest dataRequest = new DataRequest(this);
		dataRequest.setConfig(new LoadingHandler.LoadingConfig().setShowError(false));
		dataRequest.load(params, gridRequest);
		dataRequest.setCallback(new RequestCallback()
		{
			@SuppressWarnings("unchecked")
			@Override
			public void onSuccess(Map<String, Object> data)
			{
				ArrayList<Grid> grids = (ArrayList<Grid>) data.get("result");

				// grid is read from the field when the callback runs, so it is the parent tapped
				// most recently. The subclass decides what to do with the children.
				onRegionsLoaded(grids, grid);

			}

			@Override
			public void onFailure(Map<String, Object> errorData)
			{
				// ret 20000: return the selected region as the result
				if(errorData.containsKey("ret") && Integer.parseInt(errorData.get("ret").toString()) == 20000)
				{
					Intent intent = new Intent();
					intent.putExtra("grid", grid);
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		});

	}

	abstract public void onRegionsLoaded(ArrayList<Grid> grids, Grid parent);
}
