/*
 * Binds the search activity's results view into its field after the base search binding has run,
 * and clears it before the base unbinds.
 */
package com.syvavia.member.view.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.syvavia.member.view.SearchContactResultsView;
import com.syvavia.search.view.SearchActivity_ViewBinding;

public class SearchContactActivity_ViewBinding extends SearchActivity_ViewBinding {
  private SearchContactActivity target;

  @UiThread
  public SearchContactActivity_ViewBinding(SearchContactActivity target, View source) {
    super(target, source);
    this.target = target;
    // Throws if the id is missing or the view is not a SearchContactResultsView.
    target.resultsView = Utils.findRequiredViewAsType(source, com.syvavia.eko.R.id.activity_search_contact_results_view, "field 'resultsView'", SearchContactResultsView.class);
  }

  @Override
  public void unbind() {
    SearchContactActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.resultsView = null;
    super.unbind();
  }
}
