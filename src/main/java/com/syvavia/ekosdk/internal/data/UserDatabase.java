/*
 * Room database in the file "user" holding the SDK's cached users, channels, messages, reactions,
 * comments, streams, posts and communities. The schema version comes from the build config. It is
 * a static singleton: init builds it through BaseRoomDatabase and then starts a background cleanup
 * of message and comment sync states, and get returns the instance. Code such as the reaction and
 * stream converters reaches its DAOs through get(), so init must run first.
 */
package com.syvavia.ekosdk.internal.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.TypeConverters;

import com.syvavia.ekosdk.EkoChannelExtra;
import com.syvavia.ekosdk.EkoInternalUser;
import com.syvavia.ekosdk.internal.EkoChannelEntity;
import com.syvavia.ekosdk.internal.EkoMessageEntity;
import com.syvavia.ekosdk.internal.EkoStandardPost;
import com.syvavia.ekosdk.internal.data.model.EkoChannelMembershipEntity;
import com.syvavia.ekosdk.internal.data.model.EkoCommunityCategoryEntity;
import com.syvavia.ekosdk.internal.data.model.EkoCommunityEntity;
import com.syvavia.ekosdk.internal.data.model.EkoPostFlag;
import com.syvavia.ekosdk.internal.data.model.GlobalPostEntity;
import com.syvavia.ekosdk.internal.data.model.RecommendedCommunityEntity;
import com.syvavia.ekosdk.internal.data.model.TrendingCommunityEntity;
import com.syvavia.ekosdk.internal.data.model.EkoInternalReaction;
import com.syvavia.ekosdk.internal.data.model.EkoMessageFlag;
import com.syvavia.ekosdk.internal.entity.CommentEntity;
import com.syvavia.ekosdk.internal.entity.EkoStreamEntity;
import com.syvavia.ekosdk.sdk.BuildConfig;

import com.syvavia.ekosdk.internal.data.dao.EkoChannelDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelExtraDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelMembershipDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelMembershipQueryTokenDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelPermissionDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelRoleDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelTagDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommentDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommentFlagDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityCategoryDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityMembershipDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityPermissionDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityRoleDao;
import com.syvavia.ekosdk.internal.data.dao.EkoCommunityWithCategoryDao;
import com.syvavia.ekosdk.internal.data.dao.EkoFileDao;
import com.syvavia.ekosdk.internal.data.dao.EkoGlobalPostDao;
import com.syvavia.ekosdk.internal.data.dao.EkoInternalReactionDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageFlagDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageTagDao;
import com.syvavia.ekosdk.internal.data.dao.EkoPostFlagDao;
import com.syvavia.ekosdk.internal.data.dao.EkoStandardPostDao;
import com.syvavia.ekosdk.internal.data.dao.EkoStreamDao;
import com.syvavia.ekosdk.internal.data.dao.EkoUserDao;
import com.syvavia.ekosdk.internal.data.dao.EkoUserFlagDao;
import com.syvavia.ekosdk.internal.data.dao.RecommendedCommunityDao;
import com.syvavia.ekosdk.internal.data.dao.TrendingCommunityDao;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * Every table for all these entities lives in this one file. exportSchema false means Room writes
 * no schema JSON.
 */
@Database(entities = {EkoInternalUser.class, EkoChannelEntity.class, EkoChannelExtra.class, EkoChannelMembershipEntity.class,
        EkoMessageEntity.class, EkoMessageFlag.class, EkoInternalReaction.class, CommentEntity.class, EkoStreamEntity.class,
        EkoStandardPost.class, GlobalPostEntity.class, EkoCommunityEntity.class,
        TrendingCommunityEntity.class, RecommendedCommunityEntity.class, EkoPostFlag.class,
        EkoCommunityCategoryEntity.class},
        version = BuildConfig.EKO_USER_DATABASE_VERSION, exportSchema = false)
@TypeConverters(EkoTypeConverters.class)
public abstract class UserDatabase extends BaseRoomDatabase {
    // Written only inside init under the class lock; get() reads it without locking.
    private static UserDatabase userDatabase;

    // Returns null before init. ReactionQueryConverter resolves its DAO from this getter in a
    // field initializer.
    public static UserDatabase get() {
        return userDatabase;
    }

    // A repeated call keeps the existing instance but schedules the cleanup again. init returns
    // before the cleanup finishes, because the chain runs on the io scheduler and its Disposable
    // is not kept.
    public synchronized static void init(Context context) {
        userDatabase = init(context, UserDatabase.class, "user", userDatabase);
        cleanUpSyncState().subscribeOn(Schedulers.io()).subscribe();
    }

    // The three actions run one after another, each starting only when the previous one completes,
    // and a failure stops the rest. The DAO receivers in the method references are resolved when
    // this chain is built, on the calling thread, which needs userDatabase to be already set.
    private static Completable cleanUpSyncState() {
        return Completable.fromAction(userDatabase.messageDao()::cleanUpSyncingStateOnStartup)
                .andThen(Completable.fromAction(userDatabase.messageDao()::cleanUpUploadingStateOnStartup))
                .andThen(Completable.fromAction(userDatabase.commentDao()::initSyncStateOnStartup));
    }



    public abstract EkoUserDao userDao();
    
    public abstract EkoUserFlagDao userFlagDao();

    public abstract EkoCommunityDao communityDao();

    public abstract EkoCommunityWithCategoryDao communityWithCategoryDao();

    public abstract EkoCommunityCategoryDao communityCategoryDao();

    public abstract EkoCommunityMembershipDao communityMembershipDao();

    public abstract EkoCommunityRoleDao communityRoleDao();

    public abstract EkoCommunityPermissionDao communityPermissionDao();

    public abstract EkoChannelDao channelDao();

    public abstract EkoChannelExtraDao channelExtraDao();

    public abstract EkoChannelMembershipDao channelMembershipDao();

    public abstract EkoChannelPermissionDao channelPermissionDao();

    public abstract EkoChannelRoleDao channelRoleDao();

    public abstract EkoChannelTagDao channelTagDao();

    public abstract EkoChannelMembershipQueryTokenDao channelMembershipTokenDao();

    public abstract EkoMessageTagDao messageTagDao();

    // Used at startup by cleanUpSyncState for both message state resets.
    public abstract EkoMessageDao messageDao();

    public abstract EkoMessageFlagDao messageFlagDao();

    public abstract EkoFileDao fileDao();

    // ReactionQueryConverter uses this for page diffs and for clearing a reference.
    public abstract EkoInternalReactionDao reactionDao();

    // Used at startup by cleanUpSyncState to initialize comment sync state.
    public abstract EkoCommentDao commentDao();

    public abstract EkoCommentFlagDao commentFlagDao();

    public abstract EkoStandardPostDao standardPostDao();

    public abstract EkoGlobalPostDao globalPostDao();

    // StreamQueryConverter calls softDelete on this DAO when a page has no previous token.
    public abstract EkoStreamDao streamDao();

    public abstract TrendingCommunityDao trendingCommunityDao();

    public abstract EkoPostFlagDao postFlagDao();

    public abstract RecommendedCommunityDao recommendedCommunityDao();
}
