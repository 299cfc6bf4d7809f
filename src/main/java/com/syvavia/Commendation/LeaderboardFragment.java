/*
 * Fragment form of the leaderboard screen. onViewCreated adds a header with the progress bar to
 * the bound list and attaches an adapter built from the first stored account, and tapping an entry
 * opens that user's profile. Fetching goes through query(), which is guarded by the querying flag;
 * onError clears the flag, but success does not. onResume fetches only when the adapter is empty
 * and the socket reports a connection, while onReconnected calls query() directly. On success the
 * observer writes each listed user to Realm in one transaction and reloads the adapter with
 * entries grouped by null separators.
 */
package com.syvavia.Commendation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.syvavia.App.EkoFragment;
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
import com.syvavia.eko.R;
import com.syvavia.network.request.EkoSpiceExecutor;
import com.syvavia.network.s.RxSocketConnectionState;
import com.syvavia.presentation.profile.contactprofile.ContactProfileActivity;
import com.syvavia.realm.AccountDBGetter;

import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LeaderboardFragment extends EkoFragment {
  private LeaderboardViewAdapter adapter;
  /**
   * onViewCreated adds the header to this list directly, so it must already be bound when that
   * method runs.
   */
  @BindView(R.id.listView) ListView listView;
  private ProgressBar progress;
  /**
   * Set when a request starts. Only onError resets it, so after a success every later query() call
   * returns without fetching.
   */
  private boolean querying;


  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    FragmentActivity activity = getActivity();
    // Inflated with the list as parent but not attached, so the header gets the list's layout
    // params. It is added with null data and is not selectable, so clicks on it yield a null item.
    View layout = LayoutInflater.from(activity).inflate(R.layout.header_leaderboard, listView, false);
    listView.addHeaderView(layout, null, false);
    progress = (ProgressBar) layout.findViewById(com.ekocustom.cppc.R.id.progressBar);

    AccountDB accountDB = new AccountObjectUC(new AccountRepositoryImpl(new AccountLocalDataStoreImpl(), new AccountRemoteDataStoreImpl())).execute(AccountDBGetter.with().first());
    adapter = new LeaderboardViewAdapter(activity, accountDB);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This is null for the header and for the separator entries between rows, and both are
        // ignored.
        JSONObject item = (JSONObject) parent.getItemAtPosition(position);
        if (null == item) {
          return;
        }
        JSONObject user = item.optJSONObject("user");
        if (null == user) {
          return;
        }

        Intent intent = new Intent(getActivity(), ContactProfileActivity.class);
        intent.putExtra("com.syvavia.eko.USER_ID", user.optString("_id"));
        startActivity(intent);
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();

    // adapter stays null until onViewCreated has run.
    if (null != adapter) {
      // Returning to the fragment after rows have loaded gives a count above zero, so no request
      // is sent. With an empty list and no connection, the fetch is left to onReconnected.
      if (adapter.getCount() <= 0 && RxSocketConnectionState.INSTANCE.isConnected()) {
        query();
      }
    }
  }

  @Override
  public void onReconnected() {
    // Goes through the querying guard, so a reconnect after a successful load sends nothing.
    query();
  }

  private void query() {
    if(querying) {
      return;
    }
    progress.setVisibility(View.VISIBLE);
    // Set before sending, so overlapping calls from onResume and onReconnected produce a single
    // request.
    querying = true;
    EkoSpiceExecutor.INSTANCE.execute(CommendationRequestAction.GET_LEADERBOARD.toRequest())
        .subscribe(new LeaderboardRequestObserver(getFragmentManager()));
  }

  private class LeaderboardRequestObserver extends RequestObserverWithErrorDialog<RxRpcCallback.Result>{

    public LeaderboardRequestObserver(FragmentManager fragmentManager) {
      super(fragmentManager);
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      // Clearing the flag allows the next resume or reconnect to try again.
      querying = false;
      progress.setVisibility(View.GONE);
    }

    @Override
    public void onNext(RxRpcCallback.Result result) {
      if (result.getResult1().isPresent()) {
        JSONArray data = (JSONArray) result.getResult1().get();
        Realm realm = RealmLogger.getInstance();
        ArrayList<JSONObject> items = new ArrayList<>();
        // Every user in the response is saved in this one transaction before the adapter sees the
        // data.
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
          // Removes the separator added after the final row. For example, [[a],[b,c]] becomes
          // [a,null,b,c,null] and then [a,null,b,c]. Empty data leaves an empty list.
          items.remove(items.size() - 1);
        }
        progress.setVisibility(View.GONE);
        adapter.reloadData(items);

      }
    }
  }

  @Override
  protected int getFragmentLayoutRes() {
    return R.layout.fragment_leaderboard;
  }

  @Override
  protected boolean hasOptionMenu() {
    return true;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.menu_leaderboard, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    Context context = getContext();
    // Only the rewards item is handled here. It opens the redeem URL from preferences in a secure
    // web view, and the event still goes on to the superclass.
    if (R.id.rewards == item.getItemId()) {
      startActivity(new OpenSecureWebView(context).withUrl(EkoSharedPreferencesSingleWrapper.INSTANCE.commendationRedeem()).withEkoHeaders());
    }
    return super.onOptionsItemSelected(item);
  }
}
