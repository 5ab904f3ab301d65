/*
 * Shows one risk-form question in a FlexibleAdapter list, together with either its conclusion or a
 * prompt to tap it. Binding reads the question and answer data from a RiskForm.TypeItems. Whether
 * a non-empty conclusion exists decides three things: the answer text, its leading icon and
 * whether the status image is visible. Items are equal when their type items share a risk item id.
 */
package com.cs.insure.adapter.item;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.RiskForm;
import com.cs.insure.entity.cache.EvaluatedFormCache;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class EvaluatedFormItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    private RiskForm.TypeItems typeItems;
    private long typeKey;
    private EvaluatedFormCache formCache = EvaluatedFormCache.getInstance();

    public EvaluatedFormItem(RiskForm.TypeItems typeItems, long typeKey) {
        this.typeItems = typeItems;
        this.typeKey = typeKey;
    }

    public RiskForm.TypeItems getTypeItems() {
        return typeItems;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_evaluated_form;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindEvaluatedFormViewHolder(adapter, (EvaluatedFormViewHolder) holder, position, payloads);
    }

    public EvaluatedFormViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new EvaluatedFormViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindEvaluatedFormViewHolder(FlexibleAdapter adapter, EvaluatedFormViewHolder holder, int position, List payloads) {
        // A null typeItems leaves the holder's views exactly as inflated or as the last bind left
        // them.
        if (typeItems != null) {
            Context context = holder.answer.getContext();
            RiskForm.TypeItems.AnswerData answerData = typeItems.getAnswerData();
            // A null or empty conclusion counts as not yet evaluated and takes the else branch.
            if (answerData != null && answerData.getConclusion() != null && !answerData.getConclusion().equals("")) {
                holder.answer.setText(context.getString(R.string.evaluated_conclusion_s, textOrUnknown(answerData.getConclusion())));
                // Clears the left icon that an unevaluated bind may have set, since holders are
                // reused across rows.
                holder.answer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.status.setVisibility(View.VISIBLE);
            } else {
                holder.answer.setText(context.getString(R.string.form_click_desc));
                holder.answer.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_click_drak, 0, 0, 0);
                // INVISIBLE rather than GONE keeps the status image's space, so the text does not
                // shift between the two states.
                holder.status.setVisibility(View.INVISIBLE);
            }
            holder.title.setText(textOrUnknown(typeItems.getQuestion()));
        }
    }

    private String textOrUnknown(String str) {
        // Returns the fixed placeholder for null or empty input, otherwise the input unchanged.
        return StringUtils.isNotEmpty(str) ? str : "未知";
    }

    @Override
    public boolean equals(Object o) {
        // Reads typeItems on both sides without a null check, so every item compared here must
        // have one.
        return o != null && o instanceof EvaluatedFormItem && typeItems.getRisk_item_id() == ((EvaluatedFormItem) o).typeItems.getRisk_item_id();
    }

    static class EvaluatedFormViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        TextView title;
        TextView answer;
        ImageView status;

        public EvaluatedFormViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);

            this.title = (TextView) view.findViewById(R.id.title);
            this.answer = (TextView) view.findViewById(R.id.answer);
            this.status = (ImageView) view.findViewById(R.id.status);
        }
    }

}
