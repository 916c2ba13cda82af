/*
 * Lists tips and opens one on tap. onCreate builds a TipsPresenter around GetTipsInteractorImpl
 * and attaches this activity as its TipsView, and onDestroy detaches it. initUi sets up the
 * swipe-refresh layout and RecyclerView and asks for tips; pulling down goes through onRefresh to
 * the same request. The TipsView callbacks drive the spinner (showLoading, hideLoading), replace
 * the list (showTips) and show a snackbar (showError). A tapped tip reaches onTipClicked and opens
 * TipDetailActivity.
 */
package com.jallania.ligar.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jallania.ligar.R;
import com.jallania.ligar.interactors.GetTipsInteractorImpl;
import com.jallania.ligar.models.Tip;
import com.jallania.ligar.models.TipCollection;
import com.jallania.ligar.ui.presenters.TipsPresenter;
import com.jallania.ligar.ui.renderers.tips.TipRenderer;
import com.jallania.ligar.ui.renderers.tips.TipRendererBuilder;
import com.jallania.ligar.ui.views.TipsView;
import com.pedrogomez.renderers.RVRendererAdapter;
import com.cyletec.framework.executors.JobExecutor;
import com.cyletec.framework.executors.UIThread;
import com.cyletec.framework.ui.BaseActivity;
import com.cyletec.framework.utils.SnackbarHelper;

import java.util.ArrayList;

/**
 *
 * Activity to display the list of tips
 */

public class TipListActivity extends BaseActivity implements TipsView,SwipeRefreshLayout.OnRefreshListener, TipRenderer.OnTipClicked  {

    @BindView(R.id.tips_rv)
    RecyclerView tipsRV;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private TipsPresenter presenter;
    private RVRendererAdapter<Tip> adapter;


    public static Intent getCallingIntent(Context context) {
        return new Intent(context, TipListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        JobExecutor jobExecutor = JobExecutor.getInstance();
        UIThread uiThread = UIThread.getInstance();

        setTitle(R.string.tips);

        // The presenter has to exist before attachView below and before getTips can forward to it.
        presenter = new TipsPresenter(new GetTipsInteractorImpl(jobExecutor, uiThread));

        // Links this activity to the presenter as its view; onDestroy undoes it with detachView.
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Detaching first ends the link made in onCreate before the base class tears the activity
        // down.
        presenter.detachView();

        super.onDestroy();
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_tip_list;
    }

    @Override
    public void initUi() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        // Places the refresh spinner between 0 and 100 pixels from the top, with no scaling.
        swipeRefreshLayout.setProgressViewOffset(false, 0,100);

        // Lets RecyclerView skip re-measuring itself when its items change, which holds as long as
        // item changes never change the list's own size.
        tipsRV.setHasFixedSize(true);
        tipsRV.setLayoutManager(new LinearLayoutManager(this));

        // The first load takes the same path as a pull-to-refresh.
        getTips();
    }

    private void getTips () {
        presenter.getTips();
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
    public void showTips(ArrayList<Tip> tips) {
        // Each call builds a new adapter and swaps it in, so a refresh replaces the whole list
        // instead of adding to it; this activity serves as both context and click listener.
        TipRendererBuilder builder = new TipRendererBuilder(this, this);
        adapter = new RVRendererAdapter<>(builder, new TipCollection(tips));

        tipsRV.setAdapter(adapter);
    }

    @Override
    public void showError(int messageId) {
        SnackbarHelper.showErrorMessage(this, messageId);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void onRefresh() {
        // The spinner started by the pull is stopped through hideLoading.
        getTips();
    }

    @Override
    public void onTipClicked(Tip tip) {
        startActivity(TipDetailActivity.getCallingIntent(this, tip));
    }

    @Override
    protected String getScreenName() {
        return "TipsListScreen";
    }

    @Override
    protected boolean hasBackToolbarButton() {
        return true;
    }
}
