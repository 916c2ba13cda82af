/*
 * Chooses the row renderer for each Post: ads get AppAdRenderer and all others get
 * AppListRenderer. One prototype of each is registered at construction.
 */
package com.jallania.ligar.ui.renderers.apps;

import android.content.Context;

import com.jallania.ligar.models.Post;
import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererBuilder;

import java.util.LinkedList;
import java.util.List;

public class AppRendererBuilder extends RendererBuilder<Post> {

    public AppRendererBuilder(Context context, AppRenderer.OnAppClicked listener) {
        setPrototypes(getPrototypes(context, listener));
    }

    @Override
    protected Class getPrototypeClass(Post post) {
        // The class returned must match one of the registered prototypes.
        if(post.isAd()) {
            return AppAdRenderer.class;
        } else {
            return AppListRenderer.class;
        }
    }

    private List<Renderer<Post>> getPrototypes(Context context, AppRenderer.OnAppClicked listener) {
        List<Renderer<Post>> prototypes = new LinkedList<Renderer<Post>>();
        AppListRenderer appListRenderer = new AppListRenderer(context);
        // Only the list prototype gets the click listener; the ad prototype has none, so ad rows
        // report no clicks.
        appListRenderer.setListener(listener);
        prototypes.add(appListRenderer);
        prototypes.add(new AppAdRenderer(context));
        return prototypes;
    }
}
