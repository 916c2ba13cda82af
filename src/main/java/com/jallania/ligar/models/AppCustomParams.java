/*
 * Carries per-app extras that Gson binds from the JSON keys gplayurl, rating and gplayimage, and
 * that move between components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same field order: String, int, String.
 */
package com.jallania.ligar.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AppCustomParams implements Parcelable {
    @SerializedName("gplayurl")
    private String googlePlayPackage;
    @SerializedName("rating")
    private int rating;
    @SerializedName("gplayimage")
    private String googlePlayImage;

    public String getGooglePlayPackage() {
        return googlePlayPackage;
    }

    public void setGooglePlayPackage(String googlePlayPackage) {
        this.googlePlayPackage = googlePlayPackage;
    }

    /**
     * Halves the stored value with integer division, which truncates toward zero: a stored 7
     * returns 3, 10 returns 5, and -3 returns -1.
     */
    public int getRating() {
        return rating/2;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getGooglePlayImage() {
        return googlePlayImage;
    }

    public void setGooglePlayImage(String googlePlayImage) {
        this.googlePlayImage = googlePlayImage;
    }

    public AppCustomParams() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

        out.writeString(googlePlayPackage);
        // Writes the raw stored rating, not the halved one, so a parcel round trip leaves
        // getRating unchanged; writing getRating() here would halve the value again on every trip.
        out.writeInt(rating);
        out.writeString(googlePlayImage);
    }

    public static final Parcelable.Creator<AppCustomParams> CREATOR
            = new Parcelable.Creator<AppCustomParams>() {

        public AppCustomParams createFromParcel(Parcel in) {
            return new AppCustomParams(in);
        }

        public AppCustomParams[] newArray(int size) {
            return new AppCustomParams[size];
        }
    };

    //La manera de realizar el parcel sigue un orden estricto. Lo que es introducido en el primer lugar en el parcel, tiene que leerse en primer lugar
    protected AppCustomParams(Parcel in) {
        googlePlayPackage = in.readString();
        rating = in.readInt();
        googlePlayImage = in.readString();
    }
}
