/*
 * Dialog that lists snooze choices and saves the chosen one to the user by sending a
 * UserUpdateRequest built from NotificationsUtils.getSnoozeObj. The "until eight AM" row uses the
 * time left until eight, the "set time manually" row opens a time picker whose onTimeSet sends the
 * same request, and any other row uses the NotificationsData integer at that row's position. While
 * a request runs, cancelAble keeps both the Cancel button and the dialog from closing, and
 * finishUploading closes everything when the request completes. isStop, set in onStop and cleared
 * in onStart, stops error messages and UI work once the fragment has stopped.
 */
package com.syvavia.eko.Fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.syvavia.App.EkoDialogFragment;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.Dialogs;
import com.syvavia.eko.Utils.EkoTimePickerDialog;
import com.syvavia.eko.Utils.NotificationsUtils;
import com.syvavia.eko.Utils.Utilities;
import com.syvavia.eko.adapter.SnoozeAdapter;
import com.syvavia.network.request.EkoSpiceBaseObserver;
import com.syvavia.network.request.EkoSpiceExecutor;
import com.syvavia.network.request.UserUpdateRequest;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;
import java.util.Map;

import timber.log.Timber;

public class SnoozeDialogFragment extends EkoDialogFragment implements TimePickerDialog.OnTimeSetListener {

    public static final String FRAG_TAG = "com.syvavia.eko.DIALOG";
    private TimePickerDialog tpd;
    private AlertDialog alertDialog;
    /**
     * False while a request started from the list is running; checked by the Cancel button in
     * onStart and applied through setCancelable in updateTimeSnooze.
     */
    boolean cancelAble = true;

    SnoozeAdapter snoozeAdapter;
    ListView listView;
    ProgressBar progressBar;
    /**
     * Looked up by list position, so its entries have to line up with the adapter's rows.
     */
    int[] intArray;
    String[] stringArray;

    private boolean isStop;

    public static SnoozeDialogFragment newInstance() {
        SnoozeDialogFragment fragment = new SnoozeDialogFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Cleared on every start so a dialog shown again can finish its work normally.
        isStop = false;
        // safety check
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            // The button is looked up only here because AlertDialog creates its buttons when the
            // dialog is shown; replacing its click listener stops the automatic dismiss, so Cancel
            // closes the dialog only while cancelAble is true.
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (cancelAble)
                        dialog.dismiss();
                }
            });
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_snooze, null);

        builder.setView(dialogView);
        builder.setTitle(R.string.notification_snooze);

        stringArray = getResources().getStringArray(R.array.NotificationSetting);

        snoozeAdapter = new SnoozeAdapter(getActivity());
        listView = (ListView) dialogView.findViewById(R.id.listView);
        listView.setAdapter(snoozeAdapter);

        intArray = getResources().getIntArray(R.array.NotificationsData);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The row's progress bar is kept as a view tag under this key; the last one stored
                // here is the one finishUploading hides.
                progressBar = (ProgressBar) view.getTag(R.integer.snooze_progress_view);

                // Rows are told apart by their label text, compared with the string resources.
                if (snoozeAdapter.getItem(position).equals(getString(R.string.notification_until_eight_am))) {
                    Timber.d("select untilEightAm");
                    // The dialog is locked and the list disabled until finishUploading, so a
                    // second choice cannot start another request.
                    cancelAble = false;
                    listView.setEnabled(false);
                    progressBar.setVisibility(View.VISIBLE);

                    updateTimeSnooze(NotificationsUtils.getSnoozeObj(Utilities.getCurrentTimeToEightAM()));
                } else if (snoozeAdapter.getItem(position).equals(getString(R.string.notification_set_time_manually))) {
                    Timber.d("select setTimeManually");
                    // Nothing is locked here; the request is sent only if the user confirms a time
                    // in onTimeSet.
                    showTimePickerMaterial();
                } else {
                    cancelAble = false;
                    listView.setEnabled(false);
                    progressBar.setVisibility(View.VISIBLE);

                    // E.g. a tap on position 2 sends getSnoozeObj(intArray[2]).
                    updateTimeSnooze(NotificationsUtils.getSnoozeObj(intArray[position]));
                }
            }
        });

        // Left empty on purpose; the real Cancel behaviour is attached in onStart.
        builder.setNegativeButton(getString(R.string.notification_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        alertDialog = builder.create();
        return alertDialog;
    }

    public void updateTimeSnooze(Map<String, Object> attributesMap) {
        // For the manual-time path cancelAble was never cleared, so the dialog stays cancelable
        // while that request runs.
        alertDialog.setCancelable(cancelAble);

        UserUpdateRequest request = UserUpdateRequest.Companion.create().params(attributesMap);
        EkoSpiceExecutor.INSTANCE.execute(request).subscribe(new UpdateUserRequestObserver());
    }

    private class UpdateUserRequestObserver extends EkoSpiceBaseObserver {

        @Override
        public void onNext(RxRpcCallback.Result result) {
            // Records when the snooze setting was last saved successfully.
            NotificationsUtils.lastUpdate().set(System.currentTimeMillis());
            finishUploading();
        }

        @Override
        public void onError(Throwable throwable) {
            // The error message is shown only before onStop; after that the fragment manager may
            // no longer be usable.
            super.onError(throwable);
            // After onStop the fragment may be detached, so the message is shown only before it.
            if (!isStop)
                Dialogs.showError(getFragmentManager(),
                        getString(R.string.general_update_snooze_time_error));
            // The dialog then closes the same way as on success.
            finishUploading();
        }
    }

    /**
     * Shared by success and failure: either way the lock is lifted and the dialog and time picker
     * close.
     */
    private void finishUploading() {
        // After onStop the fragment may have no activity left to run on.
        if (isStop)
            return;
        // isStop is checked again inside the runnable because it may run after onStop.
        Utilities.runOnUIThread(getActivity(), new Runnable() {
            @Override
            public void run() {
                if (isStop)
                    return;

                cancelAble = true;
                progressBar.setVisibility(View.INVISIBLE);
                // Closes this dialog, then the time picker if the manual path opened one.
                dismiss();
                if (tpd != null) {
                    tpd.dismiss();
                }
            }
        });

    }

    public void showTimePickerMaterial() {
        // The picker opens at the current hour and minute.
        Calendar now = Calendar.getInstance();
        int mHour = now.get(Calendar.HOUR_OF_DAY);
        int mMinuteHour = now.get(Calendar.MINUTE);

        tpd = EkoTimePickerDialog.create(this, mHour, mMinuteHour, false);
        tpd.show(getActivity().getSupportFragmentManager(), "TimepickerDialog");

    }

    @Override
    public void onStop() {
        super.onStop();
        // Set before dismissing so that a late reply does no UI work.
        isStop = true;
        alertDialog.dismiss();
    }

    @Override
    public void onTimeSet(TimePickerDialog dialog, int hourOfDay, int minute, int second) {
        // Builds today's date at the chosen time, e.g. 22:30:00; getCurrentTimeToTarget turns that
        // into the value getSnoozeObj takes.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, second);

        updateTimeSnooze(NotificationsUtils.getSnoozeObj(Utilities.getCurrentTimeToTarget(c)));

    }

}
