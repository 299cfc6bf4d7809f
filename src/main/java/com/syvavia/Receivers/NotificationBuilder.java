/*
 * Turns a push payload's JSON into one system notification that each new push replaces. create
 * runs handleNotificationData inside an asynchronous Realm transaction. That method checks for a
 * signed-in user and stores the thread or group from the payload. It then picks a title, an avatar
 * URL and a back stack of intents by the payload type, and builds the notification. Alerts of new
 * messages are kept per thread in the static threads map, which all instances share, and
 * buildInboxStyle turns that map into the expanded text. The avatar is loaded on the main looper,
 * and the notification is posted once the image arrives or a letter avatar has been drawn in its
 * place.
 */
package com.syvavia.Receivers;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.Person;

import com.syvavia.App.CurrentResumedThread;
import com.syvavia.App.Eko;
import com.syvavia.App.RealmLogger;
import com.syvavia.Group.RenovatedWorkSpace.WorkspaceActivity;
import com.syvavia.Home.HomeActivity2;
import com.syvavia.Models.AccountDB;
import com.syvavia.Models.Group;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.GroupType;
import com.syvavia.Models.Message;
import com.syvavia.Models.MessageDB;
import com.syvavia.Models.MessageType;
import com.syvavia.Models.TaskDB;
import com.syvavia.Models.Thread;
import com.syvavia.Models.ThreadDB;
import com.syvavia.data.account.datastore.local.AccountLocalDataStoreImpl;
import com.syvavia.data.account.datastore.remote.AccountRemoteDataStoreImpl;
import com.syvavia.data.account.repository.AccountRepositoryImpl;
import com.syvavia.data.group.datastore.local.GroupLocalDataStoreImpl;
import com.syvavia.data.group.datastore.remote.GroupRemoteDataStoreImpl;
import com.syvavia.data.group.repository.GroupRepositoryImpl;
import com.syvavia.data.thread.datastore.local.ThreadLocalDataStoreImpl;
import com.syvavia.data.thread.datastore.remote.ThreadRemoteDataStoreImpl;
import com.syvavia.data.thread.repository.ThreadRepositoryImpl;
import com.syvavia.domain.account.AccountObjectUC;
import com.syvavia.domain.group.single.GroupObjectUC;
import com.syvavia.domain.thread.ThreadSingleUC;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.AvatarFactory;
import com.syvavia.eko.Utils.GlideUtil;
import com.syvavia.eko.Utils.ImageUtil;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.eko.intent.OpenFormInformationIntent;
import com.syvavia.eko.intent.OpenThreadIntent;
import com.syvavia.eko.intent.TaskEditDetailIntent;
import com.syvavia.notification.BadgesSingleton;
import com.syvavia.perform.common.intent.ResumeAppIntent;
import com.syvavia.realm.AccountDBGetter;
import com.syvavia.realm.GroupDBGetter;
import com.syvavia.realm.ThreadDBGetter;
import com.syvavia.service.image.loader.ImageResult;
import com.syvavia.service.image.loader.ImageResultListener;
import com.syvavia.services.push.supplier.PushDataSupplier;
import com.syvavia.task.model.v2.Task;
import com.syvavia.thread_.model.Account;
import com.syvavia.util.Colors;
import com.google.common.base.Objects;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import io.realm.Realm;
import io.realm.exceptions.RealmError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Helper class used to create notification
 */

public class NotificationBuilder {

  /**
   * Keys of the push payload JSON: alert holds the text that is shown and stored, and type selects
   * the branch in handleNotificationData.
   */
  public static final String ALERT = "alert";
  public static final String THREAD_DATA = "threadData";
  public static final String TYPE = "type";

  public static final String TYPE_INCOMING_CALL = "INCOMING_CALL";
  public static final String TYPE_INCOMING_CALL_PICKUP = "INCOMING_CALL_PICKUP";
  private static final String TYPE_INCOMING_CALL_ENDED = "INCOMING_CALL_ENDED";
  private static final String TYPE_INCOMING_CALL_CANCELED = "INCOMING_CALL_CANCELED";
  private static final String TYPE_FORM_CREATE = "FORM_CREATE";
  private static final String TYPE_FORM_UPDATE = "FORM_UPDATE";
  private static final String TYPE_NEW_MESSAGE = "NEW_MESSAGE";
  private static final String TYPE_COMMENDATION = "COMMENDATION";
  private static final String TYPE_NEW_GROUP = "NEW_GROUP";
  private static final String TYPE_NEW_THREAD = "NEW_THREAD";
  private static final String TYPE_NEW_BROADCAST_MESSAGE = "NEW_BROADCAST_MESSAGE";
  private static final String SERVER = "server";
  /**
   * Alert texts of new-message pushes, keyed by thread id and kept in arrival order. The map is
   * static, so it lasts across builders until clearThreads runs, and its size decides which style
   * buildInboxStyle returns.
   */
  private static HashMap<String, ArrayList<String>> threads = new HashMap<>();
  private String jsonData;
  private Context context;
  /**
   * Every notification is posted and cancelled under this one id, so each new push replaces the
   * one shown before.
   */
  private static final int NOTIF_ID = 1;
  private static final String GROUP_DATA = "groupData";
  private static final String FORM_ID = "formId";
  private static final String ACTION_ACCEPT = "action_accept";
  private static final String ACTION_REJECT = "action_reject";

  /**
   * Returns the stored list for a thread id, creating and storing an empty one on first use.
   * Callers append to the returned list, which changes the map directly.
   */
  private static ArrayList<String> ThreadForThreadId(String id) {
    if (threads.containsKey(id)) {
      return threads.get(id);
    }
    ArrayList<String> messageArray = new ArrayList<>();
    threads.put(id, messageArray);
    return messageArray;
  }

  /**
   * Drops all stored alerts and removes the shown notification, so the next push starts a fresh
   * history.
   */
  public static void clearThreads() {
    threads.clear();
    NotificationManagerCompat.from(Eko.get()).cancel(NOTIF_ID);
  }

  public NotificationBuilder(Context context) {
    this.context = context;
  }

  /**
   * create reads this field when its transaction executes. A null value becomes an empty string
   * there, which then fails JSON parsing and shows nothing.
   */
  public NotificationBuilder addJsonData(String data) {
    this.jsonData = data;
    return this;
  }

  public NotificationBuilder create() {
    // The work runs in an async Realm transaction, so create returns before anything is shown. The
    // payload's thread and group records are written through the realm passed in.
    RealmUtil.executeTransactionAsync(RealmLogger.getConfig(), new RealmUtil.BetterTransaction() {
      @Override public void execute(Realm realm) throws Exception {
        handleNotificationData(realm, context, Strings.nullToEmpty(jsonData));
      }
    });
    return this;
  }

  private void handleNotificationData(Realm realm, Context context, String data) {
    Timber.d("data: %s", data);
    AccountDB accountDB = new AccountObjectUC(new AccountRepositoryImpl(new AccountLocalDataStoreImpl(), new AccountRemoteDataStoreImpl())).execute(AccountDBGetter.with().first());

    // Without a stored account that has a user, no notification is built.
    if (accountDB.equals(Account.ERROR)
        || accountDB.getUser() == null) {
      Timber.d("handleNotificationData accountDB == null");
      return;
    }

    JSONObject jsonObject;
    try {
      // A payload that is not valid JSON, including the empty string from a null payload, is
      // logged and dropped.
      jsonObject = new JSONObject(data);
    } catch (Exception e) {
      Timber.e(e, "");
      return;
    }

    // Payloads carrying a parsePushId key are logged and ignored.
    if (jsonObject.has("parsePushId")) {
      Timber.e("get parse notification: %s", data);
      return;
    }

    // optString yields an empty string for a missing key, so a push without alert text shows
    // nothing. The alert is both the notification text and the line stored in the message history.
    String alert = jsonObject.optString(ALERT);
    if (alert == null || alert.length() == 0) {
      return;
    }

    Intent mainActivityIntent = ResumeAppIntent.INSTANCE.create(context);
    // A missing type gives an empty string and falls to the default branch.
    String type = jsonObject.optString(TYPE);

    // The resume-app intent is always first in this list, so the activities added after it form
    // the back stack that Back returns through.
    List<Intent> intents = Lists.newArrayList(mainActivityIntent);

    PendingIntent pendingIntent = null;
    String title = null;
    String imageUrl = null;
    switch (type) {
      case TYPE_NEW_BROADCAST_MESSAGE:
        try {
          // Stores the broadcast's thread so its last message can be inspected. The user's own
          // broadcast ends the whole method with no notification, and an image message has its
          // image preloaded. Any failure here is only logged, and handling continues.
          Message broadcastMessage = Thread.createOrUpdate(realm, jsonObject.getJSONObject(THREAD_DATA)).getLastMessage();
          if (broadcastMessage.isMine()) {
            return;
          }

          MessageDB messageDB = broadcastMessage.db;
          MessageType messageType = MessageType.fromApiString(messageDB.getType());
          if (Objects.equal(MessageType.IMAGE, messageType)) {
            GlideUtil.load(context, ImageUtil.getImageUrlFromId(messageDB.getData())).preload();
          }
        } catch (Exception e) {
          Timber.e(e, "");
        }
        // a broadcast is then shown like a new message
      case TYPE_NEW_MESSAGE:
        JSONObject threadData;
        try {
          // A missing threadData object ends the method. For a broadcast that fell through, the
          // thread is parsed and stored a second time here.
          threadData = jsonObject.getJSONObject(THREAD_DATA);
        } catch (JSONException e) {
          Timber.e(e, String.valueOf(e.getMessage()));
          return;
        }

          Thread thread = Thread.createOrUpdate(realm, threadData);

        //if this is coming from the current resumed thread, do nothing
        String id = thread.db.get_id();
        // This check comes before the alert is stored, so messages in the open thread leave no
        // history.
        if (id.equals(CurrentResumedThread.getInstance().getThreadId())) {
          return;
      }

      // The title is the group's name, or the thread's own name when no group record matches the
      // thread's gid.
      GroupDB groupDB = new GroupObjectUC(new GroupRepositoryImpl(new GroupLocalDataStoreImpl(), new GroupRemoteDataStoreImpl())).execute(GroupDBGetter.with()._idEqualTo(thread.db.getGid()));
      if (groupDB.equals(Group.GROUP_NOT_FOUND)) {
        title = thread.db.getName();
      } else {
        title = groupDB.getName();
      }


        // Recording the alert before buildInboxStyle runs means the map is never empty for message
        // pushes, so they always get the inbox style.
        List<String> threadIdArray = ThreadForThreadId(id);
        threadIdArray.add(alert);
        Message lastMessage = thread.getLastMessage();
        if (lastMessage != null) {
          try {
            // The avatar of the last message's sender becomes the large icon. A Realm error here
            // leaves the URL null.
            imageUrl = lastMessage.getUser().db.getAvatar();
          } catch (RealmError ignored) {
            Timber.e(ignored, "");
          }
        }

        String groupType = jsonObject.optString("groupType");
        // A groupType equal to the localized task label opens the task found by the thread's gid,
        // and if none is found only the resume intent remains. Any other value opens the thread.
        if (Objects.equal(context.getString(R.string.general_task), groupType)) {
          TaskDB taskDB = Task.findByGid(realm, threadData.optString("gid"));
          if(taskDB != null) {
            intents.addAll(intentsForTask(taskDB.get_id(), context));
          }
        } else {
          intents.addAll(intentsForThread(thread, context));
        }
        // getActivities starts the intents in order and shows the last one. FLAG_CANCEL_CURRENT
        // cancels an existing matching PendingIntent (request code 0, equal intents), so the tap
        // carries this push's extras.
        pendingIntent = PendingIntent.getActivities(context, 0, intents.toArray(new Intent[intents.size()]), PendingIntent.FLAG_CANCEL_CURRENT);
        break;

      case TYPE_NEW_GROUP:
        JSONObject groupData;
        try {
          groupData = jsonObject.getJSONObject(GROUP_DATA);
        } catch (JSONException e) {
          Timber.e(e, String.valueOf(e.getMessage()));
          return;
        }
        Group newGroup = Group.createOrUpdate(realm, groupData);

      int newGroupType = newGroup.db.getGroupType();
      // Private and Network groups open as workspaces. Other types open their discussion thread,
      // except when the alert says the user was added to a team; in that case the tap only resumes
      // the app.
      if (GroupType.Private != newGroupType
          && GroupType.Network != newGroupType) {
        title = context.getResources().getString(R.string.general_new_group_chat);
        JSONObject threadJson = groupData.optJSONObject("discussionThread");
        if (threadJson != null) {
          Thread discussionThread = Thread.createOrUpdate(realm, threadJson);
          if (!alert.contains("added you to a team")) {
            intents.addAll(intentsForThread(discussionThread, context));
          }
        }
      } else {
        title = context.getResources().getString(R.string.general_new_workspace);
        intents.addAll(intentsForGroup(newGroup, context));
      }
        pendingIntent = PendingIntent.getActivities(context, 0, intents.toArray(new Intent[intents.size()]), PendingIntent.FLAG_CANCEL_CURRENT);
        break;

      case TYPE_NEW_THREAD:
        JSONObject newThreadData;
        try {
          newThreadData = jsonObject.getJSONObject(THREAD_DATA);
        } catch (JSONException e) {
          Timber.e(e, String.valueOf(e.getMessage()));
          newThreadData = null;
        }
        Thread newThread = Thread.createOrUpdate(realm, newThreadData);

        title = context.getResources().getString(R.string.workspace_new_topic);
        // The avatar of the thread's user becomes the large icon.
        imageUrl = newThread.getUser().db.getAvatar();
        intents.addAll(intentsForThread(newThread, context));
        pendingIntent = PendingIntent.getActivities(context, 0, intents.toArray(new Intent[intents.size()]), PendingIntent.FLAG_CANCEL_CURRENT);
        break;
      case TYPE_FORM_CREATE:
      case TYPE_FORM_UPDATE:
        title = context.getString(R.string.forms_tabbar);
        // A missing formId gives an empty string to the form intent.
        intents.addAll(intentsForForm(jsonObject.optString(FORM_ID), context));
        pendingIntent = PendingIntent.getActivities(context, 0, intents.toArray(new Intent[intents.size()]), PendingIntent.FLAG_CANCEL_CURRENT);
        break;
      case TYPE_COMMENDATION:
        title = context.getString(R.string.commendation_new_commendation);
        // Commendations and unknown types only resume the app, using getActivity with the single
        // intent.
        pendingIntent = PendingIntent.getActivity(context, 0, mainActivityIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        break;
      default:
        title = "New message from Eko";
        pendingIntent = PendingIntent.getActivity(context, 0, mainActivityIntent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    NotificationCompat.Style style = buildInboxStyle(title, alert, context.getResources());
    // For types other than messages the alert is not in the history map, so it is appended as the
    // inbox's last line. A MessagingStyle already holds it as its one message.
    if (!TYPE_NEW_MESSAGE.equals(type) && !TYPE_NEW_BROADCAST_MESSAGE.equals(type)
        && style instanceof NotificationCompat.InboxStyle) {
      ((NotificationCompat.InboxStyle) style).addLine(alert);
    }

    // Because the same id is reused and setOnlyAlertOnce is false, each replacement alerts again
    // with the default sound, vibration and lights. The delete intent tells
    // NotificationCancelledReceiver when the user dismisses it.
    NotificationCompat.Builder notificationBuilder =
        new NotificationCompat.Builder(context, "eko_default_channel")
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(Colors.INSTANCE.theme())
            .setContentTitle(title)
            .setContentText(alert)
            .setContentIntent(pendingIntent)
            .setDeleteIntent(getDeleteIntent(context))
            .setOnlyAlertOnce(false)
            .setDefaults(Notification.DEFAULT_ALL)
            .setWhen(System.currentTimeMillis())
            .setStyle(style)
            .setGroup(PushDataSupplier.DEFAULT.getGroupId());

    // The notification is posted later, from the image callback, so the badge count is
    // recalculated before it appears.
    fetchImageAndCreateNotification(context, imageUrl, title, notificationBuilder);
    BadgesSingleton.getInstance().recalculateApplicationBadgeCount();
  }

  private PendingIntent getDeleteIntent(Context context) {
    Intent intent = new Intent(context, NotificationCancelledReceiver.class);
    intent.setAction("notif_cancelled");
    // Request code 0 with FLAG_CANCEL_CURRENT replaces the previous dismissal broadcast each time
    // a notification is built.
    return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
  }

  /**
   * Builds the activities to stack after the resume intent for a thread, based on its group's
   * type. An unknown group yields an empty list, so the tap only resumes the app, and
   * updateParentLastActivity is then skipped.
   */
  private List<Intent> intentsForThread(Thread thread, Context context) {
    List<Intent> intents = new ArrayList<>();

    GroupDB groupDB = new GroupObjectUC(new GroupRepositoryImpl(new GroupLocalDataStoreImpl(), new GroupRemoteDataStoreImpl())).execute(GroupDBGetter.with()._idEqualTo(thread.db.getGid()));

    if (groupDB.equals(Group.GROUP_NOT_FOUND)) {
      String errorMessage = String.format("groupDB == null for thread: %s", thread.db);
      Timber.e(new Exception(errorMessage), errorMessage);
      return intents;
    }

    GroupType groupType = GroupType.fromApiString(groupDB.getType());
    OpenThreadIntent intent = new OpenThreadIntent(context, groupType).withId(thread.db.get_id());
    if (Objects.equal(groupType, GroupType.ANNOUNCEMENT)) {
      //announcement threads open with the reply box disabled
      intents.add(intent.disableReply());
    } else if (Objects.equal(groupType, GroupType.UNLOCK)) {
      // Unlock groups open the home screen with the group id instead of the thread.
      Intent homeIntent = new Intent(context, HomeActivity2.class);
      homeIntent.putExtra("com.syvavia.eko.GROUP_ID", groupDB.get_id());
      intents.clear();
      intents.add(homeIntent);
    } else {
      if (GroupType.FAST_CHAT_GROUP_TYPES.contains(groupType)) {
        //if chat group type, only one intent needed, the open thread intent
        intents.add(intent);
      } else {
        // Other group types put the workspace under the thread, so Back from the thread lands on
        // the workspace.
        Intent mainActivity = new Intent(context, WorkspaceActivity.class);
        mainActivity.putExtra("com.syvavia.eko.GROUP_ID", groupDB.get_id());
        intents.add(mainActivity);
        intents.add(intent);
      }
    }

    // Runs only when a group was found, and inside the caller's Realm transaction.
    thread.updateParentLastActivity();

    return intents;
  }

  /**
   * Each of these helpers returns a one-element list, built with an anonymous ArrayList subclass,
   * ready for addAll.
   */
  private List<Intent> intentsForForm(final String formId, final Context context) {
    final Intent open = new OpenFormInformationIntent(context).setFormId(formId);

    List<Intent> intents = new ArrayList<Intent>() {
      {
        add(open);
      }
    };
    return intents;
  }

  private List<Intent> intentsForTask(final String taskId, final Context context) {
    final Intent open = new TaskEditDetailIntent(context, taskId);

    List<Intent> intents = new ArrayList<Intent>() {
      {
        add(open);
      }
    };
    return intents;
  }

  private List<Intent> intentsForGroup(Group group, final Context context) {
    final Intent open = new Intent(context, WorkspaceActivity.class);
    open.putExtra("com.syvavia.eko.GROUP_ID", group.db.get_id());
    List<Intent> intents = new ArrayList<Intent>() {
      {
        add(open);
      }
    };
    return intents;
  }

  private NotificationCompat.Style buildInboxStyle(String title, String message, Resources resources) {
    // With no stored history, which only happens for non-message pushes, the style is a
    // MessagingStyle holding one message from a person named by the title.
    if (threads.size() == 0) {
      Person person = new Person.Builder().setName(title).build();
      NotificationCompat.MessagingStyle messageStyle = new NotificationCompat.MessagingStyle(person);
      messageStyle.addMessage(message, System.currentTimeMillis(), person);

      return messageStyle;
    }
    NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

    if (threads.size() == 1) {
      Set<String> set = threads.keySet();
      for (String key : set) {
        ArrayList<String> array = threads.get(key);
        int start = 0;
        if (array.size() > 7) {
          start = array.size() - 7;
          inboxStyle.setSummaryText(String.format(resources.getString(R.string.general_new_messages), array.size()));
        }
        for (int i = start; i < array.size(); i++) {
          inboxStyle.addLine(array.get(i));
        }
      }
    } else {
      // With several threads, each non-empty one contributes a single line: its bold name followed
      // by its latest alert.
      int total = 0;
      int count = threads.size();
      for (String id : threads.keySet()) {
        ArrayList<String> array = threads.get(id);
        if (array == null || array.size() == 0) {
          continue;
        }
        total += array.size();
        if (array.size() == 0) {
          continue;
        }
        // Each thread's name is looked up by its id among the stored threads.
        ThreadDB threadDB = new ThreadSingleUC(new ThreadRepositoryImpl(new ThreadLocalDataStoreImpl(), new ThreadRemoteDataStoreImpl())).execute(ThreadDBGetter.with()._idEqualTo(id));

        String lastMessage = array.get(array.size() - 1);
        inboxStyle.addLine(applyStyle(threadDB.getName(), lastMessage));
      }
      // For example, thread A with 2 alerts and thread B with 3 give total 5 and count 2 in the
      // title.
      inboxStyle.setBigContentTitle(String.format(resources.getString(R.string.general_new_messages_in_topics), total, count));
    }

    return inboxStyle;
  }

  /**
   * Bolds only the title's characters, from 0 to its length, with two spaces before the message.
   * For example, Team and hi produce "Team  hi" with the first four characters bold.
   */
  private CharSequence applyStyle(final String title, String message) {
    CharSequence text = title + "  " + message;
    SpannableString spannableString = new SpannableString(text);
    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    return spannableString;
  }

  private void fetchImageAndCreateNotification(final Context context, final String imageUrl, final String title, final NotificationCompat.Builder notificationBuilder) {
    // The image is loaded at the platform's notification large icon size.
    int imageHeight = context.getResources().getDimensionPixelOffset(android.R.dimen.notification_large_icon_height);
    int imageWidth = context.getResources().getDimensionPixelOffset(android.R.dimen.notification_large_icon_width);
    final ImageResult imageResult = GlideUtil.load(context, imageUrl);
    // The image request is attached on the main looper. Both callbacks build the notification and
    // post it under NOTIF_ID.
    new Handler(Looper.getMainLooper()).post(() -> imageResult.into(new ImageResultListener<Bitmap>() {
      @Override public void onImageReady(@NonNull Bitmap resource) {
        notificationBuilder.setLargeIcon(resource);
        Notification notification = notificationBuilder.build();
        showNotification(context, NOTIF_ID, notification);
      }

      @Override public void onImageFailed() {
        try {
          // When the image cannot be loaded, a letter avatar drawn from the title on the default
          // reaction colour is used instead. If drawing throws one of the caught exceptions, the
          // error is logged and nothing is posted.
          AvatarFactory avatarFactory = AvatarFactory.create(context, Integer.MAX_VALUE);
          avatarFactory.setColor(Color.parseColor(Colors.DEFAULT_REACTION_BACKGROUND_COLOR));
          avatarFactory.setLetter(title);
          avatarFactory.setLetterColor(Color.WHITE);
          avatarFactory.setLetterSize(75);
          Bitmap bitmap = avatarFactory.create();
          notificationBuilder.setLargeIcon(bitmap);
          Notification notification = notificationBuilder.build();
          showNotification(context, NOTIF_ID, notification);
        } catch (Resources.NotFoundException | android.database.CursorIndexOutOfBoundsException exception) {
          Timber.e(exception, "notification still not shown");
        }
      }
    }, imageWidth, imageHeight));
  }

  /**
   * Calling notify with an id already shown replaces that notification rather than adding another.
   */
  final void showNotification(Context context, int id, Notification notification) {
    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
    notificationManager.notify(id, notification);
  }
}
