// Stand-in for the renderers library (com.github.pedrovgs:renderers): the published build is tied
// to the old support RecyclerView, while this app uses androidx.recyclerview.
package com.pedrogomez.renderers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter that gives each view holder its own renderer, copied from the prototype
 * chosen by the builder, and renders the row's item on every bind.
 */
public class RVRendererAdapter<T> extends RecyclerView.Adapter<RVRendererAdapter.RendererViewHolder<T>> {

    private final RendererBuilder<T> rendererBuilder;
    private final ListAdapteeCollection<T> collection;

    public RVRendererAdapter(RendererBuilder<T> rendererBuilder, ListAdapteeCollection<T> collection) {
        this.rendererBuilder = rendererBuilder;
        this.collection = collection;
    }

    @Override
    public int getItemCount() {
        return collection.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rendererBuilder.getItemViewType(collection.get(position));
    }

    @Override
    public RendererViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        Renderer<T> renderer = rendererBuilder.build(viewType);
        renderer.onCreate(null, LayoutInflater.from(parent.getContext()), parent);
        return new RendererViewHolder<>(renderer);
    }

    @Override
    public void onBindViewHolder(RendererViewHolder<T> holder, int position) {
        holder.renderer.setContent(collection.get(position));
        holder.renderer.render();
    }

    /**
     * Keeps the row's renderer next to its root view.
     */
    public static class RendererViewHolder<T> extends RecyclerView.ViewHolder {

        final Renderer<T> renderer;

        RendererViewHolder(Renderer<T> renderer) {
            super(renderer.getRootView());
            this.renderer = renderer;
        }
    }
}
