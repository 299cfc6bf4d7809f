/*
 * Base screen for a list of external invitations. After the view is created, it sets up a vertical
 * RecyclerView with dividers and an adapter whose rows come from the subclass's renderer. On each
 * resume it asks the subclass to sync invitations and subscribe to changes; subclasses then push
 * each new list through onResult.
 */
package com.syvavia.internetwork.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.syvavia.App.EkoFragmentV2;
import com.syvavia.api.EkoClientProperties;
import com.syvavia.common.renderer.BaseRenderer;
import com.syvavia.core.model.external.invitation.ExternalInvitation;
import com.syvavia.eko.R;
import com.syvavia.external.ExternalInvitationDomain;
import com.pedrogomez.renderers.RVRendererAdapter;
import com.pedrogomez.renderers.RendererBuilder;

import java.util.List;

import javax.inject.Inject;

abstract public class InvitationFragment extends EkoFragmentV2 {

    /**
     * Created in onViewCreated, so onResult must not be called before that.
     */
    private RVRendererAdapter<ExternalInvitation> adapter;

    @Inject
    ExternalInvitationDomain domain;
    @BindView(R.id.internetwork_invitation_recycler_view)
    RecyclerView invitationRecyclerView;

    @Override
    protected int getFragmentLayoutRes() {
        return R.layout.internetwork_fragment_invitation;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sync runs before subscribing, and both run again on every resume.
        syncInvitations();
        subscribeToChanges();
    }

    abstract void syncInvitations();

    abstract void subscribeToChanges();

    abstract BaseRenderer<ExternalInvitation> createRenderer();

    @Override
    public void injectDependencies() {
        DaggerExternalInvitationFragmentComponent.factory()
                .create(requireActivity().getApplication(), new EkoClientProperties())
                .inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context context = view.getContext();

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        invitationRecyclerView.setLayoutManager(layoutManager);

        // Every row is drawn from the one renderer that createRenderer returns.
        RendererBuilder<ExternalInvitation> builder = new RendererBuilder<>(createRenderer());

        adapter = new RVRendererAdapter<>(builder);
        invitationRecyclerView.setAdapter(adapter);

        invitationRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
    }

    /**
     * Replaces the shown items with the given list, then redraws all rows.
     */
    protected void onResult(List<ExternalInvitation> invitations) {
        adapter.diffUpdate(invitations);
        adapter.notifyDataSetChanged();
    }

}
