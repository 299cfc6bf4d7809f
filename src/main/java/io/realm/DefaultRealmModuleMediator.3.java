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
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

/**
 * Maps every model class in the schema to its generated proxy. A model class without a branch
 * below cannot have its column info built, so adding a model class means adding a matching branch
 * here.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns the column info that the model's generated proxy builds against the given schema.
     * The schema is passed through unchanged; this method only dispatches. Exactly one branch
     * runs, and any class not listed ends in the thrown exception at the bottom, so the method
     * never returns null.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo mutableRealmSchema) {
        // Runs before any comparison, so the base class's argument check applies before dispatch.
        // Without it, a null class would reach the first equals call instead.
        checkClass(clazz);

        // Matching uses Class.equals, which is exact. A subclass of a model does not match its
        // parent's branch. A generated proxy class does not match either, so passing getClass() of
        // a managed object falls through to the exception; pass the model class itself. Since each
        // class can match only one branch, the order of branches does not change the result, only
        // how many comparisons run before a match. If a class were listed twice, the later branch
        // could never be reached.
        if (clazz.equals(DEK.class)) {
            // The proxy name is the model's full class name with dots turned into underscores,
            // followed by RealmProxy. For example, com.syvavia.crypto.kms.DEK becomes
            // com_syvavia_crypto_kms_DEKRealmProxy.
            return com_syvavia_crypto_kms_DEKRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(KEK.class)) {
            return com_syvavia_crypto_kms_KEKRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(MediaComponent.class)) {
            return com_syvavia_card_model_MediaComponentRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(MediaComponentData.class)) {
            return com_syvavia_card_model_MediaComponentDataRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(ComponentJobDB.class)) {
            return com_syvavia_card_data_realm_ComponentJobDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(CardActivityAttachmentDB.class)) {
            return com_syvavia_card_data_realm_CardActivityAttachmentDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(CardDB.class)) {
            return com_syvavia_card_data_realm_CardDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(ComponentDataDB.class)) {
            return com_syvavia_card_data_realm_ComponentDataDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(ComponentDB.class)) {
            return com_syvavia_card_data_realm_ComponentDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(CardContactDB.class)) {
            return com_syvavia_card_data_realm_CardContactDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(CardActivityDB.class)) {
            return com_syvavia_card_data_realm_CardActivityDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(CardUserDB.class)) {
            return com_syvavia_card_data_realm_CardUserDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(CardActivityMetaDB.class)) {
            return com_syvavia_card_data_realm_CardActivityMetaDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(ContactIndexListDB.class)) {
            return com_syvavia_contacts_model_ContactIndexListDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(ContactIndexDB.class)) {
            return com_syvavia_contacts_model_ContactIndexDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(ContactDB.class)) {
            return com_syvavia_contacts_model_ContactDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(AcknowledgeUserDB.class)) {
            return com_syvavia_acknowledge_model_AcknowledgeUserDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(LocalThreadSegment.class)) {
            return com_syvavia_message_model_LocalThreadSegmentRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(NotificationSettingsDB.class)) {
            return com_syvavia_Models_NotificationSettingsDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(TagDB.class)) {
            return com_syvavia_Models_TagDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(GroupGlobalSettingsDB.class)) {
            return com_syvavia_Models_GroupGlobalSettingsDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(AccountDB.class)) {
            return com_syvavia_Models_AccountDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(FormResponseDB.class)) {
            return com_syvavia_Models_FormResponseDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(ReplyToUser.class)) {
            return com_syvavia_Models_ReplyToUserRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(GroupDB.class)) {
            return com_syvavia_Models_GroupDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(FormTemplateDBv2.class)) {
            return com_syvavia_Models_FormTemplateDBv2RealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(ReplyToData.class)) {
            return com_syvavia_Models_ReplyToDataRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(UnlockBoardDB.class)) {
            return com_syvavia_Models_UnlockBoardDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(TagTypeDB.class)) {
            return com_syvavia_Models_TagTypeDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(DepartmentsDB.class)) {
            return com_syvavia_Models_DepartmentsDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(DeviceDB.class)) {
            return com_syvavia_Models_DeviceDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(FormFieldDB.class)) {
            return com_syvavia_Models_FormFieldDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(FormResponseTierDB.class)) {
            return com_syvavia_Models_FormResponseTierDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(ThreadAttachmentDB.class)) {
            return com_syvavia_Models_ThreadAttachmentDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(FormDBv2.class)) {
            return com_syvavia_Models_FormDBv2RealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(ThreadDB.class)) {
            return com_syvavia_Models_ThreadDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(QuickReplyItem.class)) {
            return com_syvavia_Models_QuickReplyItemRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(TaskDB.class)) {
            return com_syvavia_Models_TaskDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(ThreadUnreadDB.class)) {
            return com_syvavia_Models_ThreadUnreadDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(CheckListItemDB.class)) {
            return com_syvavia_Models_CheckListItemDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(FormFieldMetaDB.class)) {
            return com_syvavia_Models_FormFieldMetaDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(TaskUnReadCountDB.class)) {
            return com_syvavia_Models_TaskUnReadCountDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(QuickReplyItemData.class)) {
            return com_syvavia_Models_QuickReplyItemDataRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(AttachmentDB.class)) {
            return com_syvavia_Models_AttachmentDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(PollResponseDB.class)) {
            return com_syvavia_Models_PollResponseDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(RealmString.class)) {
            return com_syvavia_Models_RealmStringRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(FormSignature.class)) {
            return com_syvavia_Models_FormSignatureRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(TaskOwnerDB.class)) {
            return com_syvavia_Models_TaskOwnerDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(MessageHoleDB.class)) {
            return com_syvavia_Models_MessageHoleDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(TaskAssigneeDB.class)) {
            return com_syvavia_Models_TaskAssigneeDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(QuickReply.class)) {
            return com_syvavia_Models_QuickReplyRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(ReplyToMetaData.class)) {
            return com_syvavia_Models_ReplyToMetaDataRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(LeaderboardUserDB.class)) {
            return com_syvavia_Models_LeaderboardUserDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(NetworkDB.class)) {
            return com_syvavia_Models_NetworkDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(GroupUserDB.class)) {
            return com_syvavia_Models_GroupUserDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(TaskTagDB.class)) {
            return com_syvavia_Models_TaskTagDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(TaskTagIndexDB.class)) {
            return com_syvavia_Models_TaskTagIndexDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(UserDB.class)) {
            return com_syvavia_Models_UserDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(FormFieldMetaOptionsDB.class)) {
            return com_syvavia_Models_FormFieldMetaOptionsDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(UserPermissionDB.class)) {
            return com_syvavia_Models_UserPermissionDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(MessageDB.class)) {
            return com_syvavia_Models_MessageDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(PollDB.class)) {
            return com_syvavia_Models_PollDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(CommendationTypeDB.class)) {
            return com_syvavia_Models_CommendationTypeDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(UploadMediaDB.class)) {
            return com_syvavia_Models_UploadMediaDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(AssigneeDB.class)) {
            return com_syvavia_Models_AssigneeDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(DynamicValueDB.class)) {
            return com_syvavia_Models_DynamicValueDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(FormResponseDataDB.class)) {
            return com_syvavia_Models_request_FormResponseDataDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(FormResponderDB.class)) {
            return com_syvavia_Models_FormResponderDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(UserProfileFieldDB.class)) {
            return com_syvavia_Models_UserProfileFieldDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(RealmKeyValueArray.class)) {
            return com_syvavia_Models_RealmKeyValueArrayRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(RealmKeyValue.class)) {
            return com_syvavia_Models_RealmKeyValueRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(GroupSettingsDB.class)) {
            return com_syvavia_Models_GroupSettingsDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(PollOptionDB.class)) {
            return com_syvavia_Models_PollOptionDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(RealmInteger.class)) {
            return com_syvavia_Models_RealmIntegerRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(CommendationDB.class)) {
            return com_syvavia_Models_CommendationDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(CustomValueDB.class)) {
            return com_syvavia_Models_CustomValueDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(RealmKeyValueObject.class)) {
            return com_syvavia_Models_RealmKeyValueObjectRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(GsonCacheDB.class)) {
            return com_syvavia_common_model_GsonCacheDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(MetaDB.class)) {
            return com_syvavia_thread__model_MetaDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(Indices.class)) {
            return com_syvavia_thread__view_IndicesRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(Mention.class)) {
            return com_syvavia_thread__view_MentionRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(ThreadInfoDB.class)) {
            return com_syvavia_chatv2_model_ThreadInfoDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(MediaInfoDB.class)) {
            return com_syvavia_chatv2_model_MediaInfoDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(TaskAttachmentDB.class)) {
            return com_syvavia_task_model_v2_TaskAttachmentDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(AssigneeMetaDB.class)) {
            return com_syvavia_task_model_v2_AssigneeMetaDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(TaskMetaDB.class)) {
            return com_syvavia_task_model_v2_TaskMetaDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(AttachmentMetaDB.class)) {
            return com_syvavia_task_model_v2_AttachmentMetaDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(AttachmentParameter.class)) {
            return com_syvavia_task_model_v2_AttachmentParameterRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(StickerDB.class)) {
            return com_syvavia_model_StickerDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(StickerPackDB.class)) {
            return com_syvavia_model_StickerPackDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(HubMemberDB.class)) {
            return com_syvavia_hub_HubMemberDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(ExternalUserDB.class)) {
            return com_syvavia_internetwork_model_ExternalUserDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(ExternalNetworkDB.class)) {
            return com_syvavia_internetwork_model_ExternalNetworkDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(UrlMeta.class)) {
            return com_syvavia_Models_UrlMetaRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(Url.class)) {
            return com_syvavia_Models_UrlRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(ReplyTo.class)) {
            return com_syvavia_Models_ReplyToRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(MessageTranslation.class)) {
            return com_syvavia_thread__model_MessageTranslationRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(MessageLocalizationDB.class)) {
            return com_syvavia_thread__model_MessageLocalizationDBRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(BotMessageAction.class)) {
            return com_syvavia_thread__model_bot_BotMessageActionRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(BotMessageArea.class)) {
            return com_syvavia_thread__model_bot_BotMessageAreaRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(BotMessageColumn.class)) {
            return com_syvavia_thread__model_bot_BotMessageColumnRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(BotMessageQuickReplyItem.class)) {
            return com_syvavia_thread__model_bot_BotMessageQuickReplyItemRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(BotMessageTemplate.class)) {
            return com_syvavia_thread__model_bot_BotMessageTemplateRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(BotMessageMeta.class)) {
            return com_syvavia_thread__model_bot_BotMessageMetaRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(BotMessageBaseSize.class)) {
            return com_syvavia_thread__model_bot_BotMessageBaseSizeRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(BotMessageQuickReply.class)) {
            return com_syvavia_thread__model_bot_BotMessageQuickReplyRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(MessageDraft.class)) {
            return com_syvavia_data_messagedraft_MessageDraftRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(TimeZoneEntity.class)) {
            return com_syvavia_data_timezone_entity_TimeZoneEntityRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(WorkHoursEntity.class)) {
            return com_syvavia_data_workhours_entity_WorkHoursEntityRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(CheckInDirectReportUserEntity.class)) {
            return com_syvavia_data_checkin_entity_CheckInDirectReportUserEntityRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(CheckInActorEntity.class)) {
            return com_syvavia_data_checkin_entity_CheckInActorEntityRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(CheckInUserVisitedEntity.class)) {
            return com_syvavia_data_checkin_entity_CheckInUserVisitedEntityRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(CheckInManagerEntity.class)) {
            return com_syvavia_data_checkin_entity_CheckInManagerEntityRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(CheckInNotificationEntity.class)) {
            return com_syvavia_data_checkin_entity_CheckInNotificationEntityRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(CheckInLastActionEntity.class)) {
            return com_syvavia_data_checkin_entity_CheckInLastActionEntityRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(ChatListBanner.class)) {
            return com_syvavia_presentation_chatlist_renderer_banner_ChatListBannerRealmProxy.createColumnInfo(mutableRealmSchema);
        } else if (clazz.equals(ChatListBannerData.class)) {
            return com_syvavia_presentation_chatlist_renderer_banner_ChatListBannerDataRealmProxy.createColumnInfo(mutableRealmSchema);
        } else {
            // The exception is built by the base class and thrown here, so a class missing from
            // this chain fails loudly instead of getting empty column info.
            throw getMissingProxyClassException(clazz);
        }
    }

}
