/*
 * Presenter for the app list screen. Once the view attaches it initialises the UI. getApps asks
 * the interactor for posts, passing AdsHelper's showAds result and the view's context, and then
 * reports the outcome through the view. Each callback re-checks getView() because the view can
 * detach while the request runs.
 */
package com.jallania.ligar.ui.presenters;

import com.jallania.ligar.R;
import com.jallania.ligar.interactors.interfaces.GetAppPostInteractor;
import com.jallania.ligar.models.Post;
import com.jallania.ligar.ui.views.AppsListView;
import com.cyletec.framework.ads.AdsHelper;
import com.cyletec.framework.ui.presenters.BasePresenter;

import java.util.ArrayList;

public class AppsListPresenter extends BasePresenter<AppsListView> {

    private GetAppPostInteractor getAppPostInteractor;
    private ArrayList<Post> apps;

    public AppsListPresenter(GetAppPostInteractor getAppPostInteractor) {
        this.getAppPostInteractor = getAppPostInteractor;
    }

    @Override
    public void onViewAttached() {
        if(getView() != null) {
            getView().initUi();
        }
    }

    /**
     * Does nothing when no view is attached, because the request needs the view's context. The
     * loading indicator is hidden on both success and error.
     */
    public void getApps() {
        if(getView() != null) {
            getView().showLoading();

            GetAppPostInteractor.Callbacks callbacks = new GetAppPostInteractor.Callbacks() {
                @Override
                public void onComplete(ArrayList<Post> posts) {
                    // Keeps the latest list on the presenter even if the view has gone.
                    apps = posts;

                    if(getView() != null) {
                        getView().hideLoading();
                        getView().showApps(posts);
                    }
                }

                @Override
                public void onError() {
                    if(getView() != null) {
                        getView().hideLoading();
                        getView().showError(R.string.error);
                    }
                }
            };

            getAppPostInteractor.execute(AdsHelper.Companion.showAds(getView().getViewContext()), getView().getViewContext(), callbacks);
        }
    }

}
