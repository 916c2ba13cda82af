// Stand-in for the rateme library (com.github.brinevex:rateme), which is not on Maven Central:
// decides when the rate dialog is due.
package com.github.brinevex.rateme;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts launches and remembers the first launch time in the "rateme_timer" preferences; once the
 * user has rated or declined, the dialog is never due again.
 */
public final class RateMeDialogTimer {

    static final String PREFS = "rateme_timer";
    static final String KEY_LAUNCH_TIMES = "launch_times";
    static final String KEY_FIRST_LAUNCH = "first_launch_millis";
    static final String KEY_DONE = "rated_or_declined";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private RateMeDialogTimer() {
    }

    /**
     * Call once per launch.
     */
    public static void onStart(Context context) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (prefs.getLong(KEY_FIRST_LAUNCH, 0) == 0) {
            editor.putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis());
        }
        editor.putInt(KEY_LAUNCH_TIMES, prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1).apply();
    }

    /**
     * True when there were at least launchTimes launches, at least installDays whole days have
     * passed since the first one, and the user has not rated or declined yet.
     */
    public static boolean shouldShowRateDialog(Context context, int installDays, int launchTimes) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getBoolean(KEY_DONE, false)) {
            return false;
        }
        long now = System.currentTimeMillis();
        long days = (now - prefs.getLong(KEY_FIRST_LAUNCH, now)) / DAY_MILLIS;
        return prefs.getInt(KEY_LAUNCH_TIMES, 0) >= launchTimes && days >= installDays;
    }

    /**
     * Marks that the user rated or declined, so the dialog is not due again.
     */
    static void setRatedOrDeclined(Context context) {
        prefs(context).edit().putBoolean(KEY_DONE, true).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
