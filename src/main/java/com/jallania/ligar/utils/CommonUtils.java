package com.jallania.ligar.utils;

import android.os.Build;

/**
 * Version checks also return true below Jelly Bean, not only at or above the named level.
 */
public class CommonUtils {
    public static boolean isMarshmallowOrHigher() {
        // For example, SDK 15 returns true, SDK 16 to 22 return false.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isLollipopOrHigher() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }


    public static boolean isNougatOrHigher() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
