/*
 * Robolectric tests of the main screen's bottom navigation. select picks a tab and idles the main
 * looper, and assertShown checks the title and that the tab's fragment is added and visible while
 * the others are hidden or never created. Fragments are found by class-name tags in the platform
 * FragmentManager. One test recreates the activity on the calculator tab. Another backdates the
 * rate timer so that its dialog appears there.
 */
package com.jallania.ligar.ui;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jallania.ligar.R;
import com.jallania.ligar.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set by each test before select or assertShown reads it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
    }

    /** Techniques first; each tab shows its fragment and title and hides the others; no rate dialog when not due; channel exists. */
    @Test
    public void tabsShowTheirScreenAndTitle() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // At launch only the techniques fragment is visible; the other two may not exist yet.
        assertShown("Love techniques", "LoveTechniquesFragment", "LoveCalculatorFragment", "AppsListFragment");

        select(R.id.action_calculator);
        assertShown("Love calculator", "LoveCalculatorFragment", "LoveTechniquesFragment", "AppsListFragment");
        // The rate timer is not backdated here, so no rate dialog has been added.
        assertNull(main.getFragmentManager().findFragmentByTag("custom-dialog"));

        select(R.id.action_app_list);
        assertShown("App reviews", "AppsListFragment", "LoveTechniquesFragment", "LoveCalculatorFragment");
        RecyclerView apps = main.findViewById(R.id.apps_rv);
        // The app list fills from the backend, so the adapter's item count is polled.
        TestSupport.waitUntil(() -> apps.getAdapter() != null && apps.getAdapter().getItemCount() > 0);

        select(R.id.action_techniques);
        assertShown("Love techniques", "LoveTechniquesFragment", "LoveCalculatorFragment", "AppsListFragment");

        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        // The default notification channel exists once the screen has launched.
        assertNotNull(notifications.getNotificationChannel(main.getString(R.string.default_notification_channel_id)));
    }

    /** Recreated on the calculator tab, the screen keeps its two tabs' fragments, the calculator shown. */
    @Test
    public void recreatedScreenKeepsItsTabs() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        select(R.id.action_calculator);
        main = controller.recreate().get();
        // Filtering by package leaves out any fragments that libraries add. The two left are the
        // visited techniques and calculator tabs; the unvisited app list is not among them.
        assertEquals(2, main.getFragmentManager().getFragments().stream().filter(f -> f.getClass().getName().startsWith("com.jallania")).count());
        assertShown("Love calculator", "LoveCalculatorFragment", "LoveTechniquesFragment", "AppsListFragment");
    }

    /** A due timer shows the rate dialog on the calculator tab; Rate with 3 stars logs the action and rating. */
    @Test
    public void dueRateDialogLogsActionAndRating() throws Exception {
        // first_launch_millis is set 172,800,000 ms (2 × 24 × 3600 × 1000) earlier, which the test
        // expects to make the timer due.
        RuntimeEnvironment.getApplication().getSharedPreferences("rateme_timer", Context.MODE_PRIVATE).edit()
                .putLong("first_launch_millis", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Switching to the calculator tab is what brings up the due dialog.
        select(R.id.action_calculator);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((RatingBar) dialog.getWindow().getDecorView().findViewWithTag("rateme_rating")).setRating(3);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idled so the work posted by the click runs before the checks.
        shadowOf(getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        // The Firebase Analytics messages are read back from ShadowLog. Each is split on spaces,
        // with the event name first and key=value pairs after it.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .map(log -> Arrays.asList(log.msg.split(" ")))
                .anyMatch(words -> words.get(0).equals("rate_me_dialog_action")
                        && words.contains("action=RATED") && words.contains("rating=3.0")));
    }

    private void select(int itemId) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(itemId);
        // Idled so the work the selection posts has run before any assertion.
        shadowOf(getMainLooper()).idle();
    }

    private void assertShown(String title, String shownTag, String... hiddenTags) {
        assertEquals(title, main.getTitle().toString());
        Fragment shown = main.getFragmentManager().findFragmentByTag(shownTag);
        // A missing fragment fails here with a NullPointerException rather than an assertion
        // message.
        assertTrue(shown.isAdded() && !shown.isHidden());
        for (String tag : hiddenTags) {
            Fragment hidden = main.getFragmentManager().findFragmentByTag(tag);
            // A tab never opened has no fragment, which also counts as hidden.
            assertTrue(tag, hidden == null || hidden.isHidden());
        }
    }
}
