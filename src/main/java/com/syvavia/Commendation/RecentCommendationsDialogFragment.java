/*
 * Dialog listing the user's unread commendations. onCreate sends an analytics event and opens a
 * Realm instance that the fragment holds until onDestroy closes it. onCreateView reads the unread
 * records from that instance, shows their count in the title and gives the adapter a list of them.
 * Tapping a row opens its detail dialog, and tapping an avatar opens that user's profile through
 * the AvatarClickDelegate callback. Each dismissal marks the commendations as read in an
 * asynchronous transaction.
 */
package com.syvavia.Commendation;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.syvavia.App.AccountManager;
import com.syvavia.App.EkoAnalytics;
import com.syvavia.App.EkoDialogFragment;
import com.syvavia.App.RealmLogger;
import com.syvavia.Models.Commendation;
import com.syvavia.Models.CommendationDB;
import com.syvavia.eko.R;
import com.syvavia.presentation.profile.contactprofile.ContactProfileActivity;
import com.syvavia.util.Colors;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

/**
 * Dialog fragment for displaying latest unread commendations received by user. User can dismiss this dialog.
 */

public class RecentCommendationsDialogFragment extends EkoDialogFragment implements UserCommendationsViewAdapter.AvatarClickDelegate {

  private final static String TAG = RecentCommendationsDialogFragment.class.getSimpleName();
  /**
   * Tag under which showInstance adds the dialog to the fragment manager.
   */
  public final static String FRAG_TAG = "com.syvavia.eko" + RecentCommendationsDialogFragment.class.getSimpleName();
  private Realm realm;

  public static void showInstance(FragmentManager fm) {
    // With a null manager nothing is shown and no error is raised.
    if(null == fm) {
      return;
    }
    RecentCommendationsDialogFragment fragment = new RecentCommendationsDialogFragment();
    fragment.show(fm, FRAG_TAG);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EkoAnalytics.getInstance().sendEvent(getString(R.string.commendation_received_modal_presented));
    // Opened here and closed in onDestroy; onCreateView and onDismiss both use it in between.
    realm = RealmLogger.getInstance();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A window feature has to be requested before the dialog's content is set, so this runs first
    // in onCreateView.
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

    View view = inflater.inflate(R.layout.fragment_recent_commendations_dialog, null);
    RealmResults<CommendationDB> items = Commendation.unreads(realm);
    View viewGroup = view.findViewById(R.id.congrats);
    viewGroup.setBackgroundColor(Colors.INSTANCE.theme());

    TextView title = (TextView) view.findViewById(com.syvavia.R.id.title);
    // The number of unread records fills the format placeholder; for example, three unread records
    // format the string with 3.
    title.setText(String.format(getString(R.string.commendation_you_received_new_thumbs_up), items.size()));
    ListView lv = (ListView) view.findViewById(R.id.listView);
    UserCommendationsViewAdapter adapter = new UserCommendationsViewAdapter(getActivity(), realm);
    adapter.setAvatarClickDelegate(this);
    lv.setAdapter(adapter);
    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CommendationDB item = (CommendationDB) parent.getItemAtPosition(position);
        EkoAnalytics.getInstance().sendEvent(getString(R.string.commendation_received_modal_commendation_selected));
        // Opens the detail dialog for the tapped record's id, using this fragment's manager.
        CommendationDetailDialogFragment.startInstance(item.get_id(), getFragmentManager());
      }
    });
    // Copies the results into a list sized to their count, so the adapter holds its own list of
    // the same records.
    ArrayList<CommendationDB> adapterItems = new ArrayList<>(items.size());
    adapterItems.addAll(items);
    adapter.setData(adapterItems);

    TextView tv = (TextView) view.findViewById(R.id.dismiss);
    tv.setTextColor(Colors.INSTANCE.action());
    tv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    return view;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // Runs as an async Realm transaction with the Realm it is given passed to
    // markCommendationsAsRead, so dismissal does not wait for the write.
    realm.executeTransactionAsync(new Realm.Transaction() {
      @Override
      public void execute(Realm realm) {
        AccountManager.getInstance().markCommendationsAsRead(realm);
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releases the instance opened in onCreate.
    RealmLogger.close(realm);
  }

  @Override
  public void onClick(String userId) {
    // Avatar taps reported by the adapter open that user's profile, separately from row taps,
    // which open the detail dialog.
    ContactProfileActivity.startInstance(getActivity(), userId);
  }

}
