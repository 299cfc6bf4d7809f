/*
 * Drives the notification settings screen: snooze status and its cancel button, a work-hours
 * summary, the unread indicator with mark-all-as-read, and a sortable list of groups whose
 * notification level can be changed. In onStart it subscribes to the signed-in user's Realm
 * record, and each emission flows through updateTime into setTimeTarget, which rewrites the snooze
 * status and reschedules a local alarm. onResume reloads work hours through the use case, and
 * onStop cancels the alarm and disposes that load. A tapped group row opens
 * GroupNotificationDialogFragment, which reports the chosen button back through setNotifOpt, and
 * setNotifOpt sends the level to the server.
 */
package com.syvavia.presentation.notificationsettings;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.syvavia.App.AccountManager;
import com.syvavia.App.RealmLogger;
import com.syvavia.Group.GroupNotificationDialogFragment;
import com.syvavia.Group.GroupViewController;
import com.syvavia.Group.NotificationSettingsLevelRequestObserver;
import com.syvavia.Models.AccountDB;
import com.syvavia.Models.Commendation;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.UserDB;
import com.syvavia.Receivers.EkoAlarmReceiver;
import com.syvavia.chatroom.model.SortBy;
import com.syvavia.chatroom.view.NotificationSettingList;
import com.syvavia.common.view.TintedButtonWithProgress;
import com.syvavia.config.EkoFeature;
import com.syvavia.core.service.rxsocket.RxRpcCallback;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.data.workhours.repository.WorkHoursRepositoryImpl;
import com.syvavia.data.workhours.repository.datasource.local.WorkHoursLocalDataStoreImpl;
import com.syvavia.data.workhours.repository.datasource.remote.WorkHoursRemoteDataStoreImpl;
import com.syvavia.domain.workhours.getworkhours.GetWorkHoursUseCase;
import com.syvavia.domain.workhours.getworkhours.GetWorkHoursUseCaseRequest;
import com.syvavia.domain.workhours.getworkhours.GetWorkHoursUseCaseResult;
import com.syvavia.domain.workhours.object.WorkHours;
import com.syvavia.eko.Activities.BaseActivity;
import com.syvavia.eko.Fragments.ConfirmDialogFragment;
import com.syvavia.eko.Fragments.SnoozeDialogFragment;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.ColorFilters;
import com.syvavia.eko.Utils.CustomNetworkAssetCreator;
import com.syvavia.eko.Utils.DateFormatter;
import com.syvavia.eko.Utils.Dialogs;
import com.syvavia.eko.Utils.Font;
import com.syvavia.eko.Utils.NotificationsUtils;
import com.syvavia.eko.Utils.Utilities;
import com.syvavia.network.request.EkoSpiceExecutor;
import com.syvavia.network.request.GroupSetNotificationSettingsRequest;
import com.syvavia.network.request.UserUpdateRequest;
import com.syvavia.notification.BadgesSingleton;
import com.syvavia.presentation.notificationsettings.workhours.WorkHoursActivity;
import com.syvavia.realm.AccountDBGetter;
import com.syvavia.rx.BaseObserver;
import com.syvavia.rx.ErrorConsumer;
import com.syvavia.rxlifecycle.extension.java.CompletableExtension;
import com.syvavia.rxlifecycle.extension.java.FlowableExtension;
import com.syvavia.util.Colors;
import com.google.common.base.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

/**
 * The activity is its own view click listener, the group dialog's delegate and the spinner's
 * selection listener, so each callback below dispatches on a view id, a dialog button or a spinner
 * position.
 */
public class NotificationActivity extends BaseActivity implements
    View.OnClickListener, GroupNotificationDialogFragment.NotifSettingSelected,
    AdapterView.OnItemSelectedListener {

  private TextView txtTitleChatWorkspaces;
  private TextView txtTitleUnreadIndicator;
  private TextView txtTitleGlobalSetting;
  private ImageView icon;
  private ImageView iconWorkHours;
  private ImageView icMessage;
  private Drawable drawableGray;
  private TintedButtonWithProgress btnMarkRead;
  private Toolbar toolbar;
  private RelativeLayout snoozeLine;
  private RelativeLayout optionWorkingHours;
  private TextView status;
  /**
   * Visible means a snooze cancel request is pending: btn_cancel shows it, setTimeTarget hides it,
   * and isProcess reads it to block the snooze dialog meanwhile.
   */
  public ProgressBar progress;
  private Button btnCancel;
  private TextView unreadNumber;
  private Spinner spinner;
  private ArrayAdapter<String> spinnerArrayAdapter;
  /**
   * One receiver per activity instance; setReceiver cancels before setting, so this receiver keeps
   * at most one pending alarm, and onStop cancels it.
   */
  EkoAlarmReceiver ekoAlarmReceiver = new EkoAlarmReceiver();
  private NotificationSettingList notificationSettingList;
  private UserDB userDB;
  /**
   * Last snooze value read from the user's notification settings; it keeps its old value when an
   * emitted user has no settings.
   */
  private int timeSnooze;
  private TextView textDataWorkHours;
  /**
   * Replaced by every onResume load and disposed in onStop, so a late result cannot reach the
   * views after the screen stops.
   */
  private Disposable getWorkHoursDisposable;

  /**
   * Ids 0 to 2 match both the declaration order and the spinner positions, because onItemSelected
   * indexes values() by position; reordering constants changes which sort a spinner row applies.
   */
  public enum NotificationSortType {
    LastestActivity(0, R.string.notification_latest_activity),
    NumberOfUsers(1, R.string.notification_number_of_users),
    ByName(2, R.string.notification_by_name);

    private final int mId;
    private final int mStringResId;

    NotificationSortType(int id, int stringResId) {
      mId = id;
      mStringResId = stringResId;
    }

    public int getStringResId() {
      return mStringResId;
    }

    public int getId() {
      return mId;
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_notification);

    toolbar = (Toolbar) findViewById(R.id.toolbar);
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
    toolbar.setTitle(getString(R.string.notifications));
    setSupportActionBar(toolbar);
    int themes = Colors.INSTANCE.theme();

    icon = findViewById(R.id.icon);
    iconWorkHours = findViewById(R.id.icon_work_hours);
    icMessage = findViewById(R.id.icMessage);
    unreadNumber = findViewById(R.id.unread_number);
    btnMarkRead = (TintedButtonWithProgress) findViewById(R.id.btn_mark_read);

    txtTitleChatWorkspaces = (TextView) findViewById(R.id.txtTitle);
    txtTitleChatWorkspaces.setTextColor(themes);
    txtTitleChatWorkspaces.setTypeface(Font.RobotoMedium(getApplicationContext()));
    if (getConfig().isFeatureEnabled(EkoFeature.DISCOVER)) {
      txtTitleChatWorkspaces.setText(R.string.notification_chat_workspace_and_hubs);
    } else {
      txtTitleChatWorkspaces.setText(R.string.notification_chat_and_workspace);
    }

    txtTitleUnreadIndicator = (TextView) findViewById(R.id.txtTitleUnread);
    txtTitleUnreadIndicator.setTextColor(themes);
    txtTitleUnreadIndicator.setTypeface(Font.RobotoMedium(getApplicationContext()));

    txtTitleGlobalSetting = (TextView) findViewById(R.id.txtTitleGlobalSetting);
    txtTitleGlobalSetting.setTextColor(themes);
    txtTitleGlobalSetting.setTypeface(Font.RobotoMedium(getApplicationContext()));

    textDataWorkHours = (TextView) findViewById(R.id.data_work_hours);

    icon.setColorFilter(ColorFilters.ThemeColor());
    iconWorkHours.setColorFilter(ColorFilters.ThemeColor());
    icMessage.setColorFilter(ColorFilters.ThemeColor());

    snoozeLine = (RelativeLayout) findViewById(R.id.snooze_line);
    optionWorkingHours = (RelativeLayout) findViewById(R.id.option_work_hours);
    status = (TextView) findViewById(R.id.status);
    progress = (ProgressBar) findViewById(R.id.progress);
    btnCancel = (Button) findViewById(R.id.btn_cancel);
    spinner = (Spinner) findViewById(R.id.spinner);

    // Must stay in the same order as the NotificationSortType constants, since spinner positions
    // are mapped back through values().
    String[] notificationType = {getString(R.string.notification_latest_activity), getString(R.string.notification_number_of_users), getString(R.string.notification_by_name)};
    spinnerArrayAdapter = new ArrayAdapter<String>(NotificationActivity.this, android.R.layout.simple_spinner_item, notificationType);
    spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item_dropdown);
    spinner.setAdapter(spinnerArrayAdapter);
    spinner.setOnItemSelectedListener(this);

    snoozeLine.setOnClickListener(this);
    btnCancel.setOnClickListener(this);
    optionWorkingHours.setOnClickListener(this);
    btnMarkRead.setOnClickListener(this);

    final int color = getResources().getColor(R.color.primary_text);
    drawableGray = CustomNetworkAssetCreator.GenerateButtonSelectorWithColor(color, true);
    // setAlpha takes 0 to 255, so 66 leaves the drawable about a quarter opaque.
    drawableGray.setAlpha(66);

    // The unread state is computed only here, at creation; afterwards it changes only through a
    // successful mark-all-as-read.
    checkUnreadCount(EkoSharedPreferencesSingleWrapper.INSTANCE.formBadgeCount());
    btnMarkRead.setText(R.string.notification_button_mark_all_as_read);

    notificationSettingList = (NotificationSettingList) findViewById(R.id.notification_setting_list);
    // The chosen level returns through setNotifOpt, because presentNotifDialog registers this
    // activity as the dialog's delegate.
    notificationSettingList.setOnClickListener(new NotificationSettingList.OnClickListener() {
      @Override
      public void onClick(final GroupDB groupDB) {
        presentNotifDialog(groupDB);
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloading on every resume makes changes made in WorkHoursActivity show up when the user
    // comes back.
    getWorkHoursData();
  }

  private void getWorkHoursData() {
    // A new repository and use case are built for each load; nothing is cached between calls.
    GetWorkHoursUseCase getWorkHoursUseCase = new GetWorkHoursUseCase(
        new WorkHoursRepositoryImpl(
            new WorkHoursLocalDataStoreImpl(),
            new WorkHoursRemoteDataStoreImpl()
        ));
    // Text falls back to the "off" label unless the status is IS_ENABLE; errors go to
    // ErrorConsumer and leave the current text unchanged.
    getWorkHoursDisposable = getWorkHoursUseCase.execute(new GetWorkHoursUseCaseRequest())
        .subscribe(new Consumer<GetWorkHoursUseCaseResult>() {
          @Override
          public void accept(GetWorkHoursUseCaseResult getWorkHoursUseCaseResult) throws Exception {
            String dataWorkHours = getString(R.string.notification_work_hours_off);
            if (getWorkHoursUseCaseResult.getStatus() == GetWorkHoursUseCase.STATUS.IS_ENABLE) {
              dataWorkHours = getWorkHoursDisplayText(getWorkHoursUseCaseResult.getData());
            }
            textDataWorkHours.setText(dataWorkHours);
          }
        }, new ErrorConsumer());

  }

  /**
   * Builds two lines, such as "Mon, Fri" and then "09:00 - 17:00, <zone name>". getShortWeekdays
   * is indexed by the Calendar day constants, so each selected day appends its locale short name
   * plus ", ". Tracing Monday and Friday: "Mon, Fri, " is trimmed to "Mon, Fri," and the final
   * comma is removed, giving "Mon, Fri".
   */
  private String getWorkHoursDisplayText(WorkHours workHours) {
    String days = "";
    if (workHours.isMondaySelected()) {
      days += DateFormatSymbols.getInstance().getShortWeekdays()[Calendar.MONDAY] + ", ";
    }
    if (workHours.isTuesdaySelected()) {
      days += DateFormatSymbols.getInstance().getShortWeekdays()[Calendar.TUESDAY] + ", ";
    }
    if (workHours.isWednesdaySelected()) {
      days += DateFormatSymbols.getInstance().getShortWeekdays()[Calendar.WEDNESDAY] + ", ";
    }
    if (workHours.isThursdaySelected()) {
      days += DateFormatSymbols.getInstance().getShortWeekdays()[Calendar.THURSDAY] + ", ";
    }
    if (workHours.isFridaySelected()) {
      days += DateFormatSymbols.getInstance().getShortWeekdays()[Calendar.FRIDAY] + ", ";
    }
    if (workHours.isSaturdaySelected()) {
      days += DateFormatSymbols.getInstance().getShortWeekdays()[Calendar.SATURDAY] + ", ";
    }
    if (workHours.isSundaySelected()) {
      // Sunday goes first when the locale's week starts on Sunday
      if (Calendar.getInstance().getFirstDayOfWeek() == 1) {
        // First day 1 is Calendar.SUNDAY. Prepending with its own separator keeps the trailing ",
        // " from the last weekday, and the strip below still removes it; otherwise Sunday is
        // appended last without a separator.
        days = DateFormatSymbols.getInstance().getShortWeekdays()[Calendar.SUNDAY] + ", " + days;
      } else {
        days += DateFormatSymbols.getInstance().getShortWeekdays()[Calendar.SUNDAY];
      }
    }
    // Trimming drops the space left by ", " so the last-character check below finds the comma.
    days = days.trim();
    if (days.charAt(days.length() - 1) == ',') {
      days = days.substring(0, days.length() - 1);
    }
    String dataWorkHours = "";
    // Uses the same time pattern as the snooze end time; LocalTime.parse reads ISO-style strings
    // such as "09:00".
    DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern(DateFormatter.getTimePattern());
    dataWorkHours = days + "\n" + dateTimeFormatter.print(LocalTime.parse(workHours.getStartWorkingTime())) + " - " + dateTimeFormatter.print(LocalTime.parse(workHours.getEndWorkingTime()));
    // The zone name is taken for the current instant, so it follows whichever daylight-saving
    // period is in effect now.
    dataWorkHours = dataWorkHours + ", " + DateTimeZone.forID(workHours.getTimeZoneId()).getName(new DateTime().getMillis());
    return dataWorkHours;
  }

  private void presentNotifDialog(GroupDB group) {
    GroupNotificationDialogFragment frag = GroupNotificationDialogFragment.newInstance(group);
    frag.setDelegate(this);
    frag.show(getSupportFragmentManager(), "com.syvavia.eko.TEAM_NOTIF_DIALOG_FRAG");
  }

  /**
   * value is the remaining snooze in seconds, as setReceiver adds it to Calendar.SECOND. A
   * positive value schedules the alarm, shows "until" plus the end time from
   * Utilities.getTargetTime and reveals Cancel; zero or less shows snooze off. Both paths hide the
   * progress bar and end a pending cancel.
   */
  public void setTimeTarget(int value) {
    if (value > 0) {
      setReceiver(value);
      Calendar calendar = Utilities.getTargetTime(value);
      Timber.d("setTimeTarget %s calendar %s", value, calendar.getTime());
      SimpleDateFormat fmt = new SimpleDateFormat(DateFormatter.getTimePattern());
      System.out.println(fmt.format(calendar.getTime()));
      status.setText(getString(R.string.notification_until) + " " + fmt.format(calendar.getTime()));
      btnCancel.setVisibility(View.VISIBLE);
    } else {
      status.setText(getString(R.string.notification_snooze_off));
      btnCancel.setVisibility(View.GONE);
    }
    progress.setVisibility(View.GONE);
  }

  private void setReceiver(final int value) {
    // Cancelling first stops repeated user emissions from stacking alarms; for value 1800 the
    // alarm fires 30 minutes from now.
    ekoAlarmReceiver.cancelAlarm(this);
    Calendar calendar = Calendar.getInstance();
    calendar.add(Calendar.SECOND, value);
    ekoAlarmReceiver.setAlarm(this, calendar);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.snooze_line:
        // While a cancel request is pending, taps on the snooze line are ignored, so the dialog
        // cannot be opened over it.
        if (!isProcess()) {
          getSupportFragmentManager()
              .beginTransaction()
              .add(SnoozeDialogFragment.newInstance(), "com.syvavia.eko.DIALOG")
              .commit();
        }

        break;
      case R.id.option_work_hours:
        Intent workHoursActivityIntent = new Intent(this, WorkHoursActivity.class);
        startActivity(workHoursActivityIntent);
        break;
      case R.id.button:
        clearNotifications();
        break;
      case R.id.btn_cancel:
        // Progress stays visible until setTimeTarget runs again, which happens on the next
        // emission of the user flowable subscribed in onStart.
        btnCancel.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        // A snooze object built from 0 is sent as the user update that turns snooze off.
        updateTimeSnooze(NotificationsUtils.getSnoozeObj(0));
        break;
    }
  }

  /**
   * The request runs only if the dialog's doConfirm flag is set. Results are delivered on the main
   * thread and dropped once the lifecycle ends. Success clears every badge count, recomputes the
   * app badge and switches the button to its no-unread state, which also stops the progress.
   * Failure only stops the progress, so the button stays enabled for a retry.
   */
  private void clearNotifications() {
    btnMarkRead.reset();
    final ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.newInstance(new ConfirmDialogFragment.ConfirmDialogCallback() {
      @Override
      public void run() {
        if (doConfirm) {
          btnMarkRead.showProgress(true);
          AccountManager.getInstance().markAllAsReadAsCompletable()
              .observeOn(AndroidSchedulers.mainThread())
              .compose(CompletableExtension.untilLifecycleEnd(NotificationActivity.this))
              .subscribe(
                  () -> {
                    BadgesSingleton.getInstance().clearAllBadgeCount();
                    BadgesSingleton.getInstance().recalculateApplicationBadgeCount();
                    setMarkReadButton(false);
                  }, e -> {
                    Timber.e("Fail to mark all as read.");
                    btnMarkRead.showProgress(false);
                  }
              );
        }
      }
    }, getString(R.string.general_notifications_cleared));
    confirmDialogFragment.show(getSupportFragmentManager(), "com.syvavia.eko.ConfirmDialog");
  }

  private void checkUnreadCount(Integer formBadgeCount) {
    int total;

    // Unread commendations are counted from Realm, while the other sources are badge counters and
    // stored preference counts.
    int commendCount = Commendation.unreads(RealmLogger.getInstance()).size();

    total = commendCount
            + BadgesSingleton.getInstance().getPublicGroupBadgeCount()
            + BadgesSingleton.getInstance().getPrivateChatBadgeCount()
            + BadgesSingleton.getInstance().getHubTopicBadgeCount()
            + EkoSharedPreferencesSingleWrapper.INSTANCE.taskBadgeCount()
            + formBadgeCount
            + BadgesSingleton.getInstance().getCardBadgeCount()
            + BadgesSingleton.getInstance().getWorkflowBadgeCount();

    Timber.w("badges unread count: %s", total);

    // Any positive total enables the mark-all-as-read button; a total of zero disables it.
    setMarkReadButton(total > 0);
  }

  /**
   * With no unread items, the button stops its progress, is disabled and drops to 0.2 alpha, and
   * the label becomes visible. With unread items, the button is enabled at full opacity and the
   * label is hidden.
   */
  private void setMarkReadButton(boolean hasUnread) {
    if (!hasUnread) {
      btnMarkRead.showProgress(false);
    }

    unreadNumber.setText(getString(hasUnread ? R.string.notification_unread_messages : R.string.notification_no_unread_messages));
    unreadNumber.setVisibility(hasUnread ? View.GONE : View.VISIBLE);

    btnMarkRead.enableClick(hasUnread);
    btnMarkRead.setAlpha(hasUnread ? 1f : 0.2f);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // The toolbar's back arrow reports android.R.id.home and behaves like the system back button.
    if (id == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Without a stored account no subscription is made, and the status keeps its layout default.
    final AccountDB account = AccountDBGetter.with().first().get(RealmLogger.getInstance());
    if (account != null) {
      userDB = account.getUser();
      // The subscription ends with the activity lifecycle, and every emitted user record runs
      // updateTime.
      userDB.asFlowable()
          .compose(FlowableExtension.untilLifecycleEnd(this))
          .subscribe(this::updateTime);
    }
  }

  /**
   * NotificationsUtils.getRemainingTimeSnooze turns the stored setting into remaining seconds, and
   * a non-positive result is normalised to 0 so setTimeTarget shows snooze off.
   */
  public void updateTime(UserDB user) {
    if (user != null && user.getNotificationSettings() != null) {
      timeSnooze = user.getNotificationSettings().getAll();
    }
    int timeRemaining = NotificationsUtils.getRemainingTimeSnooze(timeSnooze);
    if (timeRemaining > 0) {
      setTimeTarget(timeRemaining);
    } else {
      setTimeTarget(0);
    }
  }


  /**
   * A null progress bar counts as no pending request.
   */
  private boolean isProcess() {
    return progress != null && progress.getVisibility() == View.VISIBLE;
  }

  @Override
  protected void onStop() {
    super.onStop();
    // The alarm is scheduled again the next time updateTime runs with snooze time remaining.
    ekoAlarmReceiver.cancelAlarm(this);
    if (getWorkHoursDisposable != null) {
      getWorkHoursDisposable.dispose();
    }
  }

  @Override
  public void setNotifOpt(GroupNotificationDialogFragment frag, final int selectedBtn) {

    // The dialog maps its button index to a level, and the level's string form is sent along with
    // the group id. NotificationSettingsLevelRequestObserver receives the fragment manager and the
    // dialog to handle the outcome.
    GroupViewController.NotificationLevel level = frag.getNotificationLevel(selectedBtn);
    String levelStr = GroupViewController.notificationLevelToString(level);

    EkoSpiceExecutor.INSTANCE.execute(GroupSetNotificationSettingsRequest.Companion.create(frag.getGroupId(), level).params(frag.getGroupId(), levelStr))
        .subscribe(new NotificationSettingsLevelRequestObserver(getSupportFragmentManager(), frag));
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // Position indexes values() directly, so this relies on the spinner array and the enum sharing
    // one order.
    NotificationSortType mNotificationType = NotificationSortType.values()[position];
    if (Objects.equal(NotificationSortType.LastestActivity, mNotificationType)) {
      notificationSettingList.setSortBy(SortBy.LAST_ACTIVITY);
    } else if (Objects.equal(NotificationSortType.NumberOfUsers, mNotificationType)) {
      notificationSettingList.setSortBy(SortBy.USER_COUNT);
    } else if (Objects.equal(NotificationSortType.ByName, mNotificationType)) {
      notificationSettingList.setSortBy(SortBy.NAME);
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {

  }

  /**
   * Scans the constants by id, so an unknown id falls back to LastestActivity.
   */
  public static NotificationSortType fromId(int id) {
    for (NotificationSortType type : NotificationSortType.values()) {
      if (type.mId == id) {
        return type;
      }
    }
    return NotificationSortType.LastestActivity;
  }

  /**
   * Only failure is handled here, with an error dialog; on success the screen is updated only when
   * the user flowable emits again.
   */
  public void updateTimeSnooze(Map<String, Object> params) {
    EkoSpiceExecutor.INSTANCE
        .execute(UserUpdateRequest.Companion.create().params(params))
        .subscribe(new BaseObserver<RxRpcCallback.Result>() {
          @Override
          public void onError(Throwable e) {
            super.onError(e);
            NotificationActivity activity = NotificationActivity.this;
            Dialogs.showError(activity.getSupportFragmentManager(), activity.getString(R.string.general_update_snooze_time_error));
          }
        });
  }
}
