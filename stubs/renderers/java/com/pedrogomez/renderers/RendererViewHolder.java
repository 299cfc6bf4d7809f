// Stand-in for Renderers' com.pedrogomez.renderers.RendererViewHolder (see Renderer): a RecyclerView
// view holder holding a row's renderer.
package com.pedrogomez.renderers;

import androidx.recyclerview.widget.RecyclerView;

public class RendererViewHolder extends RecyclerView.ViewHolder {

    private final Renderer<?> renderer;

    public RendererViewHolder(Renderer<?> renderer) {
        super(renderer.getRootView());
        this.renderer = renderer;
    }

    public Renderer<?> getRenderer() {
        return renderer;
    }
}
