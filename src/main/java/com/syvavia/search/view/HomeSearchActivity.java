/*
 * Sets up two result lists, chats and messages, each hidden together with its title when its
 * preference turns it off. A disabled list is stored as null and skipped by onQueryTextChange, so
 * only enabled lists get a new adapter for each text.
 */
package com.syvavia.search.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pedrogomez.renderers.RendererBuilder;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.eko.R;
import com.syvavia.search.adapter.ChatSearchRendererAdapter;
import com.syvavia.search.adapter.MessageSearchRendererAdapter;
import com.syvavia.search.model.SearchMessageData;
import com.syvavia.search.renderer.SearchRenderer;

/** The home screen's search: the chats and the messages that hold the typed text, each a paged list; a hit opens its chat. */
public class HomeSearchActivity extends SearchActivity {

  /**
   * Null when chat search is turned off; every use checks for that.
   */
  private RecyclerView chats;
  private RecyclerView messages;

  @Override
  protected int getActivityLayoutRes() {
    return R.layout.activity_home_search;
  }

  @Override
  protected void setupSupportActionBar(ActionBar actionBar) {
    actionBar.setTitle(R.string.general_search);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The preferences are read once here, so a change made while the screen is open takes effect
    // only the next time it is created.
    chats = list(R.id.search_chats, R.id.search_chats_title, EkoSharedPreferencesSingleWrapper.INSTANCE.areHomeSearchChatsDisabled());
    messages = list(R.id.search_messages, R.id.search_messages_title, EkoSharedPreferencesSingleWrapper.INSTANCE.areHomeSearchMessagesDisabled());
  }

  /**
   * Finds the list and its title and hides both when disabled. The layout manager is set either
   * way, but the list is returned as null when disabled so callers can tell it is off.
   */
  private RecyclerView list(int listId, int titleId, boolean disabled) {
    RecyclerView list = findViewById(listId);
    list.setLayoutManager(new LinearLayoutManager(this));
    list.setVisibility(disabled ? View.GONE : View.VISIBLE);
    findViewById(titleId).setVisibility(disabled ? View.GONE : View.VISIBLE);
    return disabled ? null : list;
  }

  @Override
  protected void onQueryTextChange(String newText) {
    if (chats != null) {
      // Each list gets its own SearchRenderer built from the same text on every change.
      chats.setAdapter(new ChatSearchRendererAdapter(new RendererBuilder<SearchMessageData>(new SearchRenderer(newText)), newText));
    }
    if (messages != null) {
      messages.setAdapter(new MessageSearchRendererAdapter(new RendererBuilder<SearchMessageData>(new SearchRenderer(newText)), newText));
    }
  }
}
