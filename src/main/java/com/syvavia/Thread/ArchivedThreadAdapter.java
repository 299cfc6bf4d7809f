package com.syvavia.Thread;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvavia.Collections.ArchivedThreadCollection;
import com.syvavia.Models.ThreadDB;

import io.realm.Realm;

/** One row per archived thread, showing its name; follows the collection's updates until cleanUp. */
public class ArchivedThreadAdapter extends BaseAdapter {
    private final Context context;
    private final ArchivedThreadCollection collection;

    public ArchivedThreadAdapter(Context context, Realm realm, ArchivedThreadCollection collection) {
        this.context = context;
        this.collection = collection;
        collection.itemsUpdated.register(this);
    }

    public void onEventMainThread(Boolean updated) {
        notifyDataSetChanged();
    }

    public void cleanUp() {
        collection.itemsUpdated.unregister(this);
    }

    @Override
    public int getCount() {
        return collection.threadCount();
    }

    @Override
    public ThreadDB getItem(int position) {
        return collection.threadForIndex(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).getName());
        return row;
    }
}
