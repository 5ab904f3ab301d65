/*
 * Shows one accident type as a numbered card in a FlexibleAdapter list. The adapter calls
 * createViewHolder, which inflates item_main_risk_detail and caches its child views in
 * AccidentTypeViewHolder. It then calls bindViewHolder, which casts the holder and passes it to
 * fillViewHolder. fillViewHolder writes the number, name, severity and frequency labels, and the
 * joined convention and emergency texts, then finishes with the grade icon through
 * setGradeBackground. The only data it reads is the wrapped AccidentsType.
 */
package com.cs.insure.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cs.common.util.StringUtils;
import com.cs.commonview.form.DetailLineView;
import com.cs.insure.R;
import com.cs.insure.entity.AccidentsType;

import java.util.ArrayList;
import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * 事故类型
 */

public class AccidentTypeItem3 extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {
    /**
     * Data shown by the card. When it is null, fillViewHolder returns before touching any view, so
     * a recycled holder keeps its previous contents.
     */
    private AccidentsType accidentType;

    public AccidentTypeItem3(AccidentsType accidentType) {
        this.accidentType = accidentType;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast relies on the holder having been built by createViewHolder, which returns an
        // AccidentTypeViewHolder.
        fillViewHolder(adapter, (AccidentTypeViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return newViewHolder(adapter, inflater, parent);
    }

    @Override
    public boolean equals(Object o) {
        // Equality is decided by accident type id against an AccidentsType argument. Any other
        // argument, including null, is not equal.
        return o != null && o instanceof AccidentsType && accidentType.getAccident_type_id() == ((AccidentsType) o).getAccident_type_id();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_main_risk_detail;
    }

    public AccidentTypeViewHolder newViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new AccidentTypeViewHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void fillViewHolder(FlexibleAdapter adapter, AccidentTypeViewHolder holder, int position, List payloads) {
        if (accidentType == null) {
            return;
        }
        // The list position is zero-based, so 1 is added and the sum is turned into a string for
        // the format resource: position 0 shows as 1 and position 4 as 5.
        holder.numberView.setText(holder.numberView.getResources().getString(R.string.accident_type_num,position+1+""));
        StringUtils.setText(holder.titleView, accidentType.getAccident_type_name());
        final String[] severityNames = holder.titleView.getResources().getStringArray(R.array.accident_severity);
        final String[] frequencyNames = holder.titleView.getResources().getStringArray(R.array.accident_frequency);

        // Severity and frequency are 1-based codes that index the string arrays, so severity 2
        // reads severityNames[1]. A code of 0 or below leaves the line's existing value untouched.
        if (accidentType.getSeverity() > 0) {
            holder.severityLine.setValue(severityNames[accidentType.getSeverity() - 1]);
        }
        if (accidentType.getFrequency() > 0) {
            holder.frequencyLine.setValue(frequencyNames[accidentType.getFrequency() - 1]);
        }
        List<AccidentsType.Conventions> conventions = accidentType.getConventions();
        List<AccidentsType.Conventions> emergencys = accidentType.getEmergencys();

        List<String> conventionContents = new ArrayList<>();
        List<String> emergencyContents = new ArrayList<>();

        // Null contents are skipped and the rest are joined with newlines, so conventions with
        // texts A and B show A on one line and B on the next. The line is hidden when
        // StringUtils.isNotEmpty rejects the list.
        if (StringUtils.isNotEmpty(conventions)) {
            for (int i = 0; i < conventions.size(); i++) {
                AccidentsType.Conventions conventionsBean = conventions.get(i);
                if (conventionsBean.getContent() != null) {
                    conventionContents.add(conventionsBean.getContent());
                }
            }
            holder.conventionsLine.setVisibility(View.VISIBLE);
            holder.conventionsLine.setValue(StringUtils.join(conventionContents, "\n"));
        } else {
            holder.conventionsLine.setVisibility(View.GONE);
        }
        // Emergencies are joined the same way as conventions. The title layout is shown and hidden
        // together with the emergency line, so the heading appears only alongside its text.
        if (StringUtils.isNotEmpty(emergencys)) {
            for (int i = 0; i < emergencys.size(); i++) {
                AccidentsType.Conventions conventionsBean = emergencys.get(i);
                if (conventionsBean.getContent() != null) {
                    emergencyContents.add(conventionsBean.getContent());
                }
            }
            holder.emergencysLine.setVisibility(View.VISIBLE);
            holder.titleLayout.setVisibility(View.VISIBLE);
            holder.emergencysLine.setValue(StringUtils.join(emergencyContents, "\n"));
        } else {
            holder.emergencysLine.setVisibility(View.GONE);
            holder.titleLayout.setVisibility(View.GONE);
        }
        // Runs after all text fields are set. The grade string picks the title icon's background.
        setGradeBackground(holder.gradeIcon, accidentType.getGrade());
    }

    /**
     * Maps grade codes "1" to "4" to the risk_blue, risk_yellow, risk_orange and risk_red
     * drawables in that order. Null or any other code sets resource 0, which removes the
     * background so a recycled icon does not keep an old grade.
     */
    public void setGradeBackground(ImageView gradeIcon, String grade) {
        if (grade == null) {
            gradeIcon.setBackgroundResource(0);
            return;
        }
        switch (grade) {
            case "1":
                gradeIcon.setBackgroundResource(R.drawable.risk_blue);
                break;
            case "2":
                gradeIcon.setBackgroundResource(R.drawable.risk_yellow);
                break;
            case "3":
                gradeIcon.setBackgroundResource(R.drawable.risk_orange);
                break;
            case "4":
                gradeIcon.setBackgroundResource(R.drawable.risk_red);
                break;
            default:
                gradeIcon.setBackgroundResource(0);
                break;
        }
    }

    /**
     * Looks up each child view once when the holder is created, so binding does not repeat
     * findViewById on every scroll.
     */
    static class AccidentTypeViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        TextView numberView;
        TextView titleView;
        DetailLineView severityLine;
        DetailLineView frequencyLine;
        DetailLineView conventionsLine;
        DetailLineView emergencysLine;
        LinearLayout titleLayout;
        ImageView gradeIcon;

        public AccidentTypeViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            numberView = (TextView) view.findViewById(R.id.accident_type_num);
            titleView = (TextView) view.findViewById(R.id.accident_type);
            severityLine = (DetailLineView) view.findViewById(R.id.accident_severity);
            frequencyLine = (DetailLineView) view.findViewById(R.id.accident_frequency);
            conventionsLine = (DetailLineView) view.findViewById(R.id.accident_conventions);
            emergencysLine = (DetailLineView) view.findViewById(R.id.accident_emergencys);
            titleLayout = (LinearLayout) view.findViewById(R.id.layout_title);
            gradeIcon = (ImageView) view.findViewById(R.id.title_img);
        }
    }
}
