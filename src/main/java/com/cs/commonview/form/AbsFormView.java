/*
 * Base for labelled form rows laid out in a LinearLayout. The constructor calls initAttributes,
 * which reads the fm_ attributes and passes them to setters. Most setters here do nothing, so each
 * subclass overrides the ones its layout can show. Subclasses inflate their layout and find their
 * child views before calling super.initAttributes, because the setters called from the base would
 * otherwise reach null views. The key and param fields and their variants 1 to 3 only store
 * strings: keys come from attributes, and params come only from their setters.
 */
package com.cs.commonview.form;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import com.cs.commonview.R;


public abstract class AbsFormView extends LinearLayout {
    private String title;
    /**
     * Filled from fm_value; subclasses may overwrite or ignore it, and getValue returns it unless
     * a subclass overrides getValue.
     */
    protected String value;
    private String hint;
    protected int autoLink;
    private int lines;
    private String key;
    private String param;
    private String key1;
    private String param1;
    private String key2;
    private String param2;
    private String key3;
    private String param3;
    private int inputType;
    protected float lineSpace;
    protected int valueColor;
    private int titleColor;
    /**
     * A View visibility constant (VISIBLE, INVISIBLE or GONE) that subclasses pass to
     * setVisibility; GONE by default.
     */
    protected int starShow;
    private boolean edit;

    public AbsFormView(Context context) {
        this(context, null, 0);
    }

    public AbsFormView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsFormView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs while the subclass is still being built, so any subclass field assigned in an
        // overridden initAttributes must have no field initializer, or Java resets it after this
        // constructor returns.
        initAttributes(context, attrs);
    }

    /**
     * 加载xml文件中的属性
     */
    protected void initAttributes(Context context, AttributeSet attrs) {
        // Missing attributes take the defaults given here: null for strings, 0 for colors, lines
        // and spacing, TYPE_CLASS_TEXT for input type and false for edit.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AbsFormView);
        hint = a.getString(R.styleable.AbsFormView_fm_hint);
        value = a.getString(R.styleable.AbsFormView_fm_value);
        valueColor = a.getColor(R.styleable.AbsFormView_fm_value_color, 0);
        autoLink = a.getInt(R.styleable.AbsFormView_fm_autoLink, 0);
        title = a.getString(R.styleable.AbsFormView_fm_title);
        titleColor = a.getColor(R.styleable.AbsFormView_fm_title_color, 0);
        lines = a.getInteger(R.styleable.AbsFormView_fm_lines, 0);
        inputType = a.getInteger(R.styleable.AbsFormView_fm_input_type, EditorInfo.TYPE_CLASS_TEXT);
        key = a.getString(R.styleable.AbsFormView_fm_key);
        key1 = a.getString(R.styleable.AbsFormView_fm_key1);
        key2 = a.getString(R.styleable.AbsFormView_fm_key2);
        key3 = a.getString(R.styleable.AbsFormView_fm_key3);
        lineSpace = a.getDimension(R.styleable.AbsFormView_fm_line_spacing, 0);
        edit = a.getBoolean(R.styleable.AbsFormView_fm_edit, false);
        starShow = a.getInteger(R.styleable.AbsFormView_fm_star_show, View.GONE);

        //设置属性
        setTitle(null == title ? "" : title);
        // Null strings become empty ones before the setters run, so overrides never receive a null
        // title, value or hint.
        setValue(null == value ? "" : value);
        setHint(null == hint ? "" : hint);
        setAutoLink(autoLink);
        setLineSpace(lineSpace);
        setStarShow(starShow);
        setEdit(edit);
        // The key setters only store the strings, so keys can come from XML or from code.
        setKey(key);
        setKey1(key1);
        setKey2(key2);
        setKey3(key3);
        setInputType(inputType);

        // lines is applied only when positive, and titleColor and valueColor only when non-zero,
        // so 0 leaves the layout defaults.
        if (lines > 0) {
            setLines(lines);
        }
        if (titleColor != 0) {
            setTitleColor(titleColor);
        }
        if (valueColor != 0) {
            setValueColor(valueColor);
        }

        // Recycled only after every value has been read, because the array cannot be used after
        // recycle.
        a.recycle();
    }

    public int getAutoLink() {
        return autoLink;
    }

    /**
     * The stored autoLink stays as read from XML; subclasses override this to apply it to their
     * own views.
     */
    public void setAutoLink(int autoLink) {
        // NOP
    }

    public void setLineSpace(float lineSpace) {
        // NOP
    }

    public void setTitle(String title){
        // NOP
    }

    public String getTitle() {
        return title;
    }

    public void setHint(String hint) {
        // NOP
    }

    public String getHint() {
        return hint;
    }

    /**
     * The base keeps the attribute value in the field but displays nothing; subclasses override
     * this to show it.
     */
    public void setValue(String value) {
        // NOP
    }

    public String getValue() {
        return value;
    }

    public void setStarShow(int starShow) {
        // NOP
    }

    public void setEdit(boolean editable) {
        // NOP
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getKey1() {
        return key1;
    }

    public void setKey1(String key1) {
        this.key1 = key1;
    }

    public String getKey2() {
        return key2;
    }

    public void setKey2(String key2) {
        this.key2 = key2;
    }

    public String getKey3() {
        return key3;
    }

    public void setKey3(String key3) {
        this.key3 = key3;
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public String getParam3() {
        return param3;
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

    public int getLines() {
        return lines;
    }

    /**
     * Only stores the count; the base never applies it to a view.
     */
    public void setLines(int lines) {
        this.lines = lines;
    }

    public void setInputType(int type) {
        inputType = type;
    }

    /**
     * A subclass that overrides this sends the color straight to its view instead of storing it in
     * the field.
     */
    public void setValueColor(int valueColor) {
        this.valueColor = valueColor;
    }

    public void setTitleColor(int titleColor) {

        this.titleColor = titleColor;
    }
}
