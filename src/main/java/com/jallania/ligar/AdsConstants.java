/*
 * Keys for looking up ad settings in the stored ad parameters, such as the AdMob app id read in
 * ApplicationConfig and the native ad unit ids the list interactors ask for. Also holds the name
 * of the bundled asset that GetAdmobParamsInteractorImpl parses when it has neither remote nor
 * saved parameters.
 */
package com.jallania.ligar;

public class AdsConstants {

    public static final String BANNER_ID = "bannerId";
    public static final String SPLASH_INTERSTITIAL_ID = "splashInterstitialId";
    public static final String BACK_INTERSTITIAL_CONST = "backInterstitialConst";
    public static final String APP_ID = "appId";
    public static final String APP_LIST_NATIVE_ID = "appListNativeId";
    public static final String CALCULATOR_NATIVE_ID = "calculatorNativeId";
    public static final String TIP_LIST_NATIVE_ID = "tipListNativeId";
    public static final String APP_DETAIL_NATIVE_ID = "appDetailNativeId";
    public static final String TIP_DETAIL_NATIVE_ID = "tipDetailNativeId";
    public static final String APP_LIST_INTERSTITIAL_ID = "appListInterstitialId";
    public static final String CALCULATOR_RESULT_INTERSTITIAL_ID = "calculatorResultInterstitialId";
    public static final String SHOW_APP_LIST_INTERSTITIAL = "showAppListInterstitial";
    public static final String SHOW_CALCULATOR_RESULT_INTERSTITIAL = "showCalculatorResultInterstitial";
    public static final String SHOW_SPLASH_INTERSTITIAL = "showSplashInterstitial";
    /**
     * Opened from the app assets, so a file of this name must ship there for the last fallback to
     * yield parameters.
     */
    public static final String DEFAULT_JSON_NAME = "android_ads.json";


}
