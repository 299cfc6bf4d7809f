/*
 * Static helpers for tasks, in three groups. The network calls build a request object and run it
 * through RoboSpice on the given SpiceManager, mostly keeping only the first Boolean, with some
 * results bridged to RxJava 2 by RxJavaInterop. The Realm reads filter tasks for the user id held
 * in EkoSharedPreferencesSingleWrapper and sort them by the TaskSortOption mapped from a
 * TaskSortType. The predicates inspect a TaskDB's assignee and read-by lists. load and delete
 * chain a network call with a Realm step, so the local row is read or edited only after the server
 * answers.
 */
package com.syvavia.task.model.v2;

import com.anotherdev.android.robospice.RoboSpice;
import com.syvavia.App.EkoSpiceManager;
import com.syvavia.Models.AssigneeDB;
import com.syvavia.Models.RealmString;
import com.syvavia.Models.TaskDB;
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper;
import com.syvavia.data.task.datastore.local.TaskLocalDataStoreImpl;
import com.syvavia.data.task.datastore.remote.TaskRemoteDataStoreImpl;
import com.syvavia.data.task.repository.TaskRepositoryImpl;
import com.syvavia.domain.task.TaskObjectUC;
import com.syvavia.realm.TaskDBGetter;
import com.syvavia.task.model.ArrayListStringDifferentiator;
import com.syvavia.task.model.TaskQuery;
import com.syvavia.task.model.TaskStatusType2;
import com.syvavia.task.model.v3.TaskV3Parameter;
import com.syvavia.task.request.v2.AddCheckListItemRequest;
import com.syvavia.task.request.v2.AddTaskAttachmentRequest;
import com.syvavia.task.request.v2.ChangeSubTaskStatusRequest;
import com.syvavia.task.request.v2.ChangeTaskOverallStatusRequest;
import com.syvavia.task.request.v2.ChangeTaskStatusRequest;
import com.syvavia.task.request.v2.CompleteTaskRequest;
import com.syvavia.task.request.v2.CreateTaskRequest;
import com.syvavia.task.request.v2.DeleteCheckListItemRequest;
import com.syvavia.task.request.v2.DeleteTaskAttachmentRequest;
import com.syvavia.task.request.v2.DeleteTaskRequest;
import com.syvavia.task.request.v2.EditTaskAssigneeRequest;
import com.syvavia.task.request.v2.EditTaskLabelRequest;
import com.syvavia.task.request.v2.GetAssigneeUsersRequest;
import com.syvavia.task.request.v2.GetTaskAndMarkReadByIdRequest;
import com.syvavia.task.request.v2.GetTaskHistoryRequest;
import com.syvavia.task.request.v2.GetTasksRequest;
import com.syvavia.task.request.v2.SearchTaskRequest;
import com.syvavia.task.request.v2.TaskLogMarkReadRequest;
import com.syvavia.task.request.v2.TaskLogUnreadCountRequest;
import com.syvavia.task.request.v2.TaskRequests;
import com.syvavia.task.request.v2.TaskUnreadCountRequest;
import com.syvavia.task.request.v2.UpdateCheckListItemStatusRequest;
import com.syvavia.task.request.v2.UpdateTaskRequest;
import com.syvavia.task.request.v3.UpdateTaskAllRequest;
import com.syvavia.task.util.TaskCreator;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;
import com.octo.android.robospice.SpiceManager;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class Task {

    public static String TASK_UNREAD_ID = "task_unread_count";
    public static String NO_TASK_ID = "NO_TASK_ID";
    /**
     * Sentinel for "no due date", one below Long.MAX_VALUE. isOverDueDate checks it before any
     * date arithmetic, so a task holding it is never reported overdue.
     */
    public static long NO_DUE_DATE = Long.MAX_VALUE -1;

    /**
     * Shared placeholder task, assigned once by the static initializer at the end of the class. It
     * is a plain object built with new, not a Realm-managed row.
     */
    public static TaskDB ERROR;

    /**
     * first() completes after the first Boolean the request emits. sendLate and hasTime are
     * forwarded to CreateTaskRequest unchanged.
     */
    public static rx.Observable<Boolean> create(SpiceManager manager, Task2Parameter para, boolean sendLate, boolean hasTime) {
        return RoboSpice.with(manager)
                .execute(CreateTaskRequest.create(para, sendLate, hasTime))
                .first();
    }

    public static rx.Observable<Boolean> update(SpiceManager manager, Task2Parameter para) {
        return RoboSpice.with(manager)
                .execute(UpdateTaskRequest.create(para))
                .first();
    }

    /**
     * Same shape as update, but it sends the v3 parameter object through the Kotlin companion
     * factory of UpdateTaskAllRequest.
     */
    public static rx.Observable<Boolean> updateAll(SpiceManager manager, TaskV3Parameter para) {
        return RoboSpice.with(manager)
                .execute(UpdateTaskAllRequest.Companion.create(para))
                .first();
    }

    /**
     * syncSeq and limit page the server list, and fetchUnreadCount is passed straight to
     * GetTasksRequest. The caller sees only the first Boolean.
     */
    public static rx.Observable<Boolean> fetch(SpiceManager manager, TaskShowType showType,
                                               TaskSortType sort,
                                               boolean fetchUnreadCount,
                                               long syncSeq, long limit) {
        return RoboSpice.with(manager)
                .execute(GetTasksRequest.create(showType, sort, fetchUnreadCount, syncSeq, limit))
                .first();
    }

    /**
     * Unlike its siblings there is no first(), so subscribers receive every emission the RoboSpice
     * execution produces.
     */
    public static rx.Observable<Boolean> search(SpiceManager manager, String query) {
        return RoboSpice.with(manager)
                .execute(SearchTaskRequest.create(query));
    }

    /**
     * The network fetch runs first, and each Boolean it emits triggers the Realm lookup by _id,
     * whether the value is true or false. Because get keeps only one emission, the lookup is
     * started at most once.
     */
    public static Flowable<TaskDB> load(SpiceManager manager, Realm realm, String taskId) {
        return get(manager, taskId).flatMap(result -> TaskDBGetter.with()._idEqualTo(taskId).getAsync(realm));
    }

    /**
     * Defaults markAllLogAsRead to false, so a plain fetch does not mark the task's log as read.
     */
    public static Flowable<Boolean> get(SpiceManager manager, String taskId) {
        return get(manager, taskId, false);
    }

    public static Flowable<Boolean> get(SpiceManager manager, String taskId, boolean markAllLogAsRead) {
        return getAndMarkRead(manager, taskId, markAllLogAsRead);
    }

    /**
     * A single request both fetches the task and marks it read. The RxJava 1 result is converted
     * to a Flowable so the RxJava 2 callers can chain it.
     */
    private static Flowable<Boolean> getAndMarkRead(SpiceManager manager, String taskId, boolean markAllLogAsRead) {
        return RxJavaInterop.toV2Flowable(RoboSpice.with(manager)
                .execute(GetTaskAndMarkReadByIdRequest.create(taskId, markAllLogAsRead))
                .first());
    }

    public static Flowable<Boolean> getAssignee(SpiceManager manager, String taskId) {
        return RxJavaInterop.toV2Flowable(RoboSpice.with(manager)
                .execute(GetAssigneeUsersRequest.create(taskId))
                .first());
    }

    /**
     * The edit stream has no first(), so all of its emissions pass through. firstOrError keeps the
     * first Boolean of the concatenated stream and cancels the rest. The refreshing get(manager,
     * taskId, true) is therefore subscribed only if the edit completes without emitting. If
     * neither stream emits, the Single fails with NoSuchElementException.
     */
    public static Single<Boolean> editAssignee(SpiceManager manager,String taskId,ArrayListStringDifferentiator differentiator) {
        return RxJavaInterop.toV2Flowable(RoboSpice.with(manager)
                .execute(EditTaskAssigneeRequest.create(taskId,differentiator)))
                .concatWith(get(manager,taskId,true))
                .firstOrError();
    }

    public static rx.Observable<Boolean> updateLabels(SpiceManager manager, String taskId,ArrayListStringDifferentiator differentiator) {
        return RoboSpice.with(manager)
                .execute(EditTaskLabelRequest.create(taskId,differentiator))
                .first();
    }

    // log

    public static rx.Observable<Integer> getLogUnreadCount(SpiceManager manager, String taskId) {
        // Emits the unread log count as an Integer, keeping only the first value.
        return RoboSpice.with(manager)
                .execute(TaskLogUnreadCountRequest.create(taskId))
                .first();
    }

    public static rx.Observable<Boolean> markReadLog(SpiceManager manager, String taskId) {
        return RoboSpice.with(manager)
                .execute(TaskLogMarkReadRequest.create(taskId))
                .first();
    }

    /**
     * The server delete must answer first; its result is cast to JSONObject but otherwise unused.
     * Its arrival triggers a local edit that sets deleted on the TaskDB with this id. The emitted
     * Boolean is the isDeleted flag read back from the first edited row. A failed cast or a failed
     * Realm edit ends the Flowable with an error.
     */
    public static Flowable<Boolean> delete(SpiceManager manager, String id) {
        return RxJavaInterop.toV2Flowable(RoboSpice.with(manager).execute(DeleteTaskRequest.create(id)))
                .map(request->(JSONObject) request.getResult1().get())
                .flatMap(json->TaskDBGetter.with()._idEqualTo(id)
                        .edit()
                        .setDeleted(true)
                        .execute()
                        .toFlowable(BackpressureStrategy.BUFFER))
                .map(taskDbs->((TaskDB) taskDbs.get(0)).isDeleted());
    }

    /**
     * id and status are passed to the request unchanged; no check is made here that status is a
     * known value.
     */
    public static rx.Observable<Boolean> changeTaskOverallStatus(SpiceManager manager, String id, String status) {
        return RoboSpice.with(manager)
                .execute(ChangeTaskOverallStatusRequest.Companion.create(id, status))
                .first();
    }

    public static rx.Observable<Boolean> changeTaskStatus(SpiceManager manager, String id, String status) {
        return RoboSpice.with(manager).execute(ChangeTaskStatusRequest.create(id, status)).first();
    }

    public static rx.Observable<Boolean> changeSubTaskStatus(SpiceManager manager, String id, String subTaskId, String status) {
        return RoboSpice.with(manager).execute(ChangeSubTaskStatusRequest.create(id, subTaskId, status)).first();
    }

    public static rx.Observable<Boolean> completeTask(SpiceManager manager, String id, String proof) {
        return RoboSpice.with(manager).execute(CompleteTaskRequest.create(id, proof)).first();
    }

    public static rx.Observable<Boolean> addCheckListItem(SpiceManager manager, String id, String item) {
        return RoboSpice.with(manager).execute(AddCheckListItemRequest.create(id, item)).first();
    }

    public static rx.Observable<Boolean> deleteCheckListItem(SpiceManager manager, String id, String item) {
        return RoboSpice.with(manager).execute(DeleteCheckListItemRequest.create(id, item)).first();
    }

    public static rx.Observable<Boolean> updateCheckListItemStatus(SpiceManager manager, String id, String item, boolean checked) {
        return RoboSpice.with(manager).execute(UpdateCheckListItemStatusRequest.create(id, item, checked)).first();
    }

    public static rx.Observable<Boolean> addAttachment(SpiceManager manager, String id, String url) {
        return RoboSpice.with(manager).execute(AddTaskAttachmentRequest.create(id, url)).first();
    }

    /**
     * Whatever the request emits is replaced by TRUE. The emission itself is therefore not a
     * success flag from the server.
     */
    public static rx.Observable<Boolean> deleteAttachment(SpiceManager manager, String id, String attachmentId) {
        // The attachment grid removes the photo itself when it hears the answer, so the task is stored only after that.
        return RoboSpice.with(manager).execute(DeleteTaskAttachmentRequest.create(id, attachmentId)).first()
                .flatMap(task -> rx.Observable.just(Boolean.TRUE).doOnCompleted(() -> TaskRequests.store(task)));
    }

    /**
     * Pages the task history by syncSeq and limit, like fetch does for the task list.
     */
    public static rx.Observable<Boolean> getHistory(SpiceManager manager, String id, long syncSeq, long limit) {
        return RoboSpice.with(manager).execute(GetTaskHistoryRequest.create(id, syncSeq, limit)).first();
    }

    /**
     * Elements are written one by one. A JSONException on element i stops the loop: elements
     * before i are already written and those after it are skipped. The exception is printed and
     * not rethrown, so callers cannot tell a partial write from a full one.
     */
    public static void craeteOrUpdate(Realm realm, JSONArray array) {
        try {
            for (int i = 0; i < array.length(); i++) {
                craeteOrUpdate(realm, array.getJSONObject(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * All task creation from JSON goes through TaskCreator, which returns the resulting TaskDB.
     */
    public static TaskDB craeteOrUpdate(Realm realm, JSONObject json) {
        return TaskCreator.createOrUpdate(realm, json);
    }

    /**
     * Returns assignee ids in list order, keeping duplicates. TaskTag.assigneeIndexToArrayString
     * does the same.
     */
    public static ArrayList<String> assigneeToArrayString(TaskDB task) {
        ArrayList<String> assignees= Lists.newArrayList();
        for(AssigneeDB assignee:task.getAssigneeDBs()) {
            assignees.add(assignee.getAssigneeId());
        }
        return assignees;
    }

    /**
     * The sort option is computed once and applied to the query before findAll, which runs on the
     * calling thread. Each plain getter here is paired with an AsObservable variant that uses the
     * same query and sort.
     */
    public static RealmResults<TaskDB> getMyTask(Realm realm, TaskSortType sortOrder) {
        TaskSortOption option = TaskSortType.toSortOption(sortOrder);
        return  TaskQuery.getMyTaskRealmQuery(realm, EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId())
                .sort(option.getSortFields(),option.getSortOrders())
                .findAll();
    }

    /**
     * findAllAsync runs the query off the caller's thread, and asFlowable emits the results once
     * loaded and again whenever Realm reports a change. Realm requires a Looper thread for this
     * async query.
     */
    public static Flowable<RealmResults<TaskDB>> getMyTaskAsObservable(Realm realm, TaskSortType sortOrder) {
        TaskSortOption option = TaskSortType.toSortOption(sortOrder);
        return  TaskQuery.getMyTaskRealmQuery(realm, EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId())
                .sort(option.getSortFields(),option.getSortOrders())
                .findAllAsync()
                .asFlowable();
    }

    /**
     * Same blocking pattern as getMyTask; only the TaskQuery filter differs.
     */
    public static RealmResults<TaskDB> getAllMyTask(Realm realm, TaskSortType sortOrder) {
        TaskSortOption option = TaskSortType.toSortOption(sortOrder);
        return  TaskQuery.getAllMyTaskRealmQuery(realm, EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId())
                .sort(option.getSortFields(),option.getSortOrders())
                .findAll();
    }

    public static Flowable<RealmResults<TaskDB>> getAllMyTaskAsObservable(Realm realm, TaskSortType sortOrder) {
        final TaskSortOption option = TaskSortType.toSortOption(sortOrder);
        return  TaskQuery.getAllMyTaskRealmQuery(realm, EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId())
                .sort(option.getSortFields(),option.getSortOrders())
                .findAllAsync()
                .asFlowable();
    }

    /**
     * Blocking read sorted by the given order, using the assign-to-other filter for the current
     * user.
     */
    public static RealmResults<TaskDB> getAllAssignedToOther(Realm realm, TaskSortType sortOrder) {
        final TaskSortOption option = TaskSortType.toSortOption(sortOrder);
        return  TaskQuery.getAllAssignToOtherRealmQuery(realm, EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId())
                .sort(option.getSortFields(),option.getSortOrders())
                .findAll();
    }

    /**
     * Async, change-driven counterpart of getAllAssignedToOther.
     */
    public static Flowable<RealmResults<TaskDB>> getAllAssignedToOtherAsObservable(Realm realm, TaskSortType sortOrder) {
        final TaskSortOption option = TaskSortType.toSortOption(sortOrder);
        return  TaskQuery.getAllAssignToOtherRealmQuery(realm, EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId())
                .sort(option.getSortFields(),option.getSortOrders())
                .findAllAsync()
                .asFlowable();
    }

    /**
     * Blocking read; unlike getAllAssignedToOther it uses TaskQuery.getAssignToOtherRealmQuery.
     */
    public static RealmResults<TaskDB> getAssignedToOther(Realm realm, TaskSortType sortOrder) {
        final TaskSortOption option = TaskSortType.toSortOption(sortOrder);
        return  TaskQuery.getAssignToOtherRealmQuery(realm, EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId())
                .sort(option.getSortFields(),option.getSortOrders())
                .findAll();
    }

    public static Flowable<RealmResults<TaskDB>> getAssignedToOtherAsObservable(Realm realm, TaskSortType sortOrder) {
        final TaskSortOption option = TaskSortType.toSortOption(sortOrder);
        return  TaskQuery.getAssignToOtherRealmQuery(realm, EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId())
                .sort(option.getSortFields(),option.getSortOrders())
                .findAllAsync()
                .asFlowable();
    }

    /**
     * Blocking read of completed tasks the current user assigned to others.
     */
    public static RealmResults<TaskDB> getCompletedTaskAssignedToOthers(Realm realm, TaskSortType sortOrder) {
        final TaskSortOption option = TaskSortType.toSortOption(sortOrder);
        return  TaskQuery.getCompletedAssignedToOtherRealmQuery(realm, EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId())
                .sort(option.getSortFields(),option.getSortOrders())
                .findAll();
    }

    public static Flowable<RealmResults<TaskDB>> getCompletedTaskAssignedToOthersAsObservable(Realm realm, TaskSortType sortOrder) {
        final TaskSortOption option = TaskSortType.toSortOption(sortOrder);
        return  TaskQuery.getCompletedAssignedToOtherRealmQuery(realm, EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId())
                .sort(option.getSortFields(),option.getSortOrders())
                .findAllAsync()
                .asFlowable();
    }

    /**
     * Blocking read of the current user's completed tasks, in the requested sort order.
     */
    public static RealmResults<TaskDB> getCompletedMyTask(Realm realm, TaskSortType sortOrder) {
        final TaskSortOption option = TaskSortType.toSortOption(sortOrder);
        return  TaskQuery.getMyCompletedTaskRealmQuery(realm, EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId())
                .sort(option.getSortFields(),option.getSortOrders())
                .findAll();
    }

    public static Flowable<RealmResults<TaskDB>> getCompletedMyTaskAsObservable(Realm realm, TaskSortType sortOrder) {
        final TaskSortOption option = TaskSortType.toSortOption(sortOrder);
        return  TaskQuery.getMyCompletedTaskRealmQuery(realm, EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId())
                .sort(option.getSortFields(),option.getSortOrders())
                .findAllAsync()
                .asFlowable();
    }

    /**
     * Linear scan of the task's read-by list. Objects.equal is null-safe, so a null userId matches
     * only a null entry.
     */
    public static boolean isReadTask(TaskDB taskDB,String userId) {
        List<RealmString> unreadUser = taskDB.getUserReadByList();
        for(RealmString unreadItem:unreadUser) {
            if(com.google.common.base.Objects.equal(userId,unreadItem.getValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * If userId is not on the comment read-by list, the result falls back to !isHasComment(). A
     * task with no comments therefore counts as read. For example, an empty read-by list with
     * hasComment false returns true; the same list with hasComment true returns false.
     */
    public static boolean isReadComment(TaskDB taskDB,String userId) {
        List<RealmString> unreadUser = taskDB.getCommentReadByList();
        for(RealmString unreadItem:unreadUser) {
            if(com.google.common.base.Objects.equal(userId,unreadItem.getValue())) {
                return true;
            }
        }
        return !taskDB.isHasComment();
    }

    /**
     * Each call builds a new use case over new local and remote data stores to look the task up by
     * _id. The owner check comes first, and the assignee scan runs only when the current user is
     * not the owner.
     */
    public static boolean inTaskGroup(String _id) {
        TaskObjectUC taskObjectUC = new TaskObjectUC(new TaskRepositoryImpl(new TaskLocalDataStoreImpl(), new TaskRemoteDataStoreImpl()));
        TaskDB task = taskObjectUC.execute(TaskDBGetter.with()._idEqualTo(_id));
        if(com.google.common.base.Objects.equal(task.getOwnerId(),EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId())) {
            return true;
        }
        return isAssignee(task);
    }

    /**
     * The current user's id is read once before the loop. The scan returns at the first matching
     * assignee.
     */
    public static boolean isAssignee(TaskDB task) {
        final String myId = EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId();
        for (AssigneeDB assigneeDB : task.getAssigneeDBs()) {
            if (com.google.common.base.Objects.equal(assigneeDB.getAssigneeId(), myId)) {

                return true;
            }
        }
        return false;
    }

    /**
     * Unlike the other predicates, this one accepts a null task and returns false for it.
     */
    public static boolean isOwner(TaskDB task) {
        return task != null && com.google.common.base.Objects.equal(task.getOwnerId(), EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId());
    }

    /**
     * All three must hold: the current user owns the task, there is exactly one assignee, and that
     * assignee is the current user. For example, owner u1 with assignees [u1] is personal; [u1,
     * u2] is not.
     */
    public static boolean isPersonalTask(TaskDB task) {
        return com.google.common.base.Objects.equal(task.getOwnerId(), EkoSharedPreferencesSingleWrapper.INSTANCE.myUserId())
                && task.getAssigneeDBs().size()==1
                && isAssignee(task);
    }

    /**
     * Defaults to the TO_DO API string. The loop has no break, so if userId appears more than once
     * the last match wins. A matching assignee with a null status yields null.
     */
    public static String processAssigneeStatus(TaskDB task, String userId){
        String status = TaskStatusType2.TO_DO.getApiString();

        for (AssigneeDB assigneeDB : task.getAssigneeDBs()){
            if (Objects.equal(assigneeDB.getAssigneeId(), userId)){
                status = assigneeDB.getStatus();
            }
        }
        return status;
    }

    /**
     * Counts assignees whose status equals the DONE API string and formats the result as
     * done/total. For example, 2 of 3 done gives "2/3", and an empty list gives "0/0". A null
     * assignee list gives an empty string.
     */
    public static String getTotalAssigneeDoneCount(TaskDB task){
        List<AssigneeDB> assignees = task.getAssigneeDBs();
        if (assignees != null) {
            int size = task.getAssigneeDBs().size();
            int count = 0;
            for (AssigneeDB assigneeDB : assignees) {
                if (Objects.equal(assigneeDB.getStatus(), TaskStatusType2.DONE.getApiString())) {
                    count++;
                }
            }
            return count + "/" + size;
        }
        return "";
    }

    /**
     * Float fraction of assignees marked DONE. For example, 2 of 3 gives 0.6667. With an empty
     * list the float division 0f/0f gives NaN, and a null list leaves the result at 0.0.
     */
    public static float getTaskProgress(TaskDB task){
        float progress = 0.0f;
        List<AssigneeDB> assignees = task.getAssigneeDBs();
        if (assignees != null) {
            float size = task.getAssigneeDBs().size();
            for (AssigneeDB assigneeDB : assignees) {
                if (Objects.equal(assigneeDB.getStatus(), TaskStatusType2.DONE.getApiString())) {
                    progress++;
                }
            }
            progress = progress / size;
        }
        return progress;
    }

    /**
     * Uses the app-wide EkoSpiceManager rather than a caller's manager. The value returned by
     * execute is discarded here.
     */
    public static void getUpdateUnReadCount() {
        RoboSpice.with(EkoSpiceManager.get()).expiry(-1L).execute(TaskUnreadCountRequest.create());
    }

    /**
     * Strictly later than the due instant counts as overdue, so a due time exactly equal to now
     * returns false. For example, a due time of 1000 ms with the clock at 1001 ms returns true.
     */
    public static boolean isOverDueDate(long dueDate) {
        if (dueDate == NO_DUE_DATE) return false;
        DateTime dateTimeWithDuetime = new DateTime(dueDate);

        return DateTime.now().getMillis() > dateTimeWithDuetime.getMillis();
    }

    /**
     * Matches on commentGroupId and also requires isAssociatedWithMessage to be false. Realm's
     * findFirst returns null when nothing matches.
     */
    public static TaskDB findByGid(Realm mRealm, String tgtId){
       return mRealm.where(TaskDB.class)
                .equalTo("commentGroupId", tgtId)
                .equalTo("isAssociatedWithMessage", false)
                .findFirst();
    }

    /**
     * Unlike processAssigneeStatus, this guards against a null list and breaks at the first match.
     * A missing or empty list yields TO_DO.
     */
    public static String getAssigneeStatus(TaskDB taskDB , String assigneeId){
        String status = TaskStatusType2.TO_DO.getApiString();
        
        if ((taskDB.getAssigneeDBs() != null) && taskDB.getAssigneeDBs().size() > 0) {
            List<AssigneeDB> assigneeList = taskDB.getAssigneeDBs();

            for (AssigneeDB assignee : assigneeList) {
                if (Objects.equal(assignee.getAssigneeId(), assigneeId)) {
                    status = assignee.getStatus();
                    break;
                }
            }
        }

        return status;
    }

    /**
     * Only the five string fields are set; every other field keeps the default from TaskDB's
     * constructor.
     */
    public static TaskDB createErrorTask() {
        TaskDB task = new TaskDB();
        task.set_id("");
        task.setNetworkId("");
        task.setOwnerId("");
        task.setThreadId("");
        task.setStatus("");
        return task;
    }

    static {
        // Runs once at class initialisation, after the static field initialisers above, so ERROR
        // is set before any static method can read it.
        ERROR = createErrorTask();
    }

}
