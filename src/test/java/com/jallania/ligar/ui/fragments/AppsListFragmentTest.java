/*
 * Robolectric tests for the apps tab of the main screen and for AppDetailActivity. They cover the
 * review rows, the rate dialog on a later tap, interstitials shown on every second count, and the
 * detail screen's store links. openAppsTab waits for an exact row count before rows are found by
 * their title text after a forced layout. tap() idles the main looper and returns the next started
 * intent, which detail() turns into the title of the post it carries.
 */
package com.jallania.ligar.ui.fragments;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jallania.ligar.R;
import com.jallania.ligar.TestSupport;
import com.jallania.ligar.models.Post;
import com.jallania.ligar.ui.AppDetailActivity;
import com.jallania.ligar.ui.MainActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppsListFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
    }

    /** The third tab lists the served reviews; taps 1 and 2 open the detail, the 3rd after "Not now" in the rate dialog. */
    @Test
    public void reviewsOpenDetailAndRateDialogOnThirdTap() throws Exception {
        MainActivity main = openAppsTab(3);
        View row = row(main, "Chat Coach");
        assertEquals("Suggests friendly openers and helps you keep a conversation going.",
                ((TextView) row.findViewById(R.id.appContentShort)).getText().toString().trim());
        // The served review has a rating of 4, shown unchanged by the row's RatingBar.
        assertEquals(4f, ((RatingBar) row.findViewById(R.id.ratingBar)).getRating(), 0f);
        // The row image loads asynchronously, so the test waits for a drawable.
        TestSupport.waitUntil(() -> ((ImageView) row.findViewById(R.id.appImage)).getDrawable() != null);

        assertEquals("Chat Coach", detail(tap(main, "Chat Coach")));
        assertEquals("Date Planner", detail(tap(main, "Date Planner")));
        // The third tap starts nothing because the rate dialog appears first; its negative button
        // then continues to the detail.
        assertNull(tap(main, "Love Quiz"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("Love Quiz", detail(shadowOf(main).getNextStartedActivity()));
        // Choosing in the rate dialog logs an event whose name starts with rate_me_dialog_action.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("rate_me_dialog_action")));
    }

    /** Interstitial every 2nd count: taps 1 and 3 open the detail after it closes, 2 after the rate dialog, 4 at once. */
    @Test
    public void interstitialOnEverySecondCount() throws Exception {
        // The app-list interstitial is on with a constant of 2, and each network has its own
        // interstitial and native ids.
        TestSupport.saveAdParams(app, "{adsNetwork:[2,1],showAds:true,showInterstitials:{showAppListInterstitial:true,showSplashInterstitial:false},"
                + "showConsts:{backInterstitialConst:2},admob:{appListInterstitialId:a,appListNativeId:a},facebook:{appListInterstitialId:f,appListNativeId:f}}");
        // With these settings the tab holds 4 items, one more than the 3 expected without ad
        // networks.
        MainActivity main = openAppsTab(4);
        for (int i = 1; i <= 4; i++) {
            row(main, "Love Quiz").performClick();
            // Only the fourth tap starts the detail synchronously; the others wait on an
            // interstitial or on the rate dialog.
            assertEquals(i == 4, shadowOf(main).peekNextStartedActivity() != null);
            // The second tap shows the rate dialog, which must be dismissed before the detail
            // opens.
            if (i == 2) {
                TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            }
            TestSupport.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
            assertEquals("Love Quiz", detail(shadowOf(main).getNextStartedActivity()));
            // (i + 1) / 2 gives 1, 1, 2, 2, so interstitials are shown on taps 1 and 3 only.
            assertEquals((i + 1) / 2, ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.startsWith("Interstitial show")).count());
        }

        // With no known network code the interstitial step opens the detail at once.
        TestSupport.saveAdParams(app, "{adsNetwork:[3,3],showAds:true,showInterstitials:{showAppListInterstitial:true},"
                + "showConsts:{backInterstitialConst:1},admob:{},facebook:{}}");
        // With unknown network codes the tab holds the 3 review rows.
        MainActivity unknown = openAppsTab(3);
        row(unknown, "Love Quiz").performClick();
        assertEquals("Love Quiz", detail(shadowOf(unknown).getNextStartedActivity()));
    }

    /** Detail: title, half rating, image, HTML; the fab opens market:, else the web page; no post closes it. */
    @Test
    public void detailShowsPostAndOpensStorePage() throws Exception {
        MainActivity main = openAppsTab(3);
        AppDetailActivity detail = (AppDetailActivity) TestSupport.launch(tap(main, "Date Planner"));
        assertEquals("Date Planner", detail.getTitle().toString());
        assertEquals(4f, ((RatingBar) detail.findViewById(R.id.ratingBar)).getRating(), 0f);
        // The loaded HTML contains the style block followed by the served description.
        assertTrue(TestSupport.loadedHtml(detail.findViewById(R.id.appDescriptionWebView)).contains("max-width: 100%;}</style><p>Plan a first date step by step"));
        TestSupport.waitUntil(() -> ((ImageView) detail.findViewById(R.id.headerImage)).getDrawable() != null);
        detail.findViewById(R.id.fab).performClick();
        // The first press opens the market: URI for the app's package.
        assertEquals("market://details?id=org.example.dateplanner", shadowOf(detail).getNextStartedActivity().getDataString());

        // Registering a resolver for the web URL and enabling activity checks lets only that URL
        // resolve, so the next press of the fab gives this web URL instead of the market: one.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=org.example.dateplanner"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        shadowOf(app).checkActivities(true);
        detail.findViewById(R.id.fab).performClick();
        assertEquals(web.getData(), shadowOf(detail).getNextStartedActivity().getData());

        // A detail intent without a post finishes the activity straight away.
        assertTrue(Robolectric.buildActivity(AppDetailActivity.class, new Intent(app, AppDetailActivity.class)).setup().get().isFinishing());
    }

    /**
     * Launches the main screen, selects the apps tab, and waits until the list exists and holds
     * exactly the given number of items.
     */
    private MainActivity openAppsTab(int rows) throws Exception {
        MainActivity main = (MainActivity) TestSupport.launch(MainActivity.getCallingIntent(app));
        main.findViewById(R.id.action_app_list).performClick();
        TestSupport.waitUntil(() -> {
            RecyclerView list = main.findViewById(R.id.apps_rv);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
        });
        return main;
    }

    /**
     * Lays the list out at a fixed size so that its children exist, then returns the first child
     * whose appTitle equals the title. It throws an AssertionError if no row matches.
     */
    private static View row(MainActivity main, String title) {
        RecyclerView list = main.findViewById(R.id.apps_rv);
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(10000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.appTitle);
            if (text != null && title.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Clicks the row and idles the main looper so that posted work has run. It returns the next
     * started intent, or null when nothing was started, for example when the rate dialog appeared.
     */
    private static Intent tap(MainActivity main, String title) {
        row(main, title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The title of the post that the intent opens in the detail screen. */
    private static String detail(Intent intent) {
        // The intent must target AppDetailActivity. The Post is read from its "app_key" extra.
        assertEquals(AppDetailActivity.class.getName(), intent.getComponent().getClassName());
        return ((Post) intent.getParcelableExtra("app_key")).getTitle().getRendered();
    }
}
