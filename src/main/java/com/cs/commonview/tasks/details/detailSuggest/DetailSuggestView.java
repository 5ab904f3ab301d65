/*
 * Detail section that shows one suggestion text in a single TextView, bound when getContentView
 * inflates the layout.
 */
package com.cs.commonview.tasks.details.detailSuggest;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cs.commonview.R;
import com.cs.commonview.tasks.details.base.AbsDetailView;

/**
 * 建议
 */

public class DetailSuggestView extends AbsDetailView<String> {
    private TextView suggestText;
    private View contentView;

    public DetailSuggestView(Context context) {
        this(context,null,0);
    }

    public DetailSuggestView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailSuggestView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View getContentView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.detail_suggest_view,null);
        suggestText = contentView.findViewById(R.id.suggest_content);
        return contentView;
    }

    @Override
    public void setValue(String value) {
        // The value is shown as it is, with no placeholder for empty input, unlike
        // DetailRemarkView.
        suggestText.setText(value);
    }
}
