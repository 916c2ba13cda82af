/*
 * Builds a random love-calculator result for two names and hands it to the view. The names are
 * only copied into the result and never affect the numbers.
 */
package com.jallania.ligar.ui.presenters;

import com.jallania.ligar.R;
import com.jallania.ligar.models.CalculatorResult;
import com.jallania.ligar.ui.views.LoveCalculatorResultFragmentView;
import com.cyletec.framework.ui.presenters.BasePresenter;

import java.util.Random;

public class LoveCalculatorResultFragmentPresenter extends BasePresenter<LoveCalculatorResultFragmentView> {

    @Override
    public void onViewAttached() {
        if(getView() != null) {
            getView().initUi();
        }
    }

    public void calculate(String name1, String name2) {
        CalculatorResult calculatorResult = new CalculatorResult();
        calculatorResult.setName1(name1);
        calculatorResult.setName2(name2);
        calculatorResult.setMentalResult(getLoveResult());
        calculatorResult.setPhysicalResult(getLoveResult());
        // Integer average: for example, 95 and 50 give 145 / 2 = 72, so results also fall between
        // 20 and 99.
        calculatorResult.setResult((calculatorResult.getMentalResult() + calculatorResult.getPhysicalResult()) / 2);

        // 71 and up congratulates, 41 to 70 is normal, and 40 and below is low, so the 72 from the
        // example congratulates.
        if(calculatorResult.getResult() > 70) {
            calculatorResult.setResultText(R.string.calculator_congrats);
        } else if(calculatorResult.getResult() > 40) {
            calculatorResult.setResultText(R.string.calculator_normal);
        } else {
            calculatorResult.setResultText(R.string.calculator_low);
        }

        if(getView() != null) {
            getView().showLoveCalculatorResult(calculatorResult);
        }
    }

    private int getLoveResult() {
        // nextInt(80) returns 0 to 79, so each score is 20 to 99. A new Random is created on every
        // call.
        return 20 + new Random().nextInt(80);
    }

}
