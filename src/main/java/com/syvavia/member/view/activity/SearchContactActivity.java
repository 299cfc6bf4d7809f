/*
 * Contact search screen. onCreate creates SearchContactPresenter, passing this activity as both
 * arguments, and runs init. Typed search text goes to the presenter. The group id and query that
 * the presenter sets are handed on to the results view.
 */
package com.syvavia.member.view.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.syvavia.member.presenter.SearchContactPresenter;
import com.syvavia.member.view.SearchContactResultsView;
import com.syvavia.member.view.SearchContactView;
import com.syvavia.search.view.SearchActivity;

public class SearchContactActivity extends SearchActivity implements SearchContactView {
  private SearchContactPresenter presenter;

  @BindView(com.syvavia.eko.R.id.activity_search_contact_results_view) SearchContactResultsView resultsView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter = new SearchContactPresenter(this, this);
    presenter.init();
  }

  @Override
  protected int getActivityLayoutRes() {
    return com.syvavia.eko.R.layout.activity_search_contact;
  }

  @Override
  public void setGroupId(String groupId) {
    resultsView.setGroupId(groupId);
  }

  @Override
  public void setQuery(String query) {
    resultsView.setQuery(query);
  }

  @Override
  protected void onQueryTextChange(String newText) {
    presenter.onQueryTextChange(newText);
  }
}
