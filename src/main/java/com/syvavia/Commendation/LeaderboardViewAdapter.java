/*
 * Feeds a ListView from a list of JSON cards, reusing plain TextViews. reloadData swaps in a whole
 * new list and redraws it. getView builds each row's text from the card and bolds it by comparing
 * the card's user id with the id taken from the account at construction.
 */
package com.syvavia.Commendation;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvavia.Models.AccountDB;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The leaderboard's cards, one row each: "rank. first last  score"; a null item is the separator
 * between two rows of the board. The signed-in user's card is bold.
 */
public class LeaderboardViewAdapter extends BaseAdapter {

  private final Context context;
  private final String myUserId;
  private ArrayList<JSONObject> items = new ArrayList<>();

  public LeaderboardViewAdapter(Context context, AccountDB accountDB) {
    this.context = context;
    // With no account the id is null, and no row is bold because equals(null) is false.
    this.myUserId = accountDB == null ? null : accountDB.getUid();
  }

  public void reloadData(ArrayList<JSONObject> items) {
    // The caller's list is kept, not copied, so later changes to it show up on the next redraw.
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public JSONObject getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public boolean isEnabled(int position) {
    // Separator rows are disabled, so they cannot be clicked.
    return items.get(position) != null;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
    JSONObject item = items.get(position);
    if (item == null) {
      view.setText("");
      // The typeface is reset because a reused view may still be bold.
      view.setTypeface(Typeface.DEFAULT);
      return view;
    }
    JSONObject user = item.optJSONObject("user");
    // optString gives an empty string for a missing part, and trim removes the stray space. For
    // example, a first name of Ann, no last name, rank 3 and score 12 gives "3. Ann  12".
    String name = user == null ? "" : (user.optString("firstname") + " " + user.optString("lastname")).trim();
    // A missing rank or score shows as 0.
    view.setText(item.optInt("rank") + ". " + name + "  " + item.optInt("score"));
    view.setTypeface(user != null && user.optString("_id").equals(myUserId) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    return view;
  }
}
