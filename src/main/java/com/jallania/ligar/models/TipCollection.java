package com.jallania.ligar.models;

import com.pedrogomez.renderers.ListAdapteeCollection;

import java.util.List;

/**
 * Tip list wrapped in the renderers library's collection so adapters can use it.
 */
public class TipCollection extends ListAdapteeCollection<Tip> {
    /**
     * Create a new instance of ListAdapteeCollection
     * with a list of elements.
     */
    public TipCollection(List<Tip> elements) {
        super(elements);
    }
}
