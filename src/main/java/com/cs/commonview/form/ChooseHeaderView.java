/*
 * Form row whose value string is passed to ImageLoader and shown in a header icon, with a title
 * and a required marker beside it. Hint and edit state are ignored.
 */
package com.cs.commonview.form;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cs.common.util.ImageLoader;
import com.cs.common.util.StringUtils;
import com.cs.commonview.R;

public class ChooseHeaderView extends AbsFormView {
    TextView titleView;
    ImageView headerIcon;
    ImageView rightIcon;
    ImageView requiredIcon;

    public ChooseHeaderView(Context context) {
        this(context, null, 0);
    }

    public ChooseHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
        // The views are found before super.initAttributes because the base calls setTitle,
        // setValue and setStarShow, which use them.
        View rootView = View.inflate(context, R.layout.form_choose_header_view, this);

        //初始化view
        titleView = rootView.findViewById(R.id.form_title);
        headerIcon = rootView.findViewById(R.id.form_header);
        rightIcon = rootView.findViewById(R.id.form_right_icon);
        requiredIcon = rootView.findViewById(R.id.form_required_icon);

        super.initAttributes(context, attrs);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setValue(String value) {
        // Null or empty values are skipped, so the stored value and the image stay as they were;
        // when fm_value is absent, the constructor passes "" and headerIcon keeps its inflated
        // image.
        if (StringUtils.isNotEmpty(value)) {
            this.value = value;
            ImageLoader.displayImage(getContext(), headerIcon, value);
        }
    }

    @Override
    public void setHint(String hint) {
        // do nothing
    }

    @Override
    public String getValue() {
        // Returns the stored string, not anything read back from the image view.
        return value;
    }

    @Override
    public void setStarShow(int starShow) {
        requiredIcon.setVisibility(starShow);
    }

    @Override
    public void setEdit(boolean editable) {
        // 忽略
    }
}
