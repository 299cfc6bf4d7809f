/*
 * Binds the user picker activity's views on top of the base bindings. Each required view is looked
 * up in the source view and assigned to the activity's fields. The search bar also gets an
 * editor-action listener and a text watcher, and both forward to the activity. unbind reverses
 * this: it clears the fields and detaches both listeners before running the base unbind, and it
 * can succeed only once per binding.
 */
package com.syvavia.chatv2.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.syvavia.eko.Activities.BaseActivity_ViewBinding;
import com.syvavia.eko.views.ColoredToolbar;
import com.syvavia.search.view.UserPickerSearchResultsView;
import com.ekocustom.cppc.R;
import com.turingtechnologies.materialscrollbar.DragScrollBar;

import org.apmem.tools.layouts.FlowLayout;

public class UserPickerActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; setting it to null marks this binding as
   * spent.
   */
  private UserPickerActivity target;

  /**
   * The search bar view is held here as well, so unbind can still reach it after the activity's
   * searchBar field has been nulled.
   */
  private View view7f0a096e;

  /**
   * The watcher instance is stored because removeTextChangedListener must be given the same object
   * that was added.
   */
  private TextWatcher view7f0a096eTextWatcher;

  public UserPickerActivity_ViewBinding(UserPickerActivity target) {
    // The window's decor view is the lookup root, so views anywhere in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public UserPickerActivity_ViewBinding(final UserPickerActivity target, View source) {
    // Base-class bindings are made before this class's own fields.
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ColoredToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.all_contacts_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.dragScrollBar = Utils.findRequiredViewAsType(source, com.satismeter.R.id.alertTitle, "field 'dragScrollBar'", DragScrollBar.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, com.syvavia.eko.R.id.selectedUsers, "field 'flowLayout'", FlowLayout.class);
    target.boundedScrollView = Utils.findRequiredViewAsType(source, com.syvavia.eko.R.id.boundedScrollView, "field 'boundedScrollView'", ScrollView.class);
    target.resultsView = Utils.findRequiredViewAsType(source, R.id.contact_search_results_view, "field 'resultsView'", UserPickerSearchResultsView.class);
    // One lookup serves the field and both listeners, and the description names all three, so a
    // missing view reports every binding that depended on it.
    view = Utils.findRequiredView(source, com.syvavia.eko.R.id.searchBar, "field 'searchBar', method 'onDoneActionClick', and method 'onQueryText'");
    target.searchBar = Utils.castView(view, com.syvavia.eko.R.id.searchBar, "field 'searchBar'", EditText.class);
    view7f0a096e = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's return value decides whether the editor action counts as handled.
        return target.onDoneActionClick(p0, p1, p2);
      }
    });
    view7f0a096eTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any change to the text, typed or set in code, passes the full current text to the
        // activity; the before and after hooks do nothing.
        target.onQueryText(s);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a096eTextWatcher);
  }

  @Override
  public void unbind() {
    UserPickerActivity target = this.target;
    // A second unbind fails fast instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.dragScrollBar = null;
    target.flowLayout = null;
    target.boundedScrollView = null;
    target.resultsView = null;
    target.searchBar = null;

    ((TextView) view7f0a096e).setOnEditorActionListener(null);
    ((TextView) view7f0a096e).removeTextChangedListener(view7f0a096eTextWatcher);
    // The stored view and watcher are dropped only after they were used to detach both listeners.
    view7f0a096eTextWatcher = null;
    view7f0a096e = null;

    // The base unbind runs last, after this class's own references are gone.
    super.unbind();
  }
}
