/*
 * Holds one news post as four text fields and passes it to another screen in a Parcel.
 * writeToParcel writes title, short text, content and file name in that order. The Parcel
 * constructor, reached through CREATOR, reads them back in the same order.
 */
package com.renvovia.dominos.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A news post: title, short text for the list, full HTML content and image file. Parcelable: the
 * detail screen receives it.
 */
public class NewAndUpdateModel implements Parcelable {
    private String title;
    private String short_content;
    private String post_content;
    private String filename;

    /**
     * Values are read by position, so a new field must be added at the same place here and in
     * writeToParcel.
     */
    protected NewAndUpdateModel(Parcel in) {
        title = in.readString();
        short_content = in.readString();
        post_content = in.readString();
        filename = in.readString();
    }

    /**
     * Must stay public, static and named CREATOR, or Android cannot rebuild the post from a
     * Parcel.
     */
    public static final Creator<NewAndUpdateModel> CREATOR = new Creator<NewAndUpdateModel>() {
        @Override
        public NewAndUpdateModel createFromParcel(Parcel in) {
            return new NewAndUpdateModel(in);
        }

        @Override
        public NewAndUpdateModel[] newArray(int size) {
            return new NewAndUpdateModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same order as the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(short_content);
        dest.writeString(post_content);
        dest.writeString(filename);
    }

    public String getTitle() {
        return title;
    }

    public String getShort_content() {
        return short_content;
    }

    public String getPost_content() {
        return post_content;
    }

    public String getFilename() {
        return filename;
    }
}
