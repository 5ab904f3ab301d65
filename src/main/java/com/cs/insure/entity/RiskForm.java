/*
 * Models a named form with a parent id that holds a list of TypeItems questions; each question
 * keeps answer strings, answer scores, and its result both as final_result/final_score and as a
 * nested AnswerData. All three classes implement Parcelable in a chain: RiskForm writes its list
 * with writeTypedList, which calls each TypeItems' writeToParcel, which writes its AnswerData with
 * writeParcelable. Reading runs the same chain through each CREATOR, so every writeToParcel and
 * its Parcel constructor must keep the same field order.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:风险评估表单实体类
 */

public class RiskForm implements Parcelable {
    private long type_pid;//上级ID标识
    private String name;//基础表名称
    private List<TypeItems> type_items;

    /**
     * type_items is printed through List.toString, which calls each TypeItems' toString, so one
     * call expands the whole question list.
     */
    @Override
    public String toString() {
        return "RiskForm{" +
                "type_pid=" + type_pid +
                ", name='" + name + '\'' +
                ", type_items=" + type_items +
                '}';
    }

    public long getType_pid() {
        return type_pid;
    }

    public void setType_pid(long type_pid) {
        this.type_pid = type_pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TypeItems> getType_items() {
        return type_items;
    }

    public void setType_items(List<TypeItems> type_items) {
        this.type_items = type_items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.type_pid);
        dest.writeString(this.name);
        // Writes an element count and then each element's own writeToParcel output; a null list is
        // written as a count of -1.
        dest.writeTypedList(this.type_items);
    }

    public RiskForm() {
    }

    protected RiskForm(Parcel in) {
        this.type_pid = in.readLong();
        this.name = in.readString();
        // Rebuilds every element with TypeItems.CREATOR; a list written as null comes back as
        // null, and an empty list as a new empty ArrayList.
        this.type_items = in.createTypedArrayList(TypeItems.CREATOR);
    }

    public static final Parcelable.Creator<RiskForm> CREATOR = new Parcelable.Creator<RiskForm>() {
        @Override
        public RiskForm createFromParcel(Parcel source) {
            return new RiskForm(source);
        }

        @Override
        public RiskForm[] newArray(int size) {
            return new RiskForm[size];
        }
    };

    /**
     * One question of the form; writeToParcel and the Parcel constructor below handle its fields
     * in an order that differs from declaration order, with final_result and final_score coming
     * before the two lists.
     */
    public static class TypeItems implements Parcelable {
        /**
         * Values meant for type_tag; the class stores whatever int it is given and does not check
         * it against these two.
         */
        public static final int TAG_RADIO = 1;//单选
        public static final int TAG_MULTI = 2;//多选

        private long risk_item_id;//风险标识
        private String question;//问题
        private int score;//基础分
        private int status;
        /**
         * New instances start as TAG_RADIO; a parceled copy takes the written value instead.
         */
        private int type_tag = TAG_RADIO;
        private long created_at;
        private long changed_at;
        private long type_id;
        private long own_id;
        private long user_id;
        private String user_name;
        /**
         * Declared int here while RiskForm.type_pid is a long, so it is written with writeInt and
         * cannot hold values outside the int range.
         */
        private int type_pid;
        private List<String> answer;//答案
        private List<Double> answer_score;//答案对应分数
        private String final_result;//回答内容
        private double final_score;//对应分数

        /**
         * Starts as an empty AnswerData so getAnswerData is non-null on a fresh instance; the
         * Parcel constructor replaces it, and yields null if null was written.
         */
        private AnswerData answerData = new AnswerData();

        /**
         * final_result and answerData are left out of this text, so two items that differ only
         * there print the same.
         */
        @Override
        public String toString() {
            return "TypeItems{" +
                    "risk_item_id=" + risk_item_id +
                    ", question='" + question + '\'' +
                    ", score=" + score +
                    ", status=" + status +
                    ", type_tag=" + type_tag +
                    ", created_at=" + created_at +
                    ", changed_at=" + changed_at +
                    ", type_id=" + type_id +
                    ", own_id=" + own_id +
                    ", user_id=" + user_id +
                    ", user_name='" + user_name + '\'' +
                    ", type_pid=" + type_pid +
                    ", answer=" + answer +
                    ", answer_score=" + answer_score +
                    ", final_score=" + final_score +
                    '}';
        }

        public String getFinal_result() {
            return final_result;
        }

        public void setFinal_result(String final_result) {
            this.final_result = final_result;
        }

        public double getFinal_score() {
            return final_score;
        }

        public void setFinal_score(double final_score) {
            this.final_score = final_score;
        }

        public AnswerData getAnswerData() {
            return answerData;
        }

        public void setAnswerData(AnswerData answerData) {
            this.answerData = answerData;
        }

        public long getRisk_item_id() {
            return risk_item_id;
        }

        public void setRisk_item_id(long risk_item_id) {
            this.risk_item_id = risk_item_id;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getType_tag() {
            return type_tag;
        }

        public void setType_tag(int type_tag) {
            this.type_tag = type_tag;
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

        public long getType_id() {
            return type_id;
        }

        public void setType_id(long type_id) {
            this.type_id = type_id;
        }

        public long getOwn_id() {
            return own_id;
        }

        public void setOwn_id(long own_id) {
            this.own_id = own_id;
        }

        public long getUser_id() {
            return user_id;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public int getType_pid() {
            return type_pid;
        }

        public void setType_pid(int type_pid) {
            this.type_pid = type_pid;
        }

        public List<String> getAnswer() {
            return answer;
        }

        public void setAnswer(List<String> answer) {
            this.answer = answer;
        }

        public List<Double> getAnswer_score() {
            return answer_score;
        }

        public void setAnswer_score(List<Double> answer_score) {
            this.answer_score = answer_score;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order is the wire format: the twelve scalar fields, then final_result and
         * final_score, then answer, answer_score and answerData; the Parcel constructor reads the
         * same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.risk_item_id);
            dest.writeString(this.question);
            dest.writeInt(this.score);
            dest.writeInt(this.status);
            dest.writeInt(this.type_tag);
            dest.writeLong(this.created_at);
            dest.writeLong(this.changed_at);
            dest.writeLong(this.type_id);
            dest.writeLong(this.own_id);
            dest.writeLong(this.user_id);
            dest.writeString(this.user_name);
            dest.writeInt(this.type_pid);
            dest.writeString(this.final_result);
            dest.writeDouble(this.final_score);
            dest.writeStringList(this.answer);
            // writeList writes each Double with a type tag, so the reader can rebuild Double
            // objects without a CREATOR.
            dest.writeList(this.answer_score);
            dest.writeParcelable(this.answerData, flags);
        }

        public TypeItems() {
        }

        /**
         * The field initializer first creates an AnswerData, which the last read then overwrites.
         */
        protected TypeItems(Parcel in) {
            this.risk_item_id = in.readLong();
            this.question = in.readString();
            this.score = in.readInt();
            this.status = in.readInt();
            this.type_tag = in.readInt();
            this.created_at = in.readLong();
            this.changed_at = in.readLong();
            this.type_id = in.readLong();
            this.own_id = in.readLong();
            this.user_id = in.readLong();
            this.user_name = in.readString();
            this.type_pid = in.readInt();
            this.final_result = in.readString();
            this.final_score = in.readDouble();
            this.answer = in.createStringArrayList();
            // readList fills an existing list, so one is created first; when the writer stored
            // null, no elements are read and the field ends up an empty list instead of null.
            this.answer_score = new ArrayList<Double>();
            in.readList(this.answer_score, Double.class.getClassLoader());
            this.answerData = in.readParcelable(AnswerData.class.getClassLoader());
        }

        public static final Parcelable.Creator<TypeItems> CREATOR = new Parcelable.Creator<TypeItems>() {
            @Override
            public TypeItems createFromParcel(Parcel source) {
                return new TypeItems(source);
            }

            @Override
            public TypeItems[] newArray(int size) {
                return new TypeItems[size];
            }
        };

        /**
         * Holds the answer text and its score as a separate Parcelable nested in TypeItems; since
         * TypeItems writes it with writeParcelable, this class's own CREATOR is used to read it
         * back.
         */
        public static class AnswerData implements Parcelable {
            /**
             * 回答内容
             */
            private String conclusion;
            /**
             * 对应分数
             */
            private double final_score;

            /**
             * Fills both values at once; the no-argument constructor instead leaves conclusion
             * null and final_score at 0.0.
             */
            public AnswerData(String conclusion, double final_score) {
                this.conclusion = conclusion;
                this.final_score = final_score;
            }

            @Override
            public String toString() {
                return "AnswerData{" +
                        "conclusion='" + conclusion + '\'' +
                        ", final_score=" + final_score +
                        '}';
            }

            public String getConclusion() {
                return conclusion;
            }

            public void setConclusion(String conclusion) {
                this.conclusion = conclusion;
            }

            public double getFinal_score() {
                return final_score;
            }

            public void setFinal_score(double final_score) {
                this.final_score = final_score;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.conclusion);
                dest.writeDouble(this.final_score);
            }

            public AnswerData() {
            }

            /**
             * Reads conclusion and then final_score, matching the order in writeToParcel.
             */
            protected AnswerData(Parcel in) {
                this.conclusion = in.readString();
                this.final_score = in.readDouble();
            }

            /**
             * TypeItems' readParcelable finds this field through AnswerData's class loader to
             * recreate the nested object.
             */
            public static final Parcelable.Creator<AnswerData> CREATOR = new Parcelable.Creator<AnswerData>() {
                @Override
                public AnswerData createFromParcel(Parcel source) {
                    return new AnswerData(source);
                }

                @Override
                public AnswerData[] newArray(int size) {
                    return new AnswerData[size];
                }
            };
        }
    }
}
