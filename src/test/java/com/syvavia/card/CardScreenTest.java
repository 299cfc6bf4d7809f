package com.syvavia.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.App.Eko;
import com.syvavia.App.RealmLogger;
import com.syvavia.Models.User;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.card.activity.CardAutoSaveActivity;
import com.syvavia.card.activity.CardExplicitSaveActivity;
import com.syvavia.card.activity.CardSharedUserActivity;
import com.syvavia.card.intent.CardIntent;
import com.syvavia.card.intent.CardSharedUserIntent;
import com.syvavia.common.dialog.ErrorDialogFragment;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.transport.StandInServer;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class CardScreenTest {

    @Rule
    public final StandInServer server = new StandInServer();

    static <A extends android.app.Activity> A open(Class<A> type, android.content.Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Callable<Boolean> shows(View root, String text) {
        return () -> {
            RecyclerView list = root.findViewById(R.id.component_fragment_container) == null ? null
                    : (RecyclerView) ((android.view.ViewGroup) root.findViewById(R.id.component_fragment_container)).getChildAt(0);
            if (list == null) return false;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (text.equals(((TextView) list.getChildAt(i)).getText().toString())) return true;
            }
            return false;
        };
    }

    // CARD-01, CARD-05, CARD-12, CARD-20: a stored card opens with its components and without the loading view.
    @Test
    public void autoSaveScreenShowsTheCard() throws Exception {
        CardAutoSaveActivity activity = open(CardAutoSaveActivity.class, new CardIntent(Eko.get(), "c1"));
        CardTests.await(shows(activity.getWindow().getDecorView(), "Buy milk"));
        assertEquals(View.GONE, activity.findViewById(R.id.card_loading_view).getVisibility());
        assertTrue(activity.findViewById(R.id.card_action_priority) != null);
    }

    // CARD-17: a component added on an open card is sent to the server by its sync worker.
    @Test
    public void addedComponentIsSyncedByItsWorker() throws Exception {
        android.content.Context work = androidx.work.impl.WorkManagerImpl.getInstance(Eko.get()).getApplicationContext();
        android.app.ActivityManager.RunningAppProcessInfo process = new android.app.ActivityManager.RunningAppProcessInfo(
                work.getPackageName(), android.os.Process.myPid(), null);
        process.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((android.app.ActivityManager) work.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setProcesses(java.util.Collections.singletonList(process));
        CardAutoSaveActivity activity = open(CardAutoSaveActivity.class, new CardIntent(Eko.get(), "c1"));
        CardTests.await(shows(activity.getWindow().getDecorView(), "Buy milk"));
        activity.onCheckboxButtonClick();
        CardTests.await(() -> CardTests.server("get", "c1").getJSONArray("components").length() == 2);
    }

    // CARD-04: a mention query lists the card's matching members; picking one writes it into the field; no query hides the list.
    @Test
    public void mentionSuggestionsComeFromTheCardsMembers() throws Exception {
        CardAutoSaveActivity activity = open(CardAutoSaveActivity.class, new CardIntent(Eko.get(), "c2"));
        com.syvavia.card.component.view.TextFieldView field = new com.syvavia.card.component.view.TextFieldView(activity);
        field.setText("hi An");
        RecyclerView list = activity.findViewById(R.id.suggestions_view);
        activity.requestMentions(field, "c2", new com.linkedin.android.spyglass.tokenization.QueryToken("An"));
        CardTests.await(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        assertEquals("hi @Ann Archer ", field.getText().toString());

        activity.requestMentions(field, "c2", null);
        assertEquals(View.GONE, list.getVisibility());
    }

    // CARD-02, CARD-18: the priority action (allowed by the role the client fetches) sets the priority on the server.
    @Test
    public void priorityActionSetsThePriority() throws Exception {
        CardAutoSaveActivity activity = open(CardAutoSaveActivity.class, new CardIntent(Eko.get(), "c1"));
        CardTests.await(shows(activity.getWindow().getDecorView(), "Buy milk"));
        activity.findViewById(R.id.card_action_priority).performClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(items).performItemClick(3);
        CardTests.await(() -> CardTests.server("get", "c1").getInt("priority") == 3);
    }

    // CARD-05: a card another user edits shows who is editing.
    @Test
    public void lockedCardShowsTheEditor() throws Exception {
        JSONObject ann = (JSONObject) RxEkoStream.INSTANCE.send(() -> "user.get", "u2").blockingGet().getResult1().get();
        RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> User.createOrUpdate(realm, ann));
        CardAutoSaveActivity activity = open(CardAutoSaveActivity.class, new CardIntent(Eko.get(), "c2"));
        CardTests.await(() -> activity.findViewById(R.id.card_editing_text) != null);
        assertTrue(((TextView) activity.findViewById(R.id.card_editing_text)).getText().toString().startsWith("Ann"));
    }

    // CARD-06, CARD-03, CARD-13: a new card with a filled checkbox is created on the server with it.
    @Test
    public void explicitSaveCreatesTheCard() throws Exception {
        CardExplicitSaveActivity activity = open(CardExplicitSaveActivity.class, new CardIntent(Eko.get(), null, "g2"));
        activity.onCheckboxButtonClick();
        String cardId = activity.getPresenter().getCardId();
        CardTests.await(() -> !com.syvavia.realm.ComponentDBGetter.with().cardIdEqualTo(cardId).get().isEmpty());
        String componentId = com.syvavia.realm.ComponentDBGetter.with().cardIdEqualTo(cardId).get().get(0).get_id();
        com.syvavia.card.data.realm.ComponentDataDB data = new com.syvavia.card.data.realm.ComponentDataDB();
        data.setValue("Call Bob");
        activity.updateComponent(componentId, data);
        CardTests.await(() -> activity.findViewById(R.id.card_create_button).isEnabled());
        activity.findViewById(R.id.card_create_button).performClick();
        CardTests.await(activity::isFinishing);
        JSONObject card = CardTests.server("get", cardId);
        assertEquals("Call Bob", card.getJSONArray("components").getJSONObject(0).getJSONObject("data").getString("value"));
    }

    // CARD-06 error path: a group above the member limit gets the limit dialog, with both numbers.
    @Test
    public void tooManyMembersShowsTheLimit() throws Exception {
        CardExplicitSaveActivity activity = open(CardExplicitSaveActivity.class, new CardIntent(Eko.get(), null, "g1"));
        activity.onCheckboxButtonClick();
        String cardId = activity.getPresenter().getCardId();
        CardTests.await(() -> !com.syvavia.realm.ComponentDBGetter.with().cardIdEqualTo(cardId).get().isEmpty());
        com.syvavia.card.data.realm.ComponentDataDB data = new com.syvavia.card.data.realm.ComponentDataDB();
        data.setValue("Team lunch");
        activity.updateComponent(com.syvavia.realm.ComponentDBGetter.with().cardIdEqualTo(cardId).get().get(0).get_id(), data);
        CardTests.await(() -> activity.findViewById(R.id.card_create_button).isEnabled());
        activity.findViewById(R.id.card_create_button).performClick();
        CardTests.await(() -> activity.getSupportFragmentManager().findFragmentByTag(ErrorDialogFragment.TAG) != null);
        Dialog dialog = ((ErrorDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ErrorDialogFragment.TAG)).getDialog();
        TextView text = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.card_error_user_exceed_limit, 3, 2), text.getText().toString());
    }

    // CARD-15: a member added to a card shows in the card's activity log under who added it.
    @Test
    public void activityLogShowsTheAddedMember() throws Exception {
        io.reactivex.subscribers.TestSubscriber<Boolean> added = com.syvavia.card.data.repository.CardUsers.addMember("c1", new String[]{"u3"}).test();
        CardTests.await(() -> added.valueCount() > 0);
        com.syvavia.card.activity.CardLogActivity log = open(com.syvavia.card.activity.CardLogActivity.class,
                new com.syvavia.card.intent.CardLogIntent(Eko.get(), "c1"));
        android.view.ViewGroup list = (android.view.ViewGroup) ((android.view.ViewGroup) log.findViewById(android.R.id.content)).getChildAt(0);
        CardTests.await(() -> list.getChildCount() == 1);
        assertEquals("u1", ((TextView) list.getChildAt(0)).getText().toString());
    }

    // CARD-07: the member list shows the card's members, creator first.
    @Test
    public void memberListShowsCreatorFirst() throws Exception {
        CardSharedUserActivity activity = open(CardSharedUserActivity.class, new CardSharedUserIntent(Eko.get(), "c2"));
        android.view.ViewGroup list = activity.findViewById(R.id.card_member_list);
        CardTests.await(() -> list.getChildCount() == 3);
        assertEquals("Ann Archer", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }
}
