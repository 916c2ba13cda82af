/*
 * Static Android version checks that compare the running SDK level with a platform version code.
 */
package com.jallania.ligar.utils;

import android.os.Build;

/**
 * Version checks: true at or above the named level.
 */
public class CommonUtils {
    /**
     * For example, on API 23 this and isLollipopOrHigher return true, while isNougatOrHigher
     * returns false.
     */
    public static boolean isMarshmallowOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isLollipopOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }


    public static boolean isNougatOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
