// Stand-in for the rateme library (com.github.brinevex:rateme), which is not on Maven Central:
// the rating callback the app's screens implement.
package com.github.brinevex.rateme;

import android.os.Parcelable;

/**
 * Told once about what the user did in a RateMeDialog.
 */
public interface OnRatingListener extends Parcelable {

    void onRating(RatingAction action, float rating);

    enum RatingAction {
        /** Rated with fewer than 4 stars; the store was not opened. */
        RATED,
        /** Rated with 4 or more stars and sent to the store page. */
        RATED_IN_STORE,
        SHARED,
        FEEDBACK_BY_EMAIL,
        /** "Not now"; the rating is reported as 0. */
        DISMISSED
    }
}
