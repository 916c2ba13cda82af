/*
 * Presenter for the tips screen. After attachment it initialises the UI. getTips loads Tip items
 * through the interactor with AdsHelper's showAds result and the view's context, then shows them
 * or the generic error string.
 */
package com.jallania.ligar.ui.presenters;

import com.jallania.ligar.R;
import com.jallania.ligar.interactors.interfaces.GetTipsInteractor;
import com.jallania.ligar.models.Tip;
import com.jallania.ligar.ui.views.TipsView;
import com.cyletec.framework.ads.AdsHelper;
import com.cyletec.framework.ui.presenters.BasePresenter;

import java.util.ArrayList;

public class TipsPresenter extends BasePresenter<TipsView> {

    private GetTipsInteractor getTipsInteractor;
    private ArrayList<Tip> tips;

    public TipsPresenter(GetTipsInteractor getTipsInteractor) {
        this.getTipsInteractor = getTipsInteractor;
    }

    @Override
    public void onViewAttached() {
        if(getView() != null) {
            getView().initUi();
        }
    }

    /**
     * Skipped entirely without an attached view, because the call needs its context. The callbacks
     * re-check the view since it may detach before the interactor answers, and both paths hide the
     * loading indicator.
     */
    public void getTips() {
        if(getView() != null) {
            getView().showLoading();

            GetTipsInteractor.Callbacks callbacks = new GetTipsInteractor.Callbacks() {
                @Override
                public void onComplete(ArrayList<Tip> posts) {
                    tips = posts;

                    if(getView() != null) {
                        getView().hideLoading();
                        getView().showTips(posts);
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

            getTipsInteractor.execute(AdsHelper.Companion.showAds(getView().getViewContext()), getView().getViewContext(), callbacks);
        }
    }

}
