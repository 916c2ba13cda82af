/*
 * A menu screen with three tappable areas, each starting another activity. Tips opens
 * TipListActivity, while phrases and compliments open ImageActivity through the same intent
 * factory and differ only in the boolean they pass. The activity title is set only while the
 * fragment is attached.
 */
package com.jallania.ligar.ui.fragments;

import android.os.Bundle;

import butterknife.OnClick;

import com.jallania.ligar.R;
import com.jallania.ligar.ui.ImageActivity;
import com.jallania.ligar.ui.TipListActivity;
import com.cyletec.framework.ui.fragments.BaseFragment;

public class LoveTechniquesFragment extends BaseFragment {

    public static LoveTechniquesFragment newInstance() {
        LoveTechniquesFragment fragment = new LoveTechniquesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public LoveTechniquesFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_love_techniques;
    }

    @Override
    protected void initLayout() {

    }

    @Override
    public void setFragmentTitle() {
        // getActivity returns null when the fragment is detached, so the title is set only when a
        // host exists.
        if (getActivity() != null) {
            getActivity().setTitle(R.string.love_techniques);
        }
    }

    @OnClick(R.id.tipsLayout)
    public void onTipsLayoutClicked() {
        startActivity(TipListActivity.getCallingIntent(getActivity()));
    }

    @OnClick(R.id.phrasesLayout)
    public void onPhrasesLayoutClicked() {
        // Phrases passes false and compliments passes true to the same ImageActivity factory.
        startActivity(ImageActivity.getCallingIntent(getActivity(), false));
    }

    @OnClick(R.id.complimentsLayout)
    public void onComplimentsLayoutClicked() {
        startActivity(ImageActivity.getCallingIntent(getActivity(), true));
    }
}
