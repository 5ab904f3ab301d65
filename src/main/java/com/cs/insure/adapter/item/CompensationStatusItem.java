/*
 * Shows one Compensation record as an accident-claim row, inflating the same compensation layout
 * as CompensationPersonItem. createViewHolder caches the address, product, number, date, status
 * icon and status view rows. The generic bindViewHolder forwards to the typed overload, which
 * writes the address, insurance type, compensation number, report date and a status label. This
 * item has no person row and never changes any row's visibility. Equality is by compensation id.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cs.common.util.DateUtils;
import com.cs.commonview.form.DetailLineView;
import com.cs.commonview.form.DetailTitleView;
import com.cs.commonview.status.StatusView;
import com.cs.insure.R;
import com.cs.insure.entity.Compensation;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

/**
 * 功能描述：意外理赔数据
 */
public class CompensationStatusItem extends AbstractFlexibleItem
{
	/**
	 * May be null; binding then leaves the views untouched.
	 */
	private Compensation	compensation;
	private static int[]	compensationIcons	= {
		R.drawable.ic_compensation_1, R.drawable.ic_compensation_2,
		R.drawable.ic_compensation_3, R.drawable.ic_compensation_4
	};

	@Override
	public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads)
	{
		// The holder is cast to CompensationStatusHolder, so it must come from createViewHolder.
		bindViewHolder(adapter, (CompensationStatusHolder) holder, position, payloads);
	}

	public CompensationStatusItem(Compensation compensation)
	{
		this.compensation = compensation;
	}

	public Compensation getCompensation()
	{
		return compensation;
	}

	@Override
	public int getLayoutRes()
	{
		return R.layout.item_customer_compensation;
	}

	public CompensationStatusHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent)
	{
		return new CompensationStatusHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
	}

	public void bindViewHolder(FlexibleAdapter adapter, CompensationStatusHolder holder, int position, List payloads)
	{
		if (compensation != null)
		{
			holder.addressView.getContext();
			holder.addressView.setValue(compensation.getAccident_address());
			// The title row shows the insurance type. The person variant shows the company name
			// here.
			holder.productView.setValue(compensation.getInsurance_type());
			holder.numberView.setValue(compensation.getCompensate_number());
			// A zero report_at means no report date, and the date row is cleared. Otherwise the
			// value is scaled by 1000 in long arithmetic, e.g. 1500000000 becomes 1500000000000.
			if (compensation.getReport_at() != 0L)
				holder.dateView.setValue(DateUtils.formatDate(compensation.getReport_at() * 1000L));
			else
				holder.dateView.setValue("");
			// The status code selects a label and colour through applyStatusText.
			applyStatusText(holder.statusView, compensation.getStatus());
		}
	}

	@Override
	public boolean equals(Object o)
	{
		// A null or foreign object is never equal. Two items match on compensation id alone.
		if (o != null && o instanceof CompensationStatusItem)
		{
			Compensation item2 = ((CompensationStatusItem) o).getCompensation();
			return compensation.getId() == item2.getId();
		}
		return false;
	}

	/**
	 * Unlike the person holder, this holder has no person row, so that row keeps whatever state
	 * the inflated layout gives it.
	 */
	static class CompensationStatusHolder extends eu.davidea.viewholders.FlexibleViewHolder
	{
		DetailLineView	addressView;
		DetailTitleView	productView;
		DetailLineView	numberView, dateView;
		ImageView		statusIcon;
		StatusView		statusView;

		public CompensationStatusHolder(View view, FlexibleAdapter adapter)
		{
			super(view, adapter);
			addressView = (DetailLineView) view.findViewById(R.id.address);
			productView = (DetailTitleView) view.findViewById(R.id.product);
			numberView = (DetailLineView) view.findViewById(R.id.number);
			dateView = (DetailLineView) view.findViewById(R.id.date);
			statusIcon = (ImageView) view.findViewById(R.id.status);
			statusView = (StatusView) view.findViewById(R.id.status_view);
		}
	}

	/**
	 * Maps codes 1 to 4 to a label and colour. Any other code leaves the status view unchanged.
	 */
	private void applyStatusText(StatusView view, int status)
	{
		switch (status)
		{
			case 1:
				view.setCs_text("报案", 0xFFFF9900);
				break;
			case 2:
				view.setCs_text("定损", 0xFFFF9900);
				break;
			case 3:
				view.setCs_text("结案", 0xFF0096E3);
				break;
			case 4:
				view.setCs_text("销案", 0xFFD3D3D3);
				break;
		}
	}

}
