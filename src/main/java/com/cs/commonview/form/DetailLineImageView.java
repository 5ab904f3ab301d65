/*
 * Detail row that shows either a grid of images or a text line, never both. Images arrive as a
 * list through setImageList or as one string through setValue and go into ImageAdapter.
 * refreshView then chooses the grid or the text line by the adapter's count. The text line only
 * ever gets the hint, so it serves as the empty state.
 */
package com.cs.commonview.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.cs.common.util.StringUtils;
import com.cs.commonview.form.image.ImageAdapter;
import com.cs.message.AppResources;
import com.cs.commonview.R;

import java.util.List;

public class DetailLineImageView extends AbsFormView {
    TextView titleView;
    TextView valueView;
    GridView imageGrid;
    ImageAdapter imageAdapter;

    public DetailLineImageView(Context context) {
        this(context, null, 0);
    }

    public DetailLineImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailLineImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
        View rootView = View.inflate(context, R.layout.detail_line_image_view, this);

        //初始化view
        titleView = rootView.findViewById(R.id.line_title);
        valueView = rootView.findViewById(R.id.line_value);
        imageGrid = rootView.findViewById(AppResources.IdRes.image_grid);

        //设置grid的adapter
        imageAdapter = new ImageAdapter(context);
        imageGrid.setAdapter(imageAdapter);

        super.initAttributes(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DetailLineImageView);

        // Defaults are 4 columns and a visible title; the title visibility takes a View visibility
        // constant.
        int numberColumns = a.getInteger(R.styleable.DetailLineImageView_fm_numColumns, 4);
        int titleVisible = a.getInteger(R.styleable.DetailLineImageView_fm_title_visible, View.VISIBLE);

        setNumColumns(numberColumns);
        setTitleVisible(titleVisible);
    }

    public void setImageList(List<String> imageList) {
        imageAdapter.setList(imageList);
        refreshView();
    }

    /**
     * With three images, the grid becomes VISIBLE and the text GONE; with none, it is the reverse,
     * and the hint shows.
     */
    public void refreshView() {
        imageAdapter.notifyDataSetChanged();
        if (imageAdapter.getCount() > 0) {
            imageGrid.setVisibility(View.VISIBLE);
            valueView.setVisibility(View.GONE);
        } else {
            imageGrid.setVisibility(View.GONE);
            valueView.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleVisible(int titleVisible) {
        titleView.setVisibility(titleVisible);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setValue(String value) {
        // An empty value is ignored and refreshView is not called, so the grid keeps its current
        // state.
        if (StringUtils.isNotEmpty(value)) {
            imageAdapter.setImageValue(value);
            refreshView();
        }
    }

    public void setOnImageItemClickListener(ImageAdapter.OnImageClickListener l) {
        imageAdapter.setClickListener(l);
    }

    @Override
    public void setHint(String hint) {
        valueView.setHint(hint);
    }

    @Override
    public String getValue() {
        // Always empty: the images are not reported back as a form value.
        return "";
    }

    public void setNumColumns(int numberColumns) {
        imageGrid.setNumColumns(numberColumns);
    }
}
