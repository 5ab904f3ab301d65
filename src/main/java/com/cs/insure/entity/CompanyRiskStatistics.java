/*
 * Holds four int counters for users, tasks, feed and unfeed and passes them through a Parcel as
 * four consecutive ints, which the Parcel constructor reads back in the same order. All counters
 * default to 0, and nothing checks that they are non-negative or related to each other.
 */
package com.cs.insure.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyRiskStatistics implements Parcelable {

    private int user_count;
    private int task_count;
    private int feed_count;
    private int unfeed_count;

    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }

    public int getTask_count() {
        return task_count;
    }

    public void setTask_count(int task_count) {
        this.task_count = task_count;
    }

    public int getFeed_count() {
        return feed_count;
    }

    public void setFeed_count(int feed_count) {
        this.feed_count = feed_count;
    }

    public int getUnfeed_count() {
        return unfeed_count;
    }

    public void setUnfeed_count(int unfeed_count) {
        this.unfeed_count = unfeed_count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is fixed at four ints, 16 bytes of payload; a new counter must be appended
        // here and read at the matching position in the Parcel constructor.
        dest.writeInt(this.user_count);
        dest.writeInt(this.task_count);
        dest.writeInt(this.feed_count);
        dest.writeInt(this.unfeed_count);
    }

    public CompanyRiskStatistics() {
    }

    protected CompanyRiskStatistics(Parcel in) {
        this.user_count = in.readInt();
        this.task_count = in.readInt();
        this.feed_count = in.readInt();
        this.unfeed_count = in.readInt();
    }

    /**
     * Parcel finds the factory that calls the protected constructor through this public static
     * field named CREATOR.
     */
    public static final Parcelable.Creator<CompanyRiskStatistics> CREATOR = new Parcelable.Creator<CompanyRiskStatistics>() {
        @Override
        public CompanyRiskStatistics createFromParcel(Parcel source) {
            return new CompanyRiskStatistics(source);
        }

        @Override
        public CompanyRiskStatistics[] newArray(int size) {
            return new CompanyRiskStatistics[size];
        }
    };
}
