/*
 * Base for activities that inflate a layout chosen by the subclass, bind views with ButterKnife,
 * set up an optional toolbar with an up arrow, and offer a rate-me dialog whose user actions are
 * logged to Firebase Analytics. onCreate must run first. It inflates the layout, binds the views
 * and creates the analytics instance that onRating later uses. The two show methods differ only in
 * enabling email feedback. Both register this activity as the dialog's rating listener, so every
 * rating action comes back through onRating.
 */
package com.cyletec.framework.ui;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.github.brinevex.rateme.OnRatingListener;
import com.github.brinevex.rateme.RateMeDialog;
import com.github.brinevex.rateme.RateMeDialogTimer;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyletec.framework.R;

public abstract class BaseActivity extends AppCompatActivity implements OnRatingListener {

    /**
     * Created in onCreate and dereferenced in onRating, so a rating callback must not arrive
     * before onCreate has run.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding and before the toolbar lookup, since both search
        // the inflated view tree.
        setContentView(getActivityLayoutResourceId());
        ButterKnife.bind(this);

        //Toolbar
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            if (toolbar != null) {
                setSupportActionBar(toolbar);
            }
            //Back arrow
            if (hasBackToolbarButton()) {
                // The up arrow is enabled only when an action bar exists, either from the toolbar
                // above or from the activity theme.
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                }
            }

        } catch (NoSuchFieldError e) {
            // Reached when the R.id.toolbar field cannot be resolved at runtime; the activity then
            // carries on without any action bar setup.
            Log.e(BaseActivity.class.getSimpleName(), "No toolbar");
        }

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * Layout inflated in onCreate; it should contain every view the subclass binds with
     * ButterKnife.
     */
    protected abstract int getActivityLayoutResourceId();

    /**
     * Read once in onCreate; true shows the up arrow, and onOptionsItemSelected turns its taps
     * into a back press.
     */
    protected abstract boolean hasBackToolbarButton();

    protected abstract String getScreenName();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the up arrow reports, so tapping it behaves like the system
        // back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showRateDialogIfNeeded() {
        // The timer is told of this start before it is asked whether the dialog is due.
        RateMeDialogTimer.onStart(this);
        if (RateMeDialogTimer.shouldShowRateDialog(this, 1, 1)) {
            showCustomRateMeDialog();
        }
    }

    public void showRateDialogIfNeeded(String emailFeedback) {
        RateMeDialogTimer.onStart(this);
        if (RateMeDialogTimer.shouldShowRateDialog(this, 1, 1)) {
            showCustomRateMeDialog(emailFeedback);
        }
    }

    /**
     * Built with the app's primary colors and launcher icon, and shown through the framework
     * fragment manager under the tag custom-dialog.
     */
    public void showCustomRateMeDialog() {
        RateMeDialog.Builder builder = new RateMeDialog.Builder(getPackageName(), getString(R.string.app_name))
                .setHeaderBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setBodyBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
                .setBodyTextColor(ContextCompat.getColor(this, android.R.color.black))
                .showAppIcon(R.mipmap.ic_launcher)
                .setShowShareButton(true)
                .setRateButtonBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setRateButtonPressedBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .setOnRatingListener(this);
        RateMeDialog rateMeDialog = builder.build();
        rateMeDialog.show(getFragmentManager(), "custom-dialog");
    }

    /**
     * Same dialog as showCustomRateMeDialog(), plus enableFeedbackByEmail with the given address.
     */
    public void showCustomRateMeDialog(String emailFeedback) {
        RateMeDialog.Builder builder = new RateMeDialog.Builder(getPackageName(), getString(R.string.app_name))
                .setHeaderBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setBodyBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
                .setBodyTextColor(ContextCompat.getColor(this, android.R.color.black))
                .enableFeedbackByEmail(emailFeedback)
                .showAppIcon(R.mipmap.ic_launcher)
                .setShowShareButton(true)
                .setRateButtonBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setRateButtonPressedBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .setOnRatingListener(this);
        RateMeDialog rateMeDialog = builder.build();
        rateMeDialog.show(getFragmentManager(), "custom-dialog");
    }

    /**
     * Logs each dialog action as rate_me_dialog_action, with both values stored as strings; for
     * example a rating of 4f is stored as "4.0".
     */
    @Override
    public void onRating(OnRatingListener.RatingAction action, float ratingValue) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action.toString());
        bundle.putString("rating", String.valueOf(ratingValue));

        mFirebaseAnalytics.logEvent("rate_me_dialog_action", bundle);
    }

    /**
     * Required because these parcel methods come in through OnRatingListener; 0 means there are no
     * special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
