/*
 * Drives the form-creation screen between its view and the form data sources. init reads a
 * template id, form id and draft flag from the launching intent and picks one of three load paths
 * (stored draft, resend of a stored form, or a fresh template). Each path ends in setPreviewView,
 * which stores the template model that later clicks read. Due-date picks, recipient and file
 * results pass through here to the view, and onClickNext checks tier deadlines and tier conditions
 * before onClickGoToNextPage packs the collected state into a preview model, so a template must
 * have loaded before either click runs.
 */
package com.syvavia.form.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.syvavia.App.EkoSpiceManager;
import com.syvavia.Models.FormDBv2;
import com.syvavia.Models.FormFieldDB;
import com.syvavia.Models.FormResponderDB;
import com.syvavia.Models.FormResponseTierDB;
import com.syvavia.Models.FormV2;
import com.syvavia.common.presenter.BasePresenter;
import com.syvavia.eko.R;
import com.syvavia.eko.intent.OpenFormCreateIntent;
import com.syvavia.form.manager.FormManager;
import com.syvavia.form.model.FormAllowedResponderModel;
import com.syvavia.form.model.FormFieldTemplateModel;
import com.syvavia.form.model.FormOpenPreviewModel;
import com.syvavia.form.model.FormOpenRecipientModel;
import com.syvavia.form.model.FormResponseTier;
import com.syvavia.form.model.FormResubmitData;
import com.syvavia.form.view.FormCreateView;
import com.syvavia.rx.BaseObserver;
import com.syvavia.rxlifecycle.extension.java.ObservableExtension;
import com.octo.android.robospice.SpiceManager;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.json.JSONArray;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FormCreatePresenter extends BasePresenter<FormCreateView, ActivityEvent> {
    /**
     * Request code matched in onActivityResult; being below 100 it falls past the file and image
     * code ranges checked there.
     */
    public static final int REQUEST_SELECT_USERS = 30;
    Context context;
    /**
     * Form due date in milliseconds; 0 means no due date, and both the clear action and the
     * deadline check rely on that.
     */
    long duedate;
    /**
     * Stays empty when the intent carries no form id, which sends init down the fresh-template
     * path.
     */
    String formId = "";
    boolean isDraft;
    SpiceManager spiceManager;
    String templateId;
    final String ALLOWED_RESPONDER_MODEL_TYPE = "user";
    /**
     * Set only by setPreviewView from whichever load path ran; onClickNext and onClickGoToNextPage
     * dereference it, so they depend on a load having finished.
     */
    private FormFieldTemplateModel formFieldTemplateModel;

    /**
     * Outcome of the deadline check; canGoToNextPage starts false and message stays null unless a
     * rule sets it, so a failed check always carries a message.
     */
    class DataCheckDue {
        private boolean canGoToNextPage;
        private String message;

        DataCheckDue() {
        }

        public boolean isCanGoToNextPage() {
            return canGoToNextPage;
        }

        public void setCanGoToNextPage(boolean canGoToNextPage) {
            this.canGoToNextPage = canGoToNextPage;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    public FormCreatePresenter(FormCreateView view, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    /**
     * Must run after the view is attached, since getIntent reaches the intent through the view. A
     * draft flag with a form id loads the draft and marks it read; any other non-empty form id
     * resends; otherwise the template id is loaded, so a draft flag with an empty form id still
     * opens a fresh template.
     */
    public void init(SpiceManager spiceManager, Context context) {
        this.spiceManager = spiceManager;
        this.context = context;
        templateId = OpenFormCreateIntent.getFormTemplateId(getIntent());
        formId = OpenFormCreateIntent.getFormId(getIntent());
        isDraft = OpenFormCreateIntent.isDraft(getIntent());
        if (isDraft && !StringUtils.isEmpty(formId)) {
            loadDraftForm(formId);
            updateRead(formId);
        } else if (!StringUtils.isEmpty(formId)) {
            loadResendForm(formId);
        } else {
            loadForm(templateId);
        }
    }

    /**
     * Takes only the first emission and runs on the io scheduler without switching back, as
     * nothing here touches the view; the record is handed to FormV2.updateReadInfo.
     */
    private void updateRead(String formId) {
        FormManager.loadFormObservable(formId).first()
            .compose(ObservableExtension.untilLifecycleEnd(getLifecycleProvider()))
            .subscribeOn(Schedulers.io())
            .subscribe(new BaseObserver<FormDBv2>() {
                public void onNext(FormDBv2 formDBv2) {
                    super.onNext(formDBv2);
                    FormV2.updateReadInfo(EkoSpiceManager.get(), formDBv2);
                }
            });
    }

    /**
     * Turns the stored form into resubmit data with setupDraftForm; first() ignores any later
     * emissions of the same record, and work moves to io before results return on the main thread.
     */
    private void loadDraftForm(String formId) {
        getView().showLoadingView(true);
        FormManager.loadFormObservable(formId).flatMap(new Func1<FormDBv2, Observable<FormResubmitData>>() {
            public Observable<FormResubmitData> call(FormDBv2 formDBv2) {
                return Observable.just(FormV2.setupDraftForm(formDBv2));
            }
        }).first().compose(ObservableExtension.untilLifecycleEnd(getLifecycleProvider())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<FormResubmitData>() {
            public void onNext(FormResubmitData formResubmitData) {
                super.onNext(formResubmitData);
                FormFieldTemplateModel formFieldTemplateModel = formResubmitData.getFormFieldTemplateModel();
                RealmList<FormResponseTierDB> formResponseTierDBs = formResubmitData.getFormResponseTierDBs();
                // Set before setPreviewView so the model already counts as drafted when the view
                // prepares itself from it.
                formFieldTemplateModel.setDrafted(true);
                FormCreatePresenter.this.setPreviewView(formFieldTemplateModel);
                FormCreatePresenter.this.getView().setRecipient(formResponseTierDBs, formFieldTemplateModel.getResponseTiers());
            }

            public void onError(Throwable e) {
                super.onError(e);
                FormCreatePresenter.this.getView().showLoadingView(false);
                FormCreatePresenter.this.getView().showErrorDialog(FormCreatePresenter.this.context.getString(R.string.general_try_again));
            }

            public void onCompleted() {
                super.onCompleted();
                FormCreatePresenter.this.getView().showLoadingView(false);
            }
        });
    }

    /**
     * Loads the stored form, then its template; a template failure is turned into a result
     * carrying an error message, so onError here only sees failures of the form load itself.
     */
    private void loadResendForm(String formId) {
        getView().showLoadingView(true);
        FormManager.loadFormObservable(formId).flatMap(new Func1<FormDBv2, Observable<FormResubmitData>>() {
            public Observable<FormResubmitData> call(final FormDBv2 formDBv2) {
                return FormManager.loadTemplate(FormCreatePresenter.this.getSpiceManager(), formDBv2.getTemplateId()).map(new Func1<FormFieldTemplateModel, FormResubmitData>() {
                    public FormResubmitData call(FormFieldTemplateModel formFieldTemplateModel) {
                        return FormV2.setupResendForm(formDBv2, formFieldTemplateModel);
                    }
                }).onErrorReturn(new Func1<Throwable, FormResubmitData>() {
                    public FormResubmitData call(Throwable e) {
                        FormResubmitData formResubmitData = new FormResubmitData();
                        formResubmitData.setErrorMessage(FormCreatePresenter.this.context.getString(R.string.forms_template_cannot_be_found));
                        return formResubmitData;
                    }
                });
            }
        }).first().compose(ObservableExtension.untilLifecycleEnd(getLifecycleProvider())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<FormResubmitData>() {
            public void onNext(FormResubmitData formResubmitData) {
                super.onNext(formResubmitData);
                // An empty error message means the template was found and the form can be rebuilt.
                if (TextUtils.isEmpty(formResubmitData.getErrorMessage())) {
                    FormFieldTemplateModel formFieldTemplateModel = formResubmitData.getFormFieldTemplateModel();
                    RealmList<FormResponseTierDB> formResponseTierDBs = formResubmitData.getFormResponseTierDBs();
                    FormCreatePresenter.this.setPreviewView(formFieldTemplateModel);
                    // Saved recipients are restored only when the saved tier count equals the
                    // template's; otherwise the level-mismatch text is set instead of the per-tier
                    // check.
                    if (formResponseTierDBs.size() == formFieldTemplateModel.getResponseTiers().size()) {
                        FormCreatePresenter.this.getView().setRecipient(formResponseTierDBs, formFieldTemplateModel.getResponseTiers());
                        formResubmitData.setMessageApproverNotmatch(FormCreatePresenter.this.getMessageApproverNotAllow(formResponseTierDBs, formFieldTemplateModel.getResponseTiers()));
                    } else {
                        formResubmitData.setMessageApproverNotmatch(FormCreatePresenter.this.context.getString(R.string.forms_resubmit_message_approver_level_not_match));
                    }
                    // Shown for both branches, after the approver message has been stored on the
                    // result.
                    FormCreatePresenter.this.getView().showDialogDetail(formResubmitData.getMessage());
                    return;
                }
                // Reached only when the template lookup failed and onErrorReturn supplied the
                // message.
                FormCreatePresenter.this.getView().showErrorDialog(formResubmitData.getErrorMessage());
            }

            public void onError(Throwable e) {
                super.onError(e);
                FormCreatePresenter.this.getView().showLoadingView(false);
                FormCreatePresenter.this.getView().showErrorDialog(FormCreatePresenter.this.context.getString(R.string.general_try_again));
            }

            public void onCompleted() {
                super.onCompleted();
                FormCreatePresenter.this.getView().showLoadingView(false);
            }
        });
    }

    /**
     * No schedulers are set here, so threading follows whatever loadTemplate's observable uses;
     * errors and completion both hide the loading view.
     */
    private void loadForm(String templateId) {
        getView().showLoadingView(true);
        FormManager.loadTemplate(getSpiceManager(), templateId).first().compose(ObservableExtension.untilLifecycleEnd(getLifecycleProvider())).subscribe(new BaseObserver<FormFieldTemplateModel>() {
            public void onNext(FormFieldTemplateModel formFieldTemplateModel) {
                super.onNext(formFieldTemplateModel);
                FormCreatePresenter.this.setPreviewView(formFieldTemplateModel);
            }

            public void onError(Throwable e) {
                super.onError(e);
                FormCreatePresenter.this.getView().showLoadingView(false);
                FormCreatePresenter.this.getView().showErrorDialog(FormCreatePresenter.this.context.getString(R.string.general_try_again));
            }

            public void onCompleted() {
                super.onCompleted();
                FormCreatePresenter.this.getView().showLoadingView(false);
            }
        });
    }

    /**
     * Keeps the model for later clicks before asking the view to lay itself out from it.
     */
    private void setPreviewView(FormFieldTemplateModel formFieldTemplateModel) {
        formFieldTemplateModel.getStageDeadlineType();
        this.formFieldTemplateModel = formFieldTemplateModel;
        getView().prepareView(this.formFieldTemplateModel);
    }

    /**
     * Pairs tiers by index, so realmList must hold at least as many entries as list (the caller
     * checks equal sizes). A tier is flagged only if it lists user-type allowed responders and
     * some saved responder is not among them; for example tier 2 allowing users a and b with saved
     * responders a and c adds one line numbered 2. Returns an empty string when no tier is
     * flagged.
     */
    private String getMessageApproverNotAllow(RealmList<FormResponseTierDB> realmList, List<FormResponseTier> list) {
        ArrayList<String> recipientIdList;
        boolean containsAll;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            recipientIdList = getRecipientIdList(realmList.get(i).getResponders());
            List<String> allowedResponderList = getAllowedResponderList(list.get(i).getAllowedResponders());
            containsAll = allowedResponderList.containsAll(recipientIdList);
            if (!allowedResponderList.isEmpty() && !containsAll) {
                sb.append(context.getString(R.string.forms_resubmit_message_approver_not_allow, Integer.valueOf(i + 1)));
                sb.append("\n");
            }
        }
        return sb.toString();
    }

    /**
     * Collects responder user ids in iteration order, keeping duplicates.
     */
    private ArrayList<String> getRecipientIdList(RealmList<FormResponderDB> realmList) {
        ArrayList<String> arrayList = new ArrayList<>();
        Iterator<FormResponderDB> it = realmList.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getUserId());
        }
        return arrayList;
    }

    /**
     * Keeps only entries whose type is "user"; entries of any other type never limit who may
     * respond.
     */
    private List<String> getAllowedResponderList(List<FormAllowedResponderModel> list) {
        List<String> arrayList = new ArrayList<>();
        for (FormAllowedResponderModel formAllowedResponderModel : list) {
            if ("user".equals(formAllowedResponderModel.getType())) {
                arrayList.add(formAllowedResponderModel.getEntityId());
            }
        }
        return arrayList;
    }

    public void onActivityResultNotOK(int i) {
        getView().createViewDisableProgressbar(i);
    }

    public void onActivityResultFromRequestCreateForm(int i) {
        getView().setResultAndFinish(i);
    }

    /**
     * Request codes are split by range: 300 and above add a file, 100 to 299 set an image (the
     * only branch given resultCode), and below that only REQUEST_SELECT_USERS with extras is
     * handled. For example 305 adds a file and 150 sets an image.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode >= 300) {
            getView().createViewAddFile(requestCode, intent);
        } else if (requestCode >= 100) {
            getView().createViewSetImageFile(requestCode, resultCode, intent);
        } else if (intent != null && intent.getExtras() != null && requestCode == REQUEST_SELECT_USERS) {
            Bundle extras = intent.getExtras();
            getView().setResultUser(extras);
        }
    }

    public void onClickApproverView(FormOpenRecipientModel formOpenRecipientModel) {
        getView().openRecipientChooser(formOpenRecipientModel);
    }

    /**
     * The deadline check runs first and can already change the form due date or the last tier's
     * date through the view. The receiver warning is shown whenever tier conditions fail; with
     * conditions met and data present, a message leads to a confirm dialog, otherwise the page
     * opens directly when allowed.
     */
    public void onClickNext() {
        DataCheckDue deadlineCheck = stageDeadlineIsCorrect(formFieldTemplateModel);
        RealmList<FormFieldDB> createViewGetData = getView().createViewGetData();
        boolean checkTierCondition = getView().checkTierCondition();
        getView().showReceiverWarning(!checkTierCondition);
        if (checkTierCondition && createViewGetData != null) {
            if (!StringUtils.isEmpty(deadlineCheck.getMessage())) {
                getView().showConfirmDialogGoToNextPage(deadlineCheck.isCanGoToNextPage(), deadlineCheck.getMessage());
            } else if (deadlineCheck.isCanGoToNextPage()) {
                onClickGoToNextPage();
            }
        }
    }

    /**
     * Calendar field 1 is YEAR, 2 is MONTH (zero-based, hence displayMonth) and 5 is DAY_OF_MONTH.
     * The instance keeps the current time of day, so adding 1,800,000 ms to a pick of today made
     * at 14:10 suggests 14:40; any other day passes null and leaves the time dialog to its own
     * default.
     */
    public void onDateSetDueDate(int year, int month, int dayOfMonth) {
        GregorianCalendar calendar;
        int displayMonth = month + 1;
        int currentYear = Calendar.getInstance().get(1);
        int currentMonth = Calendar.getInstance().get(2);
        int currentDay = Calendar.getInstance().get(5);
        Calendar instance = Calendar.getInstance();
        instance.set(1, year);
        instance.set(2, month);
        instance.set(5, dayOfMonth);
        // For today, suggest a time 30 minutes from now
        if (currentYear == year && currentMonth == month && currentDay == dayOfMonth) {
            calendar = new DateTime(instance.getTimeInMillis() + 1800000).toGregorianCalendar();
        } else {
            calendar = null;
        }
        getView().showTimeDialog(calendar, year, displayMonth, dayOfMonth);
    }

    public void onClickDueDate() {
        getView().showDateDialog();
    }

    /**
     * Also called from stageDeadlineIsCorrect when the last tier's deadline is copied onto the
     * form due date.
     */
    public void onTimeSetDueDate(long duedate) {
        this.duedate = duedate;
        getView().showClearDueDate(true);
        getView().setFormDueDate(duedate);
    }

    /**
     * Overwrites the fields of the shared template model with the view's current data before
     * packing it. The subject is trimmed, and formId with isDraft go along so the next page knows
     * whether this is a draft, a resend or a new form.
     */
    public void onClickGoToNextPage() {
        JSONArray responseTiers = getView().getResponseTiers();
        formFieldTemplateModel.setFields(getView().createViewGetData());
        FormOpenPreviewModel formOpenPreviewModel = new FormOpenPreviewModel();
        formOpenPreviewModel.setSelectAll(getView().isSelectAll());
        formOpenPreviewModel.setDuedate(duedate);
        formOpenPreviewModel.setFormFieldTemplateModel(formFieldTemplateModel);
        formOpenPreviewModel.setGroupId(OpenFormCreateIntent.getGroupId(getIntent()));
        formOpenPreviewModel.setThreadId(OpenFormCreateIntent.getThreadId(getIntent()));
        formOpenPreviewModel.setResponseTier(responseTiers);
        formOpenPreviewModel.setTemplateId(templateId);
        formOpenPreviewModel.setSelectAllData(getView().getSelectAll());
        formOpenPreviewModel.setSubject(getView().getSubject().trim());
        formOpenPreviewModel.setFormId(formId);
        formOpenPreviewModel.setDraft(isDraft);
        getView().goToNextPage(formOpenPreviewModel);
    }

    /**
     * Resetting to 0 marks the due date as unset for the deadline check and for the preview model.
     */
    public void onClickClearDateTimeData() {
        getView().setDueDateResult("");
        getView().showClearDueDate(false);
        duedate = 0;
    }

    // Tier deadlines must lie in the future and must not come before an earlier tier's deadline
    private DataCheckDue stageDeadlineIsCorrect(FormFieldTemplateModel formFieldTemplateModel) {
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        DataCheckDue dataCheckDue = new DataCheckDue();
        if (formFieldTemplateModel.isShowStageDeadline()) {
            int indexUserLastTier = getView().getIndexUserLastTier();
            List<FormResponseTier> responseTiers = formFieldTemplateModel.getResponseTiers();
            int previousTier = 0;
            for (int i = 0; i < responseTiers.size(); i++) {
                long dueDateTier = getView().getDueDateTier(responseTiers.get(i).getTier());
                long tierDueDate;
                if (indexUserLastTier != i || !formFieldTemplateModel.isShowDueDate()) {
                    tierDueDate = dueDateTier;
                } else if (duedate != dueDateTier) {
                    if (dueDateTier > 0) {
                        onTimeSetDueDate(dueDateTier);
                        dataCheckDue.setMessage(context.getString(R.string.forms_tier_duedate_last_duedate_have_value));
                        tierDueDate = dueDateTier;
                    } else if (duedate > 0) {
                        tierDueDate = duedate;
                        getView().setDueDateResultToLastTier(tierDueDate);
                        dataCheckDue.setMessage(context.getString(R.string.forms_tier_duedate_last_duedate_no_value));
                    } else {
                        tierDueDate = dueDateTier;
                    }
                } else {
                    tierDueDate = dueDateTier;
                }
                if (tierDueDate > 0) {
                    if (tierDueDate < currentTimeMillis) {
                        // With no earlier set deadline the tier is reported overdue; otherwise a
                        // date equal to the form due date gets the all-due-dates text and any
                        // other date names the previous and current 1-based tiers. For example,
                        // now 8:00, tier 1 at 10:00 and tier 2 at 9:00 gives the message naming
                        // tiers 1 and 2.
                        String string = previousTier > 0 ? tierDueDate == duedate ? context.getString(R.string.forms_tier_duedate_all_duedate_later) : context.getString(R.string.forms_tier_duedate_tier_duedate_later, new Object[]{Integer.valueOf(previousTier), Integer.valueOf(i + 1)}) : context.getString(R.string.forms_tier_duedate_overdue, new Object[]{Integer.valueOf(i + 1)});
                        dataCheckDue.setCanGoToNextPage(false);
                        dataCheckDue.setMessage(string);
                        // Returns at the first violation, replacing any sync message set earlier
                        // in the loop.
                        return dataCheckDue;
                    }
                    previousTier = i + 1;
                    // Later tiers are compared against this deadline instead of the current time.
                    currentTimeMillis = tierDueDate;
                }
            }
        }
        dataCheckDue.setCanGoToNextPage(true);
        return dataCheckDue;
    }

    /**
     * Read through the view's getUber, so it works only while a view is attached.
     */
    public Intent getIntent() {
        return getView().getUber().getIntent();
    }

    public SpiceManager getSpiceManager() {
        return spiceManager;
    }

    public void onClickAddFile(int i) {
        getView().openFileSelectPage(i);
    }
}
