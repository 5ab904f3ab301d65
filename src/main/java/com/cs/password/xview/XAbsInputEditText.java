/*
 * Compound input widget that inflates a layout holding a TextInputLayout around an
 * XTextInputEditText. It then copies attributes from the xti_textInputview styleable onto the
 * inner edit text. All constructors funnel into the three-argument one, which calls init, so
 * subclasses can use editView and textInputLayout once super returns. Attribute values are
 * gathered in a loop and applied afterwards in a set order: input type, ellipsize, colours,
 * transformations, text, hint. The public setters and getters forward to the inner views.
 */
package com.cs.password.xview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.design.widget.TextInputLayout;
import android.support.v7.text.AllCapsTransformationMethod;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.library.password.R;

public abstract class XAbsInputEditText extends LinearLayout{

    protected TextInputLayout textInputLayout;
    protected XTextInputEditText editView;
    private int highlightColor = 0;
    private ColorStateList textColor = null;
    private ColorStateList hintTextColor = null;
    private ColorStateList linkTextColor = null;
    /**
     * The default of 15 stays in the field only; it reaches the view only through the attribute or
     * the setter.
     */
    private int textSize = 15;
    private int textStyle = -1;
    private boolean allCaps = false;
    private int shadowColor = 0;
    private float shadowDx = 0, shadowDy = 0, shadowRadius = 0;


    public XAbsInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs inside the constructor, before the body of any subclass constructor continues.
        init(context, attrs, defStyleAttr);
    }

    public XAbsInputEditText(Context context) {
        this(context, null);
    }

    public XAbsInputEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }
    protected void init(Context context,AttributeSet attrs, int defStyleAttr) {
        // Inflates with this as parent, so the layout's views become children of this
        // LinearLayout. Both lookups depend on the ids in that layout.
        View view = inflate(context, R.layout.layout_voice_speeh, this);
        editView = (XTextInputEditText) view.findViewById(R.id.voice_inputtext);
        textInputLayout = (TextInputLayout) view.findViewById(R.id.voice_inputlayout);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.xti_textInputview, defStyleAttr, 0);

        // Iterates only the attributes actually present in XML or a style. With null attrs and no
        // default style, nothing is read and all the defaults below apply.
        int index = a.getIndexCount();
        int ellipsize = -1;

        int capitalize = -1;
        int inputType = 0;
        boolean password = false;

        CharSequence hint = null;
        CharSequence text = "";
        for (int i = 0; i < index; i++) {
            int attr = a.getIndex(i);

            if (attr == R.styleable.xti_textInputview_xti_img) {
                editView.setRightImage(a.getResourceId(attr, 0));

            } else if (attr == R.styleable.xti_textInputview_xti_maxLines) {
                editView.setMaxLines(a.getInt(attr, -1));

            } else if (attr == R.styleable.xti_textInputview_xti_background) {
                if (textInputLayout != null) {
                    textInputLayout.setBackgroundResource(a.getResourceId(attr, 0));
                }

            } else if (attr == R.styleable.xti_textInputview_xti_maxHeight) {
                editView.setMaxHeight(a.getDimensionPixelSize(attr, -1));

            } else if (attr == R.styleable.xti_textInputview_xti_lines) {
                editView.setLines(a.getInt(attr, -1));

            } else if (attr == R.styleable.xti_textInputview_xti_capitalize) {
                capitalize = a.getInt(attr, capitalize);

            } else if (attr == R.styleable.xti_textInputview_xti_height) {
                editView.setHeight(a.getDimensionPixelSize(attr, -1));

            } else if (attr == R.styleable.xti_textInputview_xti_width) {
                editView.setWidth(a.getDimensionPixelSize(attr, -1));

            } else if (attr == R.styleable.xti_textInputview_xti_gravity) {
                editView.setGravity(a.getInt(attr, -1));

            } else if (attr == R.styleable.xti_textInputview_xti_hint) {
                hint = a.getText(attr);

            } else if (attr == R.styleable.xti_textInputview_xti_text) {
                text = a.getText(attr);

            } else if (attr == R.styleable.xti_textInputview_xti_ellipsize) {
                ellipsize = a.getInt(attr, ellipsize);

            } else if (attr == R.styleable.xti_textInputview_xti_enabled) {
                editView.setEnabled(a.getBoolean(attr, true));

            } else if (attr == R.styleable.xti_textInputview_xti_textColor) {
                textColor = a.getColorStateList(attr);

            } else if (attr == R.styleable.xti_textInputview_xti_textColorHint) {
                hintTextColor = a.getColorStateList(attr);

            } else if (attr == R.styleable.xti_textInputview_xti_textSize) {
                // The dimension arrives in pixels, hence COMPLEX_UNIT_PX. The public setTextSize
                // below uses TextView's default unit, scaled pixels, so a 15 from XML and a 15
                // from code give different sizes.
                textSize = a.getDimensionPixelSize(attr, textSize);
                editView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            } else if (attr == R.styleable.xti_textInputview_xti_textStyle) {
                textStyle = a.getInt(attr, textStyle);

            } else if (attr == R.styleable.xti_textInputview_xti_password) {
                password = a.getBoolean(attr, password);

            } else if (attr == R.styleable.xti_textInputview_xti_inputType) {
                inputType = a.getInt(attr, 0x00000000);
            } else if (attr == R.styleable.xti_textInputview_xti_imeOptions) {
                int imeOptions = a.getInt(attr, 0x00000000);
                editView.setImeOptions(imeOptions);
            }
        }

        // A non-zero inputType wins over capitalize, which applies only when no inputType
        // attribute was given. Values 1, 2 and 3 select sentence, word and character caps, and any
        // other value that is set gives plain text. An absent capitalize (-1) leaves the input
        // type alone.
        if (inputType != 0x00000000) {
            editView.setInputType(inputType);

        } else if (capitalize != -1) {
            switch (capitalize) {
                case 1:
                    editView.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                    break;

                case 2:
                    editView.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                    break;

                case 3:
                    editView.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                    break;

                default:
                    editView.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;
            }
        }

        // An absent ellipsize (-1) becomes 3, so END is the default. A value of 0, or any value
        // above 4, matches no case and leaves the view's ellipsize unchanged.
        switch (ellipsize < 0 ? 3 : ellipsize) {
            case 1:
                editView.setEllipsize(TextUtils.TruncateAt.START);
                break;

            case 2:
                editView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                break;

            case 3:
                editView.setEllipsize(TextUtils.TruncateAt.END);
                break;

            case 4:
                editView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                break;
        }

        // Text colour falls back to black when no xti_textColor was given. The hint colour is
        // passed through as read and may be null.
        editView.setTextColor((textColor != null) ? textColor : ColorStateList.valueOf(Color.BLACK));
        editView.setHintTextColor(hintTextColor);
        editView.setLinkTextColor(linkTextColor);

        if (highlightColor != 0) {
            editView.setHighlightColor(highlightColor);
        }

        if (allCaps) {
            editView.setTransformationMethod(new AllCapsTransformationMethod(getContext()));
        }

        // Applied after the all-caps step, so when both are set, password masking replaces it.
        if (password) {
            editView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        if (shadowColor != 0) {
            editView.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }

        // Set after the input type and transformation, so the initial text appears under them;
        // text defaults to empty.
        editView.setText(text);

        if (textInputLayout != null && hint != null) {
            textInputLayout.setHint(hint);
        }
        // Releases the TypedArray, which must not be read after this.
        a.recycle();

    }
    public XTextInputEditText getEditView() {
        return editView;
    }

    public TextInputLayout getTextInputLayout() {
        return textInputLayout;
    }

    /**
     * 设置字体大小
     */
    public void setTextSize(int textSize1) {
        // Stored as given and applied in scaled pixels, unlike the XML path.
        this.textSize = textSize1;
        editView.setTextSize(textSize1);
    }
    public void setHintTextColor(int colors) {
        editView.setHintTextColor(colors);
    }


    public void setHint(String HintText) {

        editView.setHint(HintText);

    }

    /**
     * A null argument is stored but leaves the view's current colour in place.
     */
    public void setTextColor(ColorStateList colors) {
        textColor = colors;
        if (colors != null) {
            editView.setTextColor(colors);
        }
    }

    public Editable getText() {
        return editView.getText();
    }

    public void setText(String text) {
        editView.setText(text);
    }
}
