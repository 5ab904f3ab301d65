/*
 * Shows one ReportRecord.FieldBean as a label and value row. Fields of type "annex" show an
 * attachment action instead, labelled by whether the file already exists in the external cache
 * directory. The adapter's untyped callbacks cast and forward to createHolder and the typed
 * bindViewHolder. The holder's views are bound through ButterKnife by the matching ViewBinder.
 * clickListener must be set before binding for the attachment action to respond to taps.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.ReportRecord;

import java.io.File;
import java.util.List;

public class RuleInfoItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    private ReportRecord.FieldBean fieldBean;

    /**
     * Listener attached to the value view of annex rows that have a value. It is public, so it can
     * be assigned directly or through setClickListener. If it is null, the action does nothing
     * when tapped.
     */
    public View.OnClickListener clickListener;

    public RuleInfoItem(ReportRecord.FieldBean fieldBean) {
        this.fieldBean = fieldBean;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_rule_info;
    }

    public EntityViewHolder createHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new EntityViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    // Adapter callback, delegates to the typed holder creation
    @Override
    public RecyclerView.ViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, EntityViewHolder holder, int position, List payloads) {
        // With a null field, nothing is written to the holder.
        if(fieldBean!=null){
            // getType must not be null, because equals is called on it.
            if(fieldBean.getType().equals("annex")){
                // An annex with no value shows only its name. The listener is removed so a click
                // handler left by an earlier annex row in this holder no longer fires.
                if(fieldBean.getValue()!=null){
                    bindAnnex(holder.content2,holder.content1,fieldBean.getName());
                }else{
                    holder.content1.setText(fieldBean.getName());
                    holder.content2.setText("");
                    holder.content2.setOnClickListener(null);
                }
            }else{
                bindText(holder.content1,fieldBean.getName());
                // Non-annex rows reset the value color to font_2 and drop any click listener left
                // by an annex row that used this holder before.
                holder.content2.setTextColor(holder.content2.getContext().getResources().getColor(R.color.font_2));
                bindText(holder.content2,fieldBean.getValue());
                holder.content2.setOnClickListener(null);
            }
        }
    }

    // Adapter callback, delegates to the typed binding
    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (EntityViewHolder) holder, position, payloads);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * An item equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    static class EntityViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        @Bind(R.id.tv_content1)
        TextView content1;
        @Bind(R.id.tv_content2)
        TextView content2;
        @Bind(R.id.ll_path)
        LinearLayout layout;

        public EntityViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }

    private void bindText(TextView content, String text) {
        // Non-empty text is shown in font_2. Empty text shows the localized unknown string and
        // keeps the view's current color.
        if (StringUtils.isNotEmpty(text)) {
            content.setText(text);
            content.setTextColor(content.getContext().getResources().getColor(R.color.font_2));
        } else {
            content.setText(R.string.unknown);
        }
    }

    // Shows "view" if the attachment is already cached locally, otherwise "download"
    private void bindAnnex(TextView content2, TextView content1, String name){
        // Only the first piece of the value split on "|" is used, and the file name is whatever
        // follows its last "/". For example, "a/b/report.pdf" gives "report.pdf". With no "/",
        // lastIndexOf returns -1 and the whole piece is kept.
        String[] names=StringUtils.split(fieldBean.getValue(),"|");
        String filename=names[0].substring(names[0].lastIndexOf("/")+1);
        String filePath =content2.getContext().getExternalCacheDir().getPath() + File.separator + filename;
        File file=new File(filePath);
        content1.setText(name);
        content2.setTextColor(content2.getContext().getResources().getColor(R.color.seekbar_line));
        if(file.exists()){
            content2.setText("查看");
        }else{
            content2.setText("下载");
        }
        // The same listener is attached whether or not the file is cached, so the listener must
        // decide whether to open the file or fetch it.
        content2.setOnClickListener(clickListener);
    }
}
