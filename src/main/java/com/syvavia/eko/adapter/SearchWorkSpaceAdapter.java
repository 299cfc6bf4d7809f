package com.syvavia.eko.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.syvavia.Collections.MessageSearchResults.SearchResult;

/**
 * Search results in a workspace: a message shows its text, a topic its name, a group its name.
 */
public class SearchWorkSpaceAdapter extends ArrayAdapter<SearchResult> {

    public SearchWorkSpaceAdapter(FragmentActivity activity) {
        super(activity, android.R.layout.simple_list_item_1);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        SearchResult result = getItem(position);
        row.setText(result.message != null ? result.message.getData()
                : result.thread != null ? result.thread.getName() : result.group.getName());
        return row;
    }

    /** Lets go of the results, which are Realm objects. */
    public void cleanUp() {
        clear();
    }
}
