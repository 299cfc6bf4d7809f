package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The annotation marks this class as a Realm module. The classes it covers are those listed in
 * MODEL_CLASSES.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * This field is the fixed list of model classes that this mediator reports. It is assigned
     * once, in the static block below, and never reassigned. The generic bound means only
     * RealmModel types can be listed, and the compiler rejects any other class.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 117 equals the number of add calls below. Keep the two in step
        // when a model class is added or removed. The order of the adds does not matter, because a
        // HashSet keeps no order.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(117);
        // Each class here must exist on the compile classpath, since each line names it directly.
        // Adding the same class twice leaves the set unchanged, so duplicates cannot inflate the
        // count. They would only make the capacity above stop matching the list.
        modelClasses.add(com.syvavia.crypto.kms.DEK.class);
        modelClasses.add(com.syvavia.crypto.kms.KEK.class);
        modelClasses.add(com.syvavia.card.model.MediaComponent.class);
        modelClasses.add(com.syvavia.card.model.MediaComponentData.class);
        modelClasses.add(com.syvavia.card.data.realm.ComponentJobDB.class);
        modelClasses.add(com.syvavia.card.data.realm.CardActivityAttachmentDB.class);
        modelClasses.add(com.syvavia.card.data.realm.CardDB.class);
        modelClasses.add(com.syvavia.card.data.realm.ComponentDataDB.class);
        modelClasses.add(com.syvavia.card.data.realm.ComponentDB.class);
        modelClasses.add(com.syvavia.card.data.realm.CardContactDB.class);
        modelClasses.add(com.syvavia.card.data.realm.CardActivityDB.class);
        modelClasses.add(com.syvavia.card.data.realm.CardUserDB.class);
        modelClasses.add(com.syvavia.card.data.realm.CardActivityMetaDB.class);
        modelClasses.add(com.syvavia.contacts.model.ContactIndexListDB.class);
        modelClasses.add(com.syvavia.contacts.model.ContactIndexDB.class);
        modelClasses.add(com.syvavia.contacts.model.ContactDB.class);
        modelClasses.add(com.syvavia.acknowledge.model.AcknowledgeUserDB.class);
        modelClasses.add(com.syvavia.message.model.LocalThreadSegment.class);
        modelClasses.add(com.syvavia.Models.NotificationSettingsDB.class);
        modelClasses.add(com.syvavia.Models.TagDB.class);
        modelClasses.add(com.syvavia.Models.GroupGlobalSettingsDB.class);
        modelClasses.add(com.syvavia.Models.AccountDB.class);
        modelClasses.add(com.syvavia.Models.FormResponseDB.class);
        modelClasses.add(com.syvavia.Models.ReplyToUser.class);
        modelClasses.add(com.syvavia.Models.GroupDB.class);
        modelClasses.add(com.syvavia.Models.FormTemplateDBv2.class);
        modelClasses.add(com.syvavia.Models.ReplyToData.class);
        modelClasses.add(com.syvavia.Models.UnlockBoardDB.class);
        modelClasses.add(com.syvavia.Models.TagTypeDB.class);
        modelClasses.add(com.syvavia.Models.DepartmentsDB.class);
        modelClasses.add(com.syvavia.Models.DeviceDB.class);
        modelClasses.add(com.syvavia.Models.FormFieldDB.class);
        modelClasses.add(com.syvavia.Models.FormResponseTierDB.class);
        modelClasses.add(com.syvavia.Models.ThreadAttachmentDB.class);
        modelClasses.add(com.syvavia.Models.FormDBv2.class);
        modelClasses.add(com.syvavia.Models.ThreadDB.class);
        modelClasses.add(com.syvavia.Models.QuickReplyItem.class);
        modelClasses.add(com.syvavia.Models.TaskDB.class);
        modelClasses.add(com.syvavia.Models.ThreadUnreadDB.class);
        modelClasses.add(com.syvavia.Models.CheckListItemDB.class);
        modelClasses.add(com.syvavia.Models.FormFieldMetaDB.class);
        modelClasses.add(com.syvavia.Models.TaskUnReadCountDB.class);
        modelClasses.add(com.syvavia.Models.QuickReplyItemData.class);
        modelClasses.add(com.syvavia.Models.AttachmentDB.class);
        modelClasses.add(com.syvavia.Models.PollResponseDB.class);
        modelClasses.add(com.syvavia.Models.RealmString.class);
        modelClasses.add(com.syvavia.Models.FormSignature.class);
        modelClasses.add(com.syvavia.Models.TaskOwnerDB.class);
        modelClasses.add(com.syvavia.Models.MessageHoleDB.class);
        modelClasses.add(com.syvavia.Models.TaskAssigneeDB.class);
        modelClasses.add(com.syvavia.Models.QuickReply.class);
        modelClasses.add(com.syvavia.Models.ReplyToMetaData.class);
        modelClasses.add(com.syvavia.Models.LeaderboardUserDB.class);
        modelClasses.add(com.syvavia.Models.NetworkDB.class);
        modelClasses.add(com.syvavia.Models.GroupUserDB.class);
        modelClasses.add(com.syvavia.Models.TaskTagDB.class);
        modelClasses.add(com.syvavia.Models.TaskTagIndexDB.class);
        modelClasses.add(com.syvavia.Models.UserDB.class);
        modelClasses.add(com.syvavia.Models.FormFieldMetaOptionsDB.class);
        modelClasses.add(com.syvavia.Models.UserPermissionDB.class);
        modelClasses.add(com.syvavia.Models.MessageDB.class);
        modelClasses.add(com.syvavia.Models.PollDB.class);
        modelClasses.add(com.syvavia.Models.CommendationTypeDB.class);
        modelClasses.add(com.syvavia.Models.UploadMediaDB.class);
        modelClasses.add(com.syvavia.Models.AssigneeDB.class);
        modelClasses.add(com.syvavia.Models.DynamicValueDB.class);
        modelClasses.add(com.syvavia.Models.request.FormResponseDataDB.class);
        modelClasses.add(com.syvavia.Models.FormResponderDB.class);
        modelClasses.add(com.syvavia.Models.UserProfileFieldDB.class);
        modelClasses.add(com.syvavia.Models.RealmKeyValueArray.class);
        modelClasses.add(com.syvavia.Models.RealmKeyValue.class);
        modelClasses.add(com.syvavia.Models.GroupSettingsDB.class);
        modelClasses.add(com.syvavia.Models.PollOptionDB.class);
        modelClasses.add(com.syvavia.Models.RealmInteger.class);
        modelClasses.add(com.syvavia.Models.CommendationDB.class);
        modelClasses.add(com.syvavia.Models.CustomValueDB.class);
        modelClasses.add(com.syvavia.Models.RealmKeyValueObject.class);
        modelClasses.add(com.syvavia.common.model.GsonCacheDB.class);
        modelClasses.add(com.syvavia.thread_.model.MetaDB.class);
        modelClasses.add(com.syvavia.thread_.view.Indices.class);
        modelClasses.add(com.syvavia.thread_.view.Mention.class);
        modelClasses.add(com.syvavia.chatv2.model.ThreadInfoDB.class);
        modelClasses.add(com.syvavia.chatv2.model.MediaInfoDB.class);
        modelClasses.add(com.syvavia.task.model.v2.TaskAttachmentDB.class);
        modelClasses.add(com.syvavia.task.model.v2.AssigneeMetaDB.class);
        modelClasses.add(com.syvavia.task.model.v2.TaskMetaDB.class);
        modelClasses.add(com.syvavia.task.model.v2.AttachmentMetaDB.class);
        modelClasses.add(com.syvavia.task.model.v2.AttachmentParameter.class);
        modelClasses.add(com.syvavia.model.StickerDB.class);
        modelClasses.add(com.syvavia.model.StickerPackDB.class);
        modelClasses.add(com.syvavia.hub.HubMemberDB.class);
        modelClasses.add(com.syvavia.internetwork.model.ExternalUserDB.class);
        modelClasses.add(com.syvavia.internetwork.model.ExternalNetworkDB.class);
        modelClasses.add(com.syvavia.Models.UrlMeta.class);
        modelClasses.add(com.syvavia.Models.Url.class);
        modelClasses.add(com.syvavia.Models.ReplyTo.class);
        modelClasses.add(com.syvavia.thread_.model.MessageTranslation.class);
        modelClasses.add(com.syvavia.thread_.model.MessageLocalizationDB.class);
        modelClasses.add(com.syvavia.thread_.model.bot.BotMessageAction.class);
        modelClasses.add(com.syvavia.thread_.model.bot.BotMessageArea.class);
        modelClasses.add(com.syvavia.thread_.model.bot.BotMessageColumn.class);
        modelClasses.add(com.syvavia.thread_.model.bot.BotMessageQuickReplyItem.class);
        modelClasses.add(com.syvavia.thread_.model.bot.BotMessageTemplate.class);
        modelClasses.add(com.syvavia.thread_.model.bot.BotMessageMeta.class);
        modelClasses.add(com.syvavia.thread_.model.bot.BotMessageBaseSize.class);
        modelClasses.add(com.syvavia.thread_.model.bot.BotMessageQuickReply.class);
        modelClasses.add(com.syvavia.data.messagedraft.MessageDraft.class);
        modelClasses.add(com.syvavia.data.timezone.entity.TimeZoneEntity.class);
        modelClasses.add(com.syvavia.data.workhours.entity.WorkHoursEntity.class);
        modelClasses.add(com.syvavia.data.checkin.entity.CheckInDirectReportUserEntity.class);
        modelClasses.add(com.syvavia.data.checkin.entity.CheckInActorEntity.class);
        modelClasses.add(com.syvavia.data.checkin.entity.CheckInUserVisitedEntity.class);
        modelClasses.add(com.syvavia.data.checkin.entity.CheckInManagerEntity.class);
        modelClasses.add(com.syvavia.data.checkin.entity.CheckInNotificationEntity.class);
        modelClasses.add(com.syvavia.data.checkin.entity.CheckInLastActionEntity.class);
        modelClasses.add(com.syvavia.presentation.chatlist.renderer.banner.ChatListBanner.class);
        modelClasses.add(com.syvavia.presentation.chatlist.renderer.banner.ChatListBannerData.class);
        // The wrap happens only after every add has run. The local set is never stored anywhere,
        // so nothing can change MODEL_CLASSES after this point. Any attempt to add or remove
        // through the field throws UnsupportedOperationException. The static initializer runs
        // once, under the class initialization lock, so every thread that uses the class sees the
        // finished set.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

}
