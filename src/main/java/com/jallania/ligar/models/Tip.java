/*
 * Models a tip entry that Gson fills from JSON, shaped like Post but carrying a list of integer
 * tags instead of acf; it is the element type GetTipsInteractor returns. getType and getTypeColor
 * classify a tip by its first tag only, using three fixed sets of tag values, and map the result
 * to a string resource or a drawable resource. Any other first tag, a null list or an empty list
 * falls through to the unknown and other resources. An entry can also be an ad slot holding a
 * transient NativeAdModel, which parceling drops.
 */
package com.jallania.ligar.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.jallania.ligar.R;
import com.google.gson.annotations.SerializedName;
import com.cyletec.framework.ads.models.NativeAdModel;

import java.util.ArrayList;

public class Tip implements Parcelable {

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
    /**
     * Only the element at index 0 affects classification; any later tags are kept and parceled but
     * never checked.
     */
    @SerializedName("tags")
    private ArrayList<Integer> tags;

    private transient NativeAdModel nativeAdModel;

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

    public ArrayList<Integer> getTags() {
        return tags;
    }

    public void setTags(ArrayList<Integer> tags) {
        this.tags = tags;
    }

    public Rendered getTitle() {
        return title;
    }

    public void setTitle(Rendered title) {
        this.title = title;
    }

    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public NativeAdModel getNativeAdModel() {
        return nativeAdModel;
    }

    public void setNativeAdModel(NativeAdModel nativeAdModel) {
        this.nativeAdModel = nativeAdModel;
    }

    /**
     * Example: tags [25, 12] give advice_type, because only tags.get(0) is tested and 25 is in the
     * advice set; tags [99] or [] give unknown_type.
     */
    public int getType() {
        if(tags!=null&&tags.size()>0){
            int tag = tags.get(0);
            if(isTechnique(tag)){
                return R.string.techniques_type;
            }else if(isAdvice(tag)){
                return R.string.advice_type;
            }else if (isTrick(tag)){
                return R.string.tricks_type;
            }
        }

        return R.string.unknown_type;
    }

    /**
     * Uses the same branch order and sets as getType, so a tip's label and background always
     * agree; any change to one method needs the same change in the other.
     */
    public int getTypeColor() {
        if(tags!=null&&tags.size()>0){
            int tag = tags.get(0);
            if(isTechnique(tag)){
                return R.drawable.technique_rounded_background;
            }else if(isAdvice(tag)){
                return R.drawable.advice_rounded_background;
            }else if (isTrick(tag)){
                return R.drawable.trick_rounded_background;
            }
        }

        return R.drawable.other_rounded_background;
    }

    public Tip() {
        this.isAd=false;
    }

    public Tip(boolean isAd) {
        this.isAd = isAd;
    }

    public Tip(NativeAdModel nativeAdModel, boolean isAd) {
        this.nativeAdModel = nativeAdModel;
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
        out.writeParcelable(title,flags);
        out.writeParcelable(content,flags);
        out.writeString(link);
        // writeList writes the size and then each Integer, and it also accepts a null list.
        out.writeList(tags);
        out.writeByte(isAd?(byte)1:(byte)0);
    }

    public static final Creator<Tip> CREATOR
            = new Creator<Tip>() {

        public Tip createFromParcel(Parcel in) {
            return new Tip(in);
        }

        public Tip[] newArray(int size) {
            return new Tip[size];
        }
    };

    //La manera de realizar el parcel sigue un orden estricto. Lo que es introducido en el primer lugar en el parcel, tiene que leerse en primer lugar
    protected Tip(Parcel in) {
        postId = in.readInt();
        date=in.readString();
        title=in.readParcelable(Rendered.class.getClassLoader());
        content=in.readParcelable(Rendered.class.getClassLoader());
        link=in.readString();
        // Reading into this new empty list means a tip parceled with null tags comes back with an
        // empty list instead of null; getType and getTypeColor treat both cases the same way.
        tags=new ArrayList<>();
        in.readList(tags,Integer.class.getClassLoader());
        isAd=in.readByte()!=0;
    }

    /**
     * The three sets share no value, so the order of checks in getType and getTypeColor does not
     * change the result; if a value were added to two sets, technique would win first, then
     * advice.
     */
    private boolean isAdvice(int tag){
        return tag==13||tag==25||tag==22;
    }

    private boolean isTechnique(int tag){
        return tag==12||tag==27||tag==23;
    }

    private boolean isTrick(int tag){
        return tag==14||tag==26||tag==24;
    }

}
