/*
 * Marks what the signed-in account has read, in the local Realm store and on the server.
 * markCommendationsAsRead only flips flags inside a transaction the caller already holds.
 * markAllAsReadAsCompletable works at each subscription: it collects the ids of unread groups and
 * sends one mark-as-read request per group. Only after every request completes does it zero those
 * groups' counts and mark commendations read, in its own transaction.
 */
package com.syvavia.App;

import com.syvavia.Models.Commendation;
import com.syvavia.Models.CommendationDB;
import com.syvavia.Models.GroupDB;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.GroupRequestAction;
import com.syvavia.eko.Utils.RealmUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.realm.Realm;

/** What the signed-in account has read. */
public class AccountManager {

    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /** Marks every unread commendation read; runs inside the caller's transaction. */
    public void markCommendationsAsRead(Realm realm) {
        // Iterates over a copied list, so flags changed in the loop cannot alter the collection
        // being walked.
        for (CommendationDB commendation : new ArrayList<>(Commendation.unreads(realm))) {
            commendation.setRead(true);
        }
    }

    /** Tells the server every group with unread messages is read, then clears the stored counts and commendations. */
    public Completable markAllAsReadAsCompletable() {
        // defer runs the query at each subscription, so the ids reflect the store at that moment
        // rather than when the Completable was built.
        return Completable.defer(() -> {
            List<String> unread = new ArrayList<>();
            for (GroupDB group : RealmLogger.getInstance().where(GroupDB.class).greaterThan("unreadCount", 0).findAll()) {
                unread.add(group.get_id());
            }
            // With no unread groups the stream is empty and completes at once, so the transaction
            // still runs. If any request fails, doOnComplete is skipped and nothing local changes.
            return Observable.fromIterable(unread)
                    .flatMapCompletable(groupId -> RxEkoStream.INSTANCE.send(GroupRequestAction.MARK_AS_READ, groupId).ignoreElement())
                    .doOnComplete(() -> RealmUtil.executeTransaction(RealmLogger.getConfig(), realm -> {
                        // Only the ids captured before sending are reset; other groups keep their
                        // counts.
                        for (GroupDB group : realm.where(GroupDB.class).in("_id", unread.toArray(new String[0])).findAll()) {
                            group.setUnreadCount(0);
                        }
                        for (CommendationDB commendation : new ArrayList<>(Commendation.unreads(realm))) {
                            commendation.setRead(true);
                        }
                    }));
        });
    }
}
