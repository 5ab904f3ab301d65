package com.cs.insure.entity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blog.www.guideview.Component;
import com.cs.insure.R;

public class MutiComponent implements Component {

    @Override
    public int getAnchor() {
        return 4;
        //锚点位置
    }

    @Override
    public int getFitPosition() {//出现的位置
        return 32;
    }

    @Override
    public int getXOffset() {//一个偏移量
        return 0;
    }

    @Override
    public int getYOffset() {//显示位置偏移
        return 0;
    }

    @Override
    public View getView(LayoutInflater inflater) {//设置当前布局
        // A new layout is built on every call, so no view state carries over between showings.
        LinearLayout linearLayout = new LinearLayout(inflater.getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(params);
        TextView textView = new TextView(inflater.getContext());
        textView.setText("下一步");
        textView.setTextColor(inflater.getContext().getResources().getColor(R.color.white));
        // setTextSize with a single float argument is read as scaled pixels, so the label follows
        // the user's font size setting.
        textView.setTextSize(20);
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setImageResource(R.drawable.ic_arrow_back_black_24dp);
        linearLayout.removeAllViews();
        linearLayout.addView(textView);
        linearLayout.addView(imageView);
        linearLayout.setOnClickListener
                (new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(v.getContext(), "引导层被点击了", Toast.LENGTH_SHORT).show();
                    }
                });
        return linearLayout;
    }


}
