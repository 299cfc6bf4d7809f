/*
 * Turns the JSON object passed in the fragment's arguments into a plain text list. onCreateView
 * parses it, writes one "key: value" string per top-level key, and hands the strings to an
 * ArrayAdapter on a ListView built in code. Nothing is inflated from a layout, and no state is
 * kept after the view is returned.
 */
package com.syvavia.Commendation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A user's commendation scores, one row per time filter ("week: 2") of the score data in the
 * "com.syvavia.eko.COMMENDATION_TIME_FILTER" argument; no rows without it.
 */
public class UserCommendationsFragment extends Fragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ArrayList<String> rows = new ArrayList<>();
    String data = getArguments() == null ? null : getArguments().getString("com.syvavia.eko.COMMENDATION_TIME_FILTER");
    if (data != null) {
      try {
        JSONObject scores = new JSONObject(data);
        for (Iterator<String> keys = scores.keys(); keys.hasNext(); ) {
          String key = keys.next();
          // A nested object or array is shown through its toString, so {"week":2} gives the row
          // "week: 2".
          rows.add(key + ": " + scores.opt(key));
        }
      } catch (Exception e) {
        // Malformed JSON shows an empty list instead of failing the fragment.
        rows.clear();
      }
    }
    ListView listView = new ListView(getContext());
    listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
    return listView;
  }
}
