/*
 * Screen contract for the apps list: show a list of posts and toggle a loading indicator.
 */
package com.jallania.ligar.ui.views;

import com.jallania.ligar.models.Post;
import com.cyletec.framework.ui.views.BaseView;

import java.util.ArrayList;

public interface AppsListView extends BaseView {

    void showApps(ArrayList<Post> posts);

    void showLoading();

    void hideLoading();
}
