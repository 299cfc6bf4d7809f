/*
 * Shows the network screen. Once the layout is inflated, it sizes the header cover photo to the
 * window and may show a leaderboard link. On every start it loads the first network record through
 * the account use case and shows that record's cover photo, unless the record is the not-found
 * value. Selecting the tab sends a screen-view event under a fixed label.
 */
package com.syvavia.PublicGroups;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvavia.App.EkoAnalytics;
import com.syvavia.Commendation.LeaderboardActivity;
import com.syvavia.Home.HomeActivity2;
import com.syvavia.Models.NetworkDB;
import com.syvavia.common.view.BaseFragment;
import com.syvavia.config.EkoFeature;
import com.syvavia.data.account.datastore.local.AccountLocalDataStoreImpl;
import com.syvavia.data.account.datastore.remote.AccountRemoteDataStoreImpl;
import com.syvavia.data.account.repository.AccountRepositoryImpl;
import com.syvavia.domain.account.AccountNetworkObjectUC;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.CoverPhotos;
import com.syvavia.eko.Utils.WindowSize;
import com.syvavia.realm.NetworkDBGetter;
import com.syvavia.util.Colors;
import com.syvavia.util.realm.Accounts;

public class NetworkFragment extends BaseFragment implements HomeActivity2.OnTabSelectedListener {

    private static final String SCREEN_LABEL = "Network";
    /**
     * Assigned in onViewCreated, which runs before onStart in the fragment lifecycle, so
     * setNetworkData can load the cover into it.
     */
    private ImageView coverPhoto;

    public NetworkFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_network, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View headerView = view.findViewById(R.id.fragment_network_header);
        coverPhoto = (ImageView) headerView.findViewById(R.id.coverPhoto);
        // The height comes from the activity's window, so the cover's size follows the screen
        // rather than the value in the layout.
        coverPhoto.getLayoutParams().height = WindowSize.getCoverPhotoHeight(getActivity());
        // The leaderboard link appears only when the commendation feature is on but has no tab of
        // its own. Otherwise the view keeps the visibility set in the layout.
        if (getConfig().isFeatureEnabled(EkoFeature.COMMENDATION) && ! getConfig().isTabEnabled(EkoFeature.COMMENDATION)) {
            TextView leaderboardView = (TextView) headerView.findViewById(R.id.leaderboard);
            leaderboardView.setTextColor(Colors.INSTANCE.action());
            leaderboardView.setVisibility(View.VISIBLE);
            leaderboardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), LeaderboardActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new use case with local and remote data stores is built on each start, so the record
        // is read again whenever the fragment starts.
        com.syvavia.domain.account.AccountNetworkObjectUC accountNetworkObjectUC = new AccountNetworkObjectUC(new AccountRepositoryImpl(
                new AccountLocalDataStoreImpl(),
                new AccountRemoteDataStoreImpl()
        ));
        NetworkDB network_db = accountNetworkObjectUC.execute(NetworkDBGetter.with().first());
        // When the not-found value from Accounts comes back, the cover photo is left unchanged.
        if (! network_db.equals(Accounts.INSTANCE.getNetworkNotFound())) {
            setNetworkData(network_db);
        }
    }

    private void setNetworkData(NetworkDB network_db) {
        CoverPhotos.loadCover(network_db.getCover_photo(), coverPhoto);
    }


    @Override
    public void onTabSelect() {
        // The screen event is sent when the tab is selected, not on start.
        EkoAnalytics.getInstance().sendScreen(SCREEN_LABEL);
    }
}
