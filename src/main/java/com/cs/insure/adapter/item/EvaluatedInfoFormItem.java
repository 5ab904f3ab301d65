/*
 * Shows one scored risk-form question as a swipeable sub-row under an ExpandParentItem header.
 * Binding copies the question, the final score and the final result from a RiskForm.TypeItems into
 * three text views. Items compare equal by type id. The holder supplies a raised elevation while
 * activated and an alpha animation while the list scrolls.
 */
package com.cs.insure.adapter.item;

import android.animation.Animator;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.common.util.DensityUtil2;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.RiskForm;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class EvaluatedInfoFormItem extends eu.davidea.flexibleadapter.items.AbstractSectionableItem {

    private RiskForm.TypeItems typeItems;

    public EvaluatedInfoFormItem(RiskForm.TypeItems typeItems, ExpandParentItem parent) {
        // The parent passed to the sectionable base becomes this row's header.
        super(parent);

        this.typeItems = typeItems;
        // Lets the adapter's swipe handling act on this row.
        setSwipeable(true);
    }

    private RiskForm.TypeItems getTypeItems() {
        return typeItems;
    }

    @Override
    public boolean equals(Object o) {
        boolean equals = false;
        if (o instanceof EvaluatedInfoFormItem) {
            EvaluatedInfoFormItem item = (EvaluatedInfoFormItem) o;
            // Both items need a non-null typeItems; two questions with the same type id count as
            // one item to the adapter.
            equals = this.typeItems.getType_id() == item.getTypeItems().getType_id();
        }
        return equals;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_evaluated_info_form;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindEvaluatedInfoFormViewHolder(adapter, (EvaluatedInfoFormViewHolder) holder, position, payloads);
    }

    public EvaluatedInfoFormViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new EvaluatedInfoFormViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindEvaluatedInfoFormViewHolder(FlexibleAdapter adapter, EvaluatedInfoFormViewHolder holder, int position, List payloads) {
        holder.title.setText(textOrEmpty(typeItems.getQuestion()));
        // orDefault supplies the 0分 text when the score is missing; otherwise the score is shown
        // as the entity gives it.
        holder.finalScore.setText(StringUtils.orDefault(typeItems.getFinal_score(), "0分"));
        holder.answer.setText(textOrEmpty(typeItems.getFinal_result()));
    }

    @Override
    public String toString() {
        return "SubItem[" + super.toString() + "]";
    }

    private String textOrEmpty(String str) {
        // Null becomes an empty string so setText clears any text left from a previous bind.
        return TextUtils.isEmpty(str) ? "" : str;
    }

    final static class EvaluatedInfoFormViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        TextView title;
        TextView finalScore;
        TextView answer;

        public EvaluatedInfoFormViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            this.title = (TextView) view.findViewById(R.id.title);
            this.finalScore = (TextView) view.findViewById(R.id.final_score);
            this.answer = (TextView) view.findViewById(R.id.answer);
        }

        @Override
        public float getActivationElevation() {
            // Converts 4dp to pixels for the screen density, for example 8px at density 2.
            return DensityUtil2.dp2px(itemView.getContext(), 4);
        }

        @Override
        public void scrollAnimators(@NonNull List<Animator> animators, int position, boolean isForward) {
            // Forward scrolling passes a starting alpha of 0 to the helper, and backward scrolling
            // passes 1.
            if (isForward) {
                eu.davidea.flexibleadapter.helpers.AnimatorHelper.alphaAnimator(animators, itemView, 0f);
            } else {
                eu.davidea.flexibleadapter.helpers.AnimatorHelper.alphaAnimator(animators, itemView, 1f);
            }
        }
    }

}
