/*
 * Robolectric tests of the image screen in its two modes: open(false) shows phrase images served
 * by the backend replacement, and open(true) shows compliment texts. Each test grants storage and
 * wallpaper permissions, clicks buttons and waits on the main looper for background work. Results
 * are read from the pager, the fragment list, started intents, the snackbar text, toasts, the
 * clipboard and the wallpaper shadow.
 */
package com.jallania.ligar.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jallania.ligar.R;
import com.jallania.ligar.TestSupport;
import com.jallania.ligar.ui.fragments.ImagePageFragment;
import com.jallania.ligar.ui.fragments.TextPageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        // Granted up front, so download and set-wallpaper run without a permission prompt in the
        // way.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SET_WALLPAPER);
    }

    /** Phrases: served images page forward (wrapping) and back (to the first); share, download and wallpaper work. */
    @Test
    public void phrasesPageShareDownloadAndSetWallpaper() throws Exception {
        ImageActivity activity = open(false);
        // The first page's image is the backend's /images/phrase_1.png.
        assertTrue(((ImagePageFragment) firstPage(activity)).getDatingImage().getUrl().endsWith("/images/phrase_1.png"));
        // Each pair is a button and the page index expected after its click. With 3 pages, back
        // from 0 stays at 0 and forward from 2 wraps to 0.
        int[][] moves = {{R.id.forwardBt, 1}, {R.id.backwardBt, 0}, {R.id.backwardBt, 0}, {R.id.forwardBt, 1}, {R.id.forwardBt, 2}, {R.id.forwardBt, 0}};
        for (int[] move : moves) {
            activity.findViewById(move[0]).performClick();
            assertEquals(move[1], ((ViewPager) activity.findViewById(R.id.imagesViewPager)).getCurrentItem());
        }

        activity.findViewById(R.id.shareBt).performClick();
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The started activity is a chooser, and the real send intent travels as its EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " image/jpeg", send.getAction() + " " + send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is shared as a content URI whose stream holds at least one byte.
        assertEquals(ContentResolver.SCHEME_CONTENT, stream.getScheme());
        try (InputStream written = activity.getContentResolver().openInputStream(stream)) {
            assertTrue(written.read() >= 0);
        }

        activity.findViewById(R.id.downloadBt).performClick();
        TestSupport.waitUntil(() -> snackbar(activity, R.string.image_saved_gallery));
        // The pager is on page 0 after the wrap, and the file checked is Ligar_0.jpg in the public
        // Downloads folder.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Ligar_0.jpg").length() > 0);

        // Set wallpaper asks first, and the latest dialog's positive button confirms.
        activity.findViewById(R.id.setWallpaperBt).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> snackbar(activity, R.string.image_set_wallpaper));
        // Once the confirm path ends with its snackbar, the shadow holds a system wallpaper
        // bitmap.
        assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    /** A backend that can't be reached while the list loads shows the error snackbar. */
    @Test
    public void backendDownShowsErrorSnackbar() throws Exception {
        // The backend is down only during this step and is started again on the same port
        // afterwards, even if the wait times out.
        TestSupport.withBackendDown(() -> {
            Activity activity = TestSupport.launch(ImageActivity.getCallingIntent(app, false));
            TestSupport.waitUntil(() -> snackbar(activity, R.string.error));
        });
    }

    /** Compliments: text pages in an asset font; copy puts the text on the clipboard, share sends it; no download. */
    @Test
    public void complimentsCopyAndShareText() throws Exception {
        ImageActivity activity = open(true);
        // Text mode has no download.
        assertEquals(View.GONE, activity.findViewById(R.id.downloadBt).getVisibility());
        TextView text = ((TextPageFragment) firstPage(activity)).getView().findViewById(R.id.textViewTour);
        assertEquals("Your smile could light up the whole street.", text.getText().toString());
        String font = shadowOf(text.getTypeface()).getFontDescription().getFamilyName();
        // Any of the three DejaVu asset fonts is accepted.
        assertTrue(font, font.matches("fonts/(DejaVuSans|DejaVuSerif|DejaVuSansMono)\\.ttf"));

        // In text mode this button copies the page text instead of setting a wallpaper.
        activity.findViewById(R.id.setWallpaperBt).performClick();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(text.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.forwardBt).performClick();
        activity.findViewById(R.id.shareBt).performClick();
        // Unlike the image share there is no wait: the chooser for text has already started when
        // the click returns.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " text/plain", send.getAction() + " " + send.getType());
        assertEquals("If kindness were a colour, you would be all of them.", send.getStringExtra(Intent.EXTRA_TEXT));

        // An empty list: copy has nothing to copy.
        activity.showImages(new ArrayList<>());
        activity.findViewById(R.id.setWallpaperBt).performClick();
        // The count stays at 1, from the earlier copy, so copying an empty list shows no toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /**
     * Waits for the adapter and the first page fragment, then expects the backend's 3 items.
     */
    private ImageActivity open(boolean isText) throws Exception {
        ImageActivity activity = (ImageActivity) TestSupport.launch(ImageActivity.getCallingIntent(app, isText));
        TestSupport.waitUntil(() -> activity.pagerAdapter != null && firstPage(activity) != null);
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.imagesViewPager)).getAdapter().getCount());
        return activity;
    }

    /**
     * Null until any fragment is added, so waitUntil can poll it.
     */
    private static Fragment firstPage(ImageActivity activity) {
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        return pages.isEmpty() ? null : pages.get(0);
    }

    /**
     * Looks for the Material snackbar's text view, which is absent until a snackbar shows, so the
     * check stays false until then.
     */
    private static boolean snackbar(Activity activity, int text) {
        TextView view = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return view != null && activity.getString(text).contentEquals(view.getText());
    }
}
