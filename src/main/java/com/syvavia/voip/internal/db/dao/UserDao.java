/*
 * Room queries over the User table, whose key is the pair callId and userId, so every read and
 * write is scoped to one call. The call screen observes the selected user and the tile users as
 * Flowables that emit again on each change. The update methods apply media reports: they find the
 * local row by remote = 0 and a remote row by participantId. insert replaces the row with the same
 * pair.
 */
package com.syvavia.voip.internal.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.syvavia.voip.internal.db.entity.User;
import com.syvavia.voip.internal.model.AudioMode;
import com.syvavia.voip.internal.model.NetworkQuality;
import com.syvavia.voip.internal.model.VideoMode;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface UserDao {

    @Query("SELECT * FROM User WHERE callId = :callId AND selected = 1")
    Flowable<List<User>> getSelectedUserAsFlowable(String callId);

    /**
     * Users not shown full screen. Local rows come first, since Room stores false as 0, and then
     * the rows sort by userId, so the tiles keep a stable order.
     */
    @Query("SELECT * FROM User WHERE callId = :callId AND selected = 0 ORDER BY remote, userId")
    Flowable<List<User>> getTileUsersAsFlowable(String callId);

    @Query("SELECT * FROM User WHERE callId = :callId ORDER BY userId")
    List<User> getUsers(String callId);

    @Query("SELECT COUNT(*) FROM User WHERE callId = :callId AND userId = :userId AND active = 1")
    Single<Integer> countActive(String callId, String userId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(User user);

    @Query("DELETE FROM User WHERE callId = :callId")
    void deleteAll(String callId);

    @Query("DELETE FROM User WHERE callId = :callId AND userId = :userId")
    void delete(String callId, String userId);

    @Query("UPDATE User SET selected = 1 WHERE callId = :callId AND userId = :userId")
    void select(String callId, String userId);

    @Query("UPDATE User SET callActive = :callActive WHERE callId = :callId")
    void setCallActive(String callId, boolean callActive);

    /**
     * Targets the rows with remote = 0 and sets both the engine id and whether they are active.
     */
    @Query("UPDATE User SET participantId = :participantId, active = :active WHERE callId = :callId AND remote = 0")
    void setLocalJoined(String callId, int participantId, boolean active);

    @Query("UPDATE User SET participantId = :participantId, active = 1 WHERE callId = :callId AND userId = :userId")
    void setRemoteJoined(String callId, String userId, int participantId);

    @Query("UPDATE User SET active = 0 WHERE callId = :callId AND remote = 1 AND participantId = :participantId")
    void setRemoteInactive(String callId, int participantId);

    /**
     * When remote is false, participantId is ignored and the local rows match. When it is true,
     * only the remote row with that participantId changes; for example, true with 42 updates just
     * participant 42. The video and network setters below follow the same rule.
     */
    @Query("UPDATE User SET audioMode = :mode WHERE callId = :callId AND remote = :remote AND (remote = 0 OR participantId = :participantId)")
    void setAudioMode(String callId, boolean remote, int participantId, AudioMode mode);

    @Query("UPDATE User SET videoMode = :mode WHERE callId = :callId AND remote = :remote AND (remote = 0 OR participantId = :participantId)")
    void setVideoMode(String callId, boolean remote, int participantId, VideoMode mode);

    @Query("UPDATE User SET networkQuality = :quality WHERE callId = :callId AND remote = :remote AND (remote = 0 OR participantId = :participantId)")
    void setNetworkQuality(String callId, boolean remote, int participantId, NetworkQuality quality);
}
