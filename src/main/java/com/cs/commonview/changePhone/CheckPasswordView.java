/*
 * A password-confirmation panel: it inflates a layout holding a title label and a password field
 * into this RelativeLayout. A caller configures it through a CheckPasswordBuilder passed to
 * setBuilder, then reads the typed password via getInputView.
 */
package com.cs.commonview.changePhone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cs.commonview.R;

public class CheckPasswordView extends RelativeLayout {
    TextView              titleView;
    EditText              passwordInput;
    private CheckPasswordBuilder builder;

    public CheckPasswordView(Context context) {
        this(context, null, 0);
    }

    public CheckPasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated layout to this view, so the returned root
        // is this view itself.
        View root = View.inflate(context, R.layout.changephone_check_password, this);
        titleView = (TextView) root.findViewById(R.id.check_tv_mark);
        passwordInput = (EditText) root.findViewById(R.id.check_et_password);
    }

    public EditText getInputView(){
        return passwordInput;
    }


    /**
     * Applies only the non-null builder fields; with a null builder or null title or hint, the
     * layout's own text and hint stay.
     */
    public void setBuilder(CheckPasswordBuilder builder) {
        this.builder = builder;
        if (builder != null && builder.hint != null) {
            passwordInput.setHint(builder.hint);
        }

        if (builder != null && builder.title != null) {
            titleView.setText(builder.title);
        }

    }

    /**
     * title has a fluent setter, but hint does not and must be assigned to the public field
     * directly before setBuilder.
     */
    public static class CheckPasswordBuilder {

        public String title;
        public String hint;
        public CheckPasswordBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

    }
}
