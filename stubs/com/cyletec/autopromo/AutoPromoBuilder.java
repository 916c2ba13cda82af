// Stand-in for the app maker's autopromo library (cross-promotion of its other apps), which is
// not published anywhere: the house-ad service behind it can't be had.
package com.cyletec.autopromo;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

/**
 * Entry point of the cross-promotion dialog.
 */
public final class AutoPromoBuilder {

    private AutoPromoBuilder() {
    }

    /**
     * Shows nothing: there is no promotion service to ask for other apps; the call is only logged.
     */
    public static void showPromoDialog(Activity activity, FragmentManager fragmentManager, int count) {
        Log.d("AutoPromo", "Promo dialog skipped (no promotion service), count " + count);
    }
}
