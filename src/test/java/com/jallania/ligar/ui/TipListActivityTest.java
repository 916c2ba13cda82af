/*
 * Robolectric tests for the tip list screen, the tip detail screen, the tips and app-post
 * interactors and the tips presenter. Expected values are read from the data/posts.json resource
 * next to BackendServer, so the assertions follow that data rather than fixed strings. served()
 * filters that data by language and category, and the titles() and rendered() helpers turn both
 * sides into comparable strings. Interactor and view callbacks are captured by dynamic-proxy
 * recorders. Loading runs on JobExecutor and reports through UIThread, so every check on a result
 * first waits through TestSupport.waitUntil.
 */
package com.jallania.ligar.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyletec.framework.ads.AdsHelper;
import com.cyletec.framework.ads.models.NativeAdModel;
import com.cyletec.framework.executors.JobExecutor;
import com.cyletec.framework.executors.UIThread;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jallania.ligar.R;
import com.jallania.ligar.TestSupport;
import com.jallania.ligar.interactors.GetAppPostInteractorImpl;
import com.jallania.ligar.interactors.GetTipsInteractorImpl;
import com.jallania.ligar.interactors.interfaces.GetAppPostInteractor;
import com.jallania.ligar.interactors.interfaces.GetTipsInteractor;
import com.jallania.ligar.models.Post;
import com.jallania.ligar.models.Tip;
import com.jallania.ligar.ui.presenters.TipsPresenter;
import com.jallania.ligar.ui.views.TipsView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.stream.Collectors;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TipListActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new instance for each test, so this holds the default locale as it was before
     * the current test; restoreLocale puts it back.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
    }

    @After
    public void restoreLocale() {
        // Locale.setDefault is JVM-wide. Without this, a test that switches to Spanish or German
        // would change which language later tests load and expect.
        Locale.setDefault(locale);
    }

    /**
     * Returns the resource's posts, in file order, whose lang equals the argument exactly and
     * whose categories array holds exactly that one category. For category 7 only the text "[7]"
     * matches, so a post filed under [7,3] is left out.
     */
    private static List<JsonObject> served(String lang, int category) {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement e : JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("data/posts.json"), StandardCharsets.UTF_8)).getAsJsonArray()) {
            JsonObject post = e.getAsJsonObject();
            // Gson prints a JsonArray compactly. Comparing its text against "[" + category + "]"
            // therefore matches only a single-element array with that number.
            if (post.get("lang").getAsString().equals(lang) && post.get("categories").toString().equals("[" + category + "]")) {
                posts.add(post);
            }
        }
        return posts;
    }

    /**
     * Reads the nested "rendered" string of a field such as title or content. It throws if the
     * field or its rendered member is absent.
     */
    private static String rendered(JsonObject post, String field) {
        return post.getAsJsonObject(field).get("rendered").getAsString();
    }

    /**
     * Maps resource objects, Tips and Posts to their rendered titles so that expected and loaded
     * lists compare as plain string lists. Any item that is neither a JsonObject nor a Tip is cast
     * to Post.
     */
    private static List<String> titles(List<?> items) {
        return items.stream().map(i -> i instanceof JsonObject ? rendered((JsonObject) i, "title")
                : i instanceof Tip ? ((Tip) i).getTitle().getRendered() : ((Post) i).getTitle().getRendered()).collect(Collectors.toList());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Lays the list out at a fixed 1080 by 10000 pixels so that rows are bound to view holders.
     * Without a measure and layout pass no holder exists and findViewHolderForAdapterPosition
     * returns null. The tall height keeps every row of the served lists on screen.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 10000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Launches the list screen and returns once an adapter is set and the refresh spinner has
     * stopped, that is, once the first load has finished.
     */
    private Activity loadedList() throws Exception {
        Activity list = TestSupport.launch(TipListActivity.getCallingIntent(app));
        RecyclerView rv = list.findViewById(R.id.tips_rv);
        SwipeRefreshLayout swipe = list.findViewById(R.id.swipe_refresh_layout);
        TestSupport.waitUntil(() -> rv.getAdapter() != null && !swipe.isRefreshing());
        return list;
    }

    @SuppressWarnings("unchecked")
    private static <T> T recorder(Class<T> type, List<Object> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("getViewContext")) {
                return RuntimeEnvironment.getApplication();
            } else if (method.getName().equals("onError")) {
                throw new AssertionError(type.getName() + ".onError");
            }
            // A call with no arguments, or any show… method, is recorded by its name; any other
            // call is recorded by its first argument. For example, a view's initUi() adds
            // "initUi", and a callback carrying a list adds that list.
            calls.add(args == null || method.getName().startsWith("show") ? method.getName() : args[0]);
            return null;
        });
    }

    /** Runs the tips and the app-post interactors until both have completed twice; returns what each got. */
    private List<List<Object>> loadTipsAndPosts() throws Exception {
        List<Object> tips = new ArrayList<>();
        List<Object> posts = new ArrayList<>();
        // Both interactors get the same ad flag from the saved ad settings. This lets a test turn
        // ad insertion on or off by saving settings before calling this.
        boolean ads = AdsHelper.Companion.showAds(app);
        new GetTipsInteractorImpl(JobExecutor.getInstance(), UIThread.getInstance()).execute(ads, app, recorder(GetTipsInteractor.Callbacks.class, tips));
        new GetAppPostInteractorImpl(JobExecutor.getInstance(), UIThread.getInstance()).execute(ads, app, recorder(GetAppPostInteractor.Callbacks.class, posts));
        // Each recorder must hold two calls. Callers read index 1 of each list as the loaded
        // items.
        TestSupport.waitUntil(() -> tips.size() == 2 && posts.size() == 2);
        return Arrays.asList(tips, posts);
    }

    /** The list shows the served English category-7 tips with title, plain excerpt and the first tag's label and background; pull to refresh loads again. */
    @Test
    public void tipsListShowsServedTipsAndRefreshes() throws Exception {
        Activity list = loadedList();
        RecyclerView rv = list.findViewById(R.id.tips_rv);
        List<JsonObject> tips = served("en", 7);
        // The row count equals the served count exactly, so no extra rows are expected with the
        // default settings.
        assertEquals(tips.size(), rv.getAdapter().getItemCount());
        // Both arrays are indexed by the kind worked out below: 0 techniques, 1 advice, 2 tricks
        // and 3 unknown.
        int[] labels = {R.string.techniques_type, R.string.advice_type, R.string.tricks_type, R.string.unknown_type};
        int[] backgrounds = {R.drawable.technique_rounded_background, R.drawable.advice_rounded_background,
                R.drawable.trick_rounded_background, R.drawable.other_rounded_background};
        for (int i = 0; i < tips.size(); i++) {
            View row = row(rv, i);
            assertEquals(rendered(tips.get(i), "title"), text(row, R.id.tipTitle));
            // HTML tags are stripped from the served content, and whitespace is collapsed on both
            // sides. For example, "<p>Hi\n  there</p>" becomes "Hi there" and must equal the row's
            // excerpt after the same collapsing.
            assertEquals(rendered(tips.get(i), "content").replaceAll("<[^>]*>", "").replaceAll("\\s+", " ").trim(),
                    text(row, R.id.tipContentShort).replaceAll("\\s+", " ").trim());
            int kind;
            // The first tag id picks the kind. Each of the three known kinds accepts three ids,
            // and any other id counts as unknown. For example, a first tag of 25 gives kind 1, so
            // the advice label and the advice background are expected.
            switch (tips.get(i).getAsJsonArray("tags").get(0).getAsInt()) {
                case 12: case 27: case 23: kind = 0; break;
                case 13: case 25: case 22: kind = 1; break;
                case 14: case 26: case 24: kind = 2; break;
                default: kind = 3;
            }
            TextView type = row.findViewById(R.id.typeTextView);
            assertEquals(list.getString(labels[kind]), type.getText().toString());
            // getCreatedFromResId reports which drawable resource built the background, so the
            // test checks the resource itself rather than its pixels.
            assertEquals(backgrounds[kind], shadowOf(type.getBackground()).getCreatedFromResId());
        }

        SwipeRefreshLayout swipe = list.findViewById(R.id.swipe_refresh_layout);
        // The refresh listener is a private field. Reading it by reflection lets the test trigger
        // a refresh as a pull gesture would, without simulating a touch drag.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The locale is switched before the refresh so that the reload requests Spanish content,
        // which the assertions below expect.
        Locale.setDefault(new Locale("es"));
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The spinner must already be on when onRefresh returns, before any loaded data arrives.
        assertTrue(swipe.isRefreshing());
        List<String> spanish = titles(served("es", 7));
        // The test waits for both the stopped spinner and the first Spanish title in row 0. The
        // stopped spinner alone cannot tell the finished reload apart from the state before it.
        TestSupport.waitUntil(() -> !swipe.isRefreshing() && text(row(rv, 0), R.id.tipTitle).equals(spanish.get(0)));
        assertEquals(spanish.size(), rv.getAdapter().getItemCount());
    }

    /** Tapping a row opens the detail with the type as title, the tip's title and its HTML; without a tip the detail closes. */
    @Test
    public void tappedTipOpensItsDetail() throws Exception {
        Activity list = loadedList();
        // Taps the second row; the expected data below is therefore the served tip at index 1.
        row(list.findViewById(R.id.tips_rv), 1).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(TipDetailActivity.class.getName(), started.getComponent().getClassName());

        JsonObject tip = served("en", 7).get(1);
        Activity detail = TestSupport.launch(started);
        assertEquals(detail.getString(R.string.advice_type), detail.getTitle().toString());
        assertEquals(rendered(tip, "title"), text(detail.getWindow().getDecorView(), R.id.tipTitleTextView));
        WebView web = detail.findViewById(R.id.tipDescriptionWebView);
        // Only the end of the loaded HTML is checked: a style block closing with "max-width:
        // 100%;}</style>" followed by the raw served content.
        assertTrue(TestSupport.loadedHtml(web).endsWith("max-width: 100%;}</style>" + rendered(tip, "content")));

        // A detail intent that carries no tip extra must finish the activity straight away.
        assertTrue(TestSupport.launch(new Intent(app, TipDetailActivity.class)).isFinishing());
    }

    /** A load that can't reach the server shows the error snackbar and stops the spinner. */
    @Test
    public void failedLoadShowsErrorSnackbar() throws Exception {
        // The whole launch runs with the backend unreachable, so the first load fails.
        TestSupport.withBackendDown(() -> {
            Activity list = TestSupport.launch(TipListActivity.getCallingIntent(app));
            View content = list.findViewById(android.R.id.content);
            // The snackbar's text view only exists under the content view once the snackbar is
            // shown, so its presence marks the error.
            TestSupport.waitUntil(() -> content.findViewById(com.google.android.material.R.id.snackbar_text) != null);
            assertEquals(list.getString(R.string.error), text(content, com.google.android.material.R.id.snackbar_text));
            assertFalse(((SwipeRefreshLayout) list.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        });
    }

    /**
     * Checks where ad items sit. ads = max(1, content / perAd), the list holds content + ads
     * items, and an ad is expected at every multiple of space = content / ads + 1 below ads ×
     * space. For example, 7 items with perAd 3 give 2 ads, 9 items and space 4, so ads sit at 0
     * and 4. With 2 items there is 1 ad, at 0.
     */
    private static <T> void assertAdsPlaced(List<T> items, int content, int perAd, Function<T, NativeAdModel> ad, String unitId) {
        int ads = Math.max(1, content / perAd);
        assertEquals(content + ads, items.size());
        int space = content / ads + 1;
        for (int i = 0; i < items.size(); i++) {
            boolean expected = i % space == 0 && i / space < ads;
            // Any item that is not a Tip is cast to Post, so the helper serves both list types.
            assertEquals("item " + i, expected, items.get(i) instanceof Tip ? ((Tip) items.get(i)).isAd() : ((Post) items.get(i)).isAd());
            if (expected) {
                assertEquals(unitId, ad.apply(items.get(i)).getFacebookAdUnitId());
            }
        }
    }

    /** With ads on (Facebook first), tips and app posts get one ad per 3 or 4 items, spaced from 0, with their own list unit ids. */
    @Test
    @SuppressWarnings("unchecked")
    public void adsGoBetweenTheRows() throws Exception {
        // The saved settings list two network codes in order and give each network its own tips
        // and apps unit ids. The assertions expect the fb- ids, so the network listed first
        // supplies the ads here.
        TestSupport.saveAdParams(app, "{adsNetwork:[2,1],showAds:true,childDirected:false,showInterstitials:{},showConsts:{},"
                + "admob:{tipListNativeId:'admob-tips',appListNativeId:'admob-apps'},"
                + "facebook:{tipListNativeId:'fb-tips',appListNativeId:'fb-apps'}}");
        List<List<Object>> loaded = loadTipsAndPosts();
        // Tips get one ad per 3 served category-7 items; app posts get one ad per 4 served
        // category-3 items.
        assertAdsPlaced((List<Tip>) loaded.get(0).get(1), served("en", 7).size(), 3, Tip::getNativeAdModel, "fb-tips");
        assertAdsPlaced((List<Post>) loaded.get(1).get(1), served("en", 3).size(), 4, Post::getNativeAdModel, "fb-apps");

        // Every network failing at once (an unknown code) ends the ad loading with the lists unchanged.
        TestSupport.saveAdParams(app, "{adsNetwork:[3],showAds:true,showInterstitials:{},showConsts:{},admob:{},facebook:{}}");
        loaded = loadTipsAndPosts();
        // Titles equal to the served titles, with the same count, mean no ad item was inserted.
        assertEquals(titles(served("en", 7)), titles((List<?>) loaded.get(0).get(1)));
        assertEquals(titles(served("en", 3)), titles((List<?>) loaded.get(1).get(1)));
    }

    /** Tips and app posts come in pt-br for pt_BR, es for es, and en for any other language. */
    @Test
    public void contentFollowsTheDeviceLanguageWithEnglishFallback() throws Exception {
        // Each case gives the language, the country and the expected content lang. For example,
        // "de" has no content of its own and expects "en".
        String[][] cases = {{"pt", "BR", "pt-br"}, {"es", "", "es"}, {"de", "", "en"}};
        for (String[] c : cases) {
            // The default locale is set before each load because the interactors pick the content
            // language from it.
            Locale.setDefault(new Locale(c[0], c[1]));
            List<List<Object>> loaded = loadTipsAndPosts();
            assertEquals(c[0], titles(served(c[2], 7)), titles((List<?>) loaded.get(0).get(1)));
            assertEquals(c[0], titles(served(c[2], 3)), titles((List<?>) loaded.get(1).get(1)));
        }
    }

    /** A result that arrives after the view detached reaches no view. */
    @Test
    public void resultAfterDetachReachesNoView() throws Exception {
        List<Object> viewCalls = new ArrayList<>();
        AtomicInteger delivered = new AtomicInteger();
        // The presenter's result thread runs each result on the UI thread and then counts it. The
        // test can thus wait until both results have run even though no view receives them.
        TipsPresenter presenter = new TipsPresenter(new GetTipsInteractorImpl(JobExecutor.getInstance(),
                result -> UIThread.getInstance().post(() -> {
                    result.run();
                    delivered.incrementAndGet();
                })));
        presenter.attachView(recorder(TipsView.class, viewCalls));
        presenter.getTips();
        // The view is detached right after the load starts and before the background result can be
        // delivered.
        presenter.detachView();
        TestSupport.waitUntil(() -> delivered.get() == 2);
        // Only the two calls made synchronously before detaching are recorded. Any view call
        // caused by the delivered results would add entries, and an error callback would throw in
        // the recorder.
        assertEquals(Arrays.asList("initUi", "showLoading"), viewCalls);
    }
}
