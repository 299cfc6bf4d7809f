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
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds, among others, the method that builds the map from each Realm model
 * class to its expected object schema info.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Builds a new map on every call. It pairs each model class in this module with the object
     * schema info that class's proxy reports as expected. A model class with no entry here has no
     * expected schema from this mediator, so every persisted class needs exactly one line below.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The capacity of 117 equals the number of put calls below, one per model class. Keep the
        // count in step when a model class is added or removed.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(117);
        // Each key is a distinct Class object. A second put for the same class would silently
        // replace the first entry rather than add one, so each class should appear only once.
        // Insertion order has no effect on lookups, and HashMap does not keep it when iterating,
        // so lines can be added anywhere in the list.
        map.put(DEK.class, com_syvavia_crypto_kms_DEKRealmProxy.getExpectedObjectSchemaInfo());
        map.put(KEK.class, com_syvavia_crypto_kms_KEKRealmProxy.getExpectedObjectSchemaInfo());
        // The card classes are imported from two packages, card.model and card.data.realm. Each
        // proxy name follows its own class's package, not a shared card prefix.
        map.put(MediaComponent.class, com_syvavia_card_model_MediaComponentRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MediaComponentData.class, com_syvavia_card_model_MediaComponentDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ComponentJobDB.class, com_syvavia_card_data_realm_ComponentJobDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CardActivityAttachmentDB.class, com_syvavia_card_data_realm_CardActivityAttachmentDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CardDB.class, com_syvavia_card_data_realm_CardDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ComponentDataDB.class, com_syvavia_card_data_realm_ComponentDataDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ComponentDB.class, com_syvavia_card_data_realm_ComponentDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CardContactDB.class, com_syvavia_card_data_realm_CardContactDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CardActivityDB.class, com_syvavia_card_data_realm_CardActivityDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CardUserDB.class, com_syvavia_card_data_realm_CardUserDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CardActivityMetaDB.class, com_syvavia_card_data_realm_CardActivityMetaDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ContactIndexListDB.class, com_syvavia_contacts_model_ContactIndexListDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ContactIndexDB.class, com_syvavia_contacts_model_ContactIndexDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ContactDB.class, com_syvavia_contacts_model_ContactDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AcknowledgeUserDB.class, com_syvavia_acknowledge_model_AcknowledgeUserDBRealmProxy.getExpectedObjectSchemaInfo());
        // LocalThreadSegment comes from the message.model package. Its proxy therefore starts with
        // com_syvavia_message_model_ rather than the Models prefix used by most classes in this
        // list.
        map.put(LocalThreadSegment.class, com_syvavia_message_model_LocalThreadSegmentRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NotificationSettingsDB.class, com_syvavia_Models_NotificationSettingsDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TagDB.class, com_syvavia_Models_TagDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GroupGlobalSettingsDB.class, com_syvavia_Models_GroupGlobalSettingsDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AccountDB.class, com_syvavia_Models_AccountDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FormResponseDB.class, com_syvavia_Models_FormResponseDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ReplyToUser.class, com_syvavia_Models_ReplyToUserRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GroupDB.class, com_syvavia_Models_GroupDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FormTemplateDBv2.class, com_syvavia_Models_FormTemplateDBv2RealmProxy.getExpectedObjectSchemaInfo());
        map.put(ReplyToData.class, com_syvavia_Models_ReplyToDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UnlockBoardDB.class, com_syvavia_Models_UnlockBoardDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TagTypeDB.class, com_syvavia_Models_TagTypeDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DepartmentsDB.class, com_syvavia_Models_DepartmentsDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeviceDB.class, com_syvavia_Models_DeviceDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FormFieldDB.class, com_syvavia_Models_FormFieldDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FormResponseTierDB.class, com_syvavia_Models_FormResponseTierDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ThreadAttachmentDB.class, com_syvavia_Models_ThreadAttachmentDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FormDBv2.class, com_syvavia_Models_FormDBv2RealmProxy.getExpectedObjectSchemaInfo());
        map.put(ThreadDB.class, com_syvavia_Models_ThreadDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(QuickReplyItem.class, com_syvavia_Models_QuickReplyItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TaskDB.class, com_syvavia_Models_TaskDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ThreadUnreadDB.class, com_syvavia_Models_ThreadUnreadDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CheckListItemDB.class, com_syvavia_Models_CheckListItemDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FormFieldMetaDB.class, com_syvavia_Models_FormFieldMetaDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TaskUnReadCountDB.class, com_syvavia_Models_TaskUnReadCountDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(QuickReplyItemData.class, com_syvavia_Models_QuickReplyItemDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AttachmentDB.class, com_syvavia_Models_AttachmentDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PollResponseDB.class, com_syvavia_Models_PollResponseDBRealmProxy.getExpectedObjectSchemaInfo());
        // RealmString, RealmInteger and the RealmKeyValue classes wrap values inside Realm
        // objects, yet each needs its own entry like any other model class. They are listed under
        // the Models prefix because that is the package they are imported from.
        map.put(RealmString.class, com_syvavia_Models_RealmStringRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FormSignature.class, com_syvavia_Models_FormSignatureRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TaskOwnerDB.class, com_syvavia_Models_TaskOwnerDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MessageHoleDB.class, com_syvavia_Models_MessageHoleDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TaskAssigneeDB.class, com_syvavia_Models_TaskAssigneeDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(QuickReply.class, com_syvavia_Models_QuickReplyRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ReplyToMetaData.class, com_syvavia_Models_ReplyToMetaDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LeaderboardUserDB.class, com_syvavia_Models_LeaderboardUserDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(NetworkDB.class, com_syvavia_Models_NetworkDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GroupUserDB.class, com_syvavia_Models_GroupUserDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TaskTagDB.class, com_syvavia_Models_TaskTagDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TaskTagIndexDB.class, com_syvavia_Models_TaskTagIndexDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UserDB.class, com_syvavia_Models_UserDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FormFieldMetaOptionsDB.class, com_syvavia_Models_FormFieldMetaOptionsDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UserPermissionDB.class, com_syvavia_Models_UserPermissionDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MessageDB.class, com_syvavia_Models_MessageDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PollDB.class, com_syvavia_Models_PollDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CommendationTypeDB.class, com_syvavia_Models_CommendationTypeDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UploadMediaDB.class, com_syvavia_Models_UploadMediaDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AssigneeDB.class, com_syvavia_Models_AssigneeDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DynamicValueDB.class, com_syvavia_Models_DynamicValueDBRealmProxy.getExpectedObjectSchemaInfo());
        // FormResponseDataDB sits in the Models.request subpackage, so its proxy name carries the
        // extra "request_" segment. Moving a model class to another package changes the proxy
        // name, and this line must change with it.
        map.put(FormResponseDataDB.class, com_syvavia_Models_request_FormResponseDataDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FormResponderDB.class, com_syvavia_Models_FormResponderDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UserProfileFieldDB.class, com_syvavia_Models_UserProfileFieldDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmKeyValueArray.class, com_syvavia_Models_RealmKeyValueArrayRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmKeyValue.class, com_syvavia_Models_RealmKeyValueRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GroupSettingsDB.class, com_syvavia_Models_GroupSettingsDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PollOptionDB.class, com_syvavia_Models_PollOptionDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmInteger.class, com_syvavia_Models_RealmIntegerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CommendationDB.class, com_syvavia_Models_CommendationDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CustomValueDB.class, com_syvavia_Models_CustomValueDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(RealmKeyValueObject.class, com_syvavia_Models_RealmKeyValueObjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GsonCacheDB.class, com_syvavia_common_model_GsonCacheDBRealmProxy.getExpectedObjectSchemaInfo());
        // The proxy class name is the full package and class name with every dot turned into an
        // underscore, followed by "RealmProxy". So com.syvavia.thread_.model.MetaDB becomes
        // com_syvavia_thread__model_MetaDBRealmProxy, with a double underscore because the package
        // segment "thread_" already ends in one. The entries below for Indices, Mention and the
        // bot classes follow the same rule.
        map.put(MetaDB.class, com_syvavia_thread__model_MetaDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Indices.class, com_syvavia_thread__view_IndicesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Mention.class, com_syvavia_thread__view_MentionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ThreadInfoDB.class, com_syvavia_chatv2_model_ThreadInfoDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MediaInfoDB.class, com_syvavia_chatv2_model_MediaInfoDBRealmProxy.getExpectedObjectSchemaInfo());
        // The task v2 classes keep the "v2" package segment in their proxy names, for example
        // com_syvavia_task_model_v2_TaskMetaDBRealmProxy.
        map.put(TaskAttachmentDB.class, com_syvavia_task_model_v2_TaskAttachmentDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AssigneeMetaDB.class, com_syvavia_task_model_v2_AssigneeMetaDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TaskMetaDB.class, com_syvavia_task_model_v2_TaskMetaDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AttachmentMetaDB.class, com_syvavia_task_model_v2_AttachmentMetaDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AttachmentParameter.class, com_syvavia_task_model_v2_AttachmentParameterRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StickerDB.class, com_syvavia_model_StickerDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StickerPackDB.class, com_syvavia_model_StickerPackDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(HubMemberDB.class, com_syvavia_hub_HubMemberDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ExternalUserDB.class, com_syvavia_internetwork_model_ExternalUserDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ExternalNetworkDB.class, com_syvavia_internetwork_model_ExternalNetworkDBRealmProxy.getExpectedObjectSchemaInfo());
        // Url and UrlMeta are imported from Models even though they appear after the internetwork
        // entries. That placement has no effect because the map does not depend on order.
        map.put(UrlMeta.class, com_syvavia_Models_UrlMetaRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Url.class, com_syvavia_Models_UrlRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ReplyTo.class, com_syvavia_Models_ReplyToRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MessageTranslation.class, com_syvavia_thread__model_MessageTranslationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MessageLocalizationDB.class, com_syvavia_thread__model_MessageLocalizationDBRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BotMessageAction.class, com_syvavia_thread__model_bot_BotMessageActionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BotMessageArea.class, com_syvavia_thread__model_bot_BotMessageAreaRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BotMessageColumn.class, com_syvavia_thread__model_bot_BotMessageColumnRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BotMessageQuickReplyItem.class, com_syvavia_thread__model_bot_BotMessageQuickReplyItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BotMessageTemplate.class, com_syvavia_thread__model_bot_BotMessageTemplateRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BotMessageMeta.class, com_syvavia_thread__model_bot_BotMessageMetaRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BotMessageBaseSize.class, com_syvavia_thread__model_bot_BotMessageBaseSizeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BotMessageQuickReply.class, com_syvavia_thread__model_bot_BotMessageQuickReplyRealmProxy.getExpectedObjectSchemaInfo());
        // The classes from here on live under com.syvavia.data and com.syvavia.presentation. Their
        // proxy names are correspondingly long, such as
        // com_syvavia_data_checkin_entity_CheckInActorEntityRealmProxy for CheckInActorEntity.
        map.put(MessageDraft.class, com_syvavia_data_messagedraft_MessageDraftRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TimeZoneEntity.class, com_syvavia_data_timezone_entity_TimeZoneEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(WorkHoursEntity.class, com_syvavia_data_workhours_entity_WorkHoursEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CheckInDirectReportUserEntity.class, com_syvavia_data_checkin_entity_CheckInDirectReportUserEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CheckInActorEntity.class, com_syvavia_data_checkin_entity_CheckInActorEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CheckInUserVisitedEntity.class, com_syvavia_data_checkin_entity_CheckInUserVisitedEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CheckInManagerEntity.class, com_syvavia_data_checkin_entity_CheckInManagerEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CheckInNotificationEntity.class, com_syvavia_data_checkin_entity_CheckInNotificationEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CheckInLastActionEntity.class, com_syvavia_data_checkin_entity_CheckInLastActionEntityRealmProxy.getExpectedObjectSchemaInfo());
        // ChatListBanner and ChatListBannerData sit in a presentation package but are still Realm
        // model classes. Both need an entry here like the data-layer classes.
        map.put(ChatListBanner.class, com_syvavia_presentation_chatlist_renderer_banner_ChatListBannerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ChatListBannerData.class, com_syvavia_presentation_chatlist_renderer_banner_ChatListBannerDataRealmProxy.getExpectedObjectSchemaInfo());
        // The returned HashMap is a fresh, mutable instance. Changes a caller makes to it do not
        // carry over to later calls.
        return map;
    }

}
