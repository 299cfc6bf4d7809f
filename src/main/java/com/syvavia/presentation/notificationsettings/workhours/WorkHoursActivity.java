/*
 * Loads the stored work hours into a form and sends the edited form back through the repository on
 * save. The form has an on/off switch, seven day boxes, start and end time fields and a time zone
 * field. onCreate builds the day boxes before subscribing to the load, because show writes into
 * them. show and save use the same day index order. Both the load and the save are held in
 * disposables so they end with the activity.
 */
package com.syvavia.presentation.notificationsettings.workhours;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import com.syvavia.data.workhours.entity.WorkHoursEntity;
import com.syvavia.data.workhours.repository.WorkHoursRepositoryImpl;
import com.syvavia.data.workhours.repository.datasource.local.WorkHoursLocalDataStoreImpl;
import com.syvavia.data.workhours.repository.datasource.remote.WorkHoursRemoteDataStoreImpl;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.Dialogs;
import com.syvavia.rx.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormatSymbols;
import java.util.TimeZone;

/** The work hours setting's screen: on or off, the days (Sunday first), start and end time and the time zone; saved at the server. */
public class WorkHoursActivity extends BaseActivity {

  /**
   * Index 0 is Sunday and index 6 is Saturday, the order in which show reads and save writes.
   */
  private final CheckBox[] days = new CheckBox[7];
  private final CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Each activity builds its own repository from a local and a remote data store.
   */
  private final WorkHoursRepositoryImpl repository =
      new WorkHoursRepositoryImpl(new WorkHoursLocalDataStoreImpl(), new WorkHoursRemoteDataStoreImpl());

  @Override
  protected int getActivityLayoutRes() {
    return R.layout.activity_work_hours;
  }

  @Override
  protected void setupSupportActionBar(ActionBar actionBar) {
    actionBar.setTitle(R.string.notification_work_hours);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout dayRow = findViewById(R.id.work_hours_days);
    // getShortWeekdays follows the Calendar day numbers, SUNDAY = 1 to SATURDAY = 7, and leaves
    // index 0 unused. So box i takes names[i + 1], and box 0 gets the locale's short name for
    // Sunday.
    String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
    for (int i = 0; i < days.length; i++) {
      days[i] = new CheckBox(this);
      days[i].setText(names[i + 1]);
      dayRow.addView(days[i]);
    }
    // The device time zone is the default; show overwrites it only with a non-empty stored zone.
    zone().setText(TimeZone.getDefault().getID());
    findViewById(R.id.work_hours_save).setOnClickListener(v -> save());
    // Empty lists are skipped, and only the first entry of the first non-empty list is shown. If
    // no such list arrives, the form keeps its defaults.
    disposables.add(repository.getWorkHours().filter(list -> !list.isEmpty()).firstElement()
        .observeOn(AndroidSchedulers.mainThread()).subscribe(list -> show(list.get(0)), new ErrorConsumer()));
  }

  @Override
  protected void onDestroy() {
    // Disposing before super keeps a pending load or save from touching this activity's views, or
    // finishing it, after destruction.
    disposables.dispose();
    super.onDestroy();
  }

  private void show(WorkHoursEntity hours) {
    enabled().setChecked(hours.isEnable());
    boolean[] selected = {hours.isSundaySelected(), hours.isMondaySelected(), hours.isTuesdaySelected(), hours.isWednesdaySelected(),
        hours.isThursdaySelected(), hours.isFridaySelected(), hours.isSaturdaySelected()};
    for (int i = 0; i < days.length; i++) {
      days[i].setChecked(selected[i]);
    }
    text(R.id.work_hours_start).setText(hours.getStartWorkingTime());
    text(R.id.work_hours_end).setText(hours.getEndWorkingTime());
    if (!hours.getTimeZoneId().isEmpty()) {
      zone().setText(hours.getTimeZoneId());
    }
  }

  private void save() {
    WorkHoursEntity hours = new WorkHoursEntity();
    hours.setEnable(enabled().isChecked());
    hours.setSundaySelected(days[0].isChecked());
    hours.setMondaySelected(days[1].isChecked());
    hours.setTuesdaySelected(days[2].isChecked());
    hours.setWednesdaySelected(days[3].isChecked());
    hours.setThursdaySelected(days[4].isChecked());
    hours.setFridaySelected(days[5].isChecked());
    hours.setSaturdaySelected(days[6].isChecked());
    // Times are trimmed, but the zone text is sent as typed.
    hours.setStartWorkingTime(text(R.id.work_hours_start).getText().toString().trim());
    hours.setEndWorkingTime(text(R.id.work_hours_end).getText().toString().trim());
    hours.setTimeZoneId(zone().getText().toString());
    // On completion the screen closes. On error it shows a generic error dialog and stays open
    // with the form as entered.
    disposables.add(repository.updateWorkHours(hours).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::finish, e -> Dialogs.showError(getSupportFragmentManager(), getString(R.string.general_error))));
  }

  /**
   * Views are looked up again on each call instead of being held in fields.
   */
  private CompoundButton enabled() {
    return findViewById(R.id.work_hours_enabled);
  }

  private TextView text(int id) {
    return findViewById(id);
  }

  private TextView zone() {
    return findViewById(R.id.work_hours_zone);
  }
}
