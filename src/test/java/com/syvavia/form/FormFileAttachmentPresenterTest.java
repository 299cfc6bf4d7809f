/*
 * Builds FormFileAttachmentPresenter over a proxy view that records every call and copies the
 * latest updateFile list into shown, so the test sees what the view last displayed. A real host
 * activity supplies the lifecycle through its decor view. The picked helper writes a small text
 * file to the app's files directory and returns an intent holding its file URI, like a file-picker
 * result, which then starts an upload to the StandInServer rule.
 */
package com.syvavia.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.eko.R;
import com.syvavia.form.model.FormFileModel;
import com.syvavia.form.presenter.FormFileAttachmentPresenter;
import com.syvavia.form.view.FormFileAttachmentView;
import com.syvavia.rxlifecycle.extension.ViewKt;
import com.syvavia.transport.StandInServer;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
public class FormFileAttachmentPresenterTest {

    @Rule
    public final StandInServer server = new StandInServer();

    public static class Host extends RxAppCompatActivity {
    }

    private final Map<String, List<Object[]>> calls = new ConcurrentHashMap<>();
    /**
     * shown mirrors only the most recent updateFile list and is replaced each time.
     */
    private final List<FormFileModel> shown = new ArrayList<>();
    private FormFileAttachmentPresenter presenter;

    @Before
    public void open() {
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
        FormFileAttachmentView view = (FormFileAttachmentView) Proxy.newProxyInstance(FormFileAttachmentView.class.getClassLoader(),
                new Class<?>[]{FormFileAttachmentView.class}, (proxy, method, args) -> {
                    calls.computeIfAbsent(method.getName(), k -> new ArrayList<>()).add(args);
                    if (method.getName().equals("updateFile")) {
                        shown.clear();
                        // The cast is unchecked; the argument is taken to be the presenter's
                        // current file list.
                        shown.addAll((List<FormFileModel>) args[0]);
                    }
                    // getCommentValue answers a fixed comment; boolean methods answer false so
                    // unboxing never meets null.
                    if (method.getName().equals("getCommentValue")) return "see file";
                    return method.getReturnType() == boolean.class ? false : null;
                });
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The lifecycle provider comes from the host's decor view, so the presenter's
        // subscriptions follow that window.
        presenter = new FormFileAttachmentPresenter(view, ViewKt.lifecycleProviderFromView(host.getWindow().getDecorView()));
        presenter.init(host);
    }

    private static Intent picked(String name, String text) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(file.toPath(), text.getBytes());
        return new Intent().setData(Uri.fromFile(file));
    }

    // FORM-06 rules: a file still uploading is not opened and stops the field's data; a removed file is dropped.
    @Test
    public void uploadingFileHoldsTheFieldBack() throws Exception {
        presenter.onActivityResultFile(picked("c.txt", "third"));

        // Tapping the first file while it is still uploading does not open it.
        presenter.onClickItemFile(0);
        // While an upload is in progress the field yields no data.
        assertNull(presenter.getFieldData());
        String inProgress = RuntimeEnvironment.getApplication().getString(R.string.forms_file_upload_in_progress);
        assertEquals(inProgress, calls.get("showErrorDialog").get(0)[0]);
        // The first error dialog is the in-progress notice, and two error dialogs in all are
        // expected by this point.
        assertEquals(2, calls.get("showErrorDialog").size());

        // Removing the only file empties the displayed list, and the field data becomes non-null
        // again with no attachments.
        presenter.onClickCancelFile(0);
        assertEquals(0, shown.size());
        assertEquals(0, presenter.getFieldData().getAttachments().size());
    }
}
