/*
 * Hosts a LoveCalculatorResultFragment built from two names passed as string extras.
 * getCallingIntent stores the names under the same keys that onCreate reads back. The fragment
 * goes into the main_content container only on first creation.
 */
package com.jallania.ligar.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jallania.ligar.R;
import com.jallania.ligar.ui.fragments.LoveCalculatorResultFragment;
import com.cyletec.framework.ui.BaseActivity;

public class CalculatorResultActivity extends BaseActivity {
    private static final String NAME1_KEY = "name1_key";
    private static final String NAME2_KEY = "name2_key";
    /**
     * Set only when onCreate creates the fragment. After recreation it stays null, because the
     * restored fragment is not looked up.
     */
    private LoveCalculatorResultFragment loveCalculatorResultFragment;

    public static Intent getCallingIntent(Context context, String name1, String name2) {
        Intent callingIntent = new Intent(context, CalculatorResultActivity.class);
        callingIntent.putExtra(NAME1_KEY, name1);
        callingIntent.putExtra(NAME2_KEY, name2);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager has restored the fragment already.
        if (savedInstanceState == null) {
            // A missing name extra comes back as null and is passed to newInstance unchanged.
            loveCalculatorResultFragment = LoveCalculatorResultFragment.newInstance(getIntent().getStringExtra(NAME1_KEY),getIntent().getStringExtra(NAME2_KEY));
            // getFragmentManager is the platform manager, so newInstance must return a platform
            // Fragment for add to accept it.
            getFragmentManager().beginTransaction().add(R.id.main_content, loveCalculatorResultFragment).commit();
        }

    }

    @Override
    protected String getScreenName() {
        return "CalculatorActivity";
    }

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_calculator_result;
    }

    @Override
    protected boolean hasBackToolbarButton() {
        return true;
    }
}
