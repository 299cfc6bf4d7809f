/*
 * Fetches the commendation score data for the user whose id arrives in the intent extra and shows
 * it in a UserCommendationsFragment. onCreate registers connectionStateController for socket
 * state, and both onFirstConnection and onReconnected call query(). The queried flag limits
 * query() to one request at a time and, after a success, to one in all. UserScoreObserver passes
 * the returned array to processCommendationData unless the observer is stopped, and that method
 * converts the array and adds the fragment to the frame layout. onError hides the progress bar and
 * clears the flag, so the next reconnect retries.
 */
package com.syvavia.Commendation;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.syvavia.Stream.requests.CommendationRequestAction;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.network.request.AbstractEkoSpiceRequest;
import com.syvavia.network.request.EkoSpiceExecutor;
import com.syvavia.network.s.RxSocketConnectionState;
import com.syvavia.rx.BaseObserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows commendations for the user whose id is in the "com.syvavia.eko.USER_ID" extra. The fetch
 * starts only from onReconnected.
 */
public class UserCommendationsActivity extends BaseActivity {
  private static final String TAG = UserCommendationsActivity.class.getSimpleName();
  FrameLayout frameLayout;
  ProgressBar progressBar;
  /**
   * True from the start of a request; only onError clears it.
   */
  boolean queried;

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(com.syvavia.eko.R.layout.activity_user_commendations);
    Toolbar toolbar = (Toolbar) findViewById(com.ekocustom.cppc.R.id.toolbar);
    toolbar.setNavigationIcon(com.syvavia.eko.R.drawable.ic_arrow_back_white_24dp);
    setSupportActionBar(toolbar);
    frameLayout = (FrameLayout) findViewById(com.syvavia.eko.R.id.framelayout);
    progressBar = (ProgressBar) findViewById(com.ekocustom.cppc.R.id.progressBar);
    // No fetch starts in onCreate; it starts from the two connection callbacks below.
    RxSocketConnectionState.INSTANCE.observe(this, connectionStateController);

  }

  @Override
  public void onFirstConnection() {
    query();
  }

  @Override
  public void onReconnected() {
        query();
  }

  private void query() {
    if (queried) {
      return;
    }
    // Set before sending, so a reconnect during a pending request does not send a second one.
    queried = true;
    progressBar.setVisibility(View.VISIBLE);
    EkoSpiceExecutor.INSTANCE.execute(createScoreRequest()).subscribe(new UserScoreObserver());
  }

  private AbstractEkoSpiceRequest<RxRpcCallback.Result> createScoreRequest() {
    String userId = getIntent().getStringExtra("com.syvavia.eko.USER_ID");
    // The user id from the intent is the request's only parameter, and a missing extra gives null.
    AbstractEkoSpiceRequest<RxRpcCallback.Result> request = CommendationRequestAction.GET_SCORE_FOR_USER.toRequest().params(userId);
    return request;
  }

  private class UserScoreObserver extends BaseObserver<RxRpcCallback.Result>{

    @Override
    public void onNext(RxRpcCallback.Result result) {
      if(result.getResult1().isPresent()) {
        // When isStopped() reports true, the returned data is not processed.
        if (!isStopped()) {
          processCommendationData((JSONArray) result.getResult1().get());
        }
      }
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      progressBar.setVisibility(View.GONE);
      queried = false;
    }
  }

  private void processCommendationData(JSONArray data) {
    int count = data.length();
    JSONObject items[] = new JSONObject[count];
    for (int i=0; i < count; i++) {
      // optJSONObject gives null for entries that are not objects, so those slots of the array
      // stay null.
      items[i] = (JSONObject) data.optJSONObject(i);
    }
    setAdapter(items);
    progressBar.setVisibility(View.GONE);
  }

  //adds the commendations fragment for the given data
  public void setAdapter(JSONObject[] items) {
    // Uses add rather than replace, so each call puts another fragment into the frame layout.
    Fragment frag = createFragment(items);
    getSupportFragmentManager().beginTransaction()
        .add(com.syvavia.eko.R.id.framelayout, frag)
        .commit();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only the home button is handled here; it goes back and consumes the event.
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private Fragment createFragment(JSONObject[] items) {
    Fragment frag = new UserCommendationsFragment();
    // Arguments are set only for a non-empty array: the first entry's JSON text goes under the
    // time filter key, together with the user id. With no entries the fragment gets no arguments
    // at all, and entries after the first are not passed.
    if(null != items && items.length > 0) {
      Bundle bundle = new Bundle();
      bundle.putString("com.syvavia.eko.COMMENDATION_TIME_FILTER", items[0].toString());
      bundle.putString("com.syvavia.eko.USER_ID", getIntent().getStringExtra("com.syvavia.eko.USER_ID"));
      frag.setArguments(bundle);
    }

    return frag;
  }
}
