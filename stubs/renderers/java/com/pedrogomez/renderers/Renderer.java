// Stand-in for Renderers' com.pedrogomez.renderers.Renderer (3.3.3 is built on the old support
// library, 4.x is not served): one row's view, made from a prototype by copying it, then given each
// item to render.
package com.pedrogomez.renderers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Renderer<T> implements Cloneable {

    private View rootView;
    private T content;

    public void onCreate(T content, LayoutInflater layoutInflater, ViewGroup parent) {
        this.content = content;
        rootView = inflate(layoutInflater, parent);
        if (rootView == null) {
            throw new IllegalStateException(getClass().getName() + ".inflate returned no view");
        }
        rootView.setTag(this);
        setUpView(rootView);
        hookListeners(rootView);
    }

    public View getRootView() {
        return rootView;
    }

    protected Context getContext() {
        return rootView.getContext();
    }

    public T getContent() {
        return content;
    }

    protected void setContent(T content) {
        this.content = content;
    }

    protected abstract void setUpView(View rootView);

    protected abstract void hookListeners(View rootView);

    protected abstract View inflate(LayoutInflater inflater, ViewGroup parent);

    public abstract void render();

    Renderer<T> copy() {
        try {
            @SuppressWarnings("unchecked")
            Renderer<T> copy = (Renderer<T>) clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
