// Stand-in for the rateme library (com.github.brinevex:rateme), which is not on Maven Central:
// the rate-this-app dialog, with its views built in code (the committed rateme R class has no
// layouts behind it).
package com.github.brinevex.rateme;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.github.brinevex.rateme.OnRatingListener.RatingAction;

/**
 * Asks the user to rate the app. The dialog's buttons are BUTTON_POSITIVE "Rate",
 * BUTTON_NEGATIVE "Not now" and, when enabled, BUTTON_NEUTRAL "Share"; the e-mail feedback button
 * (tag "rateme_feedback") and the stars (tag "rateme_rating") sit in the body.
 * Every action reports to the listener once and closes the dialog. Rating, sharing and e-mail
 * feedback stop the timer from showing the dialog again; "Not now" (and back/cancel) only
 * postpones it.
 */
public class RateMeDialog extends DialogFragment {

    private static final String TAG = "RateMeDialog";
    private static final String ARG_PACKAGE = "package";
    private static final String ARG_APP_NAME = "app_name";
    private static final String ARG_HEADER_COLOR = "header_color";
    private static final String ARG_BODY_COLOR = "body_color";
    private static final String ARG_TEXT_COLOR = "text_color";
    private static final String ARG_EMAIL = "email";
    private static final String ARG_ICON = "icon";
    private static final String ARG_SHARE = "share";
    private static final String ARG_RATE_COLOR = "rate_color";
    private static final String ARG_RATE_PRESSED_COLOR = "rate_pressed_color";

    /** Kept as a field, not in the arguments: the app's listeners write nothing to a parcel. */
    private OnRatingListener listener;
    private RatingBar ratingBar;
    private boolean reported;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        Context context = getActivity();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        final String appName = args.getString(ARG_APP_NAME);

        LinearLayout header = new LinearLayout(context);
        header.setPadding(pad, pad, pad, pad);
        header.setBackgroundColor(args.getInt(ARG_HEADER_COLOR, Color.DKGRAY));
        if (args.getInt(ARG_ICON) != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(args.getInt(ARG_ICON));
            header.addView(icon, new LinearLayout.LayoutParams(3 * pad, 3 * pad));
        }
        TextView name = new TextView(context);
        name.setText(appName);
        name.setTextSize(20);
        name.setTextColor(Color.WHITE);
        name.setPadding(pad, 0, 0, 0);
        header.addView(name);

        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(pad, pad, pad, pad);
        body.setBackgroundColor(args.getInt(ARG_BODY_COLOR, Color.WHITE));
        TextView message = new TextView(context);
        message.setText("If you enjoy " + appName + ", please take a moment to rate it.");
        message.setTextColor(args.getInt(ARG_TEXT_COLOR, Color.BLACK));
        body.addView(message);
        ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        ratingBar.setTag("rateme_rating");
        body.addView(ratingBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        final String email = args.getString(ARG_EMAIL);
        if (email != null) {
            Button feedback = new Button(context);
            feedback.setText("Send feedback by e-mail");
            feedback.setTag("rateme_feedback");
            feedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (reported) {
                        return;
                    }
                    start(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email))
                            .putExtra(Intent.EXTRA_SUBJECT, appName + " feedback"), null);
                    report(RatingAction.FEEDBACK_BY_EMAIL, ratingBar.getRating(), true);
                }
            });
            body.addView(feedback);
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(header);
        root.addView(body);

        DialogInterface.OnClickListener onButton = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (reported) {
                    return;
                } else if (which == AlertDialog.BUTTON_POSITIVE) {
                    rate();
                } else if (which == AlertDialog.BUTTON_NEUTRAL) {
                    share();
                } else {
                    report(RatingAction.DISMISSED, 0, false);
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(root)
                .setPositiveButton("Rate", onButton)
                .setNegativeButton("Not now", onButton);
        if (args.getBoolean(ARG_SHARE)) {
            builder.setNeutralButton("Share", onButton);
        }
        return builder.create();
    }

    /**
     * Colours the Rate button once the dialog is shown and its buttons exist.
     */
    @Override
    public void onStart() {
        super.onStart();
        Bundle args = getArguments();
        if (args.containsKey(ARG_RATE_COLOR)) {
            int color = args.getInt(ARG_RATE_COLOR);
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[] {android.R.attr.state_pressed},
                    new ColorDrawable(args.getInt(ARG_RATE_PRESSED_COLOR, color)));
            background.addState(new int[0], new ColorDrawable(color));
            Button rate = ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE);
            rate.setBackground(background);
            rate.setTextColor(Color.WHITE);
        }
    }

    /**
     * Back or a touch outside counts as "Not now".
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        report(RatingAction.DISMISSED, 0, false);
    }

    /**
     * Four stars or more also open the app's store page.
     */
    private void rate() {
        float rating = ratingBar.getRating();
        if (rating >= 4) {
            String pkg = getArguments().getString(ARG_PACKAGE);
            start(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)),
                    new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl())));
            report(RatingAction.RATED_IN_STORE, rating, true);
        } else {
            report(RatingAction.RATED, rating, true);
        }
    }

    private void share() {
        start(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                getArguments().getString(ARG_APP_NAME) + ": " + storeUrl()), null);
        report(RatingAction.SHARED, ratingBar.getRating(), true);
    }

    private String storeUrl() {
        return "https://play.google.com/store/apps/details?id="
                + getArguments().getString(ARG_PACKAGE);
    }

    /**
     * Starts the intent, or the fallback when no app handles it.
     */
    private void start(Intent intent, Intent fallback) {
        try {
            getActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (fallback != null) {
                start(fallback, null);
            } else {
                Log.w(TAG, "No app for " + intent);
            }
        }
    }

    /**
     * Tells the listener once, records a final answer with the timer, and closes the dialog.
     */
    private void report(RatingAction action, float rating, boolean done) {
        if (reported) {
            return;
        }
        reported = true;
        if (done) {
            RateMeDialogTimer.setRatedOrDeclined(getActivity());
        }
        if (listener != null) {
            listener.onRating(action, rating);
        }
        dismissAllowingStateLoss();
    }

    /**
     * Collects the dialog's settings into its arguments.
     */
    public static class Builder {

        private final Bundle args = new Bundle();
        private OnRatingListener listener;

        public Builder(String appPackageName, String appName) {
            args.putString(ARG_PACKAGE, appPackageName);
            args.putString(ARG_APP_NAME, appName);
        }

        public Builder setHeaderBackgroundColor(int color) {
            args.putInt(ARG_HEADER_COLOR, color);
            return this;
        }

        public Builder setBodyBackgroundColor(int color) {
            args.putInt(ARG_BODY_COLOR, color);
            return this;
        }

        public Builder setBodyTextColor(int color) {
            args.putInt(ARG_TEXT_COLOR, color);
            return this;
        }

        public Builder enableFeedbackByEmail(String email) {
            args.putString(ARG_EMAIL, email);
            return this;
        }

        public Builder showAppIcon(int iconResId) {
            args.putInt(ARG_ICON, iconResId);
            return this;
        }

        public Builder setShowShareButton(boolean show) {
            args.putBoolean(ARG_SHARE, show);
            return this;
        }

        public Builder setRateButtonBackgroundColor(int color) {
            args.putInt(ARG_RATE_COLOR, color);
            return this;
        }

        public Builder setRateButtonPressedBackgroundColor(int color) {
            args.putInt(ARG_RATE_PRESSED_COLOR, color);
            return this;
        }

        public Builder setOnRatingListener(OnRatingListener listener) {
            this.listener = listener;
            return this;
        }

        public RateMeDialog build() {
            RateMeDialog dialog = new RateMeDialog();
            dialog.setArguments(new Bundle(args));
            dialog.listener = listener;
            return dialog;
        }
    }
}
