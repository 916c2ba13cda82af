/*
 * Robolectric tests for the welcome screen: the progress dialog shown while ad settings load, the
 * Enter button path through an interstitial to the main screen, the consent dialogs shown for a
 * European SIM country, and where GetAdmobParamsInteractorImpl takes ad settings from when the
 * backend is up or down. Dialogs are found through ShadowDialog, and ad and analytics behaviour is
 * checked through the ShadowLog entries under the "Ads" and "FirebaseAnalytics" tags. Dialog
 * clicks idle the main looper so that the work they post has run before the next assertion.
 */
package com.jallania.ligar.ui;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;

import androidx.appcompat.app.AlertDialog;

import com.cyletec.framework.ads.AdsHelper;
import com.cyletec.framework.ads.models.AdParams;
import com.cyletec.framework.executors.JobExecutor;
import com.cyletec.framework.executors.UIThread;
import com.cyletec.framework.interactors.interfaces.GetAdmobParamsInteractor;
import com.jallania.ligar.R;
import com.jallania.ligar.TestSupport;
import com.jallania.ligar.interactors.GetAdmobParamsInteractorImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.atomic.AtomicReference;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
    }

    /** Loading until the served ad settings are saved; Enter -> Facebook fails, AdMob shows and closes -> MainActivity. */
    @Test
    public void welcomeLoadsAdSettingsThenEnterGoesThroughInterstitialToMain() throws Exception {
        // The package's launch intent starts the welcome screen the way the launcher would.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Only create() runs here, so the loading dialog and the saved settings can be checked
        // before start and resume.
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class, launcher).create();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        assertTrue(loading.isShowing());
        // Before the load the stored settings have ads off; the assertion after the wait shows
        // that the served settings were saved.
        assertFalse(AdsHelper.Companion.getAdParams(app).getShowAds());

        WelcomeActivity welcome = controller.start().resume().visible().get();
        TestSupport.waitUntil(() -> !loading.isShowing());
        assertTrue(AdsHelper.Companion.getAdParams(app).getShowAds());

        welcome.findViewById(R.id.enterBt).performClick();
        TestSupport.waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // The first log shows the first network's interstitial failing and the next network being
        // tried. The "Ads" log below shows an interstitial from the other network being shown.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.equals("interstitial_load load=error - load next network")));
        assertTrue(ShadowLog.getLogsForTag("Ads").stream()
                .anyMatch(log -> log.msg.equals("Interstitial show ca-app-pub-0000000000000000/0000000002")));
    }

    /** Saved ad settings that name no known network: the loading ends and Enter goes straight on to MainActivity. */
    @Test
    public void unknownAdNetworksLetEnterGoOn() throws Exception {
        // Both network codes are unknown, while the splash interstitial is switched on.
        TestSupport.saveAdParams(app, "{adsNetwork:[3,3],showAds:true,childDirected:false,showInterstitials:{showSplashInterstitial:true},"
                + "showConsts:{},admob:{},facebook:{}}");
        // With the backend down, the settings saved above are the ones the screen uses.
        TestSupport.withBackendDown(() -> {
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            Dialog loading = lastLoadingDialog();
            TestSupport.waitUntil(() -> !loading.isShowing());
            welcome.findViewById(R.id.enterBt).performClick();
            // No wait is needed: with no known network, the click starts the main screen
            // synchronously.
            assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        });
    }

    /** European country: accept, or decline then accept, fetches the ad settings; decline then close finishes. */
    @Test
    public void consentDialogsForEuropeanCountry() throws Exception {
        launchInSpain();
        Dialog loading = lastLoadingDialog();
        // Accepting the first consent dialog lets the ad settings load, which ends the loading
        // dialog.
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        TestSupport.waitUntil(() -> !loading.isShowing());
        // The default of true makes a read of false prove that consent was stored.
        assertFalse(app.getSharedPreferences("localPreferences", Context.MODE_PRIVATE).getBoolean("gdpr_key", true));

        launchInSpain();
        Dialog secondLoading = lastLoadingDialog();
        Dialog first = ShadowDialog.getLatestDialog();
        // Declining opens a second, different dialog instead of finishing.
        click(first, DialogInterface.BUTTON_NEGATIVE);
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        click(second, DialogInterface.BUTTON_POSITIVE);
        TestSupport.waitUntil(() -> !secondLoading.isShowing());

        WelcomeActivity closed = launchInSpain();
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        // Declining in both dialogs finishes the screen, and no false consent value is stored.
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(closed.isFinishing());
        assertTrue(app.getSharedPreferences("localPreferences", Context.MODE_PRIVATE).getBoolean("gdpr_key", true));
    }

    /** Ad settings: backend down -> the saved ones, else the asset's; backend up -> the served ones. */
    @Test
    public void adSettingsFallBackToSavedThenAsset() throws Exception {
        TestSupport.withBackendDown(() -> {
            // With nothing saved and no backend, the settings come from the bundled asset.
            AdParams asset = fetchAdParams();
            assertFalse(asset.getShowAds());
            assertArrayEquals(new int[]{1, 2}, asset.getAdsNetwork());

            // Settings saved while the backend is down are returned in place of the asset's.
            TestSupport.saveAdParams(app, "{\"adsNetwork\":[1],\"showAds\":true,\"childDirected\":true,"
                    + "\"showInterstitials\":{},\"showConsts\":{},\"admob\":{},\"facebook\":{}}");
            AdParams saved = fetchAdParams();
            assertArrayEquals(new int[]{1}, saved.getAdsNetwork());
            assertTrue(saved.getChildDirected());
        });
        // With the backend back up, the served settings win over the saved ones.
        AdParams served = fetchAdParams();
        assertTrue(served.getShowAds());
        assertFalse(served.getChildDirected());
        assertArrayEquals(new int[]{2, 1}, served.getAdsNetwork());
    }

    /**
     * Clears localPreferences so that no earlier consent answer carries over, sets the SIM country
     * to "es", and checks that the latest dialog is an AlertDialog, the consent dialog.
     */
    private WelcomeActivity launchInSpain() {
        app.getSharedPreferences("localPreferences", Context.MODE_PRIVATE).edit().clear().commit();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("es");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return welcome;
    }

    /**
     * Returns the last ProgressDialog in shown order. The latest dialog overall may be a consent
     * dialog, so the shown list is scanned. The dialog must still be showing.
     */
    private static Dialog lastLoadingDialog() {
        Dialog loading = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog) {
                loading = dialog;
            }
        }
        assertTrue(loading.isShowing());
        return loading;
    }

    /**
     * After the click the main looper is idled so that work the button posted has run before the
     * caller's next check.
     */
    private static void click(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Runs the ad-settings interactor directly and blocks until onComplete delivers a result. A
     * call to onError fails the test.
     */
    private static AdParams fetchAdParams() throws InterruptedException {
        AtomicReference<AdParams> result = new AtomicReference<>();
        new GetAdmobParamsInteractorImpl(JobExecutor.getInstance(), UIThread.getInstance()).execute(
                new GetAdmobParamsInteractor.Callbacks() {
                    @Override
                    public void onComplete(AdParams params) {
                        result.set(params);
                    }

                    @Override
                    public void onError() {
                        fail("onError");
                    }
                });
        TestSupport.waitUntil(() -> result.get() != null);
        return result.get();
    }
}
