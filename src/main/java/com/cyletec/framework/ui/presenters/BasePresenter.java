package com.cyletec.framework.ui.presenters;

import com.cyletec.framework.ui.views.BaseView;

/**
 * Holds the attached view; getView returns null once the view is detached, so late results reach
 * no view.
 */
public abstract class BasePresenter<V extends BaseView> {

    private V view;

    public void attachView(V view) {
        this.view = view;
        onViewAttached();
    }

    /**
     * Call this when the view goes away, so the presenter keeps no reference to a destroyed
     * activity.
     */
    public void detachView() {
        view = null;
    }

    /**
     * May be null; results that arrive after detachView must check for it.
     */
    public V getView() {
        return view;
    }

    /**
     * Called right after attachView, with the view set.
     */
    public abstract void onViewAttached();
}
