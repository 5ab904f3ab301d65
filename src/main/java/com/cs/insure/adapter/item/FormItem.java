/*
 * Builds a row for one Forms entry: the form name, parsed as HTML, and a preview view whose clicks
 * go to a listener supplied by the caller. The item stores the listener when it is constructed. On
 * every bind it tags the preview view with its Forms object and attaches the listener, so one
 * listener shared by many rows can read from the clicked view which form it belongs to.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.Forms;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

/**
 * 每日走访的表单Item
 */
public class FormItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    private Forms form;

    private View.OnClickListener clickListener;

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (FormViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    public FormItem(Forms form, View.OnClickListener listener) {
        super();
        this.form = form;
        this.clickListener = listener;
    }

    /**
     * Compares formID against either another FormItem or a bare Forms, so a Forms with the same ID
     * also counts as equal. Any other type, or null, gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof FormItem)
            return form.getFormID() == ((FormItem) o).getForm().getFormID();
        return o != null
                && o instanceof Forms
                && form.getFormID() == ((Forms) o).getFormID();
    }

    public Forms getForm() {
        return form;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_choose_task_type;
    }

    public FormViewHolder createHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new FormViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindViewHolder(FlexibleAdapter adapter, FormViewHolder holder, int position, List payloads) {
        // The name goes through Html.fromHtml, so markup in it is shown as formatting rather than
        // as literal tags. An empty name clears the text.
        if (StringUtils.isNotEmpty(form.getFormName()))
            holder.nameView.setText(Html.fromHtml(form.getFormName()));
        else
            holder.nameView.setText("");

        holder.previewView.setTag(form);
        holder.previewView.setOnClickListener(clickListener);
    }

    static class FormViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        TextView nameView, previewView;

        public FormViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            nameView = (TextView) view.findViewById(R.id.name);
            previewView = (TextView) view.findViewById(R.id.preview);
        }
    }

}
