/*
 * Server paths for the remote JSON endpoints and fixed numbers used across the app; the two
 * category ids are passed as the category argument when GetAppPostInteractorImpl and
 * GetTipsInteractorImpl request posts and tips.
 */
package com.jallania.ligar;

public class Constants {

    public final static String ADMOB_JSON_PATH = "/apps/ligar/android_ads_config.json";
    public final static String PHRASES_JSON_PATH = "/apps/ligar/frases/love.php";

    public final static String COMPLIMENTS_JSON_PATH = "/apps/ligar/piropos/ligar_piropos.php";


    public final static int AUTOPROMO_DIALOG_COUNT = 2;
    public final static int AD_INTERSTITIAL_CONST = 7;
    public final static int APPS_ANALYSIS_CATEGORY = 3;
    public final static int TIPS_CATEGORY = 7;
    public static final String GDPR_LINK_1 = "https://policies.example/apps/privacypolicy/studio/getPrivacyDialogText.php";
    public static final String GDPR_LINK_2 = "https://policies.example/apps/privacypolicy/studio/getPrivacyDialog2Text.php";

}
