/*
 * Shows an evaluation that has not yet been carried out: the company name, the evaluating user and
 * the planned start date. Binding reads an Evaluate entity, and a start timestamp of 0 is shown as
 * unknown. Equality matches either another item or a bare Evaluate by risk task id, so the entity
 * itself can be used to look up its row.
 */
package com.cs.insure.adapter.item;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.commonview.form.DetailTitleView;
import com.cs.common.util.DateUtils;
import com.cs.common.util.LogUtil;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.Evaluate;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class EvaluatedNoTaskItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    private Evaluate evaluate;

    public EvaluatedNoTaskItem(Evaluate evaluate) {
        this.evaluate = evaluate;
    }

    public Evaluate getEvaluate() {
        return evaluate;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_evaluation_no_task;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindEvaluatedNoTaskViewHolder(adapter, (EvaluatedNoTaskViewHolder) holder, position, payloads);
    }

    public EvaluatedNoTaskViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new EvaluatedNoTaskViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindEvaluatedNoTaskViewHolder(FlexibleAdapter adapter, EvaluatedNoTaskViewHolder holder, int position, List payloads) {
        // A null evaluate leaves the holder's views untouched.
        if (evaluate != null) {
            Context context = holder.companyName.getContext();
            holder.companyName.setValue(evaluate.getCompany_name());
            // The user name is substituted into the evaluate_user_s format first, and
            // textOrUnknown then checks the whole formatted result, not the bare name.
            holder.evaluateUser.setText(textOrUnknown(context.getString(R.string.evaluate_user_s, evaluate.getUser_name())));
            // start_at is multiplied by 1000 before formatting, so it is read as seconds; 0 means
            // no planned time and shows the unknown text.
            if (evaluate.getStart_at() != 0L) {
                holder.planTime.setText(context.getString(R.string.plan_time_s, DateUtils.formatDate(evaluate.getStart_at() * 1000L)));
            } else {
                holder.planTime.setText(context.getString(R.string.plan_time_s, context.getString(R.string.unknown)));
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        // Equal to an Evaluate, or to an item holding an Evaluate, with the same risk task id. Each such
        // comparison writes three debug log lines.
        boolean isTrue = false;
        if (o instanceof EvaluatedNoTaskItem) {
            // Unwraps an item to its Evaluate, so both kinds of argument go through the single
            // comparison below.
            o = ((EvaluatedNoTaskItem) o).getEvaluate();
        }
        if (o != null && o instanceof Evaluate) {
            Evaluate evaluate1 = (Evaluate) o;
            // Dereferences this.evaluate without a check, so it must be set on any item that is
            // compared.
            isTrue = this.evaluate.getRisk_task_id() == evaluate1.getRisk_task_id();
            LogUtil.debug("isTrue", isTrue + "");
            LogUtil.debug("evaluate id", this.evaluate.getRisk_task_id() + "");
            LogUtil.debug("evaluate1 id", evaluate1.getRisk_task_id() + "");
        }
        return isTrue;
    }

    private String textOrUnknown(String str) {
        // Returns the fixed placeholder for null or empty input, otherwise the input unchanged.
        return StringUtils.isNotEmpty(str) ? str : "未知";
    }

    static class EvaluatedNoTaskViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        DetailTitleView companyName;
        TextView evaluateUser;
        TextView planTime;

        public EvaluatedNoTaskViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            this.companyName = (DetailTitleView) view.findViewById(R.id.company_name);
            this.evaluateUser = (TextView) view.findViewById(R.id.evaluate_user);
            this.planTime = (TextView) view.findViewById(R.id.plan_time);
        }
    }
}
