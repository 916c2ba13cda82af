// Stand-in for the renderers library (com.github.pedrovgs:renderers): the published build is tied
// to the old support RecyclerView, while this app uses androidx.recyclerview.
package com.pedrogomez.renderers;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the prototype renderers and picks one for each item by its class.
 */
public abstract class RendererBuilder<T> {

    private final List<Renderer<T>> prototypes = new ArrayList<>();

    public void setPrototypes(List<Renderer<T>> prototypes) {
        this.prototypes.clear();
        this.prototypes.addAll(prototypes);
    }

    /**
     * Class of the prototype that should draw the given item.
     */
    @SuppressWarnings("rawtypes")
    protected abstract Class getPrototypeClass(T content);

    /**
     * Index of the item's prototype, used as the adapter's view type.
     */
    int getItemViewType(T content) {
        Class<?> type = getPrototypeClass(content);
        for (int i = 0; i < prototypes.size(); i++) {
            if (prototypes.get(i).getClass() == type) {
                return i;
            }
        }
        throw new IllegalStateException("No prototype of class " + type);
    }

    /**
     * A fresh copy of the prototype for the given view type.
     */
    Renderer<T> build(int viewType) {
        return prototypes.get(viewType).copy();
    }
}
