/*
 * Shows a completed evaluation: the company name, the evaluating user, the last update time, the
 * final score and a status icon chosen from that score. Text formatting and the score-to-icon
 * mapping are delegated to static helpers on EvaluatedHeaderView, so this row and that view
 * present the same values. Equality is by identity only.
 */
package com.cs.insure.adapter.item;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.commonview.form.DetailTitleView;
import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.activity.view.evaluated.EvaluatedHeaderView;
import com.cs.insure.entity.Evaluate;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class EvaluatedTaskItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    private Evaluate evaluate;

    public EvaluatedTaskItem(Evaluate evaluate) {
        this.evaluate = evaluate;
    }

    public Evaluate getEvaluate() {
        return evaluate;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_evaluation_task;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindEvaluatedTaskViewHolder(adapter, (EvaluatedTaskViewHolder) holder, position, payloads);
    }

    public EvaluatedTaskViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new EvaluatedTaskViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindEvaluatedTaskViewHolder(FlexibleAdapter adapter, EvaluatedTaskViewHolder holder, int position, List payloads) {
        // A null evaluate leaves the holder's views untouched.
        if (evaluate != null) {
            Context context = holder.companyName.getContext();
            holder.companyName.setValue(evaluate.getCompany_name());
            holder.evaluatedUser.setText(EvaluatedHeaderView.resolveText(context, R.string.evaluate_user_s, evaluate.getUser_name()));
            // update_at is multiplied by 1000 before formatting, the same seconds-based handling
            // used for the other timestamps in these rows.
            holder.evaluatedTime.setText(EvaluatedHeaderView.resolveText(context, R.string.evaluate_time_s,
                    DateUtils.formatDate(evaluate.getUpdate_at() * 1000L)));
            // Appending an empty string gives the format a text argument whatever the score's
            // numeric type.
            String scoreResult = context.getString(R.string.evaluate_result_s, evaluate.getFinal_score() + "");
            holder.evaluatedScore.setText(
                    StringUtils.highlight(context, scoreResult, R.color.orange, 5, scoreResult.length() - 1, 1.5f));
            holder.status.setImageResource(EvaluatedHeaderView.getStatusIcon(evaluate.getFinal_score()));
        }
    }

    @Override
    public boolean equals(Object o) {
        // Only the same instance counts as equal, so two items wrapping the same Evaluate are
        // still two items to the adapter.
        return this == o;
    }

    static class EvaluatedTaskViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        DetailTitleView companyName;
        TextView evaluatedUser;
        TextView evaluatedTime;
        ImageView status;
        TextView evaluatedScore;

        public EvaluatedTaskViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            this.companyName = (DetailTitleView) view.findViewById(R.id.company_name);
            this.evaluatedUser = (TextView) view.findViewById(R.id.evaluated_user);
            this.evaluatedTime = (TextView) view.findViewById(R.id.evaluated_time);
            this.status = (ImageView) view.findViewById(R.id.status);
            this.evaluatedScore = (TextView) view.findViewById(R.id.evaluated_score);
        }
    }
}
