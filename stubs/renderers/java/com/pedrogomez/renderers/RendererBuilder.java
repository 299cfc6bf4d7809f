// Stand-in for Renderers' com.pedrogomez.renderers.RendererBuilder (see Renderer): holds the
// prototype renderers and makes a copy of the one whose class getPrototypeClass picks for an item;
// with one prototype, that one serves every item.
package com.pedrogomez.renderers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RendererBuilder<T> {

    private final List<Renderer<? extends T>> prototypes = new ArrayList<>();

    public RendererBuilder(Renderer<? extends T> prototype) {
        prototypes.add(prototype);
    }

    public RendererBuilder(Collection<? extends Renderer<? extends T>> prototypes) {
        this.prototypes.addAll(prototypes);
    }

    protected Class<?> getPrototypeClass(T content) {
        return prototypes.get(0).getClass();
    }

    int getItemViewType(T content) {
        Class<?> prototypeClass = getPrototypeClass(content);
        for (int i = 0; i < prototypes.size(); i++) {
            if (prototypes.get(i).getClass() == prototypeClass) {
                return i;
            }
        }
        throw new IllegalStateException("No prototype renderer of class " + prototypeClass);
    }

    @SuppressWarnings("unchecked")
    Renderer<T> create(int viewType, LayoutInflater inflater, ViewGroup parent) {
        Renderer<T> renderer = (Renderer<T>) prototypes.get(viewType).copy();
        renderer.onCreate(null, inflater, parent);
        return renderer;
    }
}
