/*
 * Shows one Tip passed in through the starting Intent: getCallingIntent packs it under TIP_KEY,
 * and onCreate reads it back, closing the screen when it is absent. The tip's rendered content
 * gets an image-sizing style, is base64-encoded and loaded into the WebView; its rendered title
 * goes to the text view and its type becomes the window title. AdsHelper then decides whether
 * loadAd fills the placeholder FrameLayout with a native ad or the placeholder is hidden.
 * TipDetailActivity_ViewBinding assigns the three @BindView fields.
 */
package com.jallania.ligar.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jallania.ligar.AdsConstants;
import com.jallania.ligar.R;
import com.jallania.ligar.models.Tip;
import com.cyletec.framework.ads.AdsHelper;
import com.cyletec.framework.ads.nativead.NativeAdGenerator;
import com.cyletec.framework.ui.BaseActivity;

import java.nio.charset.StandardCharsets;

/**
 * Activity to display a tip in a WebView.
 */

public class TipDetailActivity extends BaseActivity {

    /**
     * getCallingIntent writes the tip and onCreate reads it with this key, so both must keep using
     * the same constant.
     */
    private static final String TIP_KEY = "tip_key";

    @BindView(R.id.tipDescriptionWebView)
    WebView tipDescriptionWebView;

    @BindView(R.id.tipTitleTextView)
    TextView tipTitleTextView;

    @BindView(R.id.fl_adplaceholder)
    FrameLayout frameLayout;

    private Tip tip;

    /**
     * onCreate reads the extra back with getParcelableExtra, so the Tip travels as a Parcelable
     * inside the Intent.
     */
    public static Intent getCallingIntent(Context context, Tip tip) {
        Intent instance = new Intent(context, TipDetailActivity.class);
        instance.putExtra(TIP_KEY, tip);
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tip = getIntent().getParcelableExtra(TIP_KEY);

        // The extra is null when the activity is started with an Intent not built by
        // getCallingIntent; finishing here keeps the lines below from dereferencing a null tip.
        if(tip == null) {
            finish();
        } else {
            setTitle(tip.getType());

            // JavaScript is turned on so scripts inside the rendered tip content can run in the
            // page.
            tipDescriptionWebView.getSettings().setJavaScriptEnabled(true);
            // The style prefix keeps inline images inside the view width with their aspect ratio.
            // base64 keeps a '#' or '%' in it from being read as part of the data URL.
            tipDescriptionWebView.loadData(Base64.encodeToString(("<style>img{display: inline;height: auto;max-width: 100%;}</style>" + tip.getContent().getRendered()).getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html; charset=UTF-8", "base64");

            tipTitleTextView.setText(tip.getTitle().getRendered());

            // GONE rather than INVISIBLE removes the placeholder from layout, so it leaves no
            // empty gap when ads are off.
            if (AdsHelper.Companion.showAds(this)) {
                loadAd();
            } else {
                //Hide frame layout
                frameLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Strips HTML tags to get a plain text.
     * @param html the HTML text
     * @return a plain text string
     */
    private String stripHtml(String html) {
        // The two-argument fromHtml only exists from API 24 (N); older devices fall back to the
        // one-argument form, and FROM_HTML_MODE_LEGACY keeps the output the same on both paths.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            return Html.fromHtml(html).toString();
        }
    }

    /**
     * getAdUnitId resolves the unit ids for TIP_DETAIL_NATIVE_ID; the generator inflates
     * R.layout.tiplist_ad into frameLayout and passes on the child-directed flag from AdsHelper.
     */
    private void loadAd() {
        String[] adId = AdsHelper.Companion.getAdUnitId(this, AdsConstants.TIP_DETAIL_NATIVE_ID, false);
        NativeAdGenerator nativeAdGenerator = new NativeAdGenerator(this, adId, frameLayout, getLayoutInflater(), R.layout.tiplist_ad,
                AdsHelper.Companion.isChildDirected(this));
        nativeAdGenerator.loadAd();
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_tip_detail;
    }

    @Override
    protected String getScreenName() {
        return "TipDetail";
    }

    @Override
    protected boolean hasBackToolbarButton() {
        return true;
    }

}
