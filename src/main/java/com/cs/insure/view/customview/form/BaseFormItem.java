/*
 * Base for form rows: it holds the context given at construction and the item that each subclass's
 * createView stores, and maps a field type name to a default hint text.
 */
package com.cs.insure.view.customview.form;

import android.content.Context;

public abstract class BaseFormItem<T> implements FormItem<T> {
    protected T item;
    protected Context context;

    public BaseFormItem(Context context) {
        this.context = context;
    }

    @Override
    public T getItem() {
        return item;
    }

    @Override
    public String getHintForType(String type) {
        String hint = "";
        // Switching on a null String throws NullPointerException, and unknown types give the empty
        // string. Input and label share one hint, and select, date and datetime share another.
        switch (type) {
            case "input":
                hint = "请填写";
                break;
            case "select":
            case "date":
            case "datetime":
                hint= "请选择";
                break;
            case "label":
                hint = "请填写";
                break;
            case "attachment":
                hint = "未上传";
                break;
        }
        return hint;
    }
}
