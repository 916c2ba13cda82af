/*
 * Picks a row renderer for each Tip: ads get TipAdRenderer and every other tip gets
 * TipListRenderer. Both prototypes are built once in the constructor, and only the list prototype
 * receives the click listener.
 */
package com.jallania.ligar.ui.renderers.tips;

import android.content.Context;

import com.jallania.ligar.models.Tip;
import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererBuilder;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("ALL")
public class TipRendererBuilder extends RendererBuilder<Tip> {
    private Context context;

    public TipRendererBuilder(Context context, TipRenderer.OnTipClicked listener) {
        this.context = context;
        setPrototypes(getPrototypes(context, listener));
    }

    @Override
    protected Class getPrototypeClass(Tip content) {
        // The returned class is matched against the prototypes' classes, so each class returned
        // here needs a prototype in the list built below.
        return content.isAd() ? TipAdRenderer.class : TipListRenderer.class;
    }

    private List<Renderer<Tip>> getPrototypes(Context context, TipRenderer.OnTipClicked listener) {
        List<Renderer<Tip>> prototypes = new LinkedList<>();

        TipListRenderer tipListRenderer = new TipListRenderer(context);
        tipListRenderer.setListener(listener);
        prototypes.add(tipListRenderer);

        prototypes.add(new TipAdRenderer(context));
        return prototypes;
    }
}
