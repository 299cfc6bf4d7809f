/*
 * Shows the commendation leaderboard in a list. onCreate builds the list with a non-selectable
 * header that holds the progress bar, and an adapter built from the first stored account. onResume
 * and onReconnected ask query() to fetch the leaderboard through the request executor. The queried
 * flag makes that fetch run once, and LeaderboardRequestObserver clears it only on error, so a
 * later resume or reconnect can retry. On success the observer saves each listed user to Realm and
 * gives the adapter a flat list of entries with null separators between rows. Tapping an entry
 * opens that user's profile, and the rewards menu item opens the redeem page in a web view.
 */
package com.syvavia.Commendation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.AccountDB;
import com.syvavia.Models.User;
import com.syvavia.Stream.requests.CommendationRequestAction;
import com.syvavia.Stream.requests.RequestObserverWithErrorDialog;
import com.syvavia.common.intent.OpenSecureWebView;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.data.account.datastore.local.AccountLocalDataStoreImpl;
import com.syvavia.data.account.datastore.remote.AccountRemoteDataStoreImpl;
import com.syvavia.data.account.repository.AccountRepositoryImpl;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.domain.account.AccountObjectUC;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.views.ColoredToolbar;
import com.syvavia.network.request.EkoSpiceExecutor;
import com.syvavia.presentation.profile.contactprofile.ContactProfileActivity;
import com.syvavia.realm.AccountDBGetter;

import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LeaderboardActivity extends BaseActivity {
  private static final String TAG = LeaderboardActivity.class.getSimpleName();
  private LeaderboardViewAdapter adapter;
  private ColoredToolbar toolbar;
  private ProgressBar progressBar;
  /**
   * Set when a leaderboard request starts and cleared only by onError, so after one successful
   * fetch query() does nothing for the rest of this activity's life.
   */
  private boolean queried;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.syvavia.eko.R.layout.activity_leaderboard);
    toolbar = (ColoredToolbar) findViewById(com.ekocustom.cppc.R.id.toolbar);
    setSupportActionBar(toolbar);

    // Inflated without a parent and added as a header with null data and isSelectable false, so
    // position 0 is the header and getItemAtPosition returns null for it.
    View view = LayoutInflater.from(this).inflate(com.syvavia.eko.R.layout.header_leaderboard, null);
    progressBar = (ProgressBar) view.findViewById(com.ekocustom.cppc.R.id.progressBar);
    ListView lv = (ListView) findViewById(com.syvavia.eko.R.id.listView);
    lv.addHeaderView(view, null, false);

    // Loads the first stored account record, which the adapter receives at construction.
    AccountDB accountDB = new AccountObjectUC(new AccountRepositoryImpl(new AccountLocalDataStoreImpl(), new AccountRemoteDataStoreImpl())).execute(AccountDBGetter.with().first());

    adapter = new LeaderboardViewAdapter(this, accountDB);
    lv.setAdapter(adapter);
    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This is null for the header and for the null separators placed between rows, and both
        // are ignored.
        JSONObject item = (JSONObject) parent.getItemAtPosition(position);
        if (null == item) {
          return;
        }
        JSONObject user = item.optJSONObject("user");
        if (null == user) {
          return;
        }

        Intent intent = new Intent(LeaderboardActivity.this, ContactProfileActivity.class);
        // Passes the tapped entry's user _id as the profile screen's user id extra.
        intent.putExtra("com.syvavia.eko.USER_ID", user.optString("_id"));
        startActivity(intent);
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // query() returns at once if a fetch already ran or is running. refreshData redraws the
    // current rows either way, and the navigation icon is set again on each resume.
    query();
    refreshData();
    toolbar.setNavigationIcon(com.syvavia.eko.R.drawable.ic_arrow_back_white_24dp);
  }

  @Override
  public void onReconnected() {
    // Retries the fetch after the socket reconnects, but because of the queried guard only when no
    // earlier request succeeded or is still pending.
    query();
  }

  public void refreshData() {
    adapter.notifyDataSetChanged();
  }

  private void query() {
    if(queried) {
      return;
    }
    progressBar.setVisibility(View.VISIBLE);
    // The flag is set before the request is sent, so a second call that arrives while this one is
    // pending is dropped.
    queried = true;
    EkoSpiceExecutor.INSTANCE.execute(CommendationRequestAction.GET_LEADERBOARD.toRequest())
        .subscribe(new LeaderboardRequestObserver(getSupportFragmentManager()));
  }

  private class LeaderboardRequestObserver extends RequestObserverWithErrorDialog<RxRpcCallback.Result>{

    public LeaderboardRequestObserver(FragmentManager fragmentManager) {
      super(fragmentManager);
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      // Clearing the flag after the base class's own error handling lets the next resume or
      // reconnect send the request again.
      queried = false;
      progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onNext(RxRpcCallback.Result result) {
      if (result.getResult1().isPresent()) {
        // result1 is cast to an array of rows, each row itself an array of leaderboard entries
        // whose user object is written to Realm.
        JSONArray data = (JSONArray) result.getResult1().get();
        Realm realm = RealmLogger.getInstance();
        ArrayList<JSONObject> items = new ArrayList<>();
        // Every user in the response is written in this one transaction, which is committed before
        // the adapter is reloaded.
        realm.beginTransaction();

        for (int i=0; i < data.length(); i++) {

          JSONArray array = data.optJSONArray(i);
          if (null != array) {
            for (int j = 0; j < array.length(); j++) {
              JSONObject item = array.optJSONObject(j);
              items.add(item);
              User.createOrUpdate(realm, item.optJSONObject("user"));
            }
          }
          // add new section after each row of cards
          items.add(null);
        }

        realm.commitTransaction();

        // remove last item
        if(items.size() > 0) {
          // Drops the trailing separator. For example, data [[a,b],[c]] gives [a,b,null,c,null]
          // and then [a,b,null,c]. An element that is not an array adds no entries but still adds
          // a separator. Empty data leaves the list empty, and nothing is removed.
          items.remove(items.size() - 1);
        }
        progressBar.setVisibility(View.GONE);
        // The adapter receives the flattened list, with null entries marking the section breaks.
        adapter.reloadData(items);

      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Home goes back and consumes the event. The rewards item opens the redeem URL from
    // preferences in a secure web view with the app headers, and the event still falls through to
    // the superclass.
    int itemId = item.getItemId();
    if (itemId == android.R.id.home) {
      onBackPressed();
      return true;
    }
    if (itemId == com.syvavia.eko.R.id.rewards) {
      startActivity(new OpenSecureWebView(this).withUrl(EkoSharedPreferencesSingleWrapper.INSTANCE.commendationRedeem()).withEkoHeaders());
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(com.syvavia.eko.R.menu.menu_leaderboard, menu);
    // Runs after inflating, so the items just added to the menu are present when the toolbar
    // colors its icons.
    toolbar.colorizeIcons();
    return super.onCreateOptionsMenu(menu);
  }
}
