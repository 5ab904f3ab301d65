/*
 * An EditText that forces a default look: 16sp text, with hint and text colors taken from
 * resources. The style is applied after super(context, attrs), so it overrides any size or color
 * set through XML attributes.
 */
package com.cs.common.view.xview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.EditText;

import com.cs.insure.R;

public class XEditView extends EditText {

    public XEditView(Context context) {
        this(context, null);
    }

    public XEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyDefaultStyle();
    }

    private void applyDefaultStyle() {
        setTextSize(16);
        setHintTextColor(ContextCompat.getColor(getContext(), R.color.material_text_color_black_hint));
        setTextColor(ContextCompat.getColor(getContext(), R.color.material_text_color_black_secondary_text));

    }
}
