/*
 * Shows one-time consent dialogs to users whose country CountryHelper reports as European, and
 * remembers the answer in the localPreferences shared preferences. The GDPR flow has two steps.
 * showGDPRDialog shows the policy page in a WebView; accepting saves the flag and fires the
 * callback, while declining opens showGDPRSecondDialog, whose only choices are to accept or to
 * finish the activity. Both steps log button choices and page-load results to Firebase Analytics
 * under two event names. The deprecated cookies dialog keeps its own flag, so it and the GDPR flow
 * are tracked separately.
 */
package com.cyletec.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyletec.framework.R;

import java.util.Locale;

public class CookiesDialogHelper {

    /**
     * Preference key that holds true until the policy is accepted; a missing key reads as true, so
     * a new install sees the dialog.
     */
    private static final String GDPR_KEY = "gdpr_key";

    /**
     * Event for button choices and link taps, sent with a selected parameter; the load event below
     * carries a result of success or error.
     */
    private static final String GDPR_FIREBASE_EVENT = "GDPR_EVENT";
    private static final String GDPR_LOAD_FIREBASE_EVENT = "GDPR_LOAD_EVENT";

    /**
     * Fired once the policy counts as accepted, either through a button or because no dialog was
     * needed.
     */
    public interface GDPRDialogCallback {
        void onPrivacyPolicyAccepted();
    }

    /**
     * Shown only while isFirstRun is unset or true and the country is European; the dialog cannot
     * be cancelled, so a button is the only way out.
     */
    @Deprecated()
    public static void showCookiesDialog(final Context context, final String url) {

        final SharedPreferences settings = context.getSharedPreferences("localPreferences", Context.MODE_PRIVATE);
        final boolean isFirstRun = settings.getBoolean("isFirstRun", true);

        if (isFirstRun && CountryHelper.isEuropeanCountry(context)) {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.cookies)
                    .setMessage(R.string.cookies_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.more_details, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // With an empty url this button opens nothing; the flag stays set
                            // either way, so the dialog appears again on the next call.
                            if (url.length() > 0) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));
                                context.startActivity(intent);
                                dialog.dismiss();
                            }

                        }
                    })
                    .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // SAVE
                            SharedPreferences.Editor editor = settings.edit();
                            // Only OK clears isFirstRun, which stops later calls from showing the
                            // dialog.
                            editor.putBoolean("isFirstRun", false).apply();
                        }
                    })
                    .show();
        }
    }


    /**
     * Shows the first consent step when the policy is not yet accepted and the country is
     * European; otherwise it calls the callback at once. A null callback is allowed in every
     * branch. context must be an Activity because the second step may finish it.
     */
    public static void showGDPRDialog(Activity context, String policyUrl, String targetUrl, final GDPRDialogCallback gdprDialogCallback) {

        final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        final SharedPreferences settings = context.getSharedPreferences("localPreferences", Context.MODE_PRIVATE);
        final boolean isFirstRun = settings.getBoolean(GDPR_KEY, true);

        if (isFirstRun && CountryHelper.isEuropeanCountry(context)) {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setCancelable(false);

            WebView wv = new WebView(context);
            // The language code and platform are appended as a query; for example a German locale
            // gives policyUrl + "?lang=de&os=android", so policyUrl should carry no query of its
            // own.
            wv.loadUrl(policyUrl + "?lang=" + Locale.getDefault().getLanguage() + "&os=android");
            wv.getSettings().setDefaultFontSize(14);
            wv.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error){
                    super.onReceivedError(view, request, error);

                    Bundle bundle = new Bundle();
                    bundle.putString("result", "error");
                    firebaseAnalytics.logEvent(GDPR_LOAD_FIREBASE_EVENT, bundle);
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);

                    Bundle bundle = new Bundle();
                    bundle.putString("result", "error");
                    firebaseAnalytics.logEvent(GDPR_LOAD_FIREBASE_EVENT, bundle);
                }
            });

            // Links tapped in the page open outside the app through ACTION_VIEW instead of inside
            // the WebView, and each tap logs read_privacy_policy plus a success load event.
            wv.setWebViewClient( new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    Bundle bundle = new Bundle();
                    bundle.putString("selected", "read_privacy_policy");
                    firebaseAnalytics.logEvent(GDPR_FIREBASE_EVENT, bundle);

                    Bundle bundleDebug = new Bundle();
                    bundleDebug.putString("result", "success");
                    firebaseAnalytics.logEvent(GDPR_LOAD_FIREBASE_EVENT, bundleDebug);

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    context.startActivity(intent);
                    return true;
                }

                // Each failed request logs a result of error; the page stays in the dialog, so the
                // user can still choose a button.
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error){
                    super.onReceivedError(view, request, error);

                    Bundle bundle = new Bundle();
                    bundle.putString("result", "error");
                    firebaseAnalytics.logEvent(GDPR_LOAD_FIREBASE_EVENT, bundle);
                }

                // HTTP error responses, such as a 404, log the same error result as network
                // failures.
                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);

                    Bundle bundle = new Bundle();
                    bundle.putString("result", "error");
                    firebaseAnalytics.logEvent(GDPR_LOAD_FIREBASE_EVENT, bundle);
                }
            } );

            builder.setView(wv);

            // Accepting logs first_accepted and saves false under GDPR_KEY before the callback
            // runs, so a preference check made from the callback already sees the policy as
            // accepted.
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    Bundle bundle = new Bundle();
                    bundle.putString("selected", "first_accepted");
                    firebaseAnalytics.logEvent(GDPR_FIREBASE_EVENT, bundle);

                    SharedPreferences.Editor editor = settings.edit();
                    editor.putBoolean(GDPR_KEY, false).apply();

                    if (gdprDialogCallback != null) {
                        gdprDialogCallback.onPrivacyPolicyAccepted();
                    }

                    dialog.dismiss();
                }
            });
            // Declining saves nothing and moves on to the second step; this dialog closes on the
            // button press, as AlertDialog buttons do by default.
            builder.setNegativeButton(R.string.cancel_gdpr, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    Bundle bundle = new Bundle();
                    bundle.putString("selected", "first_canceled");
                    firebaseAnalytics.logEvent(GDPR_FIREBASE_EVENT, bundle);

                    showGDPRSecondDialog(context, targetUrl, gdprDialogCallback);
                }
            });
            builder.show();
        } else if (gdprDialogCallback != null) {
            // The policy is already accepted or the country is not European, so no dialog is shown
            // and the callback runs before this method returns.
            gdprDialogCallback.onPrivacyPolicyAccepted();
        }
    }


    /**
     * Second consent step, shown without checking the stored flag; it loads targetUrl the same way
     * as the first step and offers only accepting or finishing the activity.
     */
    public static void showGDPRSecondDialog(final Activity context, String targetUrl, final GDPRDialogCallback gdprDialogCallback) {

        final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        final SharedPreferences settings = context.getSharedPreferences("localPreferences", Context.MODE_PRIVATE);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);

        WebView wv = new WebView(context);
        // Same query suffix as the first step; for example an English locale gives
        // "?lang=en&os=android".
        wv.loadUrl(targetUrl + "?lang=" + Locale.getDefault().getLanguage() + "&os=android");
        wv.getSettings().setDefaultFontSize(14);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error){
                super.onReceivedError(view, request, error);

                Bundle bundle = new Bundle();
                bundle.putString("result", "error");
                firebaseAnalytics.logEvent(GDPR_LOAD_FIREBASE_EVENT, bundle);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

                Bundle bundle = new Bundle();
                bundle.putString("result", "error");
                firebaseAnalytics.logEvent(GDPR_LOAD_FIREBASE_EVENT, bundle);
            }
        });

        // As in the first step, tapped links open outside the app and log read_privacy_policy
        // together with a success load event.
        wv.setWebViewClient( new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Bundle bundle = new Bundle();
                bundle.putString("selected", "read_privacy_policy");
                firebaseAnalytics.logEvent(GDPR_FIREBASE_EVENT, bundle);

                Bundle bundleDebug = new Bundle();
                bundleDebug.putString("result", "success");
                firebaseAnalytics.logEvent(GDPR_LOAD_FIREBASE_EVENT, bundleDebug);

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
                return true;
            }

            // Load failures of the second page log the same error result as in the first step.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error){
                super.onReceivedError(view, request, error);

                Bundle bundle = new Bundle();
                bundle.putString("result", "error");
                firebaseAnalytics.logEvent(GDPR_LOAD_FIREBASE_EVENT, bundle);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

                Bundle bundle = new Bundle();
                bundle.putString("result", "error");
                firebaseAnalytics.logEvent(GDPR_LOAD_FIREBASE_EVENT, bundle);
            }
        } );

        builder.setView(wv);

        // Accepting here logs second_accepted and then follows the same save-then-callback order
        // as the first step.
        builder.setPositiveButton(R.string.accept_and_continue, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                Bundle bundle = new Bundle();
                bundle.putString("selected", "second_accepted");
                firebaseAnalytics.logEvent(GDPR_FIREBASE_EVENT, bundle);

                SharedPreferences.Editor editor = settings.edit();
                editor.putBoolean(GDPR_KEY, false).apply();

                if (gdprDialogCallback != null) {
                    gdprDialogCallback.onPrivacyPolicyAccepted();
                }

                dialog.dismiss();
            }
        });
        // Closing logs second_canceled and finishes the activity. The flag stays true and the
        // callback is not called, so the flow starts over at the first step on the next call.
        builder.setNegativeButton(R.string.close_app, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                Bundle bundle = new Bundle();
                bundle.putString("selected", "second_canceled");
                firebaseAnalytics.logEvent(GDPR_FIREBASE_EVENT, bundle);

                context.finish();
            }
        });
        builder.show();
    }
}
