package com.jallania.ligar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyletec.framework.ads.AdsHelper;
import com.cyletec.framework.ads.models.AdParams;
import com.google.gson.Gson;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the start and the tests: the backend replacement on a free local port, waiting for
 * background work, and what a screen shows.
 */
public class TestSupport {

    /**
     * One server for the whole test run; withBackendDown replaces it with one on the same port.
     */
    private static BackendServer backend;

    /**
     * Starts the backend replacement once and points the app's two API clients at it. Called
     * before each test, it also lets ButterKnife take clicks again: its debouncing posts the
     * re-enable to the main looper, which Robolectric clears after each test.
     */
    public static synchronized BackendServer backend() throws Exception {
        if (backend == null) {
            backend = BackendServer.start(0);
            backend.setAsAppServers();
        }
        // The field is static, so setBoolean gets null as its target.
        Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.setBoolean(null, true);
        return backend;
    }

    public interface Step {
        void run() throws Exception;
    }

    /**
     * Runs the step while the backend can't be reached, then starts it again on the same port.
     */
    public static synchronized void withBackendDown(Step step) throws Exception {
        // Calling backend() first makes sure the server exists and its port is known before it is
        // stopped.
        int port = backend().getPort();
        backend.stop();
        try {
            step.run();
        } finally {
            // The same port is reused because the app's clients still point at it; setAsAppServers
            // is not called again.
            backend = BackendServer.start(port);
        }
    }

    /**
     * Runs the main looper until the condition holds, moving its clock on as it goes (delayed
     * posts, such as the Facebook SDK's load errors, come due); interactors work on background
     * threads.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // A wall-clock limit of 15 s; the looper's clock moves on its own.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Each pass moves the looper clock 100 ms, so a post delayed by 1 s comes due after 10
            // passes.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Gives background threads time to post their results before the next pass.
            Thread.sleep(20);
        }
    }

    /**
     * Creates, starts and resumes the activity that the intent names, as Android would.
     */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component, or getComponent is null.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    public static void saveAdParams(Context context, String json) {
        AdsHelper.Companion.saveAdsParams(context, new Gson().fromJson(json, AdParams.class));
    }

    /**
     * The HTML of the web view's last loadData; it must come base64-encoded, so that no '#' or
     * '%' in it is read as part of the data URL.
     */
    public static String loadedHtml(WebView web) {
        ShadowWebView.LoadData load = shadowOf(web).getLastLoadData();
        assertEquals("base64", load.encoding);
        return new String(Base64.decode(load.data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /**
     * The title and every visible text of the activity's window, one per line.
     */
    public static String screen(Activity activity) {
        StringBuilder text = new StringBuilder("== " + activity.getTitle() + " (" + activity.getClass().getSimpleName() + ")\n");
        appendTexts(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void appendTexts(View view, StringBuilder text) {
        // Hidden views and all their children are left out, as nobody would see them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so blank fields add no lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("  ").append(view.getClass().getSimpleName()).append(": ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                appendTexts(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
