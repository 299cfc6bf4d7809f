// Stand-in for Renderers' com.pedrogomez.renderers.RVRendererAdapter (see Renderer), on AndroidX
// RecyclerView: one renderer per row view, given the row's item and asked to render it.
package com.pedrogomez.renderers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public class RVRendererAdapter<T> extends RecyclerView.Adapter<RendererViewHolder> {

    private final RendererBuilder<T> rendererBuilder;
    private final AdapteeCollection<T> collection;

    public RVRendererAdapter(RendererBuilder<T> rendererBuilder) {
        this(rendererBuilder, new ListAdapteeCollection<>());
    }

    public RVRendererAdapter(RendererBuilder<T> rendererBuilder, AdapteeCollection<T> collection) {
        this.rendererBuilder = rendererBuilder;
        this.collection = collection;
    }

    @Override
    public int getItemCount() {
        return collection.size();
    }

    public T getItem(int position) {
        return collection.get(position);
    }

    protected AdapteeCollection<T> getCollection() {
        return collection;
    }

    @Override
    public int getItemViewType(int position) {
        return rendererBuilder.getItemViewType(getItem(position));
    }

    @Override
    public RendererViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RendererViewHolder(rendererBuilder.create(viewType, LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RendererViewHolder holder, int position) {
        Renderer<T> renderer = (Renderer<T>) holder.getRenderer();
        // Unlike the Renderers library, whose adapter calls an overridable
        // updateRendererExtraValues(content, renderer, position) hook between setContent and
        // render, this stub has no such hook, so a subclass cannot add per-position values there.
        renderer.setContent(getItem(position));
        renderer.render();
    }

    public boolean addAll(final Collection<? extends T> elements) {
        return collection.addAll(elements);
    }

    public void diffUpdate(final List<T> newList) {
        final List<T> oldList = new ArrayList<>();
        for (int i = 0; i < collection.size(); i++) {
            oldList.add(collection.get(i));
        }
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return Objects.equals(oldList.get(oldPosition), newList.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return Objects.equals(oldList.get(oldPosition), newList.get(newPosition));
            }
        });
        collection.clear();
        collection.addAll(newList);
        result.dispatchUpdatesTo(this);
    }
}
