/*
 * Parcelable holder for a token, a current password, a new password and an int type, passed
 * between screens as an intent extra. The parcel is read back by position, so writeToParcel and
 * the Parcel constructor must keep the same order: token, password, newpassword, type. CREATOR
 * rebuilds instances through that constructor.
 */
package com.cs.password.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 密码实体
 * 
 */
public class passwordEntity implements Parcelable {
    
    private String token;

    private String password;

    private String newpassword;

    private int type;

    /**
     * createFromParcel and newArray delegate to the two helper methods below. The Parcelable
     * mechanism finds this field by its exact name, CREATOR.
     */
    public static final Creator<passwordEntity> CREATOR = new Creator<passwordEntity>() {

        @Override
        public passwordEntity createFromParcel(Parcel source) {
            return parseEntity(source);
        }

        @Override
        public passwordEntity[] newArray(int size) {
            return newEntityArray(size);
        }

        public passwordEntity parseEntity(Parcel source) {
            return new passwordEntity(source);
        }

        public passwordEntity[] newEntityArray(int size) {
            return new passwordEntity[size];
        }
        
        
    };
    
    /**
     * @return the token
     */
    public String getToken() {
        return token;
    }


    /**
     * @param token
     *            the token to set
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * @return the password
     */
    public String getPassword() {
        return password;
    }


    /**
     * @param password
     *            the password to set
     */
    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(password);
        dest.writeString(newpassword);
        dest.writeInt(type);
    }

    public passwordEntity() {

    }
    /**
     * Reads in the same order that writeToParcel writes; adding a field means changing both.
     */
    protected passwordEntity(Parcel in) {
        token = in.readString();
        password = in.readString();
        newpassword = in.readString();
        type = in.readInt();
        
    }
}
