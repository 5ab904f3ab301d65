/*
 * Describes a tree of form parameters and their selectable options, all parcelable so the whole
 * tree can be passed between Android components. A Compute holds a parameter's type string, show
 * and require ints and a list of ListBean options. Each option can point back to one Compute or to
 * several lists of them, and to nested options, so parcelling recurses through both classes until
 * it reaches null or empty lists. Relation carries an option's four relation fields on their own,
 * ExtendBean wraps one string, and More pairs a Compute list with a status.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Compute implements Parcelable {
    /**
     * Type codes as string values. The type field is a free String and this class never checks it
     * against these constants, so setType and the parcel accept any string.
     */
    public static final String TYPE_INPUT = "input";
    public static final String TYPE_INPUT_FLOAT = "input_float";
    public static final String TYPE_SELECT = "select";
    public static final String TYPE_MUTI_SELECT = "multi_select";
    public static final String TYPE_SELECT_POST = "select_post";
    public static final String TYPE_CLICK = "click";
    public static final String TYPE_HIDDEN = "hidden";
    private int id;
    private String name;
    private String type;
    private String place_holder;
    private String var_name;
    /**
     * Stored as ints rather than booleans and parcelled with writeInt; this class gives no meaning
     * to particular values.
     */
    private int is_show;
    private int require;
    private List<ListBean> list;
    private List<ExtendBean> extend;
    /**
     * Written last in the parcel, after both lists, so the reader must also read it last.
     */
    private String defaultVal;

    public String getDefaultVal() {
        return defaultVal;
    }

    public void setDefaultVal(String defaultVal) {
        this.defaultVal = defaultVal;
    }

    public String getPlace_holder() {
        return place_holder;
    }

    public void setPlace_holder(String place_holder) {
        this.place_holder = place_holder;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRequire() {
        return require;
    }

    public void setRequire(int require) {
        this.require = require;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVar_name() {
        return var_name;
    }

    public void setVar_name(String var_name) {
        this.var_name = var_name;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<ExtendBean> getExtend() {
        return extend;
    }

    public void setExtend(List<ExtendBean> extend) {
        this.extend = extend;
    }

    /**
     * Compares only id, ignoring name, type and the lists, and a null argument throws
     * NullPointerException. Compute does not override equals(Object) or hashCode, so
     * List.contains, indexOf and HashSet still use reference identity. Callers that need id
     * matching must call this method themselves. For example, two Compute objects that both have
     * id 7 but different names give true here, yet they are separate entries in a HashSet.
     */
    public boolean equels(Compute compute) {
        return this.id == compute.getId();
    }

    /**
     * One option of a parameter. Besides its own id, name and value, it can carry a single Compute
     * in param, three Compute lists and a nested ListBean list, so an option can open
     * sub-parameters and sub-options.
     */
    public static class ListBean implements Parcelable {
        private int id;
        private String name;
        private String relation;
        /**
         * Integer rather than int, so these ids can be null. writeValue and readValue carry that
         * null through the parcel.
         */
        private Integer relation_id;
        private String val;
        private String remark;
        private Integer hide_relation_id;
        private String hide_relation;
        private Compute param;
        private List<Compute> params;
        private List<Compute> other_hide_params;
        private List<Compute> other_relation_params;
        private List<ListBean> list;

        public Integer getRelation_id() {
            return relation_id;
        }

        public void setRelation_id(Integer relation_id) {
            this.relation_id = relation_id;
        }

        public String getHide_relation() {
            return hide_relation;
        }

        public void setHide_relation(String hide_relation) {
            this.hide_relation = hide_relation;
        }

        public List<Compute> getOther_hide_params() {
            return other_hide_params;
        }

        public void setOther_hide_params(List<Compute> other_hide_params) {
            this.other_hide_params = other_hide_params;
        }

        public List<Compute> getOther_relation_params() {
            return other_relation_params;
        }

        public void setOther_relation_params(List<Compute> other_relation_params) {
            this.other_relation_params = other_relation_params;
        }

        public List<Compute> getParams() {
            return params;
        }

        public void setParams(List<Compute> params) {
            this.params = params;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public Integer getHide_relation_id() {
            return hide_relation_id;
        }

        public void setHide_relation_id(Integer hide_relation_id) {
            this.hide_relation_id = hide_relation_id;
        }

        public Compute getParam() {
            return param;
        }

        public void setParam(Compute param) {
            this.param = param;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public ListBean() {
        }

        /**
         * Two beans are equal when their ids match, whatever their names, values or children. For
         * example, id 3 with val "a" equals id 3 with val "b". Any object that is not a ListBean,
         * including null, gives false.
         */
        @Override
        public boolean equals(Object obj) {
            boolean result = false;
            if (obj instanceof ListBean) {
                ListBean bean = (ListBean) obj;
                if (this.getId() == bean.getId()) {
                    result = true;
                }
            }
            return result;
        }

        @Override
        public int hashCode() {
            return id;
        }

        /**
         * Builds a new bean from the argument, not from this; the receiver's own fields are never
         * read. Only val, id, name, hide_relation_id, param and relation are copied, so
         * relation_id, remark, hide_relation and all four lists stay null in the copy. param is
         * the same Compute object, not a clone, so changes to it show in both beans. A null
         * argument returns a fresh bean with id 0 and every reference null.
         */
        public ListBean copy(ListBean bean) {
            ListBean bean1 = new ListBean();
            if (bean != null) {
                bean1.setVal(bean.getVal());
                bean1.setId(bean.getId());
                bean1.setName(bean.getName());
                bean1.setHide_relation_id(bean.getHide_relation_id());
                bean1.setParam(bean.getParam());
                bean1.setRelation(bean.getRelation());
            }
            return bean1;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.relation);
            dest.writeValue(this.relation_id);
            dest.writeString(this.val);
            dest.writeString(this.remark);
            dest.writeValue(this.hide_relation_id);
            dest.writeString(this.hide_relation);
            // param and the Compute lists recurse into Compute.writeToParcel, which in turn writes
            // its own ListBean list, so a deep option tree is written depth-first in one pass.
            dest.writeParcelable(this.param, flags);
            dest.writeTypedList(this.params);
            dest.writeTypedList(this.other_hide_params);
            dest.writeTypedList(this.other_relation_params);
            dest.writeTypedList(this.list);
        }

        protected ListBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.relation = in.readString();
            // readValue returns Object, hence the cast. It yields null when null was written.
            this.relation_id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.val = in.readString();
            this.remark = in.readString();
            this.hide_relation_id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.hide_relation = in.readString();
            this.param = in.readParcelable(Compute.class.getClassLoader());
            this.params = in.createTypedArrayList(Compute.CREATOR);
            this.other_hide_params = in.createTypedArrayList(Compute.CREATOR);
            this.other_relation_params = in.createTypedArrayList(Compute.CREATOR);
            // Inside ListBean the bare name CREATOR resolves to ListBean.CREATOR, because the
            // nested class's own member shadows Compute.CREATOR. That is the creator the nested
            // option list needs.
            this.list = in.createTypedArrayList(CREATOR);
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }

    /**
     * Wraps a single string so it can travel in a typed list; a null val comes back as null.
     */
    public static class ExtendBean implements Parcelable {
        private String val;

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.val);
        }

        public ExtendBean() {
        }

        protected ExtendBean(Parcel in) {
            this.val = in.readString();
        }

        public static final Parcelable.Creator<ExtendBean> CREATOR = new Parcelable.Creator<ExtendBean>() {
            @Override
            public ExtendBean createFromParcel(Parcel source) {
                return new ExtendBean(source);
            }

            @Override
            public ExtendBean[] newArray(int size) {
                return new ExtendBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.place_holder);
        dest.writeString(this.var_name);
        dest.writeInt(this.is_show);
        dest.writeInt(this.require);
        dest.writeTypedList(this.list);
        dest.writeTypedList(this.extend);
        dest.writeString(this.defaultVal);
    }

    /**
     * Leaves id, is_show and require at 0 and every reference, lists included, at null.
     */
    public Compute() {
    }

    protected Compute(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.type = in.readString();
        this.place_holder = in.readString();
        this.var_name = in.readString();
        this.is_show = in.readInt();
        this.require = in.readInt();
        // ListBean.CREATOR must be qualified here because at this level the bare CREATOR would be
        // Compute's own.
        this.list = in.createTypedArrayList(ListBean.CREATOR);
        this.extend = in.createTypedArrayList(ExtendBean.CREATOR);
        this.defaultVal = in.readString();
    }

    /**
     * ListBean also uses this creator to rebuild its param lists, so Compute and ListBean depend
     * on each other's creators during unparcelling.
     */
    public static final Parcelable.Creator<Compute> CREATOR = new Parcelable.Creator<Compute>() {
        @Override
        public Compute createFromParcel(Parcel source) {
            return new Compute(source);
        }

        @Override
        public Compute[] newArray(int size) {
            return new Compute[size];
        }
    };

    /**
     * Holds the same two relation id and name pairs that ListBean stores, as a separate
     * parcelable. No code here converts between the two classes.
     */
    public static class Relation implements Parcelable {
        private Integer relation_id;
        private String relation;
        private Integer hide_relation_id;
        private String hide_relation;

        public Integer getRelation_id() {
            return relation_id;
        }

        public void setRelation_id(Integer relation_id) {
            this.relation_id = relation_id;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public Integer getHide_relation_id() {
            return hide_relation_id;
        }

        public void setHide_relation_id(Integer hide_relation_id) {
            this.hide_relation_id = hide_relation_id;
        }

        public String getHide_relation() {
            return hide_relation;
        }

        public void setHide_relation(String hide_relation) {
            this.hide_relation = hide_relation;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue writes a type tag before each Integer, so a null id is recorded and read
            // back as null.
            dest.writeValue(this.relation_id);
            dest.writeString(this.relation);
            dest.writeValue(this.hide_relation_id);
            dest.writeString(this.hide_relation);
        }

        public Relation() {
        }

        protected Relation(Parcel in) {
            this.relation_id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.relation = in.readString();
            this.hide_relation_id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.hide_relation = in.readString();
        }

        public static final Parcelable.Creator<Relation> CREATOR = new Parcelable.Creator<Relation>() {
            @Override
            public Relation createFromParcel(Parcel source) {
                return new Relation(source);
            }

            @Override
            public Relation[] newArray(int size) {
                return new Relation[size];
            }
        };
    }

    /**
     * Groups a list of Compute parameters with an int status.
     */
    public static class More implements Parcelable {

        private List<Compute> list;

        public List<Compute> getList() {
            return list;
        }

        public void setList(List<Compute> list) {
            this.list = list;
        }

        /**
         * The initializer value of 1 applies to new More(). The Parcel constructor also runs this
         * initializer, then replaces the value with the one read from the parcel.
         */
        private int status = 1;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public More() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.status);
            dest.writeTypedList(this.list);
        }

        protected More(Parcel in) {
            this.status = in.readInt();
            this.list = in.createTypedArrayList(Compute.CREATOR);
        }

        public static final Creator<More> CREATOR = new Creator<More>() {
            @Override
            public More createFromParcel(Parcel source) {
                return new More(source);
            }

            @Override
            public More[] newArray(int size) {
                return new More[size];
            }
        };
    }
}
