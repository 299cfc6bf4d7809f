/*
 * Shows a contact from the local Realm. The title is the stored user's full name, or else the
 * external user's name under the contact name settings. The only content is a text view holding
 * the email.
 */
package com.syvavia.presentation.profile.contactprofile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.User;
import com.syvavia.Models.UserDB;
import com.syvavia.contacts.model.Contacts;
import com.syvavia.internetwork.model.ExternalUserDB;
import com.syvavia.eko.Activities.BaseActivity;

import io.realm.Realm;

/**
 * A contact's profile: the user's name as the title and the email below, from the stored user (or external user).
 */
public class ContactProfileActivity extends BaseActivity {

  public static final String EXTRA_USER_ID = "com.syvavia.eko.USER_ID";

  public static void startInstance(Context context, String userId) {
    context.startActivity(new Intent(context, ContactProfileActivity.class).putExtra(EXTRA_USER_ID, userId));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Falls back to a plain "userId" extra when EXTRA_USER_ID is missing; with neither extra,
    // userId is null.
    String userId = getIntent().hasExtra(EXTRA_USER_ID) ? getIntent().getStringExtra(EXTRA_USER_ID) : getIntent().getStringExtra("userId");
    Realm realm = RealmLogger.getInstance();
    UserDB user = realm.where(UserDB.class).equalTo("_id", userId).findFirst();
    // External users are searched only when no UserDB row has this id.
    ExternalUserDB external = user != null ? null : realm.where(ExternalUserDB.class).equalTo("_id", userId).findFirst();
    TextView email = new TextView(this);
    // With neither record found, setTitle is never called and the email view stays empty.
    if (user != null) {
      setTitle(User.fullName(user));
      email.setText(user.getEmail());
    } else if (external != null) {
      setTitle(external.getName(Contacts.getNameSettings()));
      email.setText(external.getEmail());
    }
    setContentView(email);
    // The Realm is closed only after the name and email strings are in the views, because managed
    // objects cannot be read once their Realm is closed.
    RealmLogger.close(realm);
  }
}
