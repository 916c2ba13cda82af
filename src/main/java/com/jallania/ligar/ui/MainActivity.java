/*
 * Hosts three tab fragments in one container and switches between them from a bottom navigation
 * bar, showing the chosen one and hiding the others in a single transaction. onCreate sets up the
 * notification channel and logs the messaging token. It then recovers any tabs the fragment
 * manager restored, looking them up by tag, creates those still missing, and adds the techniques
 * tab only on a fresh start. The tags passed to add in the display methods must match the ones
 * looked up in onCreate, or restored tabs would be duplicated. onResume refreshes the title of the
 * selected tab.
 */
package com.jallania.ligar.ui;

import android.app.FragmentTransaction;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import butterknife.BindView;

import com.jallania.ligar.Constants;
import com.jallania.ligar.R;
import com.jallania.ligar.ui.fragments.AppsListFragment;
import com.jallania.ligar.ui.fragments.LoveCalculatorFragment;
import com.jallania.ligar.ui.fragments.LoveTechniquesFragment;
import com.github.brinevex.rateme.OnRatingListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.cyletec.autopromo.AutoPromoBuilder;
import com.cyletec.framework.ui.FirstBaseActivity;

/**
 * Entry screen that switches between three fragments with a bottom navigation bar.
 */
public class MainActivity extends FirstBaseActivity
        implements BottomNavigationView.OnNavigationItemSelectedListener {

    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Bound in the base class's setup; it must be set before onCreate installs the selection
     * listener.
     */
    @BindView(R.id.bottomNavigation)
    BottomNavigationView bottomNavigationView;

    private LoveCalculatorFragment loveCalculatorFragment;
    private LoveTechniquesFragment loveTechniquesFragment;
    private AppsListFragment appsListFragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean hasBackToolbarButton() {
        return false;
    }

    @Override
    protected String getScreenName() {
        return "MainScreen";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        registerForFCM();

        // After recreation the fragment manager has restored the tabs, each shown or hidden as
        // it was.
        if (savedInstanceState != null) {
            loveCalculatorFragment = (LoveCalculatorFragment) getFragmentManager().findFragmentByTag("LoveCalculatorFragment");
            loveTechniquesFragment = (LoveTechniquesFragment) getFragmentManager().findFragmentByTag("LoveTechniquesFragment");
            appsListFragment = (AppsListFragment) getFragmentManager().findFragmentByTag("AppsListFragment");
        }

        // A tab never added before recreation is not found by tag, so it gets a fresh instance
        // that is added on its first selection.
        if (loveCalculatorFragment == null) {
            loveCalculatorFragment = LoveCalculatorFragment.newInstance();
        }

        if (loveTechniquesFragment == null) {
            loveTechniquesFragment = LoveTechniquesFragment.newInstance();
        }

        if (appsListFragment == null) {
            appsListFragment = AppsListFragment.newInstance();
        }

        // Only a fresh start adds the first tab; after recreation the restored fragments already
        // keep their own visibility, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            displayLoveTechniquesFragment();
        }
        // Set after all three fragments exist, since every selection handler dereferences them.
        bottomNavigationView.setOnNavigationItemSelectedListener(this);
    }

    /**
     * Creates the notification channel and logs the FCM token
     */
    private void registerForFCM() {
        // Create channel to show notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from Android O on, so older versions skip this; the
            // channel is created at low importance.
            String channelId  = getString(R.string.default_notification_channel_id);
            String channelName = getString(R.string.default_notification_channel_name);
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_LOW));
        }

        // Get token
        String token = FirebaseInstanceId.getInstance().getToken();

        // The token is only written to the debug log, formatted through a string resource.
        String msg = getString(R.string.msg_token_fmt, token);
        Log.d(TAG, msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Hiding and showing fragments does not reset the title, so the selected tab sets it
            // again on resume. Any NullPointerException from these calls falls back to the app
            // name.
            switch (bottomNavigationView.getSelectedItemId()) {
                case R.id.action_calculator:
                    if (loveCalculatorFragment != null) {
                        loveCalculatorFragment.setFragmentTitle();
                    }
                    break;
                case R.id.action_techniques:
                    if (loveTechniquesFragment != null) {
                        loveTechniquesFragment.setFragmentTitle();
                    }
                    break;
                case R.id.action_app_list:
                    appsListFragment.setFragmentTitle();
                    break;
            }
        } catch (NullPointerException e) {
            setTitle(R.string.app_name);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The calculator tab may first show a rate dialog and the techniques tab a promo dialog,
        // limited by AUTOPROMO_DIALOG_COUNT. Returning true marks the tapped item as selected.
        switch (item.getItemId()) {
            case R.id.action_calculator:
                showRateDialogIfNeeded();
                displayLoveCalculatorFragment();
                break;
            case R.id.action_techniques:
                AutoPromoBuilder.showPromoDialog(this, getSupportFragmentManager(), Constants.AUTOPROMO_DIALOG_COUNT);
                displayLoveTechniquesFragment();
                break;
            case R.id.action_app_list:
                displayAppsListFragment();
                break;
        }
        return true;
    }

    /**
     * The app list asks for the rate dialog through this activity, so the rating is handed on to
     * it while its tab is shown, after the analytics event.
     */
    @Override
    public void onRating(OnRatingListener.RatingAction action, float ratingValue) {
        super.onRating(action, ratingValue);
        // The rating is forwarded only while the app list tab is visible.
        if (appsListFragment.isVisible()) {
            appsListFragment.onRating(action, ratingValue);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows the techniques fragment and hides the other tabs; all are kept alive so their state
     * survives switching tabs.
     */
    protected void displayLoveTechniquesFragment() {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // A tab already added is shown and its title refreshed here; a new one is added with the
        // tag that onCreate searches for after recreation.
        if (loveTechniquesFragment.isAdded()) {
            fragmentTransaction.show(loveTechniquesFragment);
            loveTechniquesFragment.setFragmentTitle();
        } else {
            fragmentTransaction.add(R.id.main_container, loveTechniquesFragment, "LoveTechniquesFragment");
        }
        if (loveCalculatorFragment.isAdded()) {
            fragmentTransaction.hide(loveCalculatorFragment);
        }
        if (appsListFragment.isAdded()) {
            fragmentTransaction.hide(appsListFragment);
        }
        fragmentTransaction.commit();
    }

    /**
     * Same show-or-add and hide steps as the techniques tab, with the calculator as the visible
     * one.
     */
    protected void displayLoveCalculatorFragment() {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

        if (loveCalculatorFragment.isAdded()) {
            fragmentTransaction.show(loveCalculatorFragment);
            loveCalculatorFragment.setFragmentTitle();
        } else {
            fragmentTransaction.add(R.id.main_container, loveCalculatorFragment, "LoveCalculatorFragment");
        }
        if (loveTechniquesFragment.isAdded()) {
            fragmentTransaction.hide(loveTechniquesFragment);
        }
        if (appsListFragment.isAdded()) {
            fragmentTransaction.hide(appsListFragment);
        }
        fragmentTransaction.commit();
    }

    /**
     * Same pattern again, with the app list as the visible tab.
     */
    protected void displayAppsListFragment() {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

        if (appsListFragment.isAdded()) {
            fragmentTransaction.show(appsListFragment);
            appsListFragment.setFragmentTitle();
        } else {
            fragmentTransaction.add(R.id.main_container, appsListFragment, "AppsListFragment");
        }
        if (loveTechniquesFragment.isAdded()) {
            fragmentTransaction.hide(loveTechniquesFragment);
        }
        if (loveCalculatorFragment.isAdded()) {
            fragmentTransaction.hide(loveCalculatorFragment);
        }
        fragmentTransaction.commit();
    }
}
