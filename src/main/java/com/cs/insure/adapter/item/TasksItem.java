/*
 * Renders one task as a row in a FlexibleAdapter list, where it can sit under a TasksHeaderItem
 * section. createViewHolder inflates item_tasks_list into a TaskHolder. bindHolder then fills it
 * from the Tasks object, showing the creation month and day only when a header is set, and
 * switching the score, risk count, label and background on the task status. The header is kept
 * through the ISectionable getHeader/setHeader pair, which delegate to the typed
 * getHeaderItem/setHeaderItem.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.Tasks;
import com.cs.insure.view.labelview.LabelView;

import java.util.List;

/**
 * Tasks Item
 */
public class TasksItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem implements eu.davidea.flexibleadapter.items.IFilterable,
        eu.davidea.flexibleadapter.items.ISectionable {

    /**
     * Can be replaced through setTasks; the next bind shows the new task.
     */
    private Tasks tasks;
    /**
     * Null when the item is built with the one-argument constructor. Whether it is set decides, on
     * its own, whether the date is shown.
     */
    private TasksHeaderItem header;

    public TasksItem(Tasks tasks) {
        this.tasks = tasks;
    }

    public TasksItem(Tasks tasks, TasksHeaderItem header) {
        this.tasks = tasks;
        this.header = header;
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof TasksItem) {
            // Delegates to Tasks.equals, with the other item's task as the receiver, so that task
            // must be non-null.
            return ((TasksItem) o).getTasks().equals(this.tasks);
        }
        return false;
    }

    public void setTasks(Tasks tasks) {
        this.tasks = tasks;
    }

    public Tasks getTasks() {
        return tasks;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_tasks_list;
    }

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindHolder(adapter, (TaskHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return createHolder(adapter, inflater, parent);
    }

    public TaskHolder createHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new TaskHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    @Override
    public boolean filter(String constraint) {
        // Always returns false, so this item never matches a filter constraint.
        return false;
    }

    @Override
    public eu.davidea.flexibleadapter.items.IHeader getHeader() {
        return getHeaderItem();
    }

    @Override
    public void setHeader(eu.davidea.flexibleadapter.items.IHeader headerItem) {
        // The cast means any header passed in must be a TasksHeaderItem, or a ClassCastException
        // is thrown.
        setHeaderItem((TasksHeaderItem) headerItem);
    }

    public TasksHeaderItem getHeaderItem() {
        return header;
    }

    public void setHeaderItem(TasksHeaderItem header) {
        this.header = header;
    }

    /**数据绑定*/
    public void bindHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, TaskHolder holder, int position, List payloads) {

        holder.titleView.setText(tasks.getTask_name());

        // The task context is parsed as HTML by Html.fromHtml. A null or empty value, as judged by
        // StringUtils.isNotEmpty, clears the view so a recycled row drops its old text.
        if (StringUtils.isNotEmpty(tasks.getTask_context())) {
            holder.contentView.setText(Html.fromHtml(tasks.getTask_context()));
        } else {
            holder.contentView.setText("");
        }

        // The form name uses the same empty check and is shown as plain text.
        if (StringUtils.isNotEmpty(tasks.getForm_name())) {
            holder.checkContentView.setText(tasks.getForm_name());
        } else {
            holder.checkContentView.setText("");
        }

        // Concatenating with "" converts the score to text, so setText receives a string.
        holder.finalScoreView.setText("" + tasks.getFinal_score());
        // risk_num is a format string resource filled with the hidden danger total.
        holder.riskNumView.setText(holder.riskNumView.getContext().
                getString(R.string.risk_num, tasks.getHidden_danger_total()));
        holder.addressView.setText(tasks.getAddress());

        if (header != null) {
            // created_at is multiplied by 1000L in long arithmetic, so a value such as
            // 2,000,000,000 does not overflow int. The formatted date is split on "-": element 1
            // is shown with the 月 suffix and element 2 as the day. The format must therefore yield
            // at least three dash-separated parts, or indexing throws
            // ArrayIndexOutOfBoundsException.
            String[] date = DateUtils.formatDate(tasks.getCreated_at() * 1000L).split("-");

            holder.dayView.setVisibility(View.VISIBLE);
            holder.mondayView.setVisibility(View.VISIBLE);
            holder.mondayView.setText(date[1] + "月");
            holder.dayView.setText(date[2]);

        } else {
            // INVISIBLE rather than GONE keeps the date views' space in rows without a header.
            holder.dayView.setVisibility(View.INVISIBLE);
            holder.mondayView.setVisibility(View.INVISIBLE);
        }

        // STATUS_NON shows the task label on a primary_default background and hides the score and
        // risk count. Every other status reverses all four, so each bind sets them all and no
        // state carries over from a recycled row.
        if (tasks.getStatus() == Tasks.STATUS_NON) {
            holder.taskLabel.setVisibility(View.VISIBLE);
            holder.selectedLayout.setBackgroundResource(R.color.primary_default);
            holder.finalScoreView.setVisibility(View.GONE);
            holder.riskNumView.setVisibility(View.GONE);

        } else {
            holder.riskNumView.setVisibility(View.VISIBLE);
            holder.finalScoreView.setVisibility(View.VISIBLE);
            holder.taskLabel.setVisibility(View.GONE);
            holder.selectedLayout.setBackgroundResource(R.color.white);
        }

    }

    //ViewHolder
    static class TaskHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        TextView titleView, contentView, riskNumView, finalScoreView,
                addressView, checkContentView, dayView, mondayView;
        LabelView taskLabel;
        RelativeLayout selectedLayout;

        /**
         * Finds each view once per inflated row, so bindHolder only writes to these fields.
         */
        public TaskHolder(View itemView, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(itemView, adapter);
            selectedLayout = (RelativeLayout) itemView.findViewById(R.id.layout_selected);
            titleView = (TextView) itemView.findViewById(R.id.title);
            checkContentView = (TextView) itemView.findViewById(R.id.check_content);
            contentView = (TextView) itemView.findViewById(R.id.content);
            addressView = (TextView) itemView.findViewById(R.id.address);
            finalScoreView = (TextView) itemView.findViewById(R.id.final_score);
            taskLabel = (LabelView) itemView.findViewById(R.id.task_non);
            riskNumView = (TextView) itemView.findViewById(R.id.risk_num);
            mondayView = (TextView) itemView.findViewById(R.id.monday);
            dayView = (TextView) itemView.findViewById(R.id.day);
        }
    }

}
