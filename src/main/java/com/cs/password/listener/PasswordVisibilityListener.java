/*
 * Click handler for the right-side image of a password field. Each tap toggles between showing and
 * masking the text, swaps the eye icon and keeps the cursor at the end.
 */
package com.cs.password.listener;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.library.password.R;
import com.cs.common.util.ViewUtils;
import com.cs.password.xview.XTextInputEditText;

public class PasswordVisibilityListener implements View.OnClickListener{

    /**
     * Holds what the next tap will do; starting true means the first tap reveals the text.
     */
    boolean visible = true;
    private EditText editText;

    public PasswordVisibilityListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // The casts require the wrapped field to be an XTextInputEditText.
        if(visible) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//显示密码
            ((XTextInputEditText) editText).setRightImage(R.drawable.ic_eye);
            ViewUtils.moveCursorToEnd(editText);
        } else {
            ((XTextInputEditText) editText).setRightImage(R.drawable.ic_eye_t);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//隐藏密码
            ViewUtils.moveCursorToEnd(editText);
        }
        visible = !visible;
    }
}
