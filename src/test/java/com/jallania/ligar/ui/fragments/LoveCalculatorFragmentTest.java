/*
 * Robolectric tests of the love calculator, reaching it either through the main screen's
 * calculator tab, through the result activity directly, or through the presenter alone with a
 * proxy view. The UI tests follow a fixed order: act, idle the main looper so queued work runs,
 * wait until the result fragment's count-up threads have ended, and only then read the
 * percentages. The helpers calculatorTab, counting, percent and bandText are shared by the tests.
 * bandText is the single statement of the score-to-text rule that both the screen test and the
 * presenter test check against.
 */
package com.jallania.ligar.ui.fragments;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jallania.ligar.R;
import com.jallania.ligar.TestSupport;
import com.jallania.ligar.models.CalculatorResult;
import com.jallania.ligar.ui.CalculatorResultActivity;
import com.jallania.ligar.ui.MainActivity;
import com.jallania.ligar.ui.presenters.LoveCalculatorResultFragmentPresenter;
import com.jallania.ligar.ui.views.LoveCalculatorResultFragmentView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoveCalculatorFragmentTest {

    /**
     * Application context used to build the calling intents of both activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
    }

    /**
     * Returns the main activity rather than a result screen, so callers read what the click caused
     * from it: a recorded start intent or the latest dialog.
     */
    private Activity calculatorTab(String name1, String name2) throws Exception {
        Activity main = TestSupport.launch(MainActivity.getCallingIntent(app));
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.action_calculator);
        // Lets the tab switch's queued main-looper work run before the name fields are looked up
        // on the activity.
        shadowOf(getMainLooper()).idle();
        ((EditText) main.findViewById(R.id.name1EditText)).setText(name1);
        ((EditText) main.findViewById(R.id.name2EditText)).setText(name2);
        main.findViewById(R.id.loveCalculatorBt).performClick();
        // Runs whatever the click queued, such as the warning dialog or the start request, so the
        // caller can observe it.
        shadowOf(getMainLooper()).idle();
        return main;
    }

    /** Whether the result fragment's count-up threads are still running. */
    private static boolean counting() {
        // The "$" limits the match to nested or anonymous classes of the fragment, such as
        // LoveCalculatorResultFragment$1, found in the stack of any live thread.
        String counter = LoveCalculatorResultFragment.class.getName() + "$";
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith(counter)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int percent(Activity activity, int textId, int barId) {
        String text = ((TextView) activity.findViewById(textId)).getText().toString();
        // Drops the last character and parses the rest, so "57%" gives 57; empty text throws and
        // fails the test.
        int value = Integer.parseInt(text.substring(0, text.length() - 1));
        // Rebuilding the text from the number confirms that the stripped character was "%" and
        // that the number has no sign or leading zeros.
        assertEquals(value + "%", text);
        // The circle must show the same number as its label.
        assertEquals(value, ((ProgressBar) activity.findViewById(barId)).getProgress());
        return value;
    }

    private static int bandText(int result) {
        // Above 70 gives congrats, 41 to 70 gives normal, and 40 or less gives low; for example
        // 71, 70 and 40 fall in one band each.
        return result > 70 ? R.string.calculator_congrats : result > 40 ? R.string.calculator_normal : R.string.calculator_low;
    }

    /** Two names on the calculator tab open the result screen, whose circles count up to overall = (mental + physical) / 2 with the band's text. */
    @Test
    public void twoNamesOpenTheResultThatCountsUpToItsBand() throws Exception {
        Activity main = calculatorTab("Ana", "Bob");
        // Robolectric records the start request without launching it, so the test launches the
        // intent itself.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CalculatorResultActivity.class.getName(), started.getComponent().getClassName());

        Activity result = TestSupport.launch(started);
        assertEquals("Ana and Bob", ((TextView) result.findViewById(R.id.namesTextView)).getText().toString());
        // The labels only hold their final values once counting has stopped; the idle then applies
        // any updates the threads posted to the main looper.
        TestSupport.waitUntil(() -> !counting());
        shadowOf(getMainLooper()).idle();

        int overall = percent(result, R.id.tv, R.id.circularProgressbar);
        int mental = percent(result, R.id.mentalTv, R.id.mentalCircularProgressbar);
        int physical = percent(result, R.id.physicalTv, R.id.physicalCircularProgressbar);
        // Integer division, so mental 57 and physical 80 give 68.
        assertEquals((mental + physical) / 2, overall);
        assertEquals(result.getString(bandText(overall)),
                ((TextView) result.findViewById(R.id.resultTextTextView)).getText().toString());
    }

    /** Recreated, the result screen keeps one result fragment; a result shown again on it counts up from 0 to its own values. */
    @Test
    public void resultRecreatedOrShownAgain() throws Exception {
        // setup() takes the activity through create, start and resume before recreate() rebuilds
        // it as on a configuration change.
        ActivityController<CalculatorResultActivity> controller = Robolectric.buildActivity(CalculatorResultActivity.class,
                CalculatorResultActivity.getCallingIntent(app, "Ana", "Bob")).setup();
        Activity result = controller.recreate().get();
        // Exactly one: a second instance would mean the fragment was added again on top of the one
        // restored from saved state.
        assertEquals(1, result.getFragmentManager().getFragments().stream().filter(f -> f instanceof LoveCalculatorResultFragment).count());
        // The first result must finish counting first, or its threads could still write its own
        // numbers over the result shown next.
        TestSupport.waitUntil(() -> !counting());

        CalculatorResult again = new CalculatorResult();
        again.setMentalResult(20);
        again.setPhysicalResult(20);
        again.setResult(20);
        // The text id matches bandText(20), which keeps the fixed result consistent with the band
        // rule.
        again.setResultText(R.string.calculator_low);
        ((LoveCalculatorResultFragment) result.getFragmentManager().findFragmentById(R.id.main_content)).showLoveCalculatorResult(again);
        int[] texts = {R.id.tv, R.id.mentalTv, R.id.physicalTv};
        // Polls until all three labels read "20%"; percent then also checks each circle's
        // progress.
        TestSupport.waitUntil(() -> Arrays.stream(texts).allMatch(id -> "20%".contentEquals(((TextView) result.findViewById(id)).getText())));
        assertEquals(20, percent(result, R.id.tv, R.id.circularProgressbar));
        assertEquals(20, percent(result, R.id.mentalTv, R.id.mentalCircularProgressbar));
        assertEquals(20, percent(result, R.id.physicalTv, R.id.physicalCircularProgressbar));
    }

    /** An empty name shows the warning dialog and opens no result screen. */
    @Test
    public void anEmptyNameWarnsAndOpensNothing() throws Exception {
        Activity main = calculatorTab("Ana", "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.warning),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Null means the click requested no activity start at all.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Over many draws every result is the mean of two scores in 20..99 with its band's text, and all three bands occur. */
    @Test
    public void calculateKeepsTheBandRule() {
        List<CalculatorResult> results = new ArrayList<>();
        LoveCalculatorResultFragmentPresenter presenter = new LoveCalculatorResultFragmentPresenter();
        // The proxy stands in for the view interface, keeping only the argument of
        // showLoveCalculatorResult and returning null from every method.
        presenter.attachView((LoveCalculatorResultFragmentView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LoveCalculatorResultFragmentView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showLoveCalculatorResult")) {
                        results.add((CalculatorResult) args[0]);
                    }
                    return null;
                }));
        // The 300 calls give each of the three bands room to appear; the check at the end fails if
        // any band never does.
        for (int i = 0; i < 300; i++) {
            presenter.calculate("Ana", "Bob");
        }
        // No looper idle or wait happens here, so the presenter must call the view before
        // calculate returns.
        assertEquals(300, results.size());
        Set<Integer> bands = new HashSet<>();
        for (CalculatorResult r : results) {
            // Assertion message such as "57/80/68", which shows which draw broke a rule.
            String scores = r.getMentalResult() + "/" + r.getPhysicalResult() + "/" + r.getResult();
            assertTrue(scores, r.getMentalResult() >= 20 && r.getMentalResult() <= 99);
            assertTrue(scores, r.getPhysicalResult() >= 20 && r.getPhysicalResult() <= 99);
            assertEquals(scores, (r.getMentalResult() + r.getPhysicalResult()) / 2, r.getResult());
            // The result text is a string resource id, compared with the id that bandText picks.
            assertEquals(scores, bandText(r.getResult()), r.getResultText());
            bands.add(r.getResultText());
        }
        assertEquals(3, bands.size());
    }
}
