/*
 * Supplies the view and placement values that the guideview library's Component interface asks
 * for: getView inflates a layout and shows hintWord in it, and the four other methods return fixed
 * placement numbers. Call setHintWord before the view is built, or the hint stays empty.
 */
package com.cs.insure.entity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blog.www.guideview.Component;
import com.cs.common.util.ToastUtil;
import com.cs.insure.R;

public class SimpleComponent implements Component {

    String hintWord ;

    public void setHintWord(String hintWord){
        this.hintWord = hintWord;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // The layout root is cast to LinearLayout, so it must be one, and inflating with a null
        // parent drops the root's layout parameters.
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.layer_frends, null);
        TextView txtHint = ll.findViewById(R.id.hint);
        txtHint.setText(hintWord);

        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the hint shows a toast telling the user that tapping any other area
                // hides it.
                ToastUtil.show(view.getContext(), "点击其他任何区域可隐藏");
            }
        });
        return ll;
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 10;
    }
}
