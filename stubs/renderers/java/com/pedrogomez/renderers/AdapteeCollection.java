// Stand-in for Renderers' com.pedrogomez.renderers.AdapteeCollection (see Renderer): the items an
// RVRendererAdapter shows.
package com.pedrogomez.renderers;

import java.util.Collection;

public interface AdapteeCollection<T> {
    int size();

    T get(int index);

    boolean add(T element);

    boolean addAll(Collection<? extends T> elements);

    void clear();
}
