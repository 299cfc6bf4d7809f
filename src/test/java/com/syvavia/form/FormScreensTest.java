package com.syvavia.form;


import com.syvavia.config.Waits;
import com.syvavia.data.preferences.EkoSharedPreferences;
import com.syvavia.eko.intent.OpenFormInformationIntent;
import com.syvavia.form.activity.FormInformationActivity;
import com.syvavia.transport.StandInServer;
import com.syvavia.voip.internal.provider.ContextProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FormScreensTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void signIn() {
        Robolectric.setupContentProvider(ContextProvider.class);
        EkoSharedPreferences.INSTANCE.myUserId().set("u1");
    }

    // FORM-02: the form screen loads the form of its intent once connected and shows it.
    @Test
    public void formScreenLoadsItsForm() throws Exception {
        FormInformationActivity activity = Robolectric.buildActivity(FormInformationActivity.class,
                new OpenFormInformationIntent(RuntimeEnvironment.getApplication()).setFormId("f1")).setup().get();

        Waits.until(() -> "Leave 2-3 May".contentEquals(activity.getTitle()));
    }

    // FORM-02 error path: a form the server does not give shows the error dialog.
    @Test
    public void unknownFormShowsTheError() throws Exception {
        ActivityController<FormInformationActivity> screen = Robolectric.buildActivity(FormInformationActivity.class,
                new OpenFormInformationIntent(RuntimeEnvironment.getApplication()).setFormId("nope")).setup();

        Waits.until(() -> screen.get().getSupportFragmentManager().findFragmentByTag(com.syvavia.common.dialog.ErrorDialogFragment.TAG) != null);
    }
}
