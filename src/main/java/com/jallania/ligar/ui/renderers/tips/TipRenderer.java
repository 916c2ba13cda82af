/*
 * Shows one Tip in a list row. inflate builds the row and binds its text views and click handlers;
 * render then fills the title, HTML-stripped short content and a colored type label from the
 * current content. Clicks on the row or its read-more button pass the shown tip to the listener
 * given through setListener, if there is one. Subclasses reuse context and override inflate or
 * render for other row kinds.
 */
package com.jallania.ligar.ui.renderers.tips;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jallania.ligar.R;
import com.jallania.ligar.models.Tip;
import com.pedrogomez.renderers.Renderer;

public class TipRenderer extends Renderer<Tip> {
    protected Context context;
    private OnTipClicked listener;

    @BindView(R.id.tipTitle)
    TextView tipTitle;

    @BindView(R.id.tipContentShort)
    TextView tipContentShort;

    @BindView(R.id.typeTextView)
    TextView typeTextView;

    public TipRenderer(Context context) {
        this.context = context;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.tip_renderer_row, parent, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void hookListeners(View view) {

    }

    @Override
    protected void setUpView(View view) {

    }

    @Override
    public void render() {
        Tip tip = getContent();
        tipTitle.setText(tip.getTitle().getRendered());
        tipContentShort.setText(stripHtml(tip.getContent().getRendered()));
        typeTextView.setText(tip.getType());
        typeTextView.setBackgroundResource(tip.getTypeColor());
    }

    public void setListener(OnTipClicked onTipClicked) {
        listener = onTipClicked;
    }

    /**
     * Parses the HTML and keeps only its text. API 24 and up use the overload with a mode
     * argument, which older releases lack, so they fall back to the one-argument form.
     */
    private String stripHtml(String html) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            return Html.fromHtml(html).toString();
        }
    }

    @Optional
    @OnClick(R.id.tipRowLayout)
    public void onTipRowLayoutClicked() {
        // With no listener set, clicks do nothing; both click handlers pass the same tip, so the
        // listener cannot tell which view was tapped.
        if (listener != null) {
            listener.onTipClicked(getContent());
        }
    }

    @Optional
    @OnClick(R.id.readMoreBt)
    public void onReadMoreBtClicked() {
        if (listener != null) {
            listener.onTipClicked(getContent());
        }
    }

    public interface OnTipClicked {
        void onTipClicked(Tip tip);
    }
}
