/*
 * Shows one Post that arrives as an intent extra. Its rendered title becomes the screen title and
 * its rendered HTML goes into a WebView. Its custom params supply a rating, a header image and the
 * package id for a store button. Start it through getCallingIntent, because onCreate finishes at
 * once when the extra is missing. A native ad loads into the placeholder only when AdsHelper
 * allows ads; otherwise the placeholder is hidden.
 */
package com.jallania.ligar.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;

import butterknife.BindView;

import com.jallania.ligar.AdsConstants;
import com.jallania.ligar.R;
import com.jallania.ligar.models.Post;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyletec.framework.ads.AdsHelper;
import com.cyletec.framework.ads.nativead.NativeAdGenerator;
import com.cyletec.framework.ui.BaseActivity;
import com.squareup.picasso.Picasso;

import java.nio.charset.StandardCharsets;

/**
 * Activity for viewing apps details.
 */

public class AppDetailActivity extends BaseActivity {

    /**
     * getCallingIntent and onCreate must both use this key for the Post to arrive.
     */
    private static final String APP_KEY = "app_key";
    private Post app;

    @BindView(R.id.appDescriptionWebView)
    WebView appDescriptionWebView;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.headerImage)
    ImageView headerImage;
    @BindView(R.id.fl_adplaceholder)
    FrameLayout frameLayout;


    /**
     * onCreate reads the Post back with getParcelableExtra, so it travels as a Parcelable.
     */
    public static Intent getCallingIntent(Context context, Post app) {
        Intent callingIntent = new Intent(context, AppDetailActivity.class);
        callingIntent.putExtra(APP_KEY, app);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound view fields are used below, so they must be set by the time super.onCreate
        // returns.
        super.onCreate(savedInstanceState);

        app = getIntent().getParcelableExtra(APP_KEY);

        // A missing extra closes the screen rather than failing later on a null Post.
        if(app!=null) {
            setTitle(app.getTitle().getRendered());

            appDescriptionWebView.getSettings().setJavaScriptEnabled(true);
            // The style rule comes before the content so images shrink to fit the WebView. For
            // example, a 1200px-wide image in a 400px-wide view renders 400px wide and keeps its
            // aspect ratio.
            String webData = "<style>img{display: inline;height: auto;max-width: 100%;}</style>";
            webData = webData + app.getContent().getRendered();
            // The content is loaded as a data URL, not a base URL; base64 keeps a '#' or '%' in it
            // from being read as part of the URL.
            appDescriptionWebView.loadData(Base64.encodeToString(webData.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html; charset=UTF-8", "base64");

            ratingBar.setRating(app.getAppCustomParams().getRating());
            Picasso.with(this).load(app.getAppCustomParams().getGooglePlayImage()).into(headerImage);
            // Alpha runs from 0 to 255, so 100 leaves the header about 39% opaque.
            headerImage.setImageAlpha(100);

            FloatingActionButton fab = findViewById(R.id.fab);
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+app.getAppCustomParams().getGooglePlayPackage())));

                    }catch (ActivityNotFoundException e){
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+app.getAppCustomParams().getGooglePlayPackage())));
                    }
                }
            });
            if(AdsHelper.Companion.showAds(this)) {
                loadAd();
            }
            else{
                frameLayout.setVisibility(View.GONE);
            }
        }else
            finish();

    }

    /**
     * On API 24 and above this calls the fromHtml overload that takes a mode; older versions use
     * the one-argument form.
     */
    private String stripHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            return Html.fromHtml(html).toString();
        }
    }
    private void loadAd(){
        // Gets the unit ids for this screen's native slot and passes the whole array to the
        // generator. The generator renders into the placeholder with the tiplist_ad layout.
        String idAd[] = AdsHelper.Companion.getAdUnitId(this, AdsConstants.APP_DETAIL_NATIVE_ID, false);
        NativeAdGenerator adGenerator = new NativeAdGenerator(this, idAd, frameLayout,
                getLayoutInflater(), R.layout.tiplist_ad, false);
        adGenerator.loadAd();
    }
    @Override
    protected String getScreenName() {
        return "AppDetail";
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_app_detail;
    }

    @Override
    protected boolean hasBackToolbarButton() {
        return true;
    }
}
