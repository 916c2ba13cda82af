package com.jallania.ligar.models;

import com.pedrogomez.renderers.ListAdapteeCollection;

import java.util.List;

/**
 * Post list wrapped in the renderers library's collection so adapters can use it.
 */
public class PostCollection extends ListAdapteeCollection<Post> {
    /**
     * Create a new instance of ListAdapteeCollection
     * with a list of elements.
     */
    public PostCollection(List<Post> elements) {
        super(elements);
    }
}
