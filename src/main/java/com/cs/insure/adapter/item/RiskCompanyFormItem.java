/*
 * Shows one hidden-danger record of a company as a row. The row holds the record's name, type,
 * grade, description, address, feedback status, submit time and attached images. The adapter
 * creates a RiskCompanyViewHolder from item_company_hidden, and its constructor looks up the views
 * by id. bindViewHolder casts the holder so bindItemView can fill it from the RiskCompanyForm.
 * Optional lines go through setLineValue, which hides a line that has no text, and each bind with
 * attachments builds a new AttachmentAdapter2 for the image grid.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.commonview.form.DetailLineView;
import com.cs.commonview.form.DetailTitleView;
import com.cs.insure.R;
import com.cs.insure.adapter.AttachmentAdapter2;
import com.cs.insure.entity.RiskCompanyForm;
import com.cs.insure.view.MyGridView;

import eu.davidea.viewholders.ExpandableViewHolder;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.ISectionable;

import java.io.Serializable;
import java.util.List;

public class RiskCompanyFormItem extends AbstractFlexibleItem implements IFilterable,
        ISectionable, Serializable {
    private RiskCompanyForm data;
    HeaderItem headerItem;
    /**
     * Replaced on every bind that has attachments, so it refers only to the adapter of the latest
     * such bind.
     */
    private AttachmentAdapter2 imageAdapter;
    private AdapterView.OnItemClickListener onImageClickListener;

    // Library bind callback with the raw holder type, handed on to the typed binder
    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItemView(adapter, (RiskCompanyViewHolder) holder, position, payloads);
    }

    // Library create callback, handed on to the typed factory

    public RiskCompanyFormItem(RiskCompanyForm data) {
        this.data = data;
        // Unlike ReportedItem, these rows can be neither dragged nor swiped.
        setDraggable(false);
        setSwipeable(false);
    }

    public RiskCompanyForm getData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RiskCompanyFormItem) {
            RiskCompanyFormItem reportedItem = (RiskCompanyFormItem) o;
            return data.equals(reportedItem.getData());
        }
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_company_hidden;
    }

    public RiskCompanyViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new RiskCompanyViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    @Override
    public boolean filter(String newText) {
        // Always false, so this item never matches a filter text.
        return false;
    }

    public HeaderItem getHeaderItem() {
        return headerItem;
    }

    public void setHeaderItem(HeaderItem headerItem) {
        this.headerItem = headerItem;
    }

    @Override
    public IHeader getHeader() {
        return getHeaderItem();
    }

    @Override
    public void setHeader(IHeader header) {
        // Only a HeaderItem may be passed; another IHeader makes the cast throw
        // ClassCastException.
        setHeaderItem((HeaderItem)header);
    }

    public void bindItemView(FlexibleAdapter adapter, RiskCompanyViewHolder viewHolder, int position, List payloads) {
        if (data != null) {
            // Name, type and grade are set without a visibility check, unlike the lines below that
            // go through setLineValue.
            viewHolder.hiddenName.setValue(data.getHidden_danger_name());
            viewHolder.hiddenType.setValue(data.getClassify());
            viewHolder.hiddenLevel.setValue(CompanyMainHiddenItem.getGradeName(data.getHidden_trouble_grade()));
            setLineValue(viewHolder.hiddenContent, data.getDescription());
            setLineValue(viewHolder.detailsAddress, data.getDiscovered_address());
            // Only 0 shows the feedback-no icon; any other value, including a negative one, shows
            // the feedback-yes icon.
            if (data.getIs_feedback() == 0) {
                viewHolder.statusView.setImageResource(R.drawable.ic_feedback_no);
            } else {
                viewHolder.statusView.setImageResource(R.drawable.ic_feedback_yes);

            }
            // A zero or negative timestamp passes an empty value, so timeView is hidden. Seconds
            // times 1000L give milliseconds in long arithmetic.
            if (data.getCreated_at() > 0) {
                setLineValue(viewHolder.timeView, "" + DateUtils.formatDateTime(data.getCreated_at() * 1000L));
            } else {
                setLineValue(viewHolder.timeView, "");
            }
            // A non-null but empty list still shows the image area; only null hides it.
            if (data.getAttachments() != null) {//有图片时显示图片
                viewHolder.imageLayout.setVisibility(View.VISIBLE);
                // Each bind builds a fresh adapter from the grid's context rather than reusing one
                // from a previous row.
                imageAdapter = new AttachmentAdapter2(viewHolder.imageGrid.getContext());
                viewHolder.imageGrid.setAdapter(imageAdapter);
                imageAdapter.setAttachments(data.getAttachments());
            } else {             //无图片时不显示图片
                viewHolder.imageLayout.setVisibility(View.GONE);
            }
        }
    }

    public void setLineValue(DetailLineView view, String value) {
        // The line is shown and filled when StringUtils.isNotEmpty accepts the value. Otherwise,
        // e.g. for "", the line is hidden and keeps its old value.
        if (StringUtils.isNotEmpty(value)) {
            view.setVisibility(View.VISIBLE);
            view.setValue(value);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Fields are found with findViewById and cast to the layout's view types. A mismatch throws
     * ClassCastException when the holder is built.
     */
    static class RiskCompanyViewHolder extends ExpandableViewHolder {

        DetailTitleView hiddenName;
        DetailLineView hiddenContent;//描述
        DetailLineView hiddenType;//类型
        DetailLineView hiddenLevel;//隐患等级
        MyGridView imageGrid;
        DetailLineView timeView;//提交日期
        LinearLayout imageLayout;
        DetailLineView detailsAddress;//详细地址
        ImageView statusView;

        public RiskCompanyViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            hiddenName = (DetailTitleView) view.findViewById(R.id.hidden_name);
            hiddenContent = (DetailLineView) view.findViewById(R.id.hidden_content);
            hiddenType = (DetailLineView) view.findViewById(R.id.hidden_type);
            hiddenLevel = (DetailLineView) view.findViewById(R.id.hidden_level);
            imageGrid = (MyGridView) view.findViewById(R.id.image_grid);
            timeView = (DetailLineView) view.findViewById(R.id.tv_time_r);
            imageLayout = (LinearLayout) view.findViewById(R.id.linear_img);
            detailsAddress = (DetailLineView) view.findViewById(R.id.details_address);
            statusView= (ImageView) view.findViewById(R.id.status);
        }
    }
}
