/*
 * Drives the form information screen: it reads a form id from the launching intent, loads the form
 * once from the local store, then keeps the view updated from a live query. The live query starts
 * only from the first load's success path, so it never runs before the view is prepared. Opening
 * and sharing the form's PDF use the same download call, and mode, set just before each request,
 * tells the shared success callback which action to take.
 */
package com.syvavia.form.presenter;

import android.content.Intent;

import com.syvavia.App.Eko;
import com.syvavia.App.RealmLogger;
import com.syvavia.common.presenter.BasePresenter;
import com.syvavia.common.request.SpiceRequestListener;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.eko.intent.OpenFormInformationIntent;
import com.syvavia.form.manager.FormManager;
import com.syvavia.form.view.FormInformationView;
import com.syvavia.realm.FormDBv2Getter;
import com.syvavia.rxlifecycle.extension.java.FlowableExtension;
import com.syvavia.services.push.PushNotification;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestProgress;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import timber.log.Timber;

public class FormInformationPresenter extends BasePresenter<FormInformationView, ActivityEvent> implements SpiceRequestListener<String> {

    private SpiceManager spiceManager;

    private String formId;

    private int mode; // 0 = open, 1 = share

    public FormInformationPresenter(FormInformationView view, LifecycleProvider<ActivityEvent> lifecycle) {
        super(view, lifecycle);
    }

    public void init(SpiceManager spiceManager) {
        getView().showProgressbar(true);

        this.spiceManager = spiceManager;

        formId = OpenFormInformationIntent.getFormId(getIntent());

        // Closing is requested but the method does not return, so the notification history below
        // is still cleared with the empty id.
        if (formId.isEmpty()) {
            getView().closeActivity();
        }

        PushNotification.History.clear(Eko.get(), formId);
    }

    /**
     * Needs init to have run first, since init sets formId.
     */
    public void onFirstConnection() {
        loadFormDB(formId);
    }

    private void loadFormDB(String formId) {
        // toFlowable() takes no backpressure argument here, so the source emits at most once and
        // prepareView and subscribeForm run at most once per load. The form is copied out of Realm
        // on the io thread, so the main thread gets an unmanaged copy.
        FormManager.getObservableFormById(formId).toFlowable()
                .filter(RealmUtil.filterNotNullRealmObject())
                .map(formDBv2 -> RealmLogger.getInstance().copyFromRealm(formDBv2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(FlowableExtension.untilLifecycleEnd(getLifecycleProvider()))
                .subscribe(formDB -> {
                    getView().prepareView(formDB);
                    getView().showProgressbar(false);

                    // Live updates start only after the first view preparation, from this
                    // main-thread callback.
                    subscribeForm();
                }, throwable -> {
                    getView().showErrorDialog();
                });
    }

    //region SpiceRequestListener Method
    @Override
    public void onRequestFailure(SpiceException spiceException) {
        getView().showToast("load fail");
        getView().removeActionView();
    }

    @Override
    public void onRequestSuccess(String filepath) {
        getView().removeActionView();
        File file = new File(filepath);
        // Only a path to an existing regular file is acted on; a missing path or a directory shows
        // a toast.
        if (file.isFile()) {
            // mode is read when the result arrives, so if open and share are both pending, the
            // later call decides what happens to every result.
            if (mode == 0) {
                getView().openPDFFile(file);
            } else {
                getView().sharePDFFile(file);
            }

        } else {
            getView().showToast("can't load");
        }
    }

    @Override
    public void onRequestProgressUpdate(RequestProgress requestProgress) {
        Timber.d("Loading.. %s", requestProgress.getProgress());
    }
    //endregion

    // region Presenter Method
    public void onDestroy() {
    }
    // endregion

    // region Public Method
    public void shareFile(String fileUrl) {
        mode = 1; // Share file
        // The result returns through onRequestSuccess or onRequestFailure on this presenter.
        FormManager.loadFormPDF(spiceManager, fileUrl, formId, this);
    }

    public void openFile(String fileUrl) {
        mode = 0; // Open file
        FormManager.loadFormPDF(spiceManager, fileUrl, formId, this);
    }
    // endregion

    //  region Private Method
    private void subscribeForm() {
        // Async query by formId; invalid objects, such as deleted ones, are dropped, and each
        // remaining emission replaces the view's form.
        FormDBv2Getter.with().idEqualTo(formId).getAsync(RealmLogger.getInstance())
                .filter(RealmUtil.filterValidRealmObject())
                .compose(FlowableExtension.untilLifecycleEnd(getLifecycleProvider()))
                .subscribe(formDBs -> {
                    getView().updateForm(formDBs);
                });
    }

    private Intent getIntent() {
        return getView().getUber().getIntent();
    }
    // endregion

}
