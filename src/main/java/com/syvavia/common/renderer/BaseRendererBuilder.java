package com.syvavia.common.renderer;

import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererBuilder;

import java.util.Collection;

/** Chooses among the app's row renderers for each item. */
public abstract class BaseRendererBuilder<T> extends RendererBuilder<T> {

  public BaseRendererBuilder(Collection<? extends Renderer<? extends T>> prototypes) {
    super(prototypes);
  }
}
