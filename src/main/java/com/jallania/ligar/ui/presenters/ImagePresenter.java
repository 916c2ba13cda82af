/*
 * Presenter for the image gallery. getGalleryImages runs the phrases interactor and hands the
 * resulting DatingImage list to the view. shareImage and shareText just forward the user's choice
 * to the view's own sharing code. The nested View interface is the contract the screen implements;
 * initUi and showError come from BaseView.
 */
package com.jallania.ligar.ui.presenters;

import android.graphics.Bitmap;

import com.jallania.ligar.R;
import com.jallania.ligar.interactors.interfaces.GetPhrasesInteractor;
import com.jallania.ligar.models.DatingImage;
import com.cyletec.framework.ui.presenters.BasePresenter;
import com.cyletec.framework.ui.views.BaseView;

import java.util.ArrayList;
import java.util.List;

public class ImagePresenter extends BasePresenter<ImagePresenter.View> {

    GetPhrasesInteractor getPhrasesInteractor;

    private ArrayList<DatingImage> datingImages;

    public interface View extends BaseView {
        void showLoading();
        void hideLoading();
        void showImages(List<DatingImage> datingImages);
        void shareImage(Bitmap bitmap);
        void shareText(String text);
    }

    public ImagePresenter(GetPhrasesInteractor getPhrasesInteractor) {
        this.getPhrasesInteractor = getPhrasesInteractor;
    }


    /**
     * Unlike the other loaders, the request runs even with no view attached, since it needs no
     * context. The result is still stored in datingImages, but it is only shown if a view is
     * present when a callback fires.
     */
    public void getGalleryImages() {

        if(getView() != null) {
            getView().showLoading();
        }

        GetPhrasesInteractor.Callbacks callbacks = new GetPhrasesInteractor.Callbacks() {
            @Override
            public void onComplete(ArrayList<DatingImage> images) {
                datingImages = images;

                if(getView() != null) {
                    getView().hideLoading();
                    getView().showImages(images);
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

        getPhrasesInteractor.execute(callbacks);
    }

    /**
     * Drops the share silently when no view is attached.
     */
    public void shareImage(Bitmap bitmap) {
        if(getView() != null) {
            getView().shareImage(bitmap);
        }
    }

    public void shareText(String text) {
        if(getView() != null) {
            getView().shareText(text);
        }
    }

    @Override
    public void onViewAttached() {
        if(getView() != null) {
            getView().initUi();
        }
    }



}
