package com.syvavia.common.renderer;

import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererBuilder;

import java.util.Collection;

/** Picks the row renderer for each item of a list. */
public class BaseRendererBuilder<T> extends RendererBuilder<T> {

    public BaseRendererBuilder(Collection<? extends Renderer<? extends T>> prototypes) {
        super(prototypes);
    }
}
