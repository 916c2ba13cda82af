package com.cyletec.framework.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Tells whether the user is in a country that the consent dialogs are for (EU, EEA and UK).
 */
public class CountryHelper {

    /**
     * Both GB and UK are listed, so either code for the United Kingdom matches.
     */
    private static final Set<String> EUROPEAN_COUNTRIES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
            "IS", "LI", "NO", "GB", "UK"));

    /**
     * The SIM country comes first, then the network country, then the locale's country.
     */
    public static boolean isEuropeanCountry(Context context) {
        String country = null;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            country = telephonyManager.getSimCountryIso();
            // isEmpty treats null and "" alike, so a missing SIM country falls through to the
            // network one.
            if (TextUtils.isEmpty(country)) {
                country = telephonyManager.getNetworkCountryIso();
            }
        }
        if (TextUtils.isEmpty(country)) {
            // This may be empty as well; then nothing in the set matches and the result is false.
            country = Locale.getDefault().getCountry();
        }
        // The telephony codes come in lower case, such as "de"; Locale.US keeps the upper-casing
        // independent of the device locale.
        return EUROPEAN_COUNTRIES.contains(country.toUpperCase(Locale.US));
    }
}
