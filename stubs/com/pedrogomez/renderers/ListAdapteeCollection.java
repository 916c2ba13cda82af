// Stand-in for the renderers library (com.github.pedrovgs:renderers): the published build is tied
// to the old support RecyclerView, while this app uses androidx.recyclerview.
package com.pedrogomez.renderers;

import java.util.List;

/**
 * The items an adapter shows, backed by a list.
 */
public class ListAdapteeCollection<T> {

    private final List<T> list;

    public ListAdapteeCollection(List<T> list) {
        this.list = list;
    }

    public int size() {
        return list.size();
    }

    public T get(int index) {
        return list.get(index);
    }
}
