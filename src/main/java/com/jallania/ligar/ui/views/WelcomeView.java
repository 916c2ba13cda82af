/*
 * Screen contract with one callback for when AdMob parameters have loaded.
 */
package com.jallania.ligar.ui.views;

import com.cyletec.framework.ui.views.BaseView;

public interface WelcomeView extends BaseView {
    void admobParamsLoaded();
}
