/*
 * Member list screen for a group. It builds a RecyclerView of members and forwards search text,
 * scroll position and add-button clicks to MemberPresenter, then applies the lists the presenter
 * sends back. The presenter's init calls colorizeViews and createList before any list arrives. The
 * options menu adds a manage entry that opens group contact search for the same group id.
 */
package com.syvavia.member.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvavia.Models.GroupUserDB;
import com.syvavia.colorizer.ColorType;
import com.syvavia.colorizer.Colorizer;
import com.syvavia.member.AddContactIntent;
import com.syvavia.member.MemberIntent;
import com.syvavia.member.presenter.MemberPresenter;
import com.syvavia.member.view.MemberView;
import com.syvavia.member.view.adapter.MemberCollection;
import com.syvavia.member.view.adapter.MemberRenderer;
import com.syvavia.member.view.adapter.MemberRendererAdapter;
import com.syvavia.perform.common.model.Uber;
import com.syvavia.search.view.ContactGroupSearchActivity;
import com.syvavia.search.view.SearchActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pedrogomez.renderers.RendererBuilder;

import java.util.List;

public class MemberActivity extends SearchActivity implements MemberView {
  private MemberPresenter presenter;
  private MemberRendererAdapter adapter;
  private MemberCollection collection;

  @BindView(com.ekocustom.cppc.R.id.toolbar) Toolbar toolbar;
  @BindView(com.syvavia.eko.R.id.activity_member_recycler_view) RecyclerView recyclerView;
  @BindView(com.syvavia.eko.R.id.activity_member_add_button) FloatingActionButton addButton;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter = new MemberPresenter(this, this);
    presenter.init();
  }

  @Override
  protected int getActivityLayoutRes() {
    return com.syvavia.eko.R.layout.activity_member;
  }

  @Override
  protected void onQueryTextChange(String newText) {
    presenter.onQueryTextChange(newText);
  }

  /**
   * This and the next two hooks are left empty, so nothing runs at these points on this screen.
   */
  @Override
  protected void overridePendingTransition() {

  }

  @Override
  protected void expandActionView() {

  }

  @Override
  protected void requestFocus(SearchView searchView) {

  }

  /** Beside the search, the member search where a moderator changes roles or removes members. */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // super runs first, so its items are in place before the manage entry is appended; returning
    // true keeps the menu shown.
    super.onCreateOptionsMenu(menu);
    menu.add(Menu.NONE, com.syvavia.eko.R.id.action_member_manage, Menu.NONE, com.syvavia.eko.R.string.member_manage);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Any other item goes to the base class. The manage entry passes this screen's group id in
    // EXTRA_GROUP_ID.
    if (item.getItemId() != com.syvavia.eko.R.id.action_member_manage) return super.onOptionsItemSelected(item);
    startActivity(new Intent(this, ContactGroupSearchActivity.class)
        .putExtra(ContactGroupSearchActivity.EXTRA_GROUP_ID, MemberIntent.getGroupId(getIntent())));
    return true;
  }

  @OnClick(com.syvavia.eko.R.id.activity_member_add_button) protected void onAddClicked() {
    presenter.onAddClicked();
  }

  @Override
  public void colorizeViews() {
    Colorizer.apply(ColorType.THEME_COLOR).toImageTintList().on(addButton);
  }

  @Override
  public void createList() {
    collection = new MemberCollection();
    adapter = new MemberRendererAdapter(new RendererBuilder<>(new MemberRenderer()), collection);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast holds because the layout manager set above is a LinearLayoutManager. Every
        // scroll callback reports the last visible position, and the presenter ignores it unless
        // it enters a new page of 15. With no items this is NO_POSITION (-1), which maps to page
        // 0.
        LinearLayoutManager layoutManager =
            (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        presenter.onScrolled(lastVisiblePosition);
      }
    });
  }

  @Override
  public void updateList(List<GroupUserDB> users) {
    // The diff is computed and dispatched to the adapter before the collection's items are
    // replaced with users, all within this one call.
    collection.calculateDiff(users).dispatchUpdatesTo(adapter);
    collection.clearAndAddItem(users);
  }

  @Override
  public void addMember(String groupId) {
    Intent intent = new AddContactIntent(this, groupId);
    startActivity(intent);
  }

  @Override
  public Uber getUber() {
    // The presenter reads the group id from this wrapper, rebuilt from the intent on each call.
    return new Uber(getIntent());
  }

  @Override
  public void showProgressDialog() {

  }

  @Override
  public void dismissProgressDialog() {

  }
}
