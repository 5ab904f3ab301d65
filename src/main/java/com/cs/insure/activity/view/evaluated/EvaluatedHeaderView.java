/*
 * A LinearLayout header that inflates an evaluation summary layout and binds its six views.
 * setEvaluate unpacks an Evaluate and passes it to bindValues. bindValues fills the title and
 * detail lines, formats the time, colours the score text and picks a status icon through
 * getStatusIcon. resolveText is a static helper that substitutes a resource string for a missing
 * value.
 */
package com.cs.insure.activity.view.evaluated;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.commonview.form.DetailLineView;
import com.cs.commonview.form.DetailTitleView;
import com.cs.insure.R;
import com.cs.insure.entity.Evaluate;

public class EvaluatedHeaderView extends LinearLayout {
    @Bind(R.id.evaluated_user)
    DetailLineView evaluatedUser;
    @Bind(R.id.evaluated_time)
    DetailLineView evaluatedTime;
    @Bind(R.id.evaluated_together)
    DetailLineView evaluatedTogether;
    @Bind(R.id.evaluated_score)
    TextView evaluatedScore;
    @Bind(R.id.name)
    DetailTitleView nameTxt;
    @Bind(R.id.image_status)
    ImageView imageStatus;


    public EvaluatedHeaderView(Context context) {
        this(context, null);
    }

    public EvaluatedHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflating with this view as the root makes the header itself the ButterKnife source.
        View headerView = View.inflate(getContext(), R.layout.layout_evaluted_header, this);
        ButterKnife.bind(headerView);
    }


    public void setEvaluate(Evaluate evaluate) {
        // evaluate must be non-null. The company name fills the title, and the assign user name
        // fills the "together" line.
        bindValues(evaluate.getCompany_name(), evaluate.getUser_name(), evaluate.getUpdate_at(), evaluate.getAssign_user_name(), evaluate.getFinal_score());

    }

    public void bindValues(String nameTxt, String evaluatedUser, long evaluatedTime,
                           String evaluatedTogether, double evaluatedScore) {
        this.nameTxt.setValue(nameTxt);
        this.evaluatedUser.setValue(evaluatedUser);
        // The stored time is multiplied by 1000 before formatting, so 1700 becomes 1700000 and the
        // value is treated as seconds.
        this.evaluatedTime.setValue(DateUtils.formatDate(evaluatedTime * 1000));
        this.evaluatedTogether.setValue(evaluatedTogether);
        this.imageStatus.setImageResource(getStatusIcon(evaluatedScore));
        // Concatenating the double keeps its decimal form, so a score of 85 becomes "85.0" inside
        // the formatted string.
        String score = getContext().getString(R.string.evaluate_result_ss, evaluatedScore + "");
        this.evaluatedScore.setText(StringUtils.highlightText(getContext(), score, R.color.orange, 0, score.length() - 1, 1.5f));
    }

    public static String resolveText(Context context, int resId, String value) {
        String ret;
        // With resId 0 the value is returned as is, otherwise it fills the resource's placeholder.
        // A null value becomes the "unknown" string in both cases.
        if (resId == 0) {
            ret = (value == null ? context.getString(R.string.unknown) : value);
        } else {
            ret = context.getString(resId, (value == null ? context.getString(R.string.unknown) : value));
        }
        return ret;
    }

    /**
     * Scores below 60 give red, 60 up to below 80 orange, and 80 up to below 100 yellow; for
     * example, 79.9 is orange and 80 is yellow. 100 and above keep blue, and so does NaN, because
     * every comparison on it is false.
     */
    public static int getStatusIcon(double score) {
        int res = R.drawable.ic_status_blue;
        if (score < 60) {
            res = R.drawable.ic_status_red;
        }

        if (score >= 60 && score < 80) {
            res = R.drawable.ic_status_orange;

        }

        if (score >= 80 && score < 100) {
            res = R.drawable.ic_status_yellow;
        }

        return res;
    }
}
