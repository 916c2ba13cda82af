package com.jallania.ligar.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for a JSON object whose text sits under the "rendered" key, used for title and content.
 */
public class Rendered implements Parcelable {
    @SerializedName("rendered")
    private String rendered;

    public String getRendered() {
        return rendered;
    }

    public Rendered() {
    }

    /**
     * Returns the raw text, which may be null, so string concatenation prints "null".
     */
    @Override
    public String toString() {
        return rendered;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(rendered);
    }

    public static final Parcelable.Creator<Rendered> CREATOR
            = new Parcelable.Creator<Rendered>() {

        public Rendered createFromParcel(Parcel in) {
            return new Rendered(in);
        }

        public Rendered[] newArray(int size) {
            return new Rendered[size];
        }
    };

    //La manera de realizar el parcel sigue un orden estricto. Lo que es introducido en el primer lugar en el parcel, tiene que leerse en primer lugar
    protected Rendered(Parcel in) {
        rendered=in.readString();
    }
}
