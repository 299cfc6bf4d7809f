/*
 * Drives the card screens against the StandInServer rule: auto-save for existing cards and
 * explicit save for new ones. Each edit is checked in both the visible rows and the server's
 * stored JSON. openCard reaches a card from the Cards tab. components, component and hasComponent
 * read a card's components array from the server. newCheckbox adds a checkbox row and returns its
 * text field. Most checks poll with CardTests.await, and the header is found by its text beginning
 * with the status "OPEN".
 */
package com.syvavia.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.App.Eko;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Home.HomeActivity2;
import com.syvavia.card.activity.CardAutoSaveActivity;
import com.syvavia.card.activity.CardExplicitSaveActivity;
import com.syvavia.card.activity.CardSearchActivity;
import com.syvavia.card.intent.CardIntent;
import com.syvavia.common.dialog.ErrorDialogFragment;
import com.syvavia.eko.R;
import com.syvavia.transport.StandInServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class CardScreenTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /** From home's Cards tab, taps the card of the given title open. */
    static <A extends Activity> A openCard(String title) throws Exception {
        // A RunningAppProcessInfo for this package and pid, marked IMPORTANCE_FOREGROUND, is
        // installed into the shadow ActivityManager. Foreground checks made through that service
        // then see the app process as foreground.
        android.content.Context work = androidx.work.impl.WorkManagerImpl.getInstance(Eko.get()).getApplicationContext();
        android.app.ActivityManager.RunningAppProcessInfo process = new android.app.ActivityManager.RunningAppProcessInfo(
                work.getPackageName(), android.os.Process.myPid(), null);
        process.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((android.app.ActivityManager) work.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setProcesses(java.util.Collections.singletonList(process));
        HomeActivity2 home = CardTests.cardsTab();
        CardTests.await(() -> CardTests.text(home, title) != null);
        ListView list = home.findViewById(R.id.card_list);
        int at = list.getPositionForView(CardTests.row(home, title));
        // The click uses the child at the adapter position. That only matches while the list is
        // scrolled to the top, where positions and child indexes coincide.
        list.performItemClick(list.getChildAt(at), at, at);
        CardTests.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        A card = CardTests.next(home);
        // An untitled card has no title row to find, so only the "OPEN" header is awaited.
        // Otherwise the title row must also exist and be enabled.
        boolean untitled = title.equals(Eko.get().getString(R.string.card_untitled));
        CardTests.await(() -> CardTests.text(card, "OPEN") != null && (untitled || CardTests.text(card, title) != null && CardTests.text(card, title).isEnabled()));
        return card;
    }

    static JSONArray components(String cardId) throws Exception {
        return CardTests.server("get", cardId).getJSONArray("components");
    }

    /**
     * Returns the first component of the given type, or null. A null value matches any component.
     * Otherwise data.value must equal it, and optString reads a missing value as "". Each call
     * fetches the card from the server again.
     */
    static JSONObject component(String cardId, String type, String value) throws Exception {
        JSONArray all = components(cardId);
        for (int i = 0; i < all.length(); i++) {
            JSONObject c = all.getJSONObject(i);
            if (type.equals(c.getString("type")) && (value == null || value.equals(c.getJSONObject("data").optString("value")))) return c;
        }
        return null;
    }

    /**
     * Returned as a Callable so it can go straight to CardTests.await, which re-evaluates it on
     * every poll.
     */
    static Callable<Boolean> hasComponent(String cardId, String type, String value) {
        return () -> component(cardId, type, value) != null;
    }

    /** The field of the row of a new checkbox. */
    static TextView newCheckbox(Activity card) throws Exception {
        // Child 0 of the component container is taken as the rows RecyclerView.
        card.findViewById(R.id.card_action_checkbox).performClick();
        RecyclerView rows = (RecyclerView) ((ViewGroup) card.findViewById(R.id.component_fragment_container)).getChildAt(0);
        // A one-element array lets the polling lambda hand the found field out, since captured
        // locals must be effectively final.
        TextView[] field = new TextView[1];
        CardTests.await(() -> {
            CardTests.text(card, "OPEN");
            // Scans every bound row and overwrites the result for each row whose check box is
            // shown. When several checkbox rows exist, the last bound one wins.
            for (int i = 0; i < rows.getChildCount(); i++) {
                View check = rows.getChildAt(i).findViewById(R.id.card_component_check);
                if (check != null && check.isShown()) field[0] = rows.getChildAt(i).findViewById(R.id.card_component_text);
            }
            return field[0] != null;
        });
        return field[0];
    }

    // CARD-01, CARD-05, CARD-12, CARD-20, G4: a card opened from the Cards tab shows its header and its components.
    @Test
    public void aCardOpensWithItsHeaderAndRows() throws Exception {
        CardAutoSaveActivity card = openCard("Buy milk");
        CardTests.await(() -> CardTests.text(card, "Buy milk") != null);
        // The header joins status, priority, due date and member count with " · ". A card with no
        // priority or due date shows NONE and "-".
        assertEquals("OPEN · priority NONE · due - · 2 members", CardTests.text(card, "OPEN").getText().toString());
        assertEquals(View.GONE, card.findViewById(R.id.card_loading_view).getVisibility());
    }

    // CARD-03, CARD-05, CARD-13, CARD-17, G2: the checkbox button adds a row that is typed and checked, taking the lock, and adds the next one below the focused row; a row is deleted; the server gets each change.
    @Test
    public void componentsAreAddedEditedAndDeleted() throws Exception {
        CardAutoSaveActivity card = openCard("Buy milk");
        CardTests.text(card, "Buy milk").requestFocus();
        TextView field = newCheckbox(card);
        field.requestFocus();
        field.setText("Call Bob");
        ((View) field.getParent()).findViewById(R.id.card_component_check).performClick();
        // Typing and checking take the edit lock, which shows on the server as currentEditorUserId
        // "u1".
        CardTests.await(() -> "u1".equals(CardTests.server("get", "c1").optString("currentEditorUserId")));
        // The checkbox component must both exist with the typed value and have data.isChecked set
        // to true.
        CardTests.await(() -> component("c1", "checkbox", "Call Bob") != null && component("c1", "checkbox", "Call Bob").getJSONObject("data").optBoolean("isChecked"));

        // Focusing "Buy milk" again places the next checkbox directly below it. With 4 items, "Buy
        // milk" sits at position 1, the new row at 2, and "Call Bob" moves to 3.
        CardTests.text(card, "Buy milk").requestFocus();
        card.findViewById(R.id.card_action_checkbox).performClick();
        RecyclerView rows = (RecyclerView) ((ViewGroup) card.findViewById(R.id.component_fragment_container)).getChildAt(0);
        CardTests.await(() -> rows.getAdapter().getItemCount() == 4 && CardTests.text(card, "Call Bob") != null);
        assertEquals(1, rows.getChildAdapterPosition(CardTests.row(card, "Buy milk")));
        assertEquals(3, rows.getChildAdapterPosition(CardTests.row(card, "Call Bob")));

        CardTests.row(card, "Buy milk").findViewById(R.id.card_component_delete).performClick();
        // Deleting the row must remove the text component "Buy milk" from the server.
        CardTests.await(() -> !hasComponent("c1", "text", "Buy milk").call());
    }

    // CARD-03, CARD-06: the checkbox button turns a new card's focused empty row into a checkbox, and the card is created with what is typed into it.
    @Test
    public void anEmptyRowBecomesACheckboxThatSavesItsText() throws Exception {
        HomeActivity2 home = CardTests.cardsTab();
        home.findViewById(R.id.button_create_card).performClick();
        CardExplicitSaveActivity card = CardTests.next(home);
        // The text action opens the search screen, whose add-text button returns the typed query
        // as a new text row.
        card.findViewById(R.id.card_action_text).performClick();
        CardSearchActivity text = CardTests.next(card);
        ((TextView) text.findViewById(R.id.card_search_query)).setText("Call");
        text.findViewById(R.id.card_search_add_text).performClick();
        CardTests.returnResult(card, text);
        CardTests.await(() -> CardTests.text(card, "Call") != null && card.findViewById(R.id.card_create_button).isEnabled());
        TextView row = CardTests.text(card, "Call");
        // Emptying the only row must disable create, so an empty new card cannot be saved. The
        // checkbox button then turns this focused empty row into the checkbox.
        row.setText("");
        row.requestFocus();
        CardTests.await(() -> !card.findViewById(R.id.card_create_button).isEnabled());
        newCheckbox(card).setText("Call Bob");
        CardTests.await(() -> card.findViewById(R.id.card_create_button).isEnabled());
        card.findViewById(R.id.card_create_button).performClick();
        // Finishing marks a completed create. The presenter's card id is then used to find the new
        // card on the server.
        CardTests.await(card::isFinishing);
        assertTrue(hasComponent(card.getPresenter().getCardId(), "checkbox", "Call Bob").call());
    }

    // CARD-03: on an existing card the reused row's sync sends what is typed into it.
    @Test
    public void anExistingCardsEmptyRowBecomesACheckboxThatSendsItsText() throws Exception {
        CardAutoSaveActivity card = openCard("Buy milk");
        TextView row = CardTests.text(card, "Buy milk");
        row.setText("");
        row.requestFocus();
        // The empty text must reach the server first. This same row then becomes the checkbox, and
        // its typed text must arrive as a checkbox value.
        CardTests.await(hasComponent("c1", "text", ""));
        newCheckbox(card).setText("Call Bob");
        CardTests.await(hasComponent("c1", "checkbox", "Call Bob"));
    }

    // CARD-04: typing "@" and a name in a row lists the card's matching members; a tap writes the mention into the row.
    @Test
    public void mentionSuggestionsComeFromTheCardsMembers() throws Exception {
        CardAutoSaveActivity card = openCard("Buy milk");
        TextView field = CardTests.text(card, "Buy milk");
        // The "@An" suffix should list exactly one matching member, Ann Archer.
        field.setText("Buy milk @An");
        RecyclerView list = card.findViewById(R.id.suggestions_view);
        CardTests.await(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // The tap replaces "@An" with the full name plus a trailing space, and that text is what
        // the server must store.
        assertEquals("Buy milk @Ann Archer ", field.getText().toString());
        CardTests.await(() -> hasComponent("c1", "text", "Buy milk @Ann Archer ").call());
    }

    // CARD-02, CARD-18, G4: the priority action (allowed by the role the client fetches) sets the priority; the header's clear button removes it once confirmed.
    @Test
    public void priorityIsSetAndCleared() throws Exception {
        CardAutoSaveActivity card = openCard("Buy milk");
        card.findViewById(R.id.card_action_priority).performClick();
        // Dialog item 3 gives priority 3 on the server and HIGH in the header. Clearing sets the
        // priority back to 0 and hides the clear button.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(3);
        CardTests.await(() -> CardTests.server("get", "c1").getInt("priority") == 3);
        CardTests.await(() -> CardTests.text(card, "OPEN · priority HIGH") != null);

        card.findViewById(R.id.card_header_clear_priority).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CardTests.await(() -> CardTests.server("get", "c1").getInt("priority") == 0);
        CardTests.await(() -> card.findViewById(R.id.card_header_clear_priority).getVisibility() == View.GONE);
    }

    /**
     * Presses the positive button of the most recently shown AlertDialog, so it must follow the
     * click that opens the dialog.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    // CARD-02, G4: the picked due date reaches the server and the header, whose clear button removes it once confirmed;
    // favourite (starred in the header, and said so) and status change at the server; a confirmed delete deletes the card and closes it.
    @Test
    public void dueDateFavouriteStatusAndDelete() throws Exception {
        CardAutoSaveActivity card = openCard("Buy milk");
        card.findViewById(R.id.card_action_due_date).performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog.updateDate takes a zero-based month, so 0 is January and the stored
        // date starts with 2030-01-15.
        picker.updateDate(2030, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CardTests.await(() -> CardTests.server("get", "c1").optString("dueDate").startsWith("2030-01-15"));
        CardTests.await(() -> CardTests.text(card, "OPEN · priority NONE · due 2030-01-15") != null);
        card.findViewById(R.id.card_header_clear_due_date).performClick();
        confirm();
        // isNull passes for a dueDate that is either missing or JSON null.
        CardTests.await(() -> CardTests.server("get", "c1").isNull("dueDate"));
        CardTests.await(() -> CardTests.text(card, "OPEN · priority NONE · due -") != null);

        card.findViewById(R.id.card_action_favorite).performClick();
        CardTests.await(() -> CardTests.server("get", "c1").getBoolean("isFavorited"));
        CardTests.await(() -> CardTests.text(card, "OPEN · priority NONE · due - · 2 members \u2605") != null);
        // Either message is accepted here, so a wrong message fails the assertNotNull below
        // instead of timing out.
        CardTests.await(() -> CardTests.text(card, "Added to favorites") != null || CardTests.text(card, "Removed from favorites") != null);
        assertNotNull(CardTests.text(card, "Added to favorites"));
        card.findViewById(R.id.card_action_status).performClick();
        confirm();
        // The confirmed status action moves c1 from open to closed, and the header switches to
        // CLOSED.
        CardTests.await(() -> "closed".equals(CardTests.server("get", "c1").getString("status")));
        CardTests.await(() -> CardTests.text(card, "CLOSED") != null);

        card.findViewById(R.id.card_action_delete).performClick();
        confirm();
        CardTests.await(card::isFinishing);
        // After the delete, a direct card.get for c1 through RxEkoStream must fail within 10
        // seconds with a message containing "card not found". String.valueOf keeps a null message
        // from throwing.
        RxEkoStream.INSTANCE.send(() -> "v0/card.get", "c1").test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS)
                .assertError(e -> String.valueOf(e.getMessage()).contains("card not found"));
    }

    // CARD-05: a card another user edits shows who is editing, and its rows can't be edited nor added to.
    @Test
    public void lockedCardShowsTheEditor() throws Exception {
        CardAutoSaveActivity card = openCard(Eko.get().getString(R.string.card_untitled));
        // The untitled card is locked by another user whose name is expected to start with "Ann".
        CardTests.await(() -> card.findViewById(R.id.card_editing_text) != null);
        assertTrue(((TextView) card.findViewById(R.id.card_editing_text)).getText().toString().startsWith("Ann"));
        card.findViewById(R.id.card_action_checkbox).performClick();
        RecyclerView rows = (RecyclerView) ((ViewGroup) card.findViewById(R.id.component_fragment_container)).getChildAt(0);
        // After 2.5 seconds of idling, the adapter must still hold its single item, which shows
        // the checkbox tap added nothing.
        CardTests.idleFor(2500);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    // CARD-06, CARD-04: the Cards tab's create button opens a new card, which can't be created while empty; a typed checkbox (with a mention from the directory), kept when the screen is recreated, lets it be created on the server.
    @Test
    public void explicitSaveCreatesTheCard() throws Exception {
        HomeActivity2 home = CardTests.cardsTab();
        home.findViewById(R.id.button_create_card).performClick();
        // The screen is built with an ActivityController from the intent that home started, so it
        // can be recreated later in the test.
        org.robolectric.android.controller.ActivityController<CardExplicitSaveActivity> screen =
                Robolectric.buildActivity(CardExplicitSaveActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        CardTests.await(() -> !screen.get().findViewById(R.id.card_create_button).isEnabled());
        TextView field = newCheckbox(screen.get());
        field.setText("Call @Bo");
        RecyclerView list = screen.get().findViewById(R.id.suggestions_view);
        CardTests.await(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        CardTests.await(() -> screen.get().findViewById(R.id.card_create_button).isEnabled());
        // recreate tears the activity down and builds it again. The mention text and the enabled
        // create button must survive that.
        CardExplicitSaveActivity card = screen.recreate().get();
        CardTests.await(() -> CardTests.text(card, "Call @Bob Baker ") != null && card.findViewById(R.id.card_create_button).isEnabled());
        card.findViewById(R.id.card_create_button).performClick();
        CardTests.await(card::isFinishing);
        String cardId = card.getPresenter().getCardId();
        assertTrue(hasComponent(cardId, "checkbox", "Call @Bob Baker ").call());
    }

    // CARD-06 error path: a group above the member limit gets the limit dialog, with both numbers.
    @Test
    public void tooManyMembersShowsTheLimit() throws Exception {
        // The screen is started directly for group g1 with no card id. The error message is
        // formatted with 3 and 2, the two numbers the limit dialog must show.
        CardExplicitSaveActivity card = Robolectric.buildActivity(CardExplicitSaveActivity.class, new CardIntent(Eko.get(), null, "g1")).setup().get();
        newCheckbox(card).setText("Team lunch");
        CardTests.await(() -> card.findViewById(R.id.card_create_button).isEnabled());
        card.findViewById(R.id.card_create_button).performClick();
        CardTests.await(() -> card.getSupportFragmentManager().findFragmentByTag(ErrorDialogFragment.TAG) != null);
        Dialog dialog = ((ErrorDialogFragment) card.getSupportFragmentManager().findFragmentByTag(ErrorDialogFragment.TAG)).getDialog();
        assertEquals(card.getString(R.string.card_error_user_exceed_limit, 3, 2), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    /**
     * Writes the content to a file in the app cache directory and returns its file Uri, used as
     * the data of a picker result. getBytes uses the platform default charset.
     */
    private static Uri file(String name, String content) throws Exception {
        File file = new File(Eko.get().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes());
        }
        return Uri.fromFile(file);
    }

    // G3, CARD-17, CARD-12: a photo picked from the gallery and a picked file are uploaded, then sent to the card (the photo into a gallery, one row).
    @Test
    public void attachmentsAreUploadedAndSent() throws Exception {
        CardAutoSaveActivity card = openCard("Buy milk");
        card.findViewById(R.id.card_action_photo).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The looper is drained first so the source dialog is showing; item 1 leads to the gallery
        // intent, whose result is then faked.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        Intent gallery = shadowOf(card).getNextStartedActivity();
        shadowOf(card).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(file("photo.png", "png")));
        // Passes once some component has a subcomponents array with exactly one photo whose
        // data.value is non-empty.
        CardTests.await(() -> {
            JSONArray all = components("c1");
            for (int i = 0; i < all.length(); i++) {
                JSONArray photos = all.getJSONObject(i).getJSONObject("data").optJSONArray("subcomponents");
                if (photos != null && photos.length() == 1 && !photos.getJSONObject(0).getJSONObject("data").optString("value").isEmpty()) return true;
            }
            return false;
        });
        CardTests.await(() -> CardTests.text(card, "1 photos") != null);
        CardTests.idleFor(1500);
        // The adapter holds one more item than the server has components, so the photo gallery
        // takes a single row.
        assertEquals(1 + components("c1").length(), ((RecyclerView) ((ViewGroup) card.findViewById(R.id.component_fragment_container)).getChildAt(0)).getAdapter().getItemCount());

        // Storage permissions are granted so the file action goes straight to a picker intent.
        shadowOf(Eko.get()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        card.findViewById(R.id.card_action_file).performClick();
        Intent picker = shadowOf(card).getNextStartedActivity();
        shadowOf(card).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file("notes.txt", "notes")));
        CardTests.await(() -> hasComponent("c1", "file", null).call() && CardTests.text(card, "notes.txt") != null);
    }

    // G6, CARD-08: the text button picks a card to link, or adds the typed text; a tapped hashtag finds the cards tagged with it.
    @Test
    public void linkTextAndHashtagArePicked() throws Exception {
        CardAutoSaveActivity card = openCard("Buy milk");
        card.findViewById(R.id.card_action_text).performClick();
        CardSearchActivity picker = CardTests.next(card);
        RecyclerView found = picker.findViewById(R.id.card_search_results);
        // The link picker must list exactly one result, c2.
        CardTests.await(() -> CardTests.text(picker, "c2") != null);
        assertEquals(1, found.getAdapter().getItemCount());
        CardTests.text(picker, "c2").performClick();
        CardTests.returnResult(card, picker);
        CardTests.await(hasComponent("c1", "linkCard", "c2"));

        card.findViewById(R.id.card_action_text).performClick();
        CardSearchActivity text = CardTests.next(card);
        ((TextView) text.findViewById(R.id.card_search_query)).setText("Pay #rent");
        text.findViewById(R.id.card_search_add_text).performClick();
        CardTests.returnResult(card, text);
        CardTests.await(hasComponent("c1", "text", "Pay #rent"));

        // Characters 0 to 9 cover all of "Pay #rent". Exactly one ClickableSpan, the hashtag, must
        // be set there.
        CardTests.await(() -> CardTests.text(card, "Pay #rent") != null
                && ((Spannable) CardTests.text(card, "Pay #rent").getText()).getSpans(0, 9, ClickableSpan.class).length == 1);
        TextView rent = CardTests.text(card, "Pay #rent");
        ((Spannable) rent.getText()).getSpans(0, 9, ClickableSpan.class)[0].onClick(rent);
        CardSearchActivity hashtag = CardTests.next(card);
        RecyclerView tagged = hashtag.findViewById(R.id.card_search_results);
        CardTests.await(() -> tagged.getAdapter().getItemCount() == 1);
        assertEquals("rent", ((TextView) hashtag.findViewById(R.id.card_search_query)).getText().toString());
    }
}
