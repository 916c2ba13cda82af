/*
 * Screen contract for tips: display a list of Tip and toggle a loading indicator.
 */
package com.jallania.ligar.ui.views;

import com.jallania.ligar.models.Tip;
import com.cyletec.framework.ui.views.BaseView;

import java.util.ArrayList;

public interface TipsView extends BaseView {
    void showTips(ArrayList<Tip> tips);

    void showLoading();

    void hideLoading();
}
