/*
 * Models a post entry that Gson fills from JSON: date, link, id, title and content wrapped in
 * Rendered, and the acf object as AppCustomParams. The same type can also fill a list slot as an
 * ad holding a NativeAdModel. It is the element type GetAppPostInteractor returns. Parceling
 * writes the scalar fields and nested Parcelables in a fixed order and drops the ad model.
 */
package com.jallania.ligar.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.cyletec.framework.ads.models.NativeAdModel;

public class Post implements Parcelable {

    @SerializedName("date")
    private String date;

    @SerializedName("link")
    private String link;

    @SerializedName("id")
    private int postId;

    @SerializedName("title")
    private Rendered title;

    @SerializedName("content")
    private Rendered content;

    @SerializedName("acf")
    private AppCustomParams appCustomParams;

    /**
     * transient keeps Gson from reading or writing this field, and writeToParcel skips it as well,
     * so a Post rebuilt from a Parcel has a null nativeAdModel even when isAd is true.
     */
    private transient NativeAdModel nativeAdModel;

    /**
     * Has no annotation, so Gson binds it to a JSON key named isAd if one is present; otherwise it
     * stays false.
     */
    private boolean isAd;

    public Rendered getContent() {
        return content;
    }

    public void setContent(Rendered content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public Rendered getTitle() {
        return title;
    }

    public void setTitle(Rendered title) {
        this.title = title;
    }

    public AppCustomParams getAppCustomParams() {
        return appCustomParams;
    }

    public void setAppCustomParams(AppCustomParams appCustomParams) {
        this.appCustomParams = appCustomParams;
    }

    public NativeAdModel getNativeAdModel() {
        return nativeAdModel;
    }

    public void setNativeAdModel(NativeAdModel nativeAdModel) {
        this.nativeAdModel = nativeAdModel;
    }

    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public Post() {
        this.isAd=false;
    }

    /**
     * Builds an ad entry; date, link, title, content and appCustomParams stay null.
     */
    public Post(NativeAdModel nativeAdModel, boolean isAd) {
        this.nativeAdModel = nativeAdModel;
        this.isAd = isAd;
    }

    public Post(boolean isAd) {
        this.isAd = isAd;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(postId);
        out.writeString(date);
        // writeParcelable accepts null and the matching readParcelable returns null, so a post
        // with no title, content or acf still survives a round trip.
        out.writeParcelable(title,flags);
        out.writeParcelable(content,flags);
        out.writeString(link);
        out.writeParcelable(appCustomParams,flags);
        out.writeByte(isAd?(byte)1:(byte)0);
    }

    public static final Creator<Post> CREATOR
            = new Creator<Post>() {

        public Post createFromParcel(Parcel in) {
            return new Post(in);
        }

        public Post[] newArray(int size) {
            return new Post[size];
        }
    };

    //La manera de realizar el parcel sigue un orden estricto. Lo que es introducido en el primer lugar en el parcel, tiene que leerse en primer lugar
    protected Post(Parcel in) {
        postId = in.readInt();
        date=in.readString();
        // A Parcelable read needs a ClassLoader that can find Rendered; the reads must follow the
        // exact order used in writeToParcel.
        title=in.readParcelable(Rendered.class.getClassLoader());
        content=in.readParcelable(Rendered.class.getClassLoader());
        link=in.readString();
        appCustomParams=in.readParcelable(AppCustomParams.class.getClassLoader());
        isAd=in.readByte()!=0;
    }
}
