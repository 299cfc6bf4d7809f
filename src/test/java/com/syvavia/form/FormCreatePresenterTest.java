/*
 * Drives FormCreatePresenter against a view built as a dynamic proxy. The proxy records each
 * call's arguments under the method's name and answers getUber with an Uber made from the opening
 * intent. Tests read back the most recent recorded call through last, and poll with Waits.until
 * for calls that arrive after server replies. The presenter gets a real Robolectric host activity
 * and the spice manager, and loads form data from the StandInServer rule.
 */
package com.syvavia.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.syvavia.App.EkoSpiceManager;
import com.syvavia.config.Waits;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.OpenFormCreateIntent;
import com.syvavia.form.model.FormFieldTemplateModel;
import com.syvavia.form.presenter.FormCreatePresenter;
import com.syvavia.form.view.FormCreateView;
import com.syvavia.perform.common.model.Uber;
import com.syvavia.transport.StandInServer;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
public class FormCreatePresenterTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * An empty RxAppCompatActivity gives the presenter a lifecycle-aware activity to bind to.
     */
    public static class Host extends RxAppCompatActivity {
    }

    /**
     * This is a concurrent map because the test thread reads it while view calls can arrive from
     * the presenter's asynchronous work.
     */
    private final Map<String, List<Object[]>> calls = new ConcurrentHashMap<>();

    @Before
    public void signIn() {
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
    }

    private FormCreatePresenter open(Intent intent) {
        FormCreateView view = (FormCreateView) Proxy.newProxyInstance(FormCreateView.class.getClassLoader(), new Class<?>[]{FormCreateView.class},
                (proxy, method, args) -> {
                    // getUber is answered and not recorded, so the presenter can read the intent's
                    // form or template id.
                    if (method.getName().equals("getUber")) return new Uber(intent);
                    calls.computeIfAbsent(method.getName(), k -> new ArrayList<>()).add(args);
                    // A null for a primitive boolean return would throw when unboxed, so boolean
                    // methods answer false; all others get null.
                    return method.getReturnType() == boolean.class ? false : null;
                });
        // setup() drives the host through create, start and resume before the presenter uses it.
        FormCreatePresenter presenter = new FormCreatePresenter(view, Robolectric.buildActivity(Host.class).setup().get());
        presenter.init(EkoSpiceManager.get(), RuntimeEnvironment.getApplication());
        return presenter;
    }

    private Object[] last(String method) {
        List<Object[]> list = calls.get(method);
        // The result is null when the method was never called, which is what the Waits.until
        // conditions test for.
        return list == null ? null : list.get(list.size() - 1);
    }

    // MODELS-05: resending keeps a field's value by id and tells of its new name.
    @Test
    public void resendKeepsValuesAndTellsOfARenamedField() throws Exception {
        open(new OpenFormCreateIntent(RuntimeEnvironment.getApplication()).setFormId("f1"));

        Waits.until(() -> last("showDialogDetail") != null);
        // The dialog text must contain the rename notice formatted with "Reason" and "Why".
        assertTrue(((String) last("showDialogDetail")[0]).contains(
                RuntimeEnvironment.getApplication().getString(R.string.forms_resubmit_message_field_name_change, "Reason", "Why")));
        // The resent form's first field keeps its value "Family".
        assertEquals("Family", ((FormFieldTemplateModel) last("prepareView")[0]).getFields().get(0).getValue());
    }

    // FORM-05 error path: a template the server does not have shows the try-again error.
    @Test
    public void unknownTemplateShowsTheError() throws Exception {
        // The StandInServer has no template "nope", so loading fails.
        open(new OpenFormCreateIntent(RuntimeEnvironment.getApplication()).setFormTemplateId("nope"));

        Waits.until(() -> last("showErrorDialog") != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.general_try_again), last("showErrorDialog")[0]);
    }

    // FORM-05 rules: picked users come back on request 30; today's date suggests a time, another day none; clearing the date.
    @Test
    public void resultsAndDueDate() throws Exception {
        FormCreatePresenter presenter = open(new OpenFormCreateIntent(RuntimeEnvironment.getApplication()).setFormTemplateId("ft1"));

        // -1 is Activity.RESULT_OK; the users extra must come back inside the Bundle passed to
        // setResultUser.
        presenter.onActivityResult(FormCreatePresenter.REQUEST_SELECT_USERS, -1, new Intent().putExtra("users", "u1"));
        assertEquals("u1", ((android.os.Bundle) last("setResultUser")[0]).getString("users"));
        // Request code 300 with null data still leads to a createViewAddFile call.
        presenter.onActivityResult(300, -1, null);
        assertNotNull(last("createViewAddFile"));

        Calendar now = Calendar.getInstance();
        presenter.onDateSetDueDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // Today's date passes a non-null first argument; the third is the 1-based month, since
        // Calendar months start at 0 (May is 4 and shows as 5).
        assertNotNull(last("showTimeDialog")[0]);
        assertEquals(now.get(Calendar.MONTH) + 1, last("showTimeDialog")[2]);
        presenter.onDateSetDueDate(now.get(Calendar.YEAR) + 1, 0, 1);
        // A date a year ahead gives a null first argument.
        assertNull(last("showTimeDialog")[0]);

        // The chosen time in milliseconds reaches setFormDueDate unchanged.
        presenter.onTimeSetDueDate(5000L);
        assertEquals(5000L, last("setFormDueDate")[0]);
        // Clearing empties the due date text and hides the clear button.
        presenter.onClickClearDateTimeData();
        assertEquals("", last("setDueDateResult")[0]);
        assertEquals(false, last("showClearDueDate")[0]);
    }
}
