/*
 * Shows a compatibility result for two names passed in as fragment arguments. The names go into a
 * heading, initUi hands them to the presenter, and showLoveCalculatorResult writes the result text
 * and animates three circular bars (overall, mental, physical) from 0 up to their values. Each bar
 * is driven by its own background thread, which bumps a counter field once every 15 ms and posts
 * the on-screen update through a Handler. The presenter is created in onCreate, attached to this
 * view in onViewCreated and detached in onDestroy, which also sets the flag that stops the
 * counting threads.
 */
package com.jallania.ligar.ui.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jallania.ligar.R;
import com.jallania.ligar.models.CalculatorResult;
import com.jallania.ligar.ui.presenters.LoveCalculatorResultFragmentPresenter;
import com.jallania.ligar.ui.views.LoveCalculatorResultFragmentView;
import com.cyletec.framework.ui.fragments.BaseFragment;

public class LoveCalculatorResultFragment extends BaseFragment implements LoveCalculatorResultFragmentView {

    /**
     * Bundle keys under which newInstance stores the two names and onCreate reads them back.
     */
    private static final String NAME1_KEY = "name1_key";
    private static final String NAME2_KEY = "name2_key";

    private String name1;
    private String name2;

    @BindView(R.id.circularProgressbar)
    ProgressBar progressBar;
    @BindView(R.id.tv)
    TextView percentageTextView;
    @BindView(R.id.namesTextView)
    TextView namesTextView;

    @BindView(R.id.physicalCircularProgressbar)
    ProgressBar physicalCircularProgressbar;
    @BindView(R.id.physicalTv)
    TextView physicalPercentageTextView;

    @BindView(R.id.mentalCircularProgressbar)
    ProgressBar mentalCircularProgressbar;
    @BindView(R.id.mentalTv)
    TextView mentalPercentageTextView;

    @BindView(R.id.resultTextTextView)
    TextView resultTextTextView;

    LoveCalculatorResultFragmentPresenter presenter;

    /**
     * Passing the names through setArguments rather than the constructor lets the framework
     * restore them when it recreates the fragment.
     */
    public static LoveCalculatorResultFragment newInstance(String name1, String name2) {
        LoveCalculatorResultFragment fragment = new LoveCalculatorResultFragment();
        Bundle args = new Bundle();
        args.putString(NAME1_KEY, name1);
        args.putString(NAME2_KEY, name2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments through this public no-argument constructor, so it must
     * stay.
     */
    public LoveCalculatorResultFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both names stay null, and initLayout would then show them as the text
        // "null".
        if (getArguments() != null) {
            name1 = getArguments().getString(NAME1_KEY);
            name2 = getArguments().getString(NAME2_KEY);
        }

        // The presenter must exist before onViewCreated attaches it and before initUi asks it to
        // calculate.
        presenter = new LoveCalculatorResultFragmentPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting destroyed makes each counting loop exit at its next check; a runnable it has
        // already posted can still run afterwards.
        presenter.detachView();
        destroyed = true;
    }


    @Override
    protected void initLayout() {
        // For example "Ana", the and-string and "Luis" joined with single spaces.
        namesTextView.setText(name1 + " " + getString(R.string.and) + " " + name2);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_calculator_result;
    }

    @Override
    public void setFragmentTitle() {

    }

    @Override
    public void showLoveCalculatorResult(CalculatorResult calculatorResult) {


        resultTextTextView.setText(calculatorResult.getResultText());

        Drawable progressDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.circular);

        // Resetting both the bar and the counter to 0 makes a repeated call restart the animation
        // from zero. With max at 100 the counter is the percentage itself, and secondary progress
        // is set to the full range.
        progressBar.setProgress(0);
        pStatus = 0;
        progressBar.setSecondaryProgress(100);
        progressBar.setMax(100);
        progressBar.setProgressDrawable(progressDrawable);

        new Thread(new Runnable() {
            public void run() {
                // Counts up by one every 15 ms until it reaches the target, so a result of 80
                // takes about 80 × 15 = 1200 ms to animate; it stops once the fragment is
                // destroyed.
                while (!destroyed && pStatus < calculatorResult.getResult()) {
                    pStatus++;

                    // The posted runnable reads pStatus when it runs on the Handler's thread, not
                    // when it is posted, so the label can show a later value than the one just
                    // counted.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(pStatus);
                            percentageTextView.setText(pStatus + "%");
                        }
                    });
                    try {
                        Thread.sleep(15);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        }).start();


        // Same animation for the mental score, with its own drawable, counter and handler.
        Drawable mentalProgressDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.circular);

        mentalCircularProgressbar.setProgress(0);
        pStatusMental = 0;
        mentalCircularProgressbar.setSecondaryProgress(100);
        mentalCircularProgressbar.setMax(100);
        mentalCircularProgressbar.setProgressDrawable(mentalProgressDrawable);

        new Thread(new Runnable() {
            public void run() {
                while (!destroyed && pStatusMental < calculatorResult.getMentalResult()) {
                    pStatusMental++;

                    handlerMental.post(new Runnable() {
                        @Override
                        public void run() {
                            mentalCircularProgressbar.setProgress(pStatusMental);
                            mentalPercentageTextView.setText(pStatusMental + "%");
                        }
                    });
                    try {
                        Thread.sleep(15);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        }).start();


        // Same animation for the physical score, with its own drawable, counter and handler.
        Drawable physicalProgressDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.circular);

        physicalCircularProgressbar.setProgress(0);
        pStatusPhysical = 0;
        physicalCircularProgressbar.setSecondaryProgress(100);
        physicalCircularProgressbar.setMax(100);
        physicalCircularProgressbar.setProgressDrawable(physicalProgressDrawable);

        new Thread(new Runnable() {
            public void run() {
                while (!destroyed && pStatusPhysical < calculatorResult.getPhysicalResult()) {
                    pStatusPhysical++;

                    handlerPhysical.post(new Runnable() {
                        @Override
                        public void run() {
                            physicalCircularProgressbar.setProgress(pStatusPhysical);
                            physicalPercentageTextView.setText(pStatusPhysical + "%");
                        }
                    });
                    try {
                        Thread.sleep(15);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        }).start();
    }


    /**
     * Each counter is written by one worker thread and read by the runnables it posts. Each bar
     * has its own counter and handler, so the three threads never share a counter.
     */
    int pStatus = 0;
    private Handler handler = new Handler();

    int pStatusMental = 0;
    private Handler handlerMental = new Handler();

    int pStatusPhysical = 0;
    private Handler handlerPhysical = new Handler();

    /**
     * Volatile so that the worker threads see the write made in onDestroy.
     */
    private volatile boolean destroyed;

    /**
     * Starts the calculation with the names read in onCreate.
     */
    @Override
    public void initUi() {
        presenter.calculate(name1, name2);
    }

    /**
     * Returns the hosting activity, which is null while the fragment is not attached.
     */
    @Override
    public Context getViewContext() {
        return getActivity();
    }
}
