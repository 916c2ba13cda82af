/*
 * Collects two names and checks them when the button is pressed. If either is empty it shows a
 * warning; otherwise it calls showInterstitial for the calculator-result ad. showNextScreen opens
 * the result screen with both names. The layout also runs a pulse animation on the image. When ads
 * are enabled it fills a placeholder with a native ad; otherwise it hides the placeholder.
 */
package com.jallania.ligar.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallania.ligar.AdsConstants;
import com.jallania.ligar.R;
import com.jallania.ligar.ui.CalculatorResultActivity;
import com.cyletec.framework.ads.AdsHelper;
import com.cyletec.framework.ads.nativead.NativeAdGenerator;
import com.cyletec.framework.ui.fragments.InterstitialBaseFragment;

public class LoveCalculatorFragment extends InterstitialBaseFragment {

    private static final String NAME_1_KEY="name_1_key";
    private static final String NAME_2_KEY="name_2_key";

    @BindView(R.id.loveImage)
    ImageView loveImage;

    @BindView(R.id.name1EditText)
    EditText name1EditText;

    @BindView(R.id.name2EditText)
    EditText name2EditText;


    @BindView(R.id.fl_adplaceholder)
    FrameLayout frameLayout;


    public LoveCalculatorFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.

     * @return A new instance of fragment LoveCalculatorFragment.
     */
    public static LoveCalculatorFragment newInstance() {
        LoveCalculatorFragment fragment = new LoveCalculatorFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_love_calculator;
    }

    @Override
    protected void initLayout() {

        // Starts the pulse animation once the bound views exist.
        Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.pulse);
        loveImage.startAnimation(myAnim);



        // With ads off, the placeholder is set to GONE rather than just hidden, so it takes no
        // space in the layout.
        if(AdsHelper.Companion.showAds(getActivity())){
            loadAd();
        }else {
            frameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setFragmentTitle() {
        if(getActivity() !=null){
            getActivity().setTitle(R.string.love_calculator);
        }
    }

    @OnClick(R.id.loveCalculatorBt)
    public void onLoveCalculatorBtTouched(){
        // Only emptiness is checked, so a name made only of spaces has a length above zero and
        // passes.
        if(name1EditText.getText().length()>0 && name2EditText.getText().length()> 0){
            showInterstitial();
        }else {
            // The warning has a single OK button with no listener, so dismissing it just leaves
            // the form as it was.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.warning);
            builder.setMessage(R.string.names_mandatory);
            builder.setPositiveButton(R.string.ok, null);
            builder.show();
        }
    }

    @Override
    public void showNextScreen() {
        // The names are read from the fields at this moment, not when the button was pressed, so
        // the result screen gets any edit made in between.
        startActivity(CalculatorResultActivity.getCallingIntent(getActivity(),name1EditText.getText().toString(),name2EditText.getText().toString()));
    }


    private void loadAd(){
        // The native ad is inflated from the tiplist_ad layout into the placeholder frame.
        NativeAdGenerator nativeAdGenerator = new NativeAdGenerator(getActivity(),AdsHelper.Companion.getAdUnitId(getActivity(),AdsConstants.CALCULATOR_NATIVE_ID,false),frameLayout,getActivity().getLayoutInflater(),R.layout.tiplist_ad,false);
        nativeAdGenerator.loadAd();
    }

    @Override
    protected String[] getInterstitialUnitId() {
        return  AdsHelper.Companion.getAdUnitId(getActivity(),AdsConstants.CALCULATOR_RESULT_INTERSTITIAL_ID,false);
    }

    @Override
    protected boolean isInterstitialActivated() {
        return AdsHelper.Companion.showInterstitial(getActivity(), AdsConstants.SHOW_CALCULATOR_RESULT_INTERSTITIAL);
    }

    @Override
    protected boolean getChildDirectedInterstitial() {
        return false;
    }
}
