// Stand-in for the renderers library (com.github.pedrovgs:renderers): the published build is tied
// to the old support RecyclerView, while this app uses androidx.recyclerview.
package com.pedrogomez.renderers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws one kind of row. Prototypes are copied per view holder, then inflated, set up and hooked
 * once; render() runs on every bind with the row's content.
 */
public abstract class Renderer<T> implements Cloneable {

    private View rootView;
    private T content;

    /**
     * Inflates the row once, keeping the root view, then calls setUpView and hookListeners.
     */
    public void onCreate(T content, LayoutInflater inflater, ViewGroup parent) {
        this.content = content;
        rootView = inflate(inflater, parent);
        setUpView(rootView);
        hookListeners(rootView);
    }

    public View getRootView() {
        return rootView;
    }

    public T getContent() {
        return content;
    }

    protected void setContent(T content) {
        this.content = content;
    }

    protected abstract View inflate(LayoutInflater inflater, ViewGroup parent);

    protected abstract void setUpView(View rootView);

    protected abstract void hookListeners(View rootView);

    public abstract void render();

    /**
     * Shallow copy of this prototype, so listener and context fields are shared with it.
     */
    @SuppressWarnings("unchecked")
    Renderer<T> copy() {
        try {
            return (Renderer<T>) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
