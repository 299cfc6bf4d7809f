/*
 * A MediaType's message types become API keys once in the constructor, and getByGroup and
 * getByThread differ only in the field they match. Each subscription opens its own Realm inside
 * fromCallable, on the subscribing thread. It closes that Realm in finally after copying out the
 * matches, so the results stay usable after the close, and deleted messages are left out.
 */
package com.syvavia.chatv2.media;

import com.google.common.collect.FluentIterable;
import com.syvavia.App.RealmLogger;
import com.syvavia.Models.MessageDB;
import com.syvavia.Models.MessageType;
import com.syvavia.chatv2.model.MediaType;

import io.realm.Realm;
import io.realm.Sort;

import java.util.List;

import rx.Observable;

/** Reads the stored media messages of one type of a thread or group, newest first, as detached copies. */
public class MediaMessageManager {

    private final String[] types;

    private MediaMessageManager(MediaType mediaType) {
        // Kept as an array for Realm's in filter; MEDIA gives two keys, FILE one.
        this.types = FluentIterable.from(mediaType.getMessageTypes()).transform(MessageType.TO_API_KEY).toArray(String.class);
    }

    public static MediaMessageManager with(MediaType mediaType) {
        return new MediaMessageManager(mediaType);
    }

    public Observable<List<MessageDB>> getByGroup(String groupId) {
        return query("gid", groupId);
    }

    public Observable<List<MessageDB>> getByThread(String threadId) {
        return query("tid", threadId);
    }

    private Observable<List<MessageDB>> query(String field, String id) {
        return Observable.fromCallable(() -> {
            Realm realm = Realm.getInstance(RealmLogger.getConfig());
            try {
                return realm.copyFromRealm(realm.where(MessageDB.class)
                        .equalTo(field, id)
                        .in("type", types)
                        .equalTo("deleted", false)
                        .sort("created", Sort.DESCENDING)
                        .findAll());
            } finally {
                realm.close();
            }
        });
    }
}
