/*
 * Shows a refreshable list of app posts and opens the detail screen for a tapped post, sometimes
 * sending that tap through an interstitial or a rate-me dialog first. A presenter is built in
 * onCreate, and its interactor gets the job executor and the UI thread. getApps asks the presenter
 * for posts, and it answers through the view methods here, which toggle the spinner and swap in a
 * new list adapter. The tapped post and the fromDetail flag are kept in fields so that onRating or
 * showNextScreen can open its detail after the tap handler has returned.
 */
package com.jallania.ligar.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jallania.ligar.AdsConstants;
import com.jallania.ligar.R;
import com.jallania.ligar.interactors.GetAppPostInteractorImpl;
import com.jallania.ligar.models.Post;
import com.jallania.ligar.models.PostCollection;
import com.jallania.ligar.ui.AppDetailActivity;
import com.jallania.ligar.ui.presenters.AppsListPresenter;
import com.jallania.ligar.ui.renderers.apps.AppRenderer;
import com.jallania.ligar.ui.renderers.apps.AppRendererBuilder;
import com.jallania.ligar.ui.views.AppsListView;
import com.github.brinevex.rateme.OnRatingListener;
import com.pedrogomez.renderers.RVRendererAdapter;
import com.cyletec.framework.ads.AdsHelper;
import com.cyletec.framework.executors.JobExecutor;
import com.cyletec.framework.executors.UIThread;
import com.cyletec.framework.ui.BaseActivity;
import com.cyletec.framework.ui.fragments.InterstitialBaseFragment;

import java.util.ArrayList;

public class AppsListFragment extends InterstitialBaseFragment implements AppsListView, SwipeRefreshLayout.OnRefreshListener, AppRenderer.OnAppClicked, OnRatingListener {

    private static final String APPS_KEY = "apps_key";

    @BindView(R.id.apps_rv)
    RecyclerView appsRV;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    AppsListPresenter presenter;


    private RVRendererAdapter<Post> adapter;
    private Post app;

    /**
     * Counts app taps. onAppClicked takes it modulo the interstitial constant to pick ad taps and
     * modulo 3 to pick rate-me taps.
     */
    int adCounter;
    /**
     * True while a tap is waiting for an ad or a dialog before its detail opens. It is cleared
     * once the detail starts, so the detail opens only once.
     */
    boolean fromDetail;

    public AppsListFragment() {
    }


    public static AppsListFragment newInstance() {
        AppsListFragment fragment = new AppsListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps the presenter, the counter and the pending tap across
        // configuration changes.
        setRetainInstance(true);

        // With a constant of 4, the start is 3 when the splash interstitial is on, so the first
        // tap skips the ad branch and the second tap hits it. Without the splash ad the start is
        // 4, and the first tap already hits the ad branch.
        if(AdsHelper.Companion.showInterstitial(getActivity(), AdsConstants.SHOW_SPLASH_INTERSTITIAL)){
            adCounter= AdsHelper.Companion.getInterstitialConst(getActivity(),AdsConstants.BACK_INTERSTITIAL_CONST)-1;
        }else {
            adCounter = AdsHelper.Companion.getInterstitialConst(getActivity(),AdsConstants.BACK_INTERSTITIAL_CONST);
        }

        fromDetail=false;

        /* Presenter initialization*/
        JobExecutor jobExecutor = JobExecutor.getInstance();
        UIThread uiThread = UIThread.getInstance();
        presenter = new AppsListPresenter(new GetAppPostInteractorImpl(jobExecutor, uiThread));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view is attached once the views exist, so presenter callbacks can touch the spinner
        // and the list. It is detached in onDestroy, not when the view is destroyed.
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_apps_list;
    }

    @Override
    protected void initLayout() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        swipeRefreshLayout.setProgressViewOffset(false, 0, 100);

        appsRV.setHasFixedSize(true);

        // Use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        appsRV.setLayoutManager(layoutManager);
    }

    @Override
    public void setFragmentTitle() {
        if(getActivity() !=null){
            getActivity().setTitle(R.string.app_list);
        }
    }

    @Override
    public void initUi() {
        getApps();
    }

    /***********************************
     ***** AppsListView Implementation *****
     ************************************/

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showApps(ArrayList<Post> apps) {

        // Each result replaces the adapter with one built over the whole new list, with this
        // fragment as the click listener for every row.
        AppRendererBuilder builder = new AppRendererBuilder(getActivity(), this);
        adapter = new RVRendererAdapter<>(builder, new PostCollection(apps));
        appsRV.setAdapter(adapter);
    }


    /******************************
     ******* Events behavior *******
     *******************************/

    /**
     * SwipeRefreshLayout.Listener
     */
    @Override
    public void onRefresh() {
        getApps();
    }

    private void getApps() {
        presenter.getApps();
    }

    /**
     * AppRenderer.OnAppClicked  implementation
     */

    @Override
    public void onAppClicked(Post app) {

        this.app = app;
        this.fromDetail = true;

        // The modulo runs only while the app-list interstitial is on. With constant 4 and start 3,
        // tap one gives 3, which is not an ad tap, and 3 % 3 is 0, so the rate-me dialog shows.
        // Tap two gives 4, which is an interstitial. Tap three gives 5, so the detail opens at
        // once. In the first two cases fromDetail stays true for the later callback.
        if(isInterstitialActivated() &&   adCounter% AdsHelper.Companion.getInterstitialConst(getActivity(),AdsConstants.BACK_INTERSTITIAL_CONST)==0){
            showInterstitial();
        }else {

            if(adCounter %3 == 0){
                ((BaseActivity)getActivity()).showCustomRateMeDialog();
            }else{
                startActivity(AppDetailActivity.getCallingIntent(getActivity(), app));
                fromDetail=false;
            }
        }
        adCounter++;
    }

    /**
     * OnRatingListener implementation
     */

    @Override
    public void onRating(RatingAction ratingAction, float rating) {
        // Opens the pending detail whatever rating action or value came back.
        startActivity(AppDetailActivity.getCallingIntent(getActivity(), app));
        fromDetail=false;
    }


    @Override
    protected String[] getInterstitialUnitId() {
        return AdsHelper.Companion.getAdUnitId(getActivity(),AdsConstants.APP_LIST_INTERSTITIAL_ID,false);
    }

    @Override
    protected boolean isInterstitialActivated() {
        return AdsHelper.Companion.showInterstitial(getActivity(), AdsConstants.SHOW_APP_LIST_INTERSTITIAL);
    }

    @Override
    public void showNextScreen() {
        // Acts only while a tap is pending. Clearing the flag first makes a repeated call do
        // nothing.
        if(fromDetail){
            fromDetail=false;
            startActivity(AppDetailActivity.getCallingIntent(getActivity(), app));
        }
    }

    @Override
    protected boolean getChildDirectedInterstitial() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
