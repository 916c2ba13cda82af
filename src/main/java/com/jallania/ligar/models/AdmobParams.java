/*
 * Holds ad configuration that Gson reads from JSON, with each field bound to a JSON key through
 * SerializedName, so renaming a Java field does not affect parsing but changing an annotation
 * string does. Booleans turn single ad placements on or off, Strings hold unit identifiers, and
 * three ints carry numeric settings. A key missing from the JSON leaves its field at the Java
 * default: false, 0 or null. Getters and setters pass values straight through with no checks.
 */
package com.jallania.ligar.models;

import com.google.gson.annotations.SerializedName;

public class AdmobParams {
    /**
     * Parsed as an int; a JSON value Gson cannot read as a number makes the whole parse throw
     * rather than falling back to 0.
     */
    @SerializedName("adsNetwork")
    private int adsNetwork;

    /**
     * Stays false when the key is missing, the same as every other boolean flag in this class.
     */
    @SerializedName("showAds")
    private boolean showAds;

    @SerializedName("showAppListInterstitial")
    private boolean showAppListInterstitial;

    @SerializedName("showSplashInterstitial")
    private boolean showSplashInterstitial;

    /**
     * Left at 0 when the key is missing, and nothing here checks its sign or range, so 0 or a
     * negative value reaches callers unchanged.
     */
    @SerializedName("backInterstitialConst")
    private int backInterstitialConst;

    @SerializedName("showCalculatorResultInterstitial")
    private boolean showCalculatorResultInterstitial;

    @SerializedName("showCardsInterstitial")
    private boolean showCardsInterstitial;

    /**
     * Same handling as backInterstitialConst: a plain int, 0 when absent, with no bounds applied.
     */
    @SerializedName("rateConst")
    private int rateConst;

    /**
     * The String fields from here down are stored exactly as given; a missing key leaves null, so
     * code reading any identifier must handle null.
     */
    @SerializedName("appId")
    private String appId;

    @SerializedName("splashInterstitialId")
    private String splashInterstitialId;

    @SerializedName("appListInterstitialId")
    private String appListInterstitialId;

    @SerializedName("calculatorResultInterstitialId")
    private String calculatorResultInterstitialId;

    @SerializedName("cardsInterstitialId")
    private String cardsInterstitialId;

    @SerializedName("appListNativeId")
    private String appListNativeId;

    @SerializedName("tipListNativeId")
    private String tipListNativeId;

    @SerializedName("appDetailNativeId")
    private String appDetailNativeId;

    @SerializedName("tipDetailNativeId")
    private String tipDetailNativeId;

    @SerializedName("calculatorNativeId")
    private String calculatorNativeId;

    /**
     * Read from the bannerId key like the other identifiers; no check ties it to appId or to
     * adsNetwork.
     */
    @SerializedName("bannerId")
    private String bannerId;


    /**
     * Returns the raw stored int; this class does no mapping from the number to anything else.
     */
    public int getAdsNetwork() {
        return adsNetwork;
    }

    public void setAdsNetwork(int adsNetwork) {
        this.adsNetwork = adsNetwork;
    }


    /**
     * The only flag covering all ads; this class does not make the per-placement flags depend on
     * it, so callers must combine them themselves.
     */
    public boolean isShowAds() {
        return showAds;
    }

    public void setShowAds(boolean showAds) {
        this.showAds = showAds;
    }

    public boolean isShowAppListInterstitial() {
        return showAppListInterstitial;
    }

    public void setShowAppListInterstitial(boolean showAppListInterstitial) {
        this.showAppListInterstitial = showAppListInterstitial;
    }

    public boolean isShowSplashInterstitial() {
        return showSplashInterstitial;
    }

    public void setShowSplashInterstitial(boolean showSplashInterstitial) {
        this.showSplashInterstitial = showSplashInterstitial;
    }

    public int getBackInterstitialConst() {
        return backInterstitialConst;
    }

    public void setBackInterstitialConst(int backInterstitialConst) {
        this.backInterstitialConst = backInterstitialConst;
    }

    public boolean isShowCalculatorResultInterstitial() {
        return showCalculatorResultInterstitial;
    }

    public void setShowCalculatorResultInterstitial(boolean showCalculatorResultInterstitial) {
        this.showCalculatorResultInterstitial = showCalculatorResultInterstitial;
    }

    public boolean isShowCardsInterstitial() {
        return showCardsInterstitial;
    }

    public void setShowCardsInterstitial(boolean showCardsInterstitial) {
        this.showCardsInterstitial = showCardsInterstitial;
    }

    public int getRateConst() {
        return rateConst;
    }

    public void setRateConst(int rateConst) {
        this.rateConst = rateConst;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSplashInterstitialId() {
        return splashInterstitialId;
    }

    public void setSplashInterstitialId(String splashInterstitialId) {
        this.splashInterstitialId = splashInterstitialId;
    }

    public String getAppListInterstitialId() {
        return appListInterstitialId;
    }

    public void setAppListInterstitialId(String appListInterstitialId) {
        this.appListInterstitialId = appListInterstitialId;
    }

    public String getCalculatorResultInterstitialId() {
        return calculatorResultInterstitialId;
    }

    public void setCalculatorResultInterstitialId(String calculatorResultInterstitialId) {
        this.calculatorResultInterstitialId = calculatorResultInterstitialId;
    }

    public String getCardsInterstitialId() {
        return cardsInterstitialId;
    }

    public void setCardsInterstitialId(String cardsInterstitialId) {
        this.cardsInterstitialId = cardsInterstitialId;
    }

    public String getAppListNativeId() {
        return appListNativeId;
    }

    public void setAppListNativeId(String appListNativeId) {
        this.appListNativeId = appListNativeId;
    }

    public String getTipListNativeId() {
        return tipListNativeId;
    }

    public void setTipListNativeId(String tipListNativeId) {
        this.tipListNativeId = tipListNativeId;
    }

    public String getAppDetailNativeId() {
        return appDetailNativeId;
    }

    public void setAppDetailNativeId(String appDetailNativeId) {
        this.appDetailNativeId = appDetailNativeId;
    }

    public String getTipDetailNativeId() {
        return tipDetailNativeId;
    }

    public void setTipDetailNativeId(String tipDetailNativeId) {
        this.tipDetailNativeId = tipDetailNativeId;
    }

    public String getCalculatorNativeId() {
        return calculatorNativeId;
    }

    public void setCalculatorNativeId(String calculatorNativeId) {
        this.calculatorNativeId = calculatorNativeId;
    }

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }
}
