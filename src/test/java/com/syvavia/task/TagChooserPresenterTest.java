package com.syvavia.task;

import static org.junit.Assert.assertEquals;

import com.syvavia.Models.TaskTagDB;
import com.syvavia.config.Waits;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.task.presenter.TagChooserPresenter;
import com.syvavia.task.view.TagChooserView;
import com.syvavia.transport.StandInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TagChooserPresenterTest {

    @Rule
    public final StandInServer server = new StandInServer();

    public static class Host extends BaseActivity implements TagChooserView {
        Boolean spinner;
        Boolean createOffered;
        List<String> shown = new ArrayList<>();
        int dismissed;

        @Override public void showProgressBar(boolean show) { spinner = show; }
        @Override public void updateRecyclerView(List<TaskTagDB> tags) {
            shown = new ArrayList<>();
            for (TaskTagDB tag : tags) shown.add(tag.getText());
        }
        @Override public void dismissProgressDialog() { dismissed++; super.dismissProgressDialog(); }
        @Override public void showCreateTagView(boolean show) { createOffered = show; }
        @Override public void selectTagList(List<TaskTagDB> tags) { }
    }

    private Host host;
    private TagChooserPresenter presenter;

    @Before
    public void signIn() {
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
        host = Robolectric.buildActivity(Host.class).setup().get();
        presenter = new TagChooserPresenter(host, host);
    }

    // TASK-10: a search lists the labels containing the text and offers to create it when none is equal to it.
    @Test
    public void searchListsLabelsAndOffersToCreate() throws Exception {
        presenter.init();
        assertEquals(Boolean.FALSE, host.spinner);
        assertEquals(0, host.shown.size());

        presenter.search("urg");

        Waits.until(() -> host.shown.contains("Urgent") && Boolean.FALSE.equals(host.spinner));
        assertEquals(Boolean.TRUE, host.createOffered);
        presenter.search("URGENT");
        Waits.until(() -> Boolean.FALSE.equals(host.createOffered));
    }

    // TASK-10: creating a label stores it and withdraws the offer; the server refuses a label that exists.
    @Test
    public void createALabelOnce() throws Exception {
        presenter.search("Later");
        Waits.until(() -> Boolean.TRUE.equals(host.createOffered));

        presenter.onCreateNewTagClick("Later");
        Waits.until(() -> host.shown.contains("Later") && Boolean.FALSE.equals(host.createOffered) && host.dismissed == 1);

        presenter.onCreateNewTagClick("later");
        Waits.until(() -> host.dismissed == 2);
        assertEquals(java.util.Collections.singletonList("Later"), host.shown);
    }
}
