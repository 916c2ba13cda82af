package com.jallania.ligar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README: mvn -B test -Dtest=StartApp): Android starts the manifest's Application and
 * launcher activity against the backend replacement; Enter leads to the main screen. Each screen
 * is printed. Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Printed because the port is picked when the server starts.
        System.out.println("backend replacement at " + TestSupport.backend().baseUrl());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity welcome = TestSupport.launch(launcher);
        // Kept, so the test can watch this dialog close.
        Dialog loading = ShadowDialog.getLatestDialog();
        System.out.println(TestSupport.screen(welcome) + "  (loading dialog showing: " + loading.isShowing() + ")");
        // The screen is printed again once loading has finished.
        TestSupport.waitUntil(() -> !loading.isShowing());
        System.out.println(TestSupport.screen(welcome));

        System.out.println("-- tap Enter");
        welcome.findViewById(R.id.enterBt).performClick();
        // The click only records the next activity; launch then creates and resumes it as Android
        // would.
        TestSupport.waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Activity main = TestSupport.launch(shadowOf(welcome).getNextStartedActivity());
        System.out.println(TestSupport.screen(main));
    }
}
