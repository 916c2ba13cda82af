/*
 * Robolectric tests of the ads setup against the backend replacement. Each test saves ad
 * parameters through save, launches a screen and then checks the ad container's last child or its
 * visibility. The adsNetwork array gives the networks to try in order, and the tests expect the
 * first to fail and the AdMob ad to fill the slot.
 */
package com.cyletec.framework.ads;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.jallania.ligar.R;
import com.jallania.ligar.TestSupport;
import com.jallania.ligar.ui.ImageActivity;
import com.jallania.ligar.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.cyletec.framework.ads.AdsHelper.Companion;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
    }

    /** Ads on [2,1]: the banner placeholder ends up with the AdMob banner after Facebook fails; ads off: it is gone. */
    @Test
    public void bannerFallsBackToAdmobOrIsHidden() throws Exception {
        // Ads on with no showConsts entries; the placeholder is read from a freshly launched
        // screen.
        save("[2,1]", true, "");
        ViewGroup banner = TestSupport.launch(ImageActivity.getCallingIntent(app, false)).findViewById(R.id.adPlaceholder);
        // Polls the main looper until an AdMob AdView is the placeholder's last child.
        TestSupport.waitUntil(() -> child(banner) instanceof AdView);
        assertEquals(View.VISIBLE, banner.getVisibility());

        save("[2,1]", false, "");
        // With showAds false, the placeholder is already hidden at launch, so no wait is needed.
        assertEquals(View.GONE, TestSupport.launch(ImageActivity.getCallingIntent(app, false)).findViewById(R.id.adPlaceholder).getVisibility());
    }

    /** The ad ids, interstitial periods and switches AdsHelper derives from the saved settings. */
    @Test
    public void adsHelperRules() {
        save("[2,1]", false, "back:5");
        // With ads off, no unit ids come back even though ids are saved.
        assertArrayEquals(new String[0], Companion.getAdUnitId(app, "bannerId", false));
        // The saved back:5 is ignored while ads are off, and the period falls back to 1.
        assertEquals(1, Companion.getInterstitialConst(app, "back"));
        assertFalse(Companion.showInterstitial(app, "showAppListInterstitial"));

        save("[3,1]", true, "back:5,zero:0,negative:-2");
        // One entry per listed network, in order; the second is the AdMob id that save built,
        // 'a-banner'.
        assertArrayEquals(new String[] {"n = 0", "a-banner"}, Companion.getAdUnitId(app, "bannerId", false));
        assertEquals(5, Companion.getInterstitialConst(app, "back"));
        // Zero, negative and absent periods each come back as 1; only a positive value such as
        // back:5 is used.
        for (String key : new String[] {"zero", "negative", "missing"}) {
            assertEquals(key, 1, Companion.getInterstitialConst(app, key));
        }
        assertTrue(Companion.showInterstitial(app, "showAppListInterstitial"));
        // A switch absent from showInterstitials reads as false.
        assertFalse(Companion.showInterstitial(app, "missing"));
    }

    /** The calculator's native ad: [2,1] falls back to AdMob, rendered in the frame; with every network failing ([2]) the frame is hidden. */
    @Test
    public void nativeAdFallsBackToAdmobOrHidesFrame() throws Exception {
        save("[2,1]", true, "");
        ViewGroup frame = calculatorAdFrame();
        TestSupport.waitUntil(() -> child(frame) instanceof UnifiedNativeAdView);
        assertEquals(View.VISIBLE, frame.getVisibility());

        save("[2]", true, "");
        ViewGroup failed = calculatorAdFrame();
        // The wait also lets delayed load errors come due before the frame is checked.
        TestSupport.waitUntil(() -> failed.getVisibility() == View.GONE);
        assertEquals(0, failed.getChildCount());
    }

    /**
     * Opens the calculator tab and waits until the native ad frame is in the view tree.
     */
    private ViewGroup calculatorAdFrame() throws Exception {
        Activity main = TestSupport.launch(MainActivity.getCallingIntent(app));
        main.findViewById(R.id.action_calculator).performClick();
        TestSupport.waitUntil(() -> main.findViewById(R.id.fl_adplaceholder) != null);
        return main.findViewById(R.id.fl_adplaceholder);
    }

    private void save(String networks, boolean showAds, String consts) {
        // %1$s takes the network's prefix, giving 'a-banner' and 'a-native' for AdMob and
        // 'f-banner' and 'f-native' for Facebook.
        String ids = "{bannerId:'%1$s-banner',calculatorNativeId:'%1$s-native'}";
        // consts is spliced in raw, so it must already be comma-separated key:number pairs. The
        // unquoted keys and single quotes are left for Gson to parse.
        TestSupport.saveAdParams(app, "{adsNetwork:" + networks + ",showAds:" + showAds + ",showInterstitials:{showAppListInterstitial:true},"
                + "showConsts:{" + consts + "},admob:" + String.format(ids, "a") + ",facebook:" + String.format(ids, "f") + "}");
    }

    /**
     * Last child, or null for an empty group because getChildAt(-1) returns null, so an instanceof
     * check on it is just false.
     */
    private static View child(ViewGroup group) {
        return group.getChildAt(group.getChildCount() - 1);
    }
}
