package com.syvavia.eko.Fragments;

import com.syvavia.App.EkoFragmentV2;
import com.syvavia.App.RealmLogger;
import com.syvavia.Models.ChatCommentDataModel;
import com.syvavia.Models.MessageDB;
import com.syvavia.Stream.RxEkoStream;
import com.syvavia.Stream.requests.MessageRequestAction;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmObject;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Comment tab of one subject (given by query()): a comment group takes messages as a room of its
 * own, so the room id is the group id.
 */
public abstract class CommentFragment extends EkoFragmentV2 {

    protected String tid;
    protected final Presenter presenter = new Presenter();

    protected abstract Flowable<? extends RealmObject> query();

    protected abstract Function<RealmObject, ChatCommentDataModel> setGroupId();

    protected Flowable<ChatCommentDataModel> loadData() {
        return query().map(setGroupId()).map(data -> data.setTid(data.getGid()));
    }

    public class Presenter {
        private Integer userCount;

        public void setHackyUserCount(Integer userCount) {
            this.userCount = userCount;
        }

        /** Fetches the room's comments from the server into the store the chat room shows. */
        public void onDataReady() {
            JSONObject query = new JSONObject();
            try {
                query.put("tid", tid);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            RxEkoStream.INSTANCE.send(MessageRequestAction.QUERY_UNLOCK, query, null)
                    .subscribe(result -> {
                        JSONArray comments = (JSONArray) result.getResult1().get();
                        try (Realm realm = RealmLogger.getInstance()) {
                            realm.executeTransaction(r -> r.createOrUpdateAllFromJson(MessageDB.class, comments));
                        }
                    }, Throwable::printStackTrace);
        }
    }
}
