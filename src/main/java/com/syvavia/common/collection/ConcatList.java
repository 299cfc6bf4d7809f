package com.syvavia.common.collection;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A read-only list made of other lists one after another, read live: each part's current size
 * counts. A part may come with a listener told, on each read of one of its elements, the part and
 * the element's position within it.
 */
public class ConcatList<T> extends AbstractList<T> {

  private final List<Part<? extends T>> parts = new ArrayList<>();

  public void concatWith(List<? extends T> list) {
    concatWith(list, null);
  }

  public <L extends T> void concatWith(List<L> list, OnElementRead<L> listener) {
    parts.add(new Part<>(list, listener));
  }

  @Override
  public T get(int index) {
    if (index < 0) throw new IndexOutOfBoundsException("Index: " + index);
    int offset = index;
    for (Part<? extends T> part : parts) {
      int size = part.list.size();
      if (offset < size) {
        return part.read(offset);
      }
      offset -= size;
    }
    throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size());
  }

  @Override
  public int size() {
    int size = 0;
    for (Part<? extends T> part : parts) {
      size += part.list.size();
    }
    return size;
  }

  public interface OnElementRead<L> {
    void onRead(List<L> list, int position);
  }

  private static final class Part<L> {
    final List<L> list;
    final OnElementRead<L> listener;

    Part(List<L> list, OnElementRead<L> listener) {
      this.list = list;
      this.listener = listener;
    }

    L read(int position) {
      if (listener != null) listener.onRead(list, position);
      return list.get(position);
    }
  }
}
