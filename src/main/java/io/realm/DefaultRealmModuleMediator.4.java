package io.realm;

import com.syvavia.Models.AccountDB;
import com.syvavia.Models.AssigneeDB;
import com.syvavia.Models.AttachmentDB;
import com.syvavia.Models.CheckListItemDB;
import com.syvavia.Models.CommendationDB;
import com.syvavia.Models.CommendationTypeDB;
import com.syvavia.Models.CustomValueDB;
import com.syvavia.Models.DepartmentsDB;
import com.syvavia.Models.DeviceDB;
import com.syvavia.Models.DynamicValueDB;
import com.syvavia.Models.FormDBv2;
import com.syvavia.Models.FormFieldDB;
import com.syvavia.Models.FormFieldMetaDB;
import com.syvavia.Models.FormFieldMetaOptionsDB;
import com.syvavia.Models.FormResponderDB;
import com.syvavia.Models.FormResponseDB;
import com.syvavia.Models.FormResponseTierDB;
import com.syvavia.Models.FormSignature;
import com.syvavia.Models.FormTemplateDBv2;
import com.syvavia.Models.GroupDB;
import com.syvavia.Models.GroupGlobalSettingsDB;
import com.syvavia.Models.GroupSettingsDB;
import com.syvavia.Models.GroupUserDB;
import com.syvavia.Models.LeaderboardUserDB;
import com.syvavia.Models.MessageDB;
import com.syvavia.Models.MessageHoleDB;
import com.syvavia.Models.NetworkDB;
import com.syvavia.Models.NotificationSettingsDB;
import com.syvavia.Models.PollDB;
import com.syvavia.Models.PollOptionDB;
import com.syvavia.Models.PollResponseDB;
import com.syvavia.Models.QuickReply;
import com.syvavia.Models.QuickReplyItem;
import com.syvavia.Models.QuickReplyItemData;
import com.syvavia.Models.RealmInteger;
import com.syvavia.Models.RealmKeyValue;
import com.syvavia.Models.RealmKeyValueArray;
import com.syvavia.Models.RealmKeyValueObject;
import com.syvavia.Models.RealmString;
import com.syvavia.Models.ReplyTo;
import com.syvavia.Models.ReplyToData;
import com.syvavia.Models.ReplyToMetaData;
import com.syvavia.Models.ReplyToUser;
import com.syvavia.Models.TagDB;
import com.syvavia.Models.TagTypeDB;
import com.syvavia.Models.TaskAssigneeDB;
import com.syvavia.Models.TaskDB;
import com.syvavia.Models.TaskOwnerDB;
import com.syvavia.Models.TaskTagDB;
import com.syvavia.Models.TaskTagIndexDB;
import com.syvavia.Models.TaskUnReadCountDB;
import com.syvavia.Models.ThreadAttachmentDB;
import com.syvavia.Models.ThreadDB;
import com.syvavia.Models.ThreadUnreadDB;
import com.syvavia.Models.UnlockBoardDB;
import com.syvavia.Models.UploadMediaDB;
import com.syvavia.Models.Url;
import com.syvavia.Models.UrlMeta;
import com.syvavia.Models.UserDB;
import com.syvavia.Models.UserPermissionDB;
import com.syvavia.Models.UserProfileFieldDB;
import com.syvavia.Models.request.FormResponseDataDB;
import com.syvavia.acknowledge.model.AcknowledgeUserDB;
import com.syvavia.card.data.realm.CardActivityAttachmentDB;
import com.syvavia.card.data.realm.CardActivityDB;
import com.syvavia.card.data.realm.CardActivityMetaDB;
import com.syvavia.card.data.realm.CardContactDB;
import com.syvavia.card.data.realm.CardDB;
import com.syvavia.card.data.realm.CardUserDB;
import com.syvavia.card.data.realm.ComponentDB;
import com.syvavia.card.data.realm.ComponentDataDB;
import com.syvavia.card.data.realm.ComponentJobDB;
import com.syvavia.card.model.MediaComponent;
import com.syvavia.card.model.MediaComponentData;
import com.syvavia.chatv2.model.MediaInfoDB;
import com.syvavia.chatv2.model.ThreadInfoDB;
import com.syvavia.common.model.GsonCacheDB;
import com.syvavia.contacts.model.ContactDB;
import com.syvavia.contacts.model.ContactIndexDB;
import com.syvavia.contacts.model.ContactIndexListDB;
import com.syvavia.crypto.kms.DEK;
import com.syvavia.crypto.kms.KEK;
import com.syvavia.data.checkin.entity.CheckInActorEntity;
import com.syvavia.data.checkin.entity.CheckInDirectReportUserEntity;
import com.syvavia.data.checkin.entity.CheckInLastActionEntity;
import com.syvavia.data.checkin.entity.CheckInManagerEntity;
import com.syvavia.data.checkin.entity.CheckInNotificationEntity;
import com.syvavia.data.checkin.entity.CheckInUserVisitedEntity;
import com.syvavia.data.messagedraft.MessageDraft;
import com.syvavia.data.timezone.entity.TimeZoneEntity;
import com.syvavia.data.workhours.entity.WorkHoursEntity;
import com.syvavia.hub.HubMemberDB;
import com.syvavia.internetwork.model.ExternalNetworkDB;
import com.syvavia.internetwork.model.ExternalUserDB;
import com.syvavia.message.model.LocalThreadSegment;
import com.syvavia.model.StickerDB;
import com.syvavia.model.StickerPackDB;
import com.syvavia.presentation.chatlist.renderer.banner.ChatListBanner;
import com.syvavia.presentation.chatlist.renderer.banner.ChatListBannerData;
import com.syvavia.task.model.v2.AssigneeMetaDB;
import com.syvavia.task.model.v2.AttachmentMetaDB;
import com.syvavia.task.model.v2.AttachmentParameter;
import com.syvavia.task.model.v2.TaskAttachmentDB;
import com.syvavia.task.model.v2.TaskMetaDB;
import com.syvavia.thread_.model.MessageLocalizationDB;
import com.syvavia.thread_.model.MessageTranslation;
import com.syvavia.thread_.model.MetaDB;
import com.syvavia.thread_.model.bot.BotMessageAction;
import com.syvavia.thread_.model.bot.BotMessageArea;
import com.syvavia.thread_.model.bot.BotMessageBaseSize;
import com.syvavia.thread_.model.bot.BotMessageColumn;
import com.syvavia.thread_.model.bot.BotMessageMeta;
import com.syvavia.thread_.model.bot.BotMessageQuickReply;
import com.syvavia.thread_.model.bot.BotMessageQuickReplyItem;
import com.syvavia.thread_.model.bot.BotMessageTemplate;
import com.syvavia.thread_.view.Indices;
import com.syvavia.thread_.view.Mention;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

/**
 * Mediator for the Realm module that covers every model class imported above. Each model class in
 * the module must have exactly one branch in the lookup below, or that class is reported as
 * missing at run time.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Maps a model class to the plain name Realm uses for it in the schema. The name is a fixed
     * literal and never comes from reflection, so moving a class to another package leaves its
     * schema name unchanged. For example, FormResponseDataDB from the request package still maps
     * to "FormResponseDataDB". Because the package is dropped, every returned string must stay
     * unique across the module. Two model classes with the same simple name in different packages
     * would both resolve to one schema name.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Runs before any comparison, so an argument it rejects never reaches the lookup chain or
        // the exception at the end.
        checkClass(clazz);
        // Matching uses Class.equals, which is exact identity. A subclass or proxy subclass of a
        // listed model does not match its parent's branch, so it falls through to the exception
        // unless it has its own branch. The search is linear: there are 117 branches, so an
        // unlisted class costs 117 comparisons before it fails. Each class appears once, so
        // reordering branches changes only lookup cost, not any result. Keep each returned string
        // identical to the class's simple name. Changing one alters the name Realm looks for in
        // the stored schema, which needs a matching migration.
        if (clazz.equals(DEK.class)) {
            return "DEK";
        } else if (clazz.equals(KEK.class)) {
            return "KEK";
        } else if (clazz.equals(MediaComponent.class)) {
            return "MediaComponent";
        } else if (clazz.equals(MediaComponentData.class)) {
            return "MediaComponentData";
        } else if (clazz.equals(ComponentJobDB.class)) {
            return "ComponentJobDB";
        } else if (clazz.equals(CardActivityAttachmentDB.class)) {
            return "CardActivityAttachmentDB";
        } else if (clazz.equals(CardDB.class)) {
            return "CardDB";
        } else if (clazz.equals(ComponentDataDB.class)) {
            return "ComponentDataDB";
        } else if (clazz.equals(ComponentDB.class)) {
            return "ComponentDB";
        } else if (clazz.equals(CardContactDB.class)) {
            return "CardContactDB";
        } else if (clazz.equals(CardActivityDB.class)) {
            return "CardActivityDB";
        } else if (clazz.equals(CardUserDB.class)) {
            return "CardUserDB";
        } else if (clazz.equals(CardActivityMetaDB.class)) {
            return "CardActivityMetaDB";
        } else if (clazz.equals(ContactIndexListDB.class)) {
            return "ContactIndexListDB";
        } else if (clazz.equals(ContactIndexDB.class)) {
            return "ContactIndexDB";
        } else if (clazz.equals(ContactDB.class)) {
            return "ContactDB";
        } else if (clazz.equals(AcknowledgeUserDB.class)) {
            return "AcknowledgeUserDB";
        } else if (clazz.equals(LocalThreadSegment.class)) {
            return "LocalThreadSegment";
        } else if (clazz.equals(NotificationSettingsDB.class)) {
            return "NotificationSettingsDB";
        } else if (clazz.equals(TagDB.class)) {
            return "TagDB";
        } else if (clazz.equals(GroupGlobalSettingsDB.class)) {
            return "GroupGlobalSettingsDB";
        } else if (clazz.equals(AccountDB.class)) {
            return "AccountDB";
        } else if (clazz.equals(FormResponseDB.class)) {
            return "FormResponseDB";
        } else if (clazz.equals(ReplyToUser.class)) {
            return "ReplyToUser";
        } else if (clazz.equals(GroupDB.class)) {
            return "GroupDB";
        } else if (clazz.equals(FormTemplateDBv2.class)) {
            return "FormTemplateDBv2";
        } else if (clazz.equals(ReplyToData.class)) {
            return "ReplyToData";
        } else if (clazz.equals(UnlockBoardDB.class)) {
            return "UnlockBoardDB";
        } else if (clazz.equals(TagTypeDB.class)) {
            return "TagTypeDB";
        } else if (clazz.equals(DepartmentsDB.class)) {
            return "DepartmentsDB";
        } else if (clazz.equals(DeviceDB.class)) {
            return "DeviceDB";
        } else if (clazz.equals(FormFieldDB.class)) {
            return "FormFieldDB";
        } else if (clazz.equals(FormResponseTierDB.class)) {
            return "FormResponseTierDB";
        } else if (clazz.equals(ThreadAttachmentDB.class)) {
            return "ThreadAttachmentDB";
        } else if (clazz.equals(FormDBv2.class)) {
            return "FormDBv2";
        } else if (clazz.equals(ThreadDB.class)) {
            return "ThreadDB";
        } else if (clazz.equals(QuickReplyItem.class)) {
            return "QuickReplyItem";
        } else if (clazz.equals(TaskDB.class)) {
            return "TaskDB";
        } else if (clazz.equals(ThreadUnreadDB.class)) {
            return "ThreadUnreadDB";
        } else if (clazz.equals(CheckListItemDB.class)) {
            return "CheckListItemDB";
        } else if (clazz.equals(FormFieldMetaDB.class)) {
            return "FormFieldMetaDB";
        } else if (clazz.equals(TaskUnReadCountDB.class)) {
            return "TaskUnReadCountDB";
        } else if (clazz.equals(QuickReplyItemData.class)) {
            return "QuickReplyItemData";
        } else if (clazz.equals(AttachmentDB.class)) {
            return "AttachmentDB";
        } else if (clazz.equals(PollResponseDB.class)) {
            return "PollResponseDB";
        } else if (clazz.equals(RealmString.class)) {
            return "RealmString";
        } else if (clazz.equals(FormSignature.class)) {
            return "FormSignature";
        } else if (clazz.equals(TaskOwnerDB.class)) {
            return "TaskOwnerDB";
        } else if (clazz.equals(MessageHoleDB.class)) {
            return "MessageHoleDB";
        } else if (clazz.equals(TaskAssigneeDB.class)) {
            return "TaskAssigneeDB";
        } else if (clazz.equals(QuickReply.class)) {
            return "QuickReply";
        } else if (clazz.equals(ReplyToMetaData.class)) {
            return "ReplyToMetaData";
        } else if (clazz.equals(LeaderboardUserDB.class)) {
            return "LeaderboardUserDB";
        } else if (clazz.equals(NetworkDB.class)) {
            return "NetworkDB";
        } else if (clazz.equals(GroupUserDB.class)) {
            return "GroupUserDB";
        } else if (clazz.equals(TaskTagDB.class)) {
            return "TaskTagDB";
        } else if (clazz.equals(TaskTagIndexDB.class)) {
            return "TaskTagIndexDB";
        } else if (clazz.equals(UserDB.class)) {
            return "UserDB";
        } else if (clazz.equals(FormFieldMetaOptionsDB.class)) {
            return "FormFieldMetaOptionsDB";
        } else if (clazz.equals(UserPermissionDB.class)) {
            return "UserPermissionDB";
        } else if (clazz.equals(MessageDB.class)) {
            return "MessageDB";
        } else if (clazz.equals(PollDB.class)) {
            return "PollDB";
        } else if (clazz.equals(CommendationTypeDB.class)) {
            return "CommendationTypeDB";
        } else if (clazz.equals(UploadMediaDB.class)) {
            return "UploadMediaDB";
        } else if (clazz.equals(AssigneeDB.class)) {
            return "AssigneeDB";
        } else if (clazz.equals(DynamicValueDB.class)) {
            return "DynamicValueDB";
        } else if (clazz.equals(FormResponseDataDB.class)) {
            return "FormResponseDataDB";
        } else if (clazz.equals(FormResponderDB.class)) {
            return "FormResponderDB";
        } else if (clazz.equals(UserProfileFieldDB.class)) {
            return "UserProfileFieldDB";
        } else if (clazz.equals(RealmKeyValueArray.class)) {
            return "RealmKeyValueArray";
        } else if (clazz.equals(RealmKeyValue.class)) {
            return "RealmKeyValue";
        } else if (clazz.equals(GroupSettingsDB.class)) {
            return "GroupSettingsDB";
        } else if (clazz.equals(PollOptionDB.class)) {
            return "PollOptionDB";
        } else if (clazz.equals(RealmInteger.class)) {
            return "RealmInteger";
        } else if (clazz.equals(CommendationDB.class)) {
            return "CommendationDB";
        } else if (clazz.equals(CustomValueDB.class)) {
            return "CustomValueDB";
        } else if (clazz.equals(RealmKeyValueObject.class)) {
            return "RealmKeyValueObject";
        } else if (clazz.equals(GsonCacheDB.class)) {
            return "GsonCacheDB";
        } else if (clazz.equals(MetaDB.class)) {
            return "MetaDB";
        } else if (clazz.equals(Indices.class)) {
            return "Indices";
        } else if (clazz.equals(Mention.class)) {
            return "Mention";
        } else if (clazz.equals(ThreadInfoDB.class)) {
            return "ThreadInfoDB";
        } else if (clazz.equals(MediaInfoDB.class)) {
            return "MediaInfoDB";
        } else if (clazz.equals(TaskAttachmentDB.class)) {
            return "TaskAttachmentDB";
        } else if (clazz.equals(AssigneeMetaDB.class)) {
            return "AssigneeMetaDB";
        } else if (clazz.equals(TaskMetaDB.class)) {
            return "TaskMetaDB";
        } else if (clazz.equals(AttachmentMetaDB.class)) {
            return "AttachmentMetaDB";
        } else if (clazz.equals(AttachmentParameter.class)) {
            return "AttachmentParameter";
        } else if (clazz.equals(StickerDB.class)) {
            return "StickerDB";
        } else if (clazz.equals(StickerPackDB.class)) {
            return "StickerPackDB";
        } else if (clazz.equals(HubMemberDB.class)) {
            return "HubMemberDB";
        } else if (clazz.equals(ExternalUserDB.class)) {
            return "ExternalUserDB";
        } else if (clazz.equals(ExternalNetworkDB.class)) {
            return "ExternalNetworkDB";
        } else if (clazz.equals(UrlMeta.class)) {
            return "UrlMeta";
        } else if (clazz.equals(Url.class)) {
            return "Url";
        } else if (clazz.equals(ReplyTo.class)) {
            return "ReplyTo";
        } else if (clazz.equals(MessageTranslation.class)) {
            return "MessageTranslation";
        } else if (clazz.equals(MessageLocalizationDB.class)) {
            return "MessageLocalizationDB";
        } else if (clazz.equals(BotMessageAction.class)) {
            return "BotMessageAction";
        } else if (clazz.equals(BotMessageArea.class)) {
            return "BotMessageArea";
        } else if (clazz.equals(BotMessageColumn.class)) {
            return "BotMessageColumn";
        } else if (clazz.equals(BotMessageQuickReplyItem.class)) {
            return "BotMessageQuickReplyItem";
        } else if (clazz.equals(BotMessageTemplate.class)) {
            return "BotMessageTemplate";
        } else if (clazz.equals(BotMessageMeta.class)) {
            return "BotMessageMeta";
        } else if (clazz.equals(BotMessageBaseSize.class)) {
            return "BotMessageBaseSize";
        } else if (clazz.equals(BotMessageQuickReply.class)) {
            return "BotMessageQuickReply";
        } else if (clazz.equals(MessageDraft.class)) {
            return "MessageDraft";
        } else if (clazz.equals(TimeZoneEntity.class)) {
            return "TimeZoneEntity";
        } else if (clazz.equals(WorkHoursEntity.class)) {
            return "WorkHoursEntity";
        } else if (clazz.equals(CheckInDirectReportUserEntity.class)) {
            return "CheckInDirectReportUserEntity";
        } else if (clazz.equals(CheckInActorEntity.class)) {
            return "CheckInActorEntity";
        } else if (clazz.equals(CheckInUserVisitedEntity.class)) {
            return "CheckInUserVisitedEntity";
        } else if (clazz.equals(CheckInManagerEntity.class)) {
            return "CheckInManagerEntity";
        } else if (clazz.equals(CheckInNotificationEntity.class)) {
            return "CheckInNotificationEntity";
        } else if (clazz.equals(CheckInLastActionEntity.class)) {
            return "CheckInLastActionEntity";
        } else if (clazz.equals(ChatListBanner.class)) {
            return "ChatListBanner";
        } else if (clazz.equals(ChatListBannerData.class)) {
            return "ChatListBannerData";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }
}
