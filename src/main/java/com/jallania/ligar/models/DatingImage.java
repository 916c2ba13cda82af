/*
 * Holds an id, an image url, a text and a customBackground flag, and is parceled so it can pass
 * between components. Unlike Post and Tip it has no Gson annotations; it is the element type
 * GetPhrasesInteractor delivers.
 */
package com.jallania.ligar.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DatingImage implements Parcelable{
    /**
     * Names the id field as a string constant; it matches the field declared below.
     */
    public static final String PRIMARY_KEY_FIELD = "id";
    private int id;
    private String url;
    private String text;
    private boolean customBackground;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isCustomBackground() {
        return customBackground;
    }

    public void setCustomBackground(boolean customBackground) {
        this.customBackground = customBackground;
    }

    /**
     * Shows only id and url, split by a newline; text and customBackground are left out.
     */
    @Override
    public String toString() {
        return "DatingImage{" +
                "id=" + id +
                "\nurl=" + url +
                '}';
    }

    public DatingImage() {
    }

    /**
     * customBackground always starts false here; only the setter or a parcel can make it true.
     */
    public DatingImage(int id, String url,String text) {
        this.id = id;
        this.text=text;
        this.url = url;
        this.customBackground=false;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(url);
        out.writeString(text);
        // The flag is stored as one byte, 1 or 0, and the Parcel constructor turns any nonzero
        // byte back into true.
        out.writeByte(customBackground?(byte)1:(byte)0);
    }

    public static final Parcelable.Creator<DatingImage> CREATOR
            = new Parcelable.Creator<DatingImage>() {

        public DatingImage createFromParcel(Parcel in) {
            return new DatingImage(in);
        }

        public DatingImage[] newArray(int size) {
            return new DatingImage[size];
        }
    };

    //La manera de realizar el parcel sigue un orden estricto. Lo que es introducido en el primer lugar en el parcel, tiene que leerse en primer lugar
    protected DatingImage(Parcel in) {
        id = in.readInt();
        url=in.readString();
        text=in.readString();
        customBackground=in.readByte()!=0;
    }
}
