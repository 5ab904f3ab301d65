/*
 * Touch listener that shows a password only while an eye icon is held down. On press it switches
 * the icon to the open-eye drawable and sets the EditText to visible text. On release it restores
 * the closed-eye drawable and the masked password type, then moves the cursor to the end. The
 * show_pdw1 and show_pdw2 icons behave the same way, and both act on the one EditText passed to
 * the constructor.
 */
package com.cs.insure.utils;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cs.common.util.ViewUtils;
import com.cs.insure.R;

public class ShowOrHidePassWordUtils implements View.OnTouchListener {
    private EditText view;

    public ShowOrHidePassWordUtils(EditText view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The touched view must be an ImageView with one of these ids; the cast would fail for
        // another view type.
        if (v.getId() == R.id.show_pdw1) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    ((ImageView) v).setImageResource(R.drawable.ic_eye);

                    view.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                    ViewUtils.moveCursorToEnd(view);

                    break;

                case MotionEvent.ACTION_UP:

                    ((ImageView) v).setImageResource(R.drawable.ic_eye_t);

                    // The class flag and the variation flag are combined so the field goes back to
                    // masked text input.
                    view.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                    ViewUtils.moveCursorToEnd(view);

                    break;
            }
        } else if (v.getId() == R.id.show_pdw2) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    ((ImageView) v).setImageResource(R.drawable.ic_eye);

                    view.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                    ViewUtils.moveCursorToEnd(view);

                    break;

                case MotionEvent.ACTION_UP:

                    ((ImageView) v).setImageResource(R.drawable.ic_eye_t);

                    view.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                    ViewUtils.moveCursorToEnd(view);

                    break;
            }
        }


        // Returning true consumes every event, including events from other views. Consuming
        // ACTION_DOWN is what lets this listener receive the ACTION_UP that follows it.
        return true;
    }
}
