/*
 * Fetches ad parameters before the welcome screen moves on. getAdmobParams runs the interactor
 * and, on success, stores the returned AdParams through AdsHelper using the view's context.
 */
package com.jallania.ligar.ui.presenters;

import com.jallania.ligar.models.Post;
import com.jallania.ligar.ui.views.WelcomeView;
import com.cyletec.framework.ads.AdsHelper;
import com.cyletec.framework.ads.models.AdParams;
import com.cyletec.framework.interactors.interfaces.GetAdmobParamsInteractor;
import com.cyletec.framework.ui.presenters.BasePresenter;

import java.util.ArrayList;

public class WelcomePresenter extends BasePresenter<WelcomeView> {

    private GetAdmobParamsInteractor getAdmobParamsInteractor;
    private ArrayList<Post> apps;

    public WelcomePresenter(GetAdmobParamsInteractor getAdmobParamsInteractor) {
        this.getAdmobParamsInteractor = getAdmobParamsInteractor;
    }

    @Override
    public void onViewAttached() {
        if(getView() != null) {
            getView().initUi();
        }
    }

    public void getAdmobParams() {
        GetAdmobParamsInteractor.Callbacks callbacks = new GetAdmobParamsInteractor.Callbacks() {
            @Override
            public void onComplete(AdParams adParams) {
                if(getView() != null) {
                    // Saving needs the view's context, so a result that arrives after the view
                    // detaches is dropped unsaved.
                    AdsHelper.Companion.saveAdsParams(getView().getViewContext(), adParams);
                    getView().admobParamsLoaded();
                }
            }

            @Override
            public void onError() {
                // Failure still reports admobParamsLoaded, so the view goes on either way, just
                // without saving new parameters.
                if(getView() != null) {
                    getView().admobParamsLoaded();
                }
            }
        };

        getAdmobParamsInteractor.execute(callbacks);
    }
}
