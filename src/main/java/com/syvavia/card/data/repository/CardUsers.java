/*
 * Reads and changes a card's member list. getByCardId observes matching rows already stored in
 * Realm, while fetchByCardId, addMember and removeMember send RoboSpice requests through the
 * shared spice manager. Each network method takes only the request's first emission and turns the
 * RxJava 1 Observable into an RxJava 2 Flowable, so callers deal with a single Rx version.
 */
package com.syvavia.card.data.repository;

import com.anotherdev.android.robospice.RoboSpice;
import com.syvavia.App.EkoSpiceManager;
import com.syvavia.App.RealmLogger;
import com.syvavia.card.data.realm.CardUserDB;
import com.syvavia.card.request.AddCardMembersRequest;
import com.syvavia.card.request.GetCardMemberRequest;
import com.syvavia.card.request.RemoveCardMembersRequest;
import com.syvavia.realm.CardUserDBGetter;
import com.octo.android.robospice.retry.DefaultRetryPolicy;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Flowable;
import io.realm.RealmResults;
import io.realm.Sort;

import rx.Observable;

public class CardUsers {

    /**
     * One retry after 2500 ms with a back-off multiplier of 1, so the delay never grows; only
     * member fetches set this policy.
     */
    private static final DefaultRetryPolicy cardsRetryPolicy = new DefaultRetryPolicy(1, 2500, 1f);

    public static Flowable<RealmResults<CardUserDB>> getByCardId(String id) {
        // Keeps rows whose cardId equals id and whose isDeleted is false, uses the sort keys
        // isCreator descending and then firstname, and runs asynchronously with the realm logger.
        return CardUserDBGetter.with()
                .cardIdEqualTo(id)
                .isDeletedEqualTo(false)
                .sortByIsCreator(Sort.DESCENDING)
                .sortByFirstname()
                .getAsync(RealmLogger.getInstance());
    }

    public static Flowable<Boolean> fetchByCardId(String id, int page, int size) {
        GetCardMemberRequest request = GetCardMemberRequest.create(id, "", page, size);
        request.setRetryPolicy(cardsRetryPolicy);

        Observable rxCard = RoboSpice.with(EkoSpiceManager.get())
                .execute(request)
                .first();

        // first() makes the bridged stream finish after one value, or fail if the request
        // completes without one.
        return RxJavaInterop.toV2Flowable(rxCard);
    }

    public static Flowable<Boolean> removeMember(String cardId, String[] userIds) {
        RemoveCardMembersRequest request = RemoveCardMembersRequest.create(cardId, userIds);
        Observable rxObservable = RoboSpice.with(EkoSpiceManager.get())
                .execute(request)
                .first();

        return RxJavaInterop.toV2Flowable(rxObservable);
    }

    public static Flowable<Boolean> addMember(String cardId, String[] userIds) {
        // Unlike fetchByCardId, this request and the removal request are sent without setting
        // cardsRetryPolicy.
        AddCardMembersRequest request = AddCardMembersRequest.create(cardId, userIds);
        Observable rxObservable = RoboSpice.with(EkoSpiceManager.get())
                .execute(request)
                .first();

        return RxJavaInterop.toV2Flowable(rxObservable);
    }
}
