/*
 * Gson model of the notice form: each section has a title and a list of items. Each item describes
 * one input field with its control type, default, placeholder, required flag, options and the
 * value filled in. Only val has a setter, so entered values are written back into the same objects
 * that were parsed.
 */
package com.cs.insure.entity;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One section of the issued-policy notice form (/notice_issue/issue_show): a title and its items.
 */
public class InsurePolicy {
    private String title;
    private List<Item> item;

    public String getTitle() {
        return title;
    }

    public List<Item> getItem() {
        return item;
    }

    /**
     * The default value is bound to the JSON key "default" through SerializedName, because default
     * is a Java keyword and cannot be a field name.
     */
    public static class Item {
        private String name;
        // 控件类型
        private String type;
        // "Number" = 数字输入
        private String keyword;
        // 默认值
        @SerializedName("default")
        private String defaultX;
        private String place_holder;
        // 1 = 必填
        private int require;
        // 填写的值
        private String val;
        // 下拉选项
        private List<SelectItem> select_Item;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getDefaultX() {
            return defaultX;
        }

        public String getPlace_holder() {
            return place_holder;
        }

        public int getRequire() {
            return require;
        }

        public String getVal() {
            return val;
        }

        /**
         * The only mutator in the model; an entered value is stored here on the parsed item.
         */
        public void setVal(String val) {
            this.val = val;
        }

        public List<SelectItem> getSelect_Item() {
            return select_Item;
        }

        /**
         * One entry of select_Item, holding a name and a value string.
         */
        public static class SelectItem {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
