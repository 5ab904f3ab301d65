/*
 * Renders one InnerCompanyRisk hazard record as a fixed row, neither draggable nor swipeable,
 * optionally grouped under an ExpandParentItem2 header. Binding fills the title, a completion
 * icon, the answer and remark text, the creation time and a grade icon. It also fills a grid of
 * attachments served by an AttachmentAdapter2 that is rebuilt on each bind. The adapter's untyped
 * callbacks cast and forward to createHolder and the typed bindViewHolder. Equality follows the
 * wrapped record.
 */
package com.cs.insure.adapter.item;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.common.util.DateUtils;
import com.cs.common.util.SharedPrefsUtils;
import com.cs.insure.R;
import com.cs.insure.adapter.AttachmentAdapter2;
import com.cs.insure.entity.AttachMent;
import com.cs.insure.entity.InnerCompanyRisk;

import java.io.Serializable;
import java.util.List;

public class RiskCompanySelfItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem
        implements eu.davidea.flexibleadapter.items.IFilterable, eu.davidea.flexibleadapter.items.ISectionable, Serializable {

    private InnerCompanyRisk data;

    @Override
    public boolean filter(String query) {
        // Returning false for every query means this item never matches a filter.
        return false;
    }

    ExpandParentItem2 headerItem;

    private AttachmentAdapter2 imageAdapter;
    private AdapterView.OnItemClickListener onImageClickListener;


    /**
     * This constructor leaves headerItem null, so getHeader returns null until setHeader or
     * setHeaderItem assigns a header.
     */
    public RiskCompanySelfItem(InnerCompanyRisk data) {
        this.data = data;
        setDraggable(false);
        setSwipeable(false);
    }

    public RiskCompanySelfItem(InnerCompanyRisk data, ExpandParentItem2 headerItem) {
        this.data = data;
        this.headerItem = headerItem;
        setDraggable(false);
        setSwipeable(false);
    }

    public InnerCompanyRisk getData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o instanceof RiskCompanySelfItem) {
            RiskCompanySelfItem inst = (RiskCompanySelfItem) o;
            // Two items are equal when their InnerCompanyRisk records are equal. data must not be
            // null on the receiving item.
            result = this.data.equals(inst.getData());
        }
        return result;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_risk_info;
    }

    public RiskCompanySelfViewHolder createHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new RiskCompanySelfViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    // Adapter callback, delegates to the typed holder creation
    @Override
    public RecyclerView.ViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }



    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RiskCompanySelfViewHolder holder, int position, List payloads) {
        Context mContext = holder.remarkView.getContext();
        holder.titleView.setText(data.getHidden_danger_name());
        // The require marker is hidden, and the title's size (18sp) and color (font_1) are set on
        // every bind, so a reused holder always ends with this styling.
        holder.requireView.setVisibility(View.GONE);
        holder.titleView.setTextSize(18);
        holder.titleView.setTextColor(ContextCompat.getColor(mContext, R.color.font_1));
        // Status 1 shows ic_complete_no. Every other value, including 0, shows ic_complete_end.
        if (data.getHidden_danger_status() == 1) {
            holder.statusView.setImageResource(R.drawable.ic_complete_no);
        } else {
            holder.statusView.setImageResource(R.drawable.ic_complete_end);
        }

        // Each bind builds a new AttachmentAdapter2 from the stored "domainfromgrid" preference
        // ("" when absent). The imageAdapter field is overwritten each time, so it refers to the
        // adapter of the last bound holder.
        imageAdapter = new AttachmentAdapter2(holder.titleView.getContext(), SharedPrefsUtils.getString(mContext, "domainfromgrid", ""));
        imageAdapter.setData(getAttachments());
        imageAdapter.notifyDataSetChanged();
        holder.imageGrid.setAdapter(imageAdapter);
        holder.imageGrid.setOnItemClickListener(onImageClickListener);
        // textOrPlaceholder replaces an empty answer or description with the placeholder before
        // the value is formatted into the form_answer and form_ramker strings.
        holder.answerView.setText(mContext.getString(R.string.form_answer, textOrPlaceholder(data.getAnswer())));
        holder.remarkView.setText(mContext.getString(R.string.form_ramker, textOrPlaceholder(data.getDescription())));
        // create_at is in seconds. The 1000L factor makes the product a long, so large second
        // counts convert to milliseconds without int overflow; for example, 86400 becomes
        // 86400000.
        String time = DateUtils.formatDateTime(data.getCreate_at() * 1000L);
        // Grade 0 hides the risk icon. Grade 1 shows normal_safety_risks, and grade 2 shows
        // major_safety_risks.
        if (data.getHidden_trouble_grade() != 0) {
            holder.riskStateView.setVisibility(View.VISIBLE);
        } else {
            holder.riskStateView.setVisibility(View.GONE);
        }

        if (data.getHidden_trouble_grade() == 1) {
            holder.riskStateView.setImageResource(R.drawable.normal_safety_risks);
        } else if (data.getHidden_trouble_grade() == 2) {
            holder.riskStateView.setImageResource(R.drawable.major_safety_risks);
        }
        holder.timeView.setText(time);
    }

    // Adapter callback, delegates to the typed binding
    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (RiskCompanySelfViewHolder) holder, position, payloads);
    }

    public List<AttachMent> getAttachments() {
        // Returns the record's own attachment list as-is; the grid adapter is filled from it on
        // each bind.
        return data.getAttachment();
    }

    private String textOrPlaceholder(String text) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one becomes the fixed
        // placeholder string.
        return TextUtils.isEmpty(text) ? "未填写" : text;
    }

    static class RiskCompanySelfViewHolder extends eu.davidea.viewholders.ExpandableViewHolder {

        TextView typeView, timeView, titleView, answerView, remarkView;
        ImageView requireView, statusView, riskStateView;
        GridView imageGrid;

        public RiskCompanySelfViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter);
            typeView = (TextView) view.findViewById(R.id.type);
            timeView = (TextView) view.findViewById(R.id.time);
            titleView = (TextView) view.findViewById(R.id.title);
            answerView = (TextView) view.findViewById(R.id.answer);
            remarkView = (TextView) view.findViewById(R.id.remark);
            requireView = (ImageView) view.findViewById(R.id.require);
            statusView = (ImageView) view.findViewById(R.id.status);
            riskStateView = (ImageView) view.findViewById(R.id.risk_state);
            // Every view is looked up once per holder. item_risk_info must define each id, or the
            // matching field stays null.
            imageGrid = (GridView) view.findViewById(R.id.image_grid);
        }
    }

    public ExpandParentItem2 getHeaderItem() {
        return headerItem;
    }

    public void setHeaderItem(ExpandParentItem2 headerItem) {
        this.headerItem = headerItem;
    }

    // Section header accessors required by the adapter
    @Override
    public eu.davidea.flexibleadapter.items.IHeader getHeader() {
        return getHeaderItem();
    }

    @Override
    public void setHeader(eu.davidea.flexibleadapter.items.IHeader header) {
        // Any header that is not an ExpandParentItem2 makes this cast throw ClassCastException.
        setHeaderItem((ExpandParentItem2) header);
    }
}
