/*
 * Splash screen that gates the app on privacy consent and ad parameters. onCreate shows a blocking
 * progress dialog, builds a WelcomePresenter and shows the GDPR dialog; only after consent does it
 * ask the presenter for the admob parameters. admobParamsLoaded sets paramsLoaded, hides the
 * dialog and sets up the interstitial when allowed. The enter button calls showInterstitial, and
 * showNextScreen moves on to MainActivity. Until paramsLoaded is true, isInterstitialActivated
 * answers false.
 */
package com.jallania.ligar.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.OnClick;

import com.jallania.ligar.AdsConstants;
import com.jallania.ligar.R;
import com.jallania.ligar.interactors.GetAdmobParamsInteractorImpl;
import com.jallania.ligar.ui.presenters.WelcomePresenter;
import com.jallania.ligar.ui.views.WelcomeView;
import com.cyletec.framework.ads.AdsHelper;
import com.cyletec.framework.executors.JobExecutor;
import com.cyletec.framework.executors.UIThread;
import com.cyletec.framework.ui.InterstitialBannerActivity;
import com.cyletec.framework.utils.CookiesDialogHelper;

/**
 * The Welcome Activity containing an Interstitial Ad and the enter button.
 *
 * The Welcome Activity loads some admob parameters from the {@link GetAdmobParamsInteractorImpl}.
 */

public class WelcomeActivity extends InterstitialBannerActivity implements WelcomeView{

    private WelcomePresenter presenter;
    private ProgressDialog progress;
    /**
     * Set only in admobParamsLoaded; isInterstitialActivated reads it to decide whether AdsHelper
     * is consulted at all.
     */
    private boolean paramsLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dialog is created here so progress is non-null by the time onDestroy dismisses it.
        showLoading();
        paramsLoaded = false;

        JobExecutor jobExecutor = JobExecutor.getInstance();
        UIThread uiThread = UIThread.getInstance();

        presenter = new WelcomePresenter(new GetAdmobParamsInteractorImpl(jobExecutor, uiThread));

        presenter.attachView(this);

        //admob params are loaded once the privacy policy is accepted
        CookiesDialogHelper.showGDPRDialog(this,
                "https://privacy.example/apps/privacypolicy/studio/getPrivacyDialogText.php",
                "https://privacy.example/apps/privacypolicy/studio/getPrivacyDialog2Text.php",
                new CookiesDialogHelper.GDPRDialogCallback() {
                    @Override
                    public void onPrivacyPolicyAccepted() {
                        // hideLoading is only called from admobParamsLoaded, so the loading dialog
                        // stays up until consent is given and the parameters arrive.
                        presenter.getAdmobParams();
                    }
                });


    }

    @Override
    protected void onDestroy() {
        // Dismissing before the window goes away keeps Android from reporting a leaked window for
        // a dialog still showing.
        progress.dismiss();
        presenter.detachView();
        super.onDestroy();
    }
    @Override
    public void initUi(){

    }

    @OnClick(R.id.enterBt)
    public void onEnterBtClicked() {
        showInterstitial();
    }


    private void showLoading() {
        // The dialog is indeterminate, and this four-argument show makes it non-cancelable, so the
        // user waits on it.
        progress = ProgressDialog.show(this, null, getString(R.string.loading), true);
        progress.show();
    }

    private void hideLoading() {
        // Once the activity is destroyed, onDestroy has already dismissed the dialog, so nothing
        // is done here.
        if(progress != null && ! isDestroyed()) {
            progress.dismiss();
        }
    }

    @Override
    public void showNextScreen() {
        startActivity(MainActivity.getCallingIntent(this));
        // finish takes the welcome screen off the back stack, so Back from MainActivity does not
        // come back here.
        finish();
    }

    @Override
    public void showError (int messageId) {
        //Errors are not shown on this screen
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void admobParamsLoaded() {
        paramsLoaded = true;
        hideLoading();

        // The interstitial is prepared only after the parameters exist and AdsHelper allows it for
        // SHOW_SPLASH_INTERSTITIAL.
        if(isInterstitialActivated()) {
            initInterstitial();
        }
    }

    @Override
    protected String[] getInterstitialUnitId() {
        return AdsHelper.Companion.getAdUnitId(this, AdsConstants.SPLASH_INTERSTITIAL_ID, false);
    }

    @Override
    protected boolean isInterstitialActivated() {
        if(paramsLoaded) {
            return AdsHelper.Companion.showInterstitial(this, AdsConstants.SHOW_SPLASH_INTERSTITIAL);
        }else {
            //Always false
            return false;
        }
    }

    @Override
    protected String[] getBannerUnitId() {
        //No banner in this activity
        return new String[]{"",""};
    }

    /**
     * The interstitial and banner child-directed flags come from the same AdsHelper call, so they
     * always agree.
     */
    @Override
    protected boolean getChildDirectedInterstitial() {
        return AdsHelper.Companion.isChildDirected(this);
    }

    @Override
    protected boolean getChildDirectedBanner() {
        return AdsHelper.Companion.isChildDirected(this);
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected String getScreenName() {
        return "WelcomeScreen";
    }

    @Override
    protected boolean hasBackToolbarButton() {
        return false;
    }
}
