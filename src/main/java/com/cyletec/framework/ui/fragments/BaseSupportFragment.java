/*
 * Same flow as BaseFragment for AndroidX fragments: inflate the layout from getContentView, bind
 * the views, run initLayout once the views exist, and set the title on every resume.
 */
package com.cyletec.framework.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseSupportFragment extends Fragment {

    protected abstract int getContentView();

    protected abstract void initLayout();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        ViewGroup fragmentView = (ViewGroup) inflater.inflate(getContentView(), viewGroup, false);
        // Binding comes before initLayout so the subclass can already use its bound fields there.
        ButterKnife.bind(this, fragmentView);
        initLayout();

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setFragmentTitle();
    }

    public void showError(int resource) {
    }

    public abstract void setFragmentTitle();
}
