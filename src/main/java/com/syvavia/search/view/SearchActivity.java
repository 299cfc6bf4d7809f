/*
 * Base for screens searched from the action bar; subclasses handle the text. onCreate turns off
 * the opening animation. onCreateOptionsMenu adds a search item whose SearchView forwards every
 * text change, then expands the item and focuses the field so it is ready at once.
 */
package com.syvavia.search.view;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

import com.syvavia.eko.Activities.BaseActivity;

/** A screen searched from a search field in its action bar; each change of the text reaches {@link #onQueryTextChange(String)}. */
public abstract class SearchActivity extends BaseActivity {

    /**
     * Set in onCreateOptionsMenu; expandActionView reads it, so that hook works only after the
     * item is added.
     */
    private MenuItem searchItem;

    protected abstract void onQueryTextChange(String newText);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition();
    }

    /** Opens the screen without an animation. */
    protected void overridePendingTransition() {
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        SearchView searchView = new SearchView(this);
        searchItem = menu.add(android.R.string.search_go)
                .setActionView(searchView)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; results
                // follow typing alone.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                SearchActivity.this.onQueryTextChange(newText);
                return true;
            }
        });
        // Opens the field without a tap; this must come after menu.add above, which sets
        // searchItem.
        expandActionView();
        requestFocus(searchView);
        return true;
    }

    /**
     * Protected so subclasses can change or skip the expand and focus steps.
     */
    protected void expandActionView() {
        searchItem.expandActionView();
    }

    protected void requestFocus(SearchView searchView) {
        searchView.requestFocus();
    }
}
