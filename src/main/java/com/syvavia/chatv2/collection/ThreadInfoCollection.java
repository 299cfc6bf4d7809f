package com.syvavia.chatv2.collection;

import com.syvavia.Models.ThreadDB;
import com.syvavia.chatv2.model.MediaType;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/** A group's named, open topics with their media counts of one type, latest activity first. */
public class ThreadInfoCollection {

    private final RealmResults<ThreadDB> threads;
    private final MediaType mediaType;

    public ThreadInfoCollection(Realm realm, String groupId, MediaType mediaType) {
        this.mediaType = mediaType;
        this.threads = realm.where(ThreadDB.class)
                .equalTo("gid", groupId)
                .isNotNull("name")
                .equalTo("archived", false)
                .equalTo("isDeleted", false)
                .sort("lastActivity", Sort.DESCENDING)
                .findAll();
    }

    public int size() {
        return threads.size();
    }

    public ThreadDB get(int position) {
        return threads.get(position);
    }

    /** The topic's count of this media type; 0 when the server has sent none. */
    public int getMediaCount(int position) throws Exception {
        ThreadDB thread = threads.get(position);
        return thread.getMediaInfo() == null ? 0 : mediaType.getDataUnpackStrategy().apply(thread.getMediaInfo());
    }
}
