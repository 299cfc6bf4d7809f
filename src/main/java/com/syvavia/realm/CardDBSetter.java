/*
 * Bulk-updates CardDB rows. The chained setters each record one card field in data, and execute
 * writes those fields to every row the command list selects, then returns detached copies of the
 * updated rows through an AsyncSubject. applyChanges does the work inside one Realm transaction,
 * started asynchronously on the UI thread and through RealmUtil otherwise. Setters may be called
 * in any order but must come before execute, because applyChanges builds each row's JSON from data
 * as it stands at that point.
 */
package com.syvavia.realm;

import com.syvavia.App.RealmLogger;
import com.syvavia.card.data.realm.CardDB;
import com.syvavia.command.Command;
import com.syvavia.eko.Utils.RealmUtil;
import com.syvavia.eko.Utils.Utilities;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class CardDBSetter {
    /**
     * Keys are CardDB JSON field names; a key set twice keeps only the last value.
     */
    private final LinkedHashMap<String, Object> data = Maps.newLinkedHashMap();
    private List<Command> commands;

    protected CardDBSetter(List<Command> commands) {
        this.commands = commands;
    }

    protected static CardDBSetter with(List<Command> commands) {
        return new CardDBSetter(commands);
    }

    public CardDBSetter setCreatorId(String newValue) {
        data.put("creatorId", newValue);
        return this;
    }

    public CardDBSetter setTitle(String newValue) {
        data.put("title", newValue);
        return this;
    }

    /**
     * Takes a boxed Integer, so null can be passed into data, unlike setDueDatePriority, which
     * takes a primitive int.
     */
    public CardDBSetter setLinkedCardCount(Integer newValue) {
        data.put("linkedCardCount", newValue);
        return this;
    }

    public CardDBSetter setUserCount(Integer newValue) {
        data.put("userCount", newValue);
        return this;
    }

    public CardDBSetter setStatus(String newValue) {
        data.put("status", newValue);
        return this;
    }

    public CardDBSetter setPriority(Integer newValue) {
        data.put("priority", newValue);
        return this;
    }

    public CardDBSetter setReadableText(String newValue) {
        data.put("readableText", newValue);
        return this;
    }

    /**
     * The due date and other timestamps such as createdAt and updatedAt are passed as strings,
     * while lockUntil and lockExpiresIn take Long.
     */
    public CardDBSetter setDueDate(String newValue) {
        data.put("dueDate", newValue);
        return this;
    }

    public CardDBSetter setThreadId(String newValue) {
        data.put("threadId", newValue);
        return this;
    }

    public CardDBSetter setGroupId(String newValue) {
        data.put("groupId", newValue);
        return this;
    }

    public CardDBSetter setCommentGroupId(String newValue) {
        data.put("commentGroupId", newValue);
        return this;
    }

    public CardDBSetter setCommentThreadId(String newValue) {
        data.put("commentThreadId", newValue);
        return this;
    }

    /**
     * Boolean flags like this are boxed and written as JSON booleans.
     */
    public CardDBSetter setDeleted(Boolean newValue) {
        data.put("deleted", newValue);
        return this;
    }

    public CardDBSetter setHasComment(Boolean newValue) {
        data.put("hasComment", newValue);
        return this;
    }

    public CardDBSetter setCreatedAt(String newValue) {
        data.put("createdAt", newValue);
        return this;
    }

    public CardDBSetter setLastActivity(String newValue) {
        data.put("lastActivity", newValue);
        return this;
    }

    public CardDBSetter setUpdatedAt(String newValue) {
        data.put("updatedAt", newValue);
        return this;
    }

    public CardDBSetter setCompletedDate(String newValue) {
        data.put("completedDate", newValue);
        return this;
    }

    public CardDBSetter setIsFavorited(Boolean newValue) {
        data.put("isFavorited", newValue);
        return this;
    }

    public CardDBSetter setIsArchived(Boolean newValue) {
        data.put("isArchived", newValue);
        return this;
    }

    public CardDBSetter setRole(String newValue) {
        data.put("role", newValue);
        return this;
    }

    /**
     * Takes a primitive int, so this value cannot be null.
     */
    public CardDBSetter setDueDatePriority(int newValue) {
        data.put("dueDatePriority", newValue);
        return this;
    }

    public CardDBSetter setLockUntil(Long newValue) {
        data.put("lockUntil", newValue);
        return this;
    }

    public CardDBSetter setLockExpiresIn(Long newValue) {
        data.put("lockExpiresIn", newValue);
        return this;
    }

    public CardDBSetter setCurrentEditorUserId(String newValue) {
        data.put("currentEditorUserId", newValue);
        return this;
    }

    public CardDBSetter setCurrentEditorDeviceId(String newValue) {
        data.put("currentEditorDeviceId", newValue);
        return this;
    }

    public CardDBSetter setIsRead(Boolean newValue) {
        data.put("isRead", newValue);
        return this;
    }

    public CardDBSetter setIsCommentRead(Boolean newValue) {
        data.put("isCommentRead", newValue);
        return this;
    }

    public CardDBSetter setCreatorName(String newValue) {
        data.put("creatorName", newValue);
        return this;
    }

    public CardDBSetter setIsLocal(Boolean newValue) {
        data.put("isLocal", newValue);
        return this;
    }

    public CardDBSetter setIsFirstPinned(Boolean newValue) {
        data.put("isFirstPinned", newValue);
        return this;
    }

    public CardDBSetter setIsLastPinned(Boolean newValue) {
        data.put("isLastPinned", newValue);
        return this;
    }

    public CardDBSetter setIsSelected(Boolean newValue) {
        data.put("isSelected", newValue);
        return this;
    }

    /**
     * Both branches feed the same subject: after commit it emits the list once and completes; on
     * error it emits only the error.
     */
    public Observable<List<CardDB>> execute() {
        final AsyncSubject<List<CardDB>> asyncSubject = AsyncSubject.create();
        if (Utilities.isUiThread()) {
            Realm realm = null;
            try {
                realm = RealmLogger.getInstance();
                // This callback runs in Realm's async transaction; the value passed to onNext is
                // held by the AsyncSubject until onSuccess calls onComplete.
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        asyncSubject.onNext(applyChanges(realm));
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        asyncSubject.onComplete();
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        asyncSubject.onError(error);
                    }
                });
            } catch (Exception e){
                // Catches failures while opening the Realm or scheduling the transaction, such as
                // from getInstance, so they reach subscribers instead of the caller.
                asyncSubject.onError(e);
            } finally {
                RealmLogger.close(realm);
            }
        } else {
            RealmUtil.executeTransaction(RealmLogger.getConfig(), new RealmUtil.BetterTransaction() {
                @Override
                public void execute(Realm betterRealm) throws Exception {
                    asyncSubject.onNext(applyChanges(betterRealm));
                    asyncSubject.onComplete();
                }
            });
        }
        return asyncSubject;
    }

    private List<CardDB> applyChanges(Realm realm) {
        // Commands run against one query in list order; with no commands, every CardDB row is
        // selected and updated.
        RealmQuery<CardDB> query = realm.where(CardDB.class);
        for (Command command : commands) {
            command.execute(query);
        }

        List<CardDB> newList = Lists.newArrayList();
        RealmResults<CardDB> resultsToBeUpdated = query.findAll();

        for (CardDB target : resultsToBeUpdated) {
            // Example: if the commands match cards with _id values "a" and "b", data first gets
            // _id "a" and that card is upserted, then "b"; the last _id remains in data
            // afterwards.
            data.put("_id", target.get_id());
            // The _id lets createOrUpdateObjectFromJson update the existing card, changing only
            // fields present in the JSON; copyFromRealm then detaches the result.
            CardDB item = realm.copyFromRealm(realm.createOrUpdateObjectFromJson(CardDB.class, new JSONObject(data)));
            newList.add(item);
        }

        // Follows findAll order; the list is empty when no card matched.
        return newList;
    }
}
