/*
 * Draws one app Post as a list row with its title, HTML-stripped content, rating and store image.
 * Row and read-more clicks go to an optional listener. Views are bound in inflate, so render must
 * run after it; subclasses override inflate to use other layouts.
 */
package com.jallania.ligar.ui.renderers.apps;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.jallania.ligar.R;
import com.jallania.ligar.models.Post;
import com.pedrogomez.renderers.Renderer;
import com.squareup.picasso.Picasso;

public class AppRenderer extends Renderer<Post> {

    @BindView(R.id.appTitle) TextView appTitle;
    @BindView(R.id.appContentShort) TextView appContentShort;
    @BindView(R.id.ratingBar) RatingBar ratingBar;
    @BindView(R.id.appImage) ImageView appImage;

    /**
     * Protected so subclasses can hand it to their ad renderers.
     */
    protected Context context;

    /**
     * May stay null, as it does for ad rows built by AppRendererBuilder, so the click handlers
     * check it.
     */
    private OnAppClicked listener;

    public interface OnAppClicked {
        void onAppClicked(Post post);
    }

    public AppRenderer(Context context) {
        this.context = context;
    }

    @Override protected void setUpView(View rootView) {
        //nothing
    }

    @Override protected void hookListeners(View rootView) {
        //nothing
    }

    @Override
    protected View inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View rootView = layoutInflater.inflate(R.layout.app_renderer_row, viewGroup, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void render() {

        Post app = getContent();

        appTitle.setText(app.getTitle().getRendered());
        appContentShort.setText(stripHtml(app.getContent().getRendered()));
        ratingBar.setRating(app.getAppCustomParams().getRating());
        
        // Picasso loads the image asynchronously and places it in appImage when it is ready.
        Picasso.with(context).load(app.getAppCustomParams().getGooglePlayImage()).into(appImage);

    }

    public void setListener(OnAppClicked listener) {
        this.listener = listener;
    }

    private String stripHtml(String html) {
        // From Android N an explicit mode is needed, and legacy mode keeps the older parsing.
        // toString drops the markup, leaving plain text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            return Html.fromHtml(html).toString();
        }
    }

    /**
     * Optional, so layouts without this view still bind.
     */
    @Optional
    @OnClick(R.id.appRowLayout)
    public void onAppRowLayoutClicked() {
        if (listener != null) listener.onAppClicked(getContent());
    }

    @Optional
    @OnClick(R.id.readMoreBt)
    public void onReadMoreBtClicked() {
        // Same listener call as the row click, so both open the same post.
        if (listener != null) listener.onAppClicked(getContent());
    }


}
