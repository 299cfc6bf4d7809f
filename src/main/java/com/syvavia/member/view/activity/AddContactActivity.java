/*
 * Screen for adding contacts to a group. onCreate creates AddContactPresenter, passing this
 * activity as both arguments, and runs init. The search menu action goes to the presenter, and
 * searchContact opens contact search for a given group id.
 */
package com.syvavia.member.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;

import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.views.ColoredToolbar;
import com.syvavia.member.SearchContactIntent;
import com.syvavia.member.presenter.AddContactPresenter;
import com.syvavia.member.view.ContactView;
import com.syvavia.perform.common.model.Uber;

public class AddContactActivity extends BaseActivity implements ContactView {
  private AddContactPresenter presenter;

  @BindView(com.ekocustom.cppc.R.id.toolbar) ColoredToolbar toolbar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter = new AddContactPresenter(this, this);
    presenter.init();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater menuInflater = getMenuInflater();
    menuInflater.inflate(com.syvavia.eko.R.menu.menu_contacts, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Consumes only the search action; every other item falls through to the base class.
    if (com.syvavia.eko.R.id.action_contacts_search == item.getItemId()) {
      presenter.onSearchClicked();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void initToolbar() {
    toolbar.setNavigationIcon(com.syvavia.eko.R.drawable.ic_arrow_back_white_24dp);
    // Blank title beside the back arrow.
    toolbar.setTitle("");
    setSupportActionBar(toolbar);
  }

  @Override
  public void searchContact(String groupId) {
    Intent intent = new SearchContactIntent(this, groupId);
    // Zero enter and exit animation resources start the search screen with no transition
    // animation.
    ActivityCompat.startActivity(this, intent,
        ActivityOptionsCompat.makeCustomAnimation(this, 0, 0).toBundle());
  }

  @Override
  protected int getActivityLayoutRes() {
    return com.syvavia.eko.R.layout.activity_add_contact;
  }

  @Override
  public Uber getUber() {
    // A fresh Uber wrapping this activity's intent is built on every call.
    return new Uber(getIntent());
  }

  @Override
  public void showProgressDialog() {

  }

  @Override
  public void dismissProgressDialog() {

  }
}
