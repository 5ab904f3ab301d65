/*
 * Holds one inspection or service task as a plain data object that can be flattened into an
 * Android Parcel and rebuilt on the other side. The outer class carries the flat task record and
 * three nested Parcelable parts: an Organ, a Forms and an Items. Items splits check items into
 * three Item groups, each with a name, a total and a list of ChildItem records, and each ChildItem
 * carries its own list of AttachMent. Every class writes its fields in writeToParcel and reads
 * them back in its protected Parcel constructor, which is reached through its CREATOR, so both
 * methods must keep the same order and the same Parcel types. Getters and setters only read and
 * assign fields, so objects and lists passed in are held by reference, not copied.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Implements Parcelable so a whole task, nested parts included, can be written into a Parcel and
 * rebuilt in one step. Nothing here validates values, so any number may be 0 and any reference may
 * be null.
 */
public class TasksDisplay implements Parcelable {
    /**
     * The parcel layout follows the declaration order of these flat fields, then the fields
     * declared further down after the getters. A new field has to go into writeToParcel and the
     * Parcel constructor at the same position.
     */
    private long task_id;//任务ID
    private String task_name;//任务名称
    private String task_context;//任务说明
    private long company_id;//单位ID
    private String company_name;//单位名称
    private long grid_id;//网格ID
    private String grid_name;//网格名称
    /**
     * Kept as a raw int with no range check. A task built with the no-arg constructor starts at 0,
     * which is not one of the listed levels.
     */
    private int task_level;//任务级别 1普通 2区 3街道 4保险 5服务 6专家
    private long type_id;//任务类型ID
    /**
     * Kept as a String, unlike the long ids around it, so it travels through writeString and
     * readString. Changing its type means changing both parcel methods together.
     */
    private String form_id;//评估表ID
    private String form_type_id;//风险分类表ID
    /**
     * Nothing in this class enforces the listed values or their order. A freshly constructed task
     * reads 0, and setStatus accepts any int.
     */
    private int status;//状态 1未分配 2已分配 3进行中:整改 4复查 5完成
    /**
     * Times are plain longs with no unit handling in this class. An unset time reads as 0 after
     * default construction and also after a round trip through the parcel.
     */
    private long created_at;//创建时间
    private long changed_at;//更改时间
    /**
     * The comma-separated list stays one String and is never split in this class. For example, two
     * ids joined by a comma travel as a single writeString value.
     */
    private String inspector_id;//下发技术服务人员ID 逗号分隔
    private String inspector_name;//下发技术服务人员姓名
    private String service_plan_id;//服务计划ID 逗号分隔
    private String user_id;//更新人员ID
    private String user_name;//更新人员姓名
    private String create_people;//创建人员
    private int task_type;//任务类型1保险2服务
    /**
     * Coordinates are Strings, so they survive the parcel exactly as set, including null, and no
     * number parsing can fail here.
     */
    private String lng;//gps坐标
    private String lat;
    private String address;//网格地址
    private String remark;//评分说明
    private String reason;//退回理由
    /**
     * A String, not a number, so a score and its explanation can share one value without
     * conversion.
     */
    private String final_score;//最终分数 计算后保留最大的一个分数的原因信息
    /**
     * These two counts are set directly and are not derived from the Items groups in this class,
     * so they can differ from the sizes of those lists.
     */
    private int hidden_danger_total;//隐患数量
    private int risk_total;//风险数量
    private String form_name;//评估表名称
    private String assign_user_id;//指派给的用户ID
    private String assign_user_name;//指派给的用户姓名
    private int count_user;//指派用户
    /**
     * Stored as an int with no check against the listed values; 0 is what an unset task carries.
     */
    private int publish_organ_type;//发起者机构类型 1保险 2服务(可能待定)
    private String third_party_organ_id;//第三方机构或保险机构ID 发起机构为保险时与下发技术人员对应
    private String third_party_organ_name;//机构名称
    private long end_at;//评估结束时间
    private String safety_person;//安全联系人
    private String safety_phone;//安全负责人电话
    private String expert_phone;//专家手机号
    private String insure_business_people;//保险业务员
    private String insure_business_phone;//业务员手机号
    private String management_suggest;//管理建议
    private String report_path;//报告路径
    /**
     * An int flag rather than a boolean. writeInt carries any value, so numbers other than 0 and 1
     * also survive a round trip.
     */
    private int is_overdue;//是否逾期？
    private long done_at;//整改完成时间
    private long signed_at;//签到时间
    private long finished_at;//完成时间
    private long completed_at;//复查完成时间

    /**
     * completed_at has its accessors first but is declared last among the flat fields, so it is
     * parceled after finished_at, following declaration order rather than accessor order.
     */
    public long getCompleted_at() {
        return completed_at;
    }

    public void setCompleted_at(long completed_at) {
        this.completed_at = completed_at;
    }

    public long getTask_id() {
        return task_id;
    }

    public void setTask_id(long task_id) {
        this.task_id = task_id;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public String getTask_context() {
        return task_context;
    }

    public void setTask_context(String task_context) {
        this.task_context = task_context;
    }

    public long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public long getGrid_id() {
        return grid_id;
    }

    public void setGrid_id(long grid_id) {
        this.grid_id = grid_id;
    }

    public String getGrid_name() {
        return grid_name;
    }

    public void setGrid_name(String grid_name) {
        this.grid_name = grid_name;
    }

    public int getTask_level() {
        return task_level;
    }

    public void setTask_level(int task_level) {
        this.task_level = task_level;
    }

    public long getType_id() {
        return type_id;
    }

    public void setType_id(long type_id) {
        this.type_id = type_id;
    }

    public String getForm_id() {
        return form_id;
    }

    public void setForm_id(String form_id) {
        this.form_id = form_id;
    }

    public String getForm_type_id() {
        return form_type_id;
    }

    public void setForm_type_id(String form_type_id) {
        this.form_type_id = form_type_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public long getChanged_at() {
        return changed_at;
    }

    public void setChanged_at(long changed_at) {
        this.changed_at = changed_at;
    }

    public String getInspector_id() {
        return inspector_id;
    }

    public void setInspector_id(String inspector_id) {
        this.inspector_id = inspector_id;
    }

    public String getInspector_name() {
        return inspector_name;
    }

    public void setInspector_name(String inspector_name) {
        this.inspector_name = inspector_name;
    }

    public String getService_plan_id() {
        return service_plan_id;
    }

    public void setService_plan_id(String service_plan_id) {
        this.service_plan_id = service_plan_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getCreate_people() {
        return create_people;
    }

    public void setCreate_people(String create_people) {
        this.create_people = create_people;
    }

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getFinal_score() {
        return final_score;
    }

    public void setFinal_score(String final_score) {
        this.final_score = final_score;
    }

    public int getHidden_danger_total() {
        return hidden_danger_total;
    }

    public void setHidden_danger_total(int hidden_danger_total) {
        this.hidden_danger_total = hidden_danger_total;
    }

    public int getRisk_total() {
        return risk_total;
    }

    public void setRisk_total(int risk_total) {
        this.risk_total = risk_total;
    }

    public String getForm_name() {
        return form_name;
    }

    public void setForm_name(String form_name) {
        this.form_name = form_name;
    }

    public String getAssign_user_id() {
        return assign_user_id;
    }

    public void setAssign_user_id(String assign_user_id) {
        this.assign_user_id = assign_user_id;
    }

    public String getAssign_user_name() {
        return assign_user_name;
    }

    public void setAssign_user_name(String assign_user_name) {
        this.assign_user_name = assign_user_name;
    }

    public int getCount_user() {
        return count_user;
    }

    public void setCount_user(int count_user) {
        this.count_user = count_user;
    }

    public int getPublish_organ_type() {
        return publish_organ_type;
    }

    public void setPublish_organ_type(int publish_organ_type) {
        this.publish_organ_type = publish_organ_type;
    }

    public String getThird_party_organ_id() {
        return third_party_organ_id;
    }

    public void setThird_party_organ_id(String third_party_organ_id) {
        this.third_party_organ_id = third_party_organ_id;
    }

    public String getThird_party_organ_name() {
        return third_party_organ_name;
    }

    public void setThird_party_organ_name(String third_party_organ_name) {
        this.third_party_organ_name = third_party_organ_name;
    }

    public long getEnd_at() {
        return end_at;
    }

    public void setEnd_at(long end_at) {
        this.end_at = end_at;
    }

    public String getSafety_person() {
        return safety_person;
    }

    public void setSafety_person(String safety_person) {
        this.safety_person = safety_person;
    }

    public String getSafety_phone() {
        return safety_phone;
    }

    public void setSafety_phone(String safety_phone) {
        this.safety_phone = safety_phone;
    }

    public String getExpert_phone() {
        return expert_phone;
    }

    public void setExpert_phone(String expert_phone) {
        this.expert_phone = expert_phone;
    }

    public String getInsure_business_people() {
        return insure_business_people;
    }

    public void setInsure_business_people(String insure_business_people) {
        this.insure_business_people = insure_business_people;
    }

    public String getInsure_business_phone() {
        return insure_business_phone;
    }

    public void setInsure_business_phone(String insure_business_phone) {
        this.insure_business_phone = insure_business_phone;
    }

    public String getManagement_suggest() {
        return management_suggest;
    }

    public void setManagement_suggest(String management_suggest) {
        this.management_suggest = management_suggest;
    }

    public String getReport_path() {
        return report_path;
    }

    public void setReport_path(String report_path) {
        this.report_path = report_path;
    }

    public int getIs_overdue() {
        return is_overdue;
    }

    public void setIs_overdue(int is_overdue) {
        this.is_overdue = is_overdue;
    }

    public long getDone_at() {
        return done_at;
    }

    public void setDone_at(long done_at) {
        this.done_at = done_at;
    }

    public long getSigned_at() {
        return signed_at;
    }

    public void setSigned_at(long signed_at) {
        this.signed_at = signed_at;
    }

    public long getFinished_at() {
        return finished_at;
    }

    public void setFinished_at(long finished_at) {
        this.finished_at = finished_at;
    }

    /**
     * These fields are declared after the getters but written last: after completed_at, in this
     * order. service_apply_id is an int while the other ids are longs, so it goes through writeInt
     * and readInt.
     */
    private int service_apply_id;//专家申请id
    private String people_name;
    /**
     * The nested parts are written with writeParcelable, which records the concrete class name and
     * accepts null. A task without an organ, form or items therefore rebuilds with that field
     * null.
     */
    private Organ organ;
    private Forms form;
    private Items items;

    public int getService_apply_id() {
        return service_apply_id;
    }

    public void setService_apply_id(int service_apply_id) {
        this.service_apply_id = service_apply_id;
    }

    public String getPeople_name() {
        return people_name;
    }

    public void setPeople_name(String people_name) {
        this.people_name = people_name;
    }

    public Organ getOrgan() {
        return organ;
    }

    public void setOrgan(Organ organ) {
        this.organ = organ;
    }

    /**
     * Returns the held Items itself. Changes made through it show up in the next writeToParcel of
     * this task.
     */
    public Items getItems() {
        return items;
    }

    public void setItems(Items items) {
        this.items = items;
    }

    /**
     * 按检查结果分组的检查项
     */
    public static class Items implements Parcelable {
        /**
         * Package-private fields, so code in this package can set them without the setters. Any of
         * the three groups may be null and is parceled as null.
         */
        Item rectify;
        Item finish;
        Item non;

        public Item getRectify() {
            return rectify;
        }

        public void setRectify(Item rectify) {
            this.rectify = rectify;
        }

        public Item getFinish() {
            return finish;
        }

        public void setFinish(Item finish) {
            this.finish = finish;
        }

        public Item getNon() {
            return non;
        }

        public void setNon(Item non) {
            this.non = non;
        }

        public Items() {
        }

        @Override
        public int describeContents() {
            // 0 means none of the written values carries a file descriptor. The other
            // describeContents methods return the same value for the same reason.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order rectify, finish, non must match the Parcel constructor. All three are
            // Item, so swapping two writes would silently put, for example, the finish group into
            // rectify on the reading side with no type error.
            dest.writeParcelable(this.rectify, flags);
            dest.writeParcelable(this.finish, flags);
            dest.writeParcelable(this.non, flags);
        }

        protected Items(Parcel in) {
            // Item's class loader is passed so readParcelable can resolve the class name that
            // writeParcelable stored. A null Item written above comes back as null here.
            this.rectify = in.readParcelable(Item.class.getClassLoader());
            this.finish = in.readParcelable(Item.class.getClassLoader());
            this.non = in.readParcelable(Item.class.getClassLoader());
        }

        /**
         * Android looks up this static field by the name CREATOR when it rebuilds an Items,
         * including when the outer task's Parcel constructor calls readParcelable.
         */
        public static final Creator<Items> CREATOR = new Creator<Items>() {
            @Override
            public Items createFromParcel(Parcel source) {
                return new Items(source);
            }

            @Override
            public Items[] newArray(int size) {
                return new Items[size];
            }
        };

        /**
         * One result group with a label, a count and its check items. total is set independently
         * of list, so a group with total 3 and an empty list is possible and is parceled as it is.
         */
        public static class Item implements Parcelable {
            String name;
            int total;
            List<ChildItem> list;

            public List<ChildItem> getList() {
                return list;
            }

            public void setList(List<ChildItem> list) {
                this.list = list;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public Item() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
                dest.writeInt(this.total);
                // writeTypedList writes the size and then each element, or -1 for a null list.
                // createTypedArrayList turns -1 back into null, so a null list stays null rather
                // than becoming empty.
                dest.writeTypedList(this.list);
            }

            protected Item(Parcel in) {
                this.name = in.readString();
                this.total = in.readInt();
                // Builds a new ArrayList filled through ChildItem.CREATOR. The list type that was
                // sent is not kept, and later changes to the sender's list do not reach this copy.
                this.list = in.createTypedArrayList(ChildItem.CREATOR);
            }

            public static final Creator<Item> CREATOR = new Creator<Item>() {
                @Override
                public Item createFromParcel(Parcel source) {
                    return new Item(source);
                }

                @Override
                public Item[] newArray(int size) {
                    return new Item[size];
                }
            };

            /**
             * A single check item with its answer, risk data and attachments. It is the leaf
             * record held by the three Item groups.
             */
            public static class ChildItem implements Parcelable {
                private long task_item_id;//任务检查项ID
                private long task_id;//任务ID
                private long item_id;//表单项ID
                private String question;//问题说明
                private String answer;//检查情况
                private long classify_id;//风险分类表ID
                private int task_group;//人 机 环 管 (检查项为空)
                private int tag;//一般隐患
                private long created_at;//创建时间
                /**
                 * The choice code is stored as text, so a code such as 1 travels as a String.
                 * Checks against it have to compare strings, not ints.
                 */
                private String final_result;//选择项：1退回整改 2签到 3通过 4重新检查 5不通过;
                //可以 /  不可以 / 基本满足 / 不满足 / 完全满足 要求
                private int risk_grade;//风险等级
                private String attachment_id;//附件ID
                private int question_type;//问题类型
                private String description;//隐患描述
                /**
                 * An int flag rather than a boolean, written with writeInt, so any value passes
                 * through unchanged.
                 */
                private int is_rectify;//是否是整改项
                private String classify;//分类名称 风险分类表名称
                /**
                 * May be null. It is parceled with writeTypedList, so null stays null and an empty
                 * list stays empty after a round trip.
                 */
                private List<AttachMent> attachments;//附件集合

                public long getTask_item_id() {
                    return task_item_id;
                }

                public void setTask_item_id(long task_item_id) {
                    this.task_item_id = task_item_id;
                }

                public long getTask_id() {
                    return task_id;
                }

                public void setTask_id(long task_id) {
                    this.task_id = task_id;
                }

                public long getItem_id() {
                    return item_id;
                }

                public void setItem_id(long item_id) {
                    this.item_id = item_id;
                }

                public String getQuestion() {
                    return question;
                }

                public void setQuestion(String question) {
                    this.question = question;
                }

                public String getAnswer() {
                    return answer;
                }

                public void setAnswer(String answer) {
                    this.answer = answer;
                }

                public long getClassify_id() {
                    return classify_id;
                }

                public void setClassify_id(long classify_id) {
                    this.classify_id = classify_id;
                }

                public int getTask_group() {
                    return task_group;
                }

                public void setTask_group(int task_group) {
                    this.task_group = task_group;
                }

                public int getTag() {
                    return tag;
                }

                public void setTag(int tag) {
                    this.tag = tag;
                }

                public long getCreated_at() {
                    return created_at;
                }

                public void setCreated_at(long created_at) {
                    this.created_at = created_at;
                }

                public String getFinal_result() {
                    return final_result;
                }

                public void setFinal_result(String final_result) {
                    this.final_result = final_result;
                }

                public int getRisk_grade() {
                    return risk_grade;
                }

                public void setRisk_grade(int risk_grade) {
                    this.risk_grade = risk_grade;
                }

                public String getAttachment_id() {
                    return attachment_id;
                }

                public void setAttachment_id(String attachment_id) {
                    this.attachment_id = attachment_id;
                }

                public int getQuestion_type() {
                    return question_type;
                }

                public void setQuestion_type(int question_type) {
                    this.question_type = question_type;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public int getIs_rectify() {
                    return is_rectify;
                }

                public void setIs_rectify(int is_rectify) {
                    this.is_rectify = is_rectify;
                }

                public String getClassify() {
                    return classify;
                }

                public void setClassify(String classify) {
                    this.classify = classify;
                }

                /**
                 * Returns the held list itself. Adding or removing attachments through it changes
                 * what the next writeToParcel sends.
                 */
                public List<AttachMent> getAttachments() {
                    return attachments;
                }

                public void setAttachments(List<AttachMent> attachments) {
                    this.attachments = attachments;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Written in declaration order, with longs, ints and Strings each going
                    // through their own Parcel call. Parcel keeps no field names, so reading an
                    // int where a long was written would shift every later field.
                    dest.writeLong(this.task_item_id);
                    dest.writeLong(this.task_id);
                    dest.writeLong(this.item_id);
                    dest.writeString(this.question);
                    dest.writeString(this.answer);
                    dest.writeLong(this.classify_id);
                    dest.writeInt(this.task_group);
                    dest.writeInt(this.tag);
                    dest.writeLong(this.created_at);
                    dest.writeString(this.final_result);
                    dest.writeInt(this.risk_grade);
                    dest.writeString(this.attachment_id);
                    dest.writeInt(this.question_type);
                    dest.writeString(this.description);
                    dest.writeInt(this.is_rectify);
                    dest.writeString(this.classify);
                    // Stays last so the constructor can read the list after all the scalar fields.
                    // Each attachment is written through its own writeToParcel.
                    dest.writeTypedList(this.attachments);
                }

                /**
                 * Needed alongside the Parcel constructor, because declaring that constructor
                 * removes Java's implicit no-argument one. It leaves numbers at 0 and references
                 * at null.
                 */
                public ChildItem() {
                }

                /**
                 * Reads the same seventeen values in the same order and with the same types as
                 * writeToParcel above.
                 */
                protected ChildItem(Parcel in) {
                    this.task_item_id = in.readLong();
                    this.task_id = in.readLong();
                    this.item_id = in.readLong();
                    this.question = in.readString();
                    this.answer = in.readString();
                    this.classify_id = in.readLong();
                    this.task_group = in.readInt();
                    this.tag = in.readInt();
                    this.created_at = in.readLong();
                    this.final_result = in.readString();
                    this.risk_grade = in.readInt();
                    this.attachment_id = in.readString();
                    this.question_type = in.readInt();
                    this.description = in.readString();
                    this.is_rectify = in.readInt();
                    this.classify = in.readString();
                    // AttachMent.CREATOR rebuilds each attachment. The result is a new ArrayList,
                    // or null if null was written.
                    this.attachments = in.createTypedArrayList(AttachMent.CREATOR);
                }

                public static final Creator<ChildItem> CREATOR = new Creator<ChildItem>() {
                    @Override
                    public ChildItem createFromParcel(Parcel source) {
                        return new ChildItem(source);
                    }

                    @Override
                    public ChildItem[] newArray(int size) {
                        return new ChildItem[size];
                    }
                };
            }
        }
    }

    /**
     * The form accessors sit after the nested classes, but form is still parceled between organ
     * and items.
     */
    public Forms getForm() {
        return form;
    }

    public void setForm(Forms form) {
        this.form = form;
    }

    /**
     * Required in addition to the Parcel constructor, since declaring that one removes the
     * implicit default constructor. A task built here has every number at 0 and every reference at
     * null.
     */
    public TasksDisplay() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the flat fields in declaration order, each with the Parcel call that matches its
        // Java type. The Parcel constructor below must mirror this sequence exactly.
        dest.writeLong(this.task_id);
        dest.writeString(this.task_name);
        dest.writeString(this.task_context);
        dest.writeLong(this.company_id);
        dest.writeString(this.company_name);
        dest.writeLong(this.grid_id);
        dest.writeString(this.grid_name);
        dest.writeInt(this.task_level);
        dest.writeLong(this.type_id);
        dest.writeString(this.form_id);
        dest.writeString(this.form_type_id);
        dest.writeInt(this.status);
        dest.writeLong(this.created_at);
        dest.writeLong(this.changed_at);
        dest.writeString(this.inspector_id);
        dest.writeString(this.inspector_name);
        dest.writeString(this.service_plan_id);
        dest.writeString(this.user_id);
        dest.writeString(this.user_name);
        dest.writeString(this.create_people);
        dest.writeInt(this.task_type);
        dest.writeString(this.lng);
        dest.writeString(this.lat);
        dest.writeString(this.address);
        dest.writeString(this.remark);
        dest.writeString(this.reason);
        dest.writeString(this.final_score);
        dest.writeInt(this.hidden_danger_total);
        dest.writeInt(this.risk_total);
        dest.writeString(this.form_name);
        dest.writeString(this.assign_user_id);
        dest.writeString(this.assign_user_name);
        dest.writeInt(this.count_user);
        dest.writeInt(this.publish_organ_type);
        dest.writeString(this.third_party_organ_id);
        dest.writeString(this.third_party_organ_name);
        dest.writeLong(this.end_at);
        dest.writeString(this.safety_person);
        dest.writeString(this.safety_phone);
        dest.writeString(this.expert_phone);
        dest.writeString(this.insure_business_people);
        dest.writeString(this.insure_business_phone);
        dest.writeString(this.management_suggest);
        dest.writeString(this.report_path);
        dest.writeInt(this.is_overdue);
        dest.writeLong(this.done_at);
        dest.writeLong(this.signed_at);
        dest.writeLong(this.finished_at);
        dest.writeLong(this.completed_at);
        // The fields declared after the getters come next, and then the three nested parts.
        // Inserting a write anywhere in this list needs a read at the same spot.
        dest.writeInt(this.service_apply_id);
        dest.writeString(this.people_name);
        // Each nested part is written with its own writeToParcel behind a class-name header. flags
        // are passed down unchanged to those writes.
        dest.writeParcelable(this.organ, flags);
        dest.writeParcelable(this.form, flags);
        dest.writeParcelable(this.items, flags);
    }

    /**
     * Rebuilds a task from a Parcel in the same order writeToParcel used. It is protected, so
     * outside code goes through CREATOR.
     */
    protected TasksDisplay(Parcel in) {
        this.task_id = in.readLong();
        this.task_name = in.readString();
        this.task_context = in.readString();
        this.company_id = in.readLong();
        this.company_name = in.readString();
        this.grid_id = in.readLong();
        this.grid_name = in.readString();
        this.task_level = in.readInt();
        this.type_id = in.readLong();
        this.form_id = in.readString();
        this.form_type_id = in.readString();
        this.status = in.readInt();
        this.created_at = in.readLong();
        this.changed_at = in.readLong();
        this.inspector_id = in.readString();
        this.inspector_name = in.readString();
        this.service_plan_id = in.readString();
        this.user_id = in.readString();
        this.user_name = in.readString();
        this.create_people = in.readString();
        this.task_type = in.readInt();
        this.lng = in.readString();
        this.lat = in.readString();
        this.address = in.readString();
        this.remark = in.readString();
        this.reason = in.readString();
        this.final_score = in.readString();
        this.hidden_danger_total = in.readInt();
        this.risk_total = in.readInt();
        this.form_name = in.readString();
        this.assign_user_id = in.readString();
        this.assign_user_name = in.readString();
        this.count_user = in.readInt();
        this.publish_organ_type = in.readInt();
        this.third_party_organ_id = in.readString();
        this.third_party_organ_name = in.readString();
        this.end_at = in.readLong();
        this.safety_person = in.readString();
        this.safety_phone = in.readString();
        this.expert_phone = in.readString();
        this.insure_business_people = in.readString();
        this.insure_business_phone = in.readString();
        this.management_suggest = in.readString();
        this.report_path = in.readString();
        this.is_overdue = in.readInt();
        this.done_at = in.readLong();
        this.signed_at = in.readLong();
        this.finished_at = in.readLong();
        this.completed_at = in.readLong();
        this.service_apply_id = in.readInt();
        this.people_name = in.readString();
        // The class loaders of Organ, Forms and Items let readParcelable resolve the stored class
        // names. Organ and Forms are read through their own CREATOR fields.
        this.organ = in.readParcelable(Organ.class.getClassLoader());
        this.form = in.readParcelable(Forms.class.getClassLoader());
        this.items = in.readParcelable(Items.class.getClassLoader());
    }

    /**
     * Android finds this field by the name CREATOR when it needs a TasksDisplay from a Parcel.
     * createFromParcel simply calls the Parcel constructor.
     */
    public static final Creator<TasksDisplay> CREATOR = new Creator<TasksDisplay>() {
        @Override
        public TasksDisplay createFromParcel(Parcel source) {
            return new TasksDisplay(source);
        }

        @Override
        public TasksDisplay[] newArray(int size) {
            // Creates an array of nulls of the given size for Parcel's typed-array reads. It
            // builds no task objects itself.
            return new TasksDisplay[size];
        }
    };

    /**
     * Static, so it is shared by all instances and is not part of the parcel. It is not final, so
     * any code that assigns it changes the value seen everywhere.
     */
    public static int SIGN_STATUE_UN = 1;
}
