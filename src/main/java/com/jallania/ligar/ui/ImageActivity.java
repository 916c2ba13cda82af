/*
 * A paged screen that shows either text entries or images, chosen by the ARG_IS_TEXT extra, and
 * lets the user step through them with buttons and share, copy, download or set the current one as
 * wallpaper. The extra picks the interactor behind the ImagePresenter; when the presenter calls
 * initUi the images are requested, and showImages installs them in the pager, while showLoading
 * and hideLoading lock and unlock the buttons. An image action records its kind in
 * mBitmapOperation, loads the current page's URL through Picasso, stores the result in the bitmap
 * field, then asks for the write storage permission. Only after a grant does handleLoadedBitmap
 * read both fields and run the recorded action, so they must be set before the permission callback
 * fires. Text mode skips the bitmap path: share goes straight to the presenter and the wallpaper
 * button copies text instead.
 */
package com.jallania.ligar.ui;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallania.ligar.AdsConstants;
import com.jallania.ligar.R;
import com.jallania.ligar.interactors.GetComplimentsInteractorImpl;
import com.jallania.ligar.interactors.GetPhrasesInteractorImpl;
import com.jallania.ligar.models.DatingImage;
import com.jallania.ligar.ui.adapters.ImagesPagerAdapter;
import com.jallania.ligar.ui.presenters.ImagePresenter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.cyletec.framework.ads.AdsHelper;
import com.cyletec.framework.executors.JobExecutor;
import com.cyletec.framework.executors.UIThread;
import com.cyletec.framework.ui.BannerActivity;
import com.cyletec.framework.utils.SnackbarHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.util.List;

/**
 * Implements the presenter's view callbacks; the presenter is attached in onCreate and detached in
 * onDestroy.
 */
public class ImageActivity extends BannerActivity implements ImagePresenter.View {

    private static final String TAG = ImageActivity.class.getName();

    @BindView(R.id.adPlaceholder)
    ViewGroup adPlaceholder;
    @BindView(R.id.imagesViewPager)
    ViewPager viewPager;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.forwardBt)
    ImageButton forwardBt;
    @BindView(R.id.backwardBt)
    ImageButton backwardBt;
    @BindView(R.id.shareBt)
    ImageButton shareBt;
    @BindView(R.id.setWallpaperBt)
    ImageButton setWallpaperBt;
    @BindView(R.id.downloadBt)
    ImageButton downloadBt;
    @BindView(R.id.interstitialLoader)
    LinearLayout interstitialLoader;

    /**
     * True for text entries, false for images; fixed for the activity's life from the launch
     * intent and read by every action to pick its path.
     */
    private boolean isText;

    private ImagePresenter imagePresenter;
    private List<DatingImage> mDatingImages;
    private InterstitialAd interstitial;
    int adCounter;
    private com.facebook.ads.AdView facebookAdView;
    private AdView admobAdView;
    /**
     * Action to run once a bitmap has loaded and permission is granted; set by the share,
     * wallpaper or download button right before the load starts.
     */
    private BitmapOperation mBitmapOperation;
    /**
     * Held in a field and reused across loads because Picasso keeps only a weak reference to a
     * Target, so a local one could be collected before its callback runs.
     */
    private Target loadTarget;
    /**
     * Last bitmap delivered by Picasso, kept so the asynchronous permission callback, or a later
     * retry from the settings snackbar, can hand it on.
     */
    private Bitmap bitmap;
    public static final String ARG_IS_TEXT = "ARG_IS_TEXT";

    /**
     * Builds the launch intent; the flag decides text or image mode, and a missing extra is read
     * back as false (image mode).
     */
    public static Intent getCallingIntent(Context context, boolean isText) {
        Intent callingIntent = new Intent(context, ImageActivity.class);
        callingIntent.putExtra(ARG_IS_TEXT, isText);
        return callingIntent;
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_image;
    }

    @Override
    protected boolean getChildDirectedBanner() {
        return false;
    }

    @Override
    protected boolean hasBackToolbarButton() {
        return true;
    }

    @Override
    protected String getScreenName() {
        return "ImageActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent extra decides which interactor feeds the presenter and which title is shown.
        isText = getIntent().getBooleanExtra(ARG_IS_TEXT, false);
        JobExecutor jobExecutor = JobExecutor.getInstance();
        UIThread uiThread = UIThread.getInstance();
        if (isText) {
            imagePresenter = new ImagePresenter(new GetComplimentsInteractorImpl(jobExecutor, uiThread));
            setTitle(R.string.compliment);
        } else {
            imagePresenter = new ImagePresenter(new GetPhrasesInteractorImpl(jobExecutor, uiThread));
            setTitle(R.string.phrases);
        }
        imagePresenter.attachView(this);

        // Setup butter knife
        ButterKnife.bind(this);
        backward = false;
        // Forward and backward share one path: they set the direction flag, then checkInterstitial
        // moves the page. Presses are ignored until a non-empty list has arrived.
        forwardBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager != null && mDatingImages != null && mDatingImages.size() > 0) {
                    backward = false;
                    checkInterstitial();
                }
            }
        });
        backwardBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager != null && mDatingImages != null && mDatingImages.size() > 0) {
                    backward = true;
                    checkInterstitial();
                }
            }
        });

        // Sharing needs no confirmation; in text mode runSelectedOperation shares the text, in
        // image mode it loads the bitmap first.
        shareBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBitmapOperation = BitmapOperation.SHARE;
                runSelectedOperation();
            }
        });

        // One button with two roles: in text mode it copies the text (its icon is swapped below),
        // in image mode it asks for confirmation in a dialog that can't be dismissed by tapping
        // outside.
        setWallpaperBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isText) {
                    copyTextToClipboard();
                } else {
                    new AlertDialog.Builder(ImageActivity.this)
                            .setMessage(R.string.dialog_wallpaper_set_image)
                            .setCancelable(false)
                            .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    mBitmapOperation = BitmapOperation.SET_WALLPAPER;
                                    runSelectedOperation();
                                }
                            })
                            .setNegativeButton(R.string.no, null)
                            .show();
                }
            }
        });

        downloadBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBitmapOperation = BitmapOperation.DOWNLOAD;
                runSelectedOperation();
            }
        });

        // Swiping is disabled; navigation happens only through the buttons
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        adCounter = 0;
        // Text entries have no image to save, so the download button is hidden and the wallpaper
        // button gets a copy icon.
        if (isText) {
            setWallpaperBt.setImageResource(R.drawable.ic_copy);
            downloadBt.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        imagePresenter.detachView();
        super.onDestroy();
    }

    /**
     * Direction chosen by the last navigation button; true moves back, false moves forward.
     */
    boolean backward;

    /**
     * Stops at the first page rather than wrapping.
     */
    private void backwardImage() {
        if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }

    /**
     * Wraps to the first page after the last one: with 5 entries and page 4 shown, 4 < 4 fails and
     * the pager goes to 0. With no list loaded it also goes to 0.
     */
    private void forwardImage() {
        if (mDatingImages != null && viewPager.getCurrentItem() < mDatingImages.size() - 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Counts the press in adCounter, logs the current page, then moves in the recorded direction.
     */
    private void checkInterstitial() {
        Log.d(TAG, "" + viewPager.getCurrentItem());
        adCounter++;
        moveImage();
    }

    private void initAndShowInterstitial() {
        Log.d(TAG, "interstitial not loaded");
        moveImage();
    }

    /**
     * Reads the backward flag, so callers must set it first.
     */
    private void moveImage() {
        if (backward) {
            backwardImage();
        } else {
            forwardImage();
        }
    }

    /**
     * Replaces the system wallpaper with the bitmap and reports success or failure in a snackbar;
     * an IOException from the wallpaper manager shows the error message.
     */
    public void setNewWallpaper(Bitmap bitmapWallpaper) {
        WallpaperManager myWallpaperManager = WallpaperManager.getInstance(this);

        try {
            myWallpaperManager.setBitmap(bitmapWallpaper);
            SnackbarHelper.showConfirmMessage(this, R.string.image_set_wallpaper);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            SnackbarHelper.showErrorMessage(this, R.string.image_set_wallpaper_error);
        } catch (IOException e1) {
            e1.printStackTrace();
            SnackbarHelper.showErrorMessage(this, R.string.image_set_wallpaper_error);
        }
    }

    /**
     * Saves the bitmap as a JPEG at quality 40 into the public Downloads folder, named by the app
     * name and the page index. For page 2 the name is the app name followed by "_2.jpg", so saving
     * the same page again overwrites the earlier file. createNewFile leaves an existing file in
     * place, and the stream then truncates it.
     */
    private void downloadImage(Bitmap bitmap) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bytes);
            String path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS) + File.separator + this.getResources().getString(R.string.app_name) + "_" + viewPager.getCurrentItem() + ".jpg";
            Log.d(TAG, path);
            File f = new File(path);

            f.createNewFile();
            try (FileOutputStream fo = new FileOutputStream(f)) {
                fo.write(bytes.toByteArray());
            }

            // Asks the media scanner to index the new file so it shows up in gallery apps.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(Uri.fromFile(f));
            sendBroadcast(mediaScanIntent);

            SnackbarHelper.showConfirmMessage(this, R.string.image_saved_gallery);
        } catch (IOException e) {
            SnackbarHelper.showErrorMessage(this, R.string.image_saved_error);
            e.printStackTrace();
        }
    }

    /**
     * Picks the entry at the pager's current index; the list is checked for null and emptiness
     * first, so get cannot run on an empty list.
     */
    private void runSelectedOperation() {
        if (mDatingImages != null && mDatingImages.size() > 0) {
            int page = viewPager.getCurrentItem();
            DatingImage datingImage = mDatingImages.get(page);
            if (isText) {
                imagePresenter.shareText(datingImage.getText());
            } else {
                loadBitmap(datingImage.getUrl());
            }
        }
    }

    /**
     * Shows the progress bar and starts an asynchronous load; success continues to the permission
     * check, failure hides the bar and shows an error.
     */
    public void loadBitmap(String url) {
        progressBar.setVisibility(View.VISIBLE);
        if(loadTarget == null) {
            loadTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    ImageActivity.this.bitmap = bitmap;
                    checkWriteStoragePermission();
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    progressBar.setVisibility(View.GONE);
                    SnackbarHelper.showErrorMessage(ImageActivity.this, R.string.error);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };
        }
        // The context-based Picasso.with entry point; each call replaces any pending request on
        // the same target.
        Picasso.with(this).load(url).into(loadTarget);
    }

    /**
     * Dispatches on mBitmapOperation, which the button that started the load has set; the progress
     * bar is hidden first whatever the action.
     */
    public void handleLoadedBitmap(Bitmap bitmap) {
        progressBar.setVisibility(View.GONE);
        switch (mBitmapOperation) {
            case SET_WALLPAPER:
                setNewWallpaper(bitmap);
                break;
            case SHARE:
                imagePresenter.shareImage(bitmap);
                break;
            case DOWNLOAD:
                downloadImage(bitmap);
                break;
        }
    }

    /**
     * Builds a new adapter over the received list and attaches it; a null list or missing pager
     * shows an error instead. Any exception while doing so is only printed.
     */
    @Override
    public void showImages(List<DatingImage> datingImages) {
        try {
            mDatingImages = datingImages;
            if (mDatingImages != null) {
                pagerAdapter = new ImagesPagerAdapter(getSupportFragmentManager(), mDatingImages, isText);
                if (viewPager != null && pagerAdapter != null) {
                    viewPager.setAdapter(pagerAdapter);
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Rebuilds the options menu whenever the page changes.
                            supportInvalidateOptionsMenu();
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                } else {
                    SnackbarHelper.showErrorMessage(this, R.string.error);
                }
            } else {
                SnackbarHelper.showErrorMessage(this, R.string.error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public ImagesPagerAdapter pagerAdapter;

    @Override
    public void showLoading() {
        setButtonsEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        setButtonsEnabled(true);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void initUi() {
        imagePresenter.getGalleryImages();
    }

    @Override
    public void showError(int error) {
        SnackbarHelper.showErrorMessage(this, error);
    }

    private void setButtonsEnabled(boolean enabled) {
        forwardBt.setEnabled(enabled);
        backwardBt.setEnabled(enabled);
        shareBt.setEnabled(enabled);
        downloadBt.setEnabled(enabled);
        setWallpaperBt.setEnabled(enabled);
    }

    @Override
    protected String[] getBannerUnitId() {
        return AdsHelper.Companion.getAdUnitId(this, AdsConstants.BANNER_ID, false);
    }

    /**
     * Asks for the write storage permission through Dexter before any bitmap action. A grant runs
     * the stored action on the stored bitmap, and a denial hides loading and offers a retry.
     */
    private void checkWriteStoragePermission() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        handleLoadedBitmap(bitmap);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        hideLoading();
                        showPermissionsSnackbar();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Hides loading and continues straight to the system prompt, with no
                        // rationale shown.
                        hideLoading();
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    /**
     * The snackbar action re-runs the permission check; on a grant it reuses the stored bitmap
     * without reloading it.
     */
    private void showPermissionsSnackbar() {
        Snackbar.make(findViewById(android.R.id.content), R.string.write_external_storage_mandatory, Snackbar.LENGTH_LONG)
                .setAction(R.string.settings, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkWriteStoragePermission();
                    }
                })
                .show();
    }

    /**
     * Copies the current entry's text as plain text; does nothing while the list is empty or null.
     */
    private void copyTextToClipboard() {
        if (mDatingImages != null && mDatingImages.size() > 0) {
            int page = viewPager.getCurrentItem();
            DatingImage datingImage = mDatingImages.get(page);
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", datingImage.getText());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, R.string.copied_to_clipboard, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inserts a new image row into MediaStore on every share and writes the bitmap to it as a
     * full-quality JPEG. The resulting content URI is sent as the stream, along with a text giving
     * the app's store page built from the package name. Any failure shows an error snackbar.
     */
    @Override
    public void shareImage(Bitmap bitmap) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");

            // Indicate STREAM will contain the data
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "title");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream outstream = getContentResolver().openOutputStream(uri)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outstream);
            }

            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
        } catch (Exception e) {
            e.printStackTrace();
            SnackbarHelper.showErrorMessage(this, R.string.error);
        }
    }

    @Override
    public void shareText(String phrase) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");

            shareIntent.putExtra(Intent.EXTRA_TEXT, phrase);
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    /**
     * The three actions that need a loaded bitmap.
     */
    private enum BitmapOperation {
        SET_WALLPAPER, SHARE, DOWNLOAD
    }
}
