/*
 * Shows one Compensation record as a list row. createViewHolder inflates the compensation layout
 * and caches its rows in CompensationPersonHolder. The generic bindViewHolder forwards to the
 * typed overload, which fills the address, company name, compensation number, user name, report
 * date and a status label from applyStatusText. On every bind the person row is forced visible and
 * the address row hidden. Two rows are equal when their compensation ids match.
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
 * 功能描述： 报案、理赔
 */
public class CompensationPersonItem extends AbstractFlexibleItem
{
	/**
	 * May be null; binding then writes nothing into the views.
	 */
	private Compensation	compensation;

	@Override
	public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads)
	{
		// Works only with holders made by createViewHolder below, since it casts.
		bindViewHolder(adapter, (CompensationPersonHolder) holder, position, payloads);
	}

	public CompensationPersonItem(Compensation compensation)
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

	public CompensationPersonHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent)
	{
		return new CompensationPersonHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
	}

	public void bindViewHolder(FlexibleAdapter adapter, CompensationPersonHolder holder, int position, List payloads)
	{
		if (compensation != null)
		{
			holder.addressView.getContext();
			holder.addressView.setValue(compensation.getAccident_address());
			holder.productView.setValue(compensation.getCompany_name());
			holder.numberView.setValue(compensation.getCompensate_number());
			holder.personView.setValue(compensation.getUser_name());
			// A zero report_at means no report date, and the date row is cleared. Otherwise the
			// value is scaled by 1000 in long arithmetic, e.g. 1500000000 becomes 1500000000000.
			if (compensation.getReport_at() != 0L)
				holder.dateView.setValue(DateUtils.formatDate(compensation.getReport_at() * 1000L));
			else
				holder.dateView.setValue("");
			// Visibility is set on every bind because holders are recycled. CompensationStatusItem
			// in this document inflates the same layout.
			holder.personView.setVisibility(View.VISIBLE);
			holder.addressView.setVisibility(View.GONE);
			// Picks the status label and colour from the record's status code.
			applyStatusText(holder.statusView, compensation.getStatus());
		}
	}

	@Override
	public boolean equals(Object o)
	{
		// Returns false for null and for other types. Otherwise only the ids are compared.
		if (o != null && o instanceof CompensationPersonItem)
		{
			Compensation item2 = ((CompensationPersonItem) o).getCompensation();
			return compensation.getId() == item2.getId();
		}
		return false;
	}

	/**
	 * Caches the layout's rows by id when the holder is created, so that bind only writes values
	 * into them.
	 */
	static class CompensationPersonHolder extends eu.davidea.viewholders.FlexibleViewHolder
	{
		DetailLineView	addressView;
		DetailTitleView	productView;
		DetailLineView	numberView, personView, dateView;
		ImageView		statusIcon;
		StatusView		statusView;

		public CompensationPersonHolder(View view, FlexibleAdapter adapter)
		{
			super(view, adapter);
			addressView = (DetailLineView) view.findViewById(R.id.address);
			productView = (DetailTitleView) view.findViewById(R.id.product);
			numberView = (DetailLineView) view.findViewById(R.id.number);
			personView = (DetailLineView) view.findViewById(R.id.person);
			dateView = (DetailLineView) view.findViewById(R.id.date);
			statusIcon = (ImageView) view.findViewById(R.id.status);
			statusView = (StatusView) view.findViewById(R.id.status_view);
		}
	}

	/**
	 * Codes 1 to 4 each map to a fixed label and colour, with codes 1 and 2 sharing a colour. Any
	 * other code leaves the view's current text as it is.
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
