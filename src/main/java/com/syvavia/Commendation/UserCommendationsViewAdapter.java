/*
 * Adapts a list of stored commendations for a ListView. setData replaces the list and refreshes
 * the view, and getView builds every row in code, looking up the giver by id in the Realm passed
 * to the constructor. A tap on the avatar square reaches whatever delegate is set at the moment of
 * the tap, so setting the delegate later still takes effect.
 */
package com.syvavia.Commendation;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvavia.Models.CommendationDB;
import com.syvavia.Models.User;
import com.syvavia.Models.UserDB;

import io.realm.Realm;

import java.util.ArrayList;

/**
 * Commendation rows: the giver's avatar (a tap reaches the delegate with the giver's id), then
 * "Giver Name: message".
 */
public class UserCommendationsViewAdapter extends BaseAdapter {

  public interface AvatarClickDelegate {
    void onClick(String userId);
  }

  private final Context context;
  private final Realm realm;
  /**
   * Starts empty, so getCount is 0 before setData is called. setData keeps the caller's list
   * reference, so the caller's later changes show only after the next notifyDataSetChanged.
   */
  private ArrayList<CommendationDB> data = new ArrayList<>();
  private AvatarClickDelegate avatarClickDelegate;

  public UserCommendationsViewAdapter(Context context, Realm realm) {
    this.context = context;
    this.realm = realm;
  }

  public void setAvatarClickDelegate(AvatarClickDelegate avatarClickDelegate) {
    this.avatarClickDelegate = avatarClickDelegate;
  }

  public void setData(ArrayList<CommendationDB> data) {
    this.data = data;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return data.size();
  }

  @Override
  public CommendationDB getItem(int position) {
    return data.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    CommendationDB commendation = data.get(position);
    // Runs one Realm query per drawn row on the adapter's Realm; an unknown giver id gives null.
    UserDB giver = realm.where(UserDB.class).equalTo("_id", commendation.getFrom()).findFirst();
    LinearLayout row = new LinearLayout(context);
    View avatar = new View(context);
    avatar.setBackgroundColor(Color.GRAY);
    avatar.setOnClickListener(v -> {
      if (avatarClickDelegate != null) {
        avatarClickDelegate.onClick(commendation.getFrom());
      }
    });
    // 48 by 48 here are raw pixels, not dp, so the avatar's visible size varies with screen
    // density.
    row.addView(avatar, new LinearLayout.LayoutParams(48, 48));
    TextView text = new TextView(context);
    // A missing giver leaves the name empty, giving a row such as ": Thanks" instead of dropping
    // the row.
    text.setText((giver == null ? "" : User.fullName(giver)) + ": " + commendation.getMessage());
    row.addView(text);
    return row;
  }
}
