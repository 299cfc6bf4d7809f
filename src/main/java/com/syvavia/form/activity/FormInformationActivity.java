/*
 * Shows one stored form and drives its menu actions: mute or unmute, and open or share the form's
 * PDF. onCreate wires a FormInformationPresenter, which reports back through the
 * FormInformationView methods below, and adds a FormInformationFragment for the intent's form id.
 * Menu titles are read from the stored form whenever the menu is prepared, and toggleMute
 * refreshes them after changing the flag. The PDF actions request the file's address over
 * RxEkoStream and pass it to the presenter, which calls openPDFFile or sharePDFFile with a local
 * file.
 */
package com.syvavia.form.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.syvavia.App.RealmLogger;
import com.syvavia.Models.FormDBv2;
import com.syvavia.Models.FormV2;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.FormRequestAction;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.OpenFormInformationIntent;
import com.syvavia.form.fragments.FormInformationFragment;
import com.syvavia.form.manager.FormManager;
import com.syvavia.form.Utils.Utilities;
import com.syvavia.form.presenter.FormInformationPresenter;
import com.syvavia.form.view.FormInformationView;
import com.syvavia.network.s.RxSocketConnectionState;
import com.syvavia.realm.FormDBv2Getter;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.realm.Realm;

import java.io.File;

/** One form, opened by OpenFormInformationIntent; its menu opens or shares the form's PDF, and mutes or unmutes the form. */
public class FormInformationActivity extends BaseActivity implements FormInformationView {

    private FormInformationPresenter presenter;

    @Override
    protected int getActivityLayoutRes() {
        return R.layout.activity_form_information;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new FormInformationPresenter(this, this);
        // The presenter is initialised with this activity's spiceManager, which toggleMute also
        // passes to FormManager.
        presenter.init(spiceManager());
        RxSocketConnectionState.INSTANCE.observe(this, connectionStateController);
        // The fragment is added only on a first start; after recreation the fragment manager has
        // already restored it. No transaction is committed once the activity is finishing.
        if (savedInstanceState == null && !isFinishing()) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.form_information_container, FormInformationFragment.newInstance(OpenFormInformationIntent.getFormId(getIntent())))
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_form_information, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The form is read from the store each time the menu is prepared, so the title follows the
        // stored muted flag. If no stored form matches, the title reads "mute".
        FormDBv2 form = FormDBv2Getter.with().idEqualTo(OpenFormInformationIntent.getFormId(getIntent())).get();
        menu.findItem(R.id.action_form_mute).setTitle(form != null && form.isMuted() ? R.string.forms_unmute : R.string.forms_mute);
        return true;
    }

    /** Mutes the stored form at the server, or unmutes it when muted, and keeps the stored flag in step. */
    private void toggleMute() {
        Realm realm = RealmLogger.getInstance();
        try {
            FormDBv2 form = FormV2.findById(realm, OpenFormInformationIntent.getFormId(getIntent()));
            if (form == null) return;
            // The server call is chosen from the flag as stored before the change: a muted form is
            // unmuted, any other form is muted.
            if (form.isMuted()) FormManager.unmuteForm(spiceManager(), form.getId());
            else FormManager.muteForm(spiceManager(), form.getId());
            // The form is a live object of this Realm, so its flag must be flipped inside a
            // transaction and before the Realm is closed below.
            realm.executeTransaction(r -> form.setMuted(!form.isMuted()));
        } finally {
            // Closing in finally also covers the early return when the form is missing.
            RealmLogger.close(realm);
        }
        // Invalidating the menu makes onPrepareOptionsMenu run again, so the item's title switches
        // between mute and unmute.
        invalidateOptionsMenu();
    }

    /** Open and share ask the server where the form's PDF is, then hand that address to the presenter. */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_form_mute) {
            toggleMute();
            return true;
        }
        // Open and share use the same request; this flag, captured by the success handler, decides
        // which presenter call gets the address.
        boolean open = item.getItemId() == R.id.action_form_open_pdf;
        if (!open && item.getItemId() != R.id.action_form_share_pdf) return super.onOptionsItemSelected(item);
        showProgressDialog();
        RxEkoStream.INSTANCE.send(FormRequestAction.GET_PDF, OpenFormInformationIntent.getFormId(getIntent()))
                .map(result -> (String) result.getResult1().get())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(url -> {
                    if (open) presenter.openFile(url);
                    else presenter.shareFile(url);
                }, e -> showErrorDialog());
        return true;
    }

    @Override
    public void onFirstConnection() {
        presenter.onFirstConnection();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showProgressbar(boolean show) {
        if (show) {
            showProgressDialog();
        } else {
            dismissProgressDialog();
        }
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void prepareView(FormDBv2 form) {
        setTitle(form.getSubject());
    }

    @Override
    public void showErrorDialog() {
        dismissProgressDialog();
        Utilities.presentErrorDialog(this);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeActionView() {
        dismissProgressDialog();
    }

    @Override
    public void openPDFFile(File file) {
        // The file is passed to the viewer as a FileProvider content URI; the read-grant flag lets
        // the chosen app read it.
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uriOf(file), "application/pdf");
        startActivity(Intent.createChooser(intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null));
    }

    @Override
    public void sharePDFFile(File file) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uriOf(file));
        startActivity(Intent.createChooser(intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null));
    }

    @Override
    public void updateForm(FormDBv2 form) {
        setTitle(form.getSubject());
    }

    private Uri uriOf(File file) {
        // The authority is the package name plus ".fileprovider", so it must match the authority
        // of the FileProvider declared for this app.
        return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
    }
}
