/*
 * Screen contract that receives one love calculator result to display.
 */
package com.jallania.ligar.ui.views;

import com.jallania.ligar.models.CalculatorResult;
import com.cyletec.framework.ui.views.BaseView;

public interface LoveCalculatorResultFragmentView extends BaseView {
    void showLoveCalculatorResult(CalculatorResult calculatorResult);
}
