package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;

/*
 * Module mediator that maps each model class to its generated Realm proxy.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Builds the proxy object for one model class, bound to the given realm, row and column info.
     * clazz must match a listed model class exactly; any other class ends in an exception, never a
     * null return.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The same context object is filled before construction and cleared afterwards. Object
        // creation that shares it must not overlap on one thread, or the inner call's clear would
        // wipe the outer call's values.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Everything that can throw, including the realm cast and checkClass, runs inside this
        // try, so the context is cleared on every path out.
        try {
            // This must run before any proxy is constructed below: the new instance reads its
            // realm, row, column info, default-value flag and excluded fields from this context
            // while it is being constructed. baseRealm is cast here, so a value that is not a
            // BaseRealm fails with ClassCastException before any proxy exists.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Runs after the context is set but still inside the try, so if it throws, the finally
            // block still clears what was just stored.
            checkClass(clazz);

            // Matching uses equals, not isAssignableFrom, so only the exact model class is
            // accepted. A subclass or a proxy class passed as clazz matches no branch and reaches
            // the exception below. Each model class appears once, so the order of branches does
            // not change the result; a model class left out of this chain fails only at runtime,
            // when first instantiated. clazz.cast succeeds because each proxy named here extends
            // the model class it is paired with; pairing a class with another model's proxy would
            // throw ClassCastException here instead.
            if (clazz.equals(com.syvavia.crypto.kms.DEK.class)) {
                return clazz.cast(new com_syvavia_crypto_kms_DEKRealmProxy());
            } else if (clazz.equals(com.syvavia.crypto.kms.KEK.class)) {
                return clazz.cast(new com_syvavia_crypto_kms_KEKRealmProxy());
            } else if (clazz.equals(com.syvavia.card.model.MediaComponent.class)) {
                return clazz.cast(new com_syvavia_card_model_MediaComponentRealmProxy());
            } else if (clazz.equals(com.syvavia.card.model.MediaComponentData.class)) {
                return clazz.cast(new com_syvavia_card_model_MediaComponentDataRealmProxy());
            } else if (clazz.equals(com.syvavia.card.data.realm.ComponentJobDB.class)) {
                return clazz.cast(new com_syvavia_card_data_realm_ComponentJobDBRealmProxy());
            } else if (clazz.equals(com.syvavia.card.data.realm.CardActivityAttachmentDB.class)) {
                return clazz.cast(new com_syvavia_card_data_realm_CardActivityAttachmentDBRealmProxy());
            } else if (clazz.equals(com.syvavia.card.data.realm.CardDB.class)) {
                return clazz.cast(new com_syvavia_card_data_realm_CardDBRealmProxy());
            } else if (clazz.equals(com.syvavia.card.data.realm.ComponentDataDB.class)) {
                return clazz.cast(new com_syvavia_card_data_realm_ComponentDataDBRealmProxy());
            } else if (clazz.equals(com.syvavia.card.data.realm.ComponentDB.class)) {
                return clazz.cast(new com_syvavia_card_data_realm_ComponentDBRealmProxy());
            } else if (clazz.equals(com.syvavia.card.data.realm.CardContactDB.class)) {
                return clazz.cast(new com_syvavia_card_data_realm_CardContactDBRealmProxy());
            } else if (clazz.equals(com.syvavia.card.data.realm.CardActivityDB.class)) {
                return clazz.cast(new com_syvavia_card_data_realm_CardActivityDBRealmProxy());
            } else if (clazz.equals(com.syvavia.card.data.realm.CardUserDB.class)) {
                return clazz.cast(new com_syvavia_card_data_realm_CardUserDBRealmProxy());
            } else if (clazz.equals(com.syvavia.card.data.realm.CardActivityMetaDB.class)) {
                return clazz.cast(new com_syvavia_card_data_realm_CardActivityMetaDBRealmProxy());
            } else if (clazz.equals(com.syvavia.contacts.model.ContactIndexListDB.class)) {
                return clazz.cast(new com_syvavia_contacts_model_ContactIndexListDBRealmProxy());
            } else if (clazz.equals(com.syvavia.contacts.model.ContactIndexDB.class)) {
                return clazz.cast(new com_syvavia_contacts_model_ContactIndexDBRealmProxy());
            } else if (clazz.equals(com.syvavia.contacts.model.ContactDB.class)) {
                return clazz.cast(new com_syvavia_contacts_model_ContactDBRealmProxy());
            } else if (clazz.equals(com.syvavia.acknowledge.model.AcknowledgeUserDB.class)) {
                return clazz.cast(new com_syvavia_acknowledge_model_AcknowledgeUserDBRealmProxy());
            } else if (clazz.equals(com.syvavia.message.model.LocalThreadSegment.class)) {
                return clazz.cast(new com_syvavia_message_model_LocalThreadSegmentRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.NotificationSettingsDB.class)) {
                return clazz.cast(new com_syvavia_Models_NotificationSettingsDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.TagDB.class)) {
                return clazz.cast(new com_syvavia_Models_TagDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.GroupGlobalSettingsDB.class)) {
                return clazz.cast(new com_syvavia_Models_GroupGlobalSettingsDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.AccountDB.class)) {
                return clazz.cast(new com_syvavia_Models_AccountDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.FormResponseDB.class)) {
                return clazz.cast(new com_syvavia_Models_FormResponseDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.ReplyToUser.class)) {
                return clazz.cast(new com_syvavia_Models_ReplyToUserRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.GroupDB.class)) {
                return clazz.cast(new com_syvavia_Models_GroupDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.FormTemplateDBv2.class)) {
                return clazz.cast(new com_syvavia_Models_FormTemplateDBv2RealmProxy());
            } else if (clazz.equals(com.syvavia.Models.ReplyToData.class)) {
                return clazz.cast(new com_syvavia_Models_ReplyToDataRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.UnlockBoardDB.class)) {
                return clazz.cast(new com_syvavia_Models_UnlockBoardDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.TagTypeDB.class)) {
                return clazz.cast(new com_syvavia_Models_TagTypeDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.DepartmentsDB.class)) {
                return clazz.cast(new com_syvavia_Models_DepartmentsDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.DeviceDB.class)) {
                return clazz.cast(new com_syvavia_Models_DeviceDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.FormFieldDB.class)) {
                return clazz.cast(new com_syvavia_Models_FormFieldDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.FormResponseTierDB.class)) {
                return clazz.cast(new com_syvavia_Models_FormResponseTierDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.ThreadAttachmentDB.class)) {
                return clazz.cast(new com_syvavia_Models_ThreadAttachmentDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.FormDBv2.class)) {
                return clazz.cast(new com_syvavia_Models_FormDBv2RealmProxy());
            } else if (clazz.equals(com.syvavia.Models.ThreadDB.class)) {
                return clazz.cast(new com_syvavia_Models_ThreadDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.QuickReplyItem.class)) {
                return clazz.cast(new com_syvavia_Models_QuickReplyItemRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.TaskDB.class)) {
                return clazz.cast(new com_syvavia_Models_TaskDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.ThreadUnreadDB.class)) {
                return clazz.cast(new com_syvavia_Models_ThreadUnreadDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.CheckListItemDB.class)) {
                return clazz.cast(new com_syvavia_Models_CheckListItemDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.FormFieldMetaDB.class)) {
                return clazz.cast(new com_syvavia_Models_FormFieldMetaDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.TaskUnReadCountDB.class)) {
                return clazz.cast(new com_syvavia_Models_TaskUnReadCountDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.QuickReplyItemData.class)) {
                return clazz.cast(new com_syvavia_Models_QuickReplyItemDataRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.AttachmentDB.class)) {
                return clazz.cast(new com_syvavia_Models_AttachmentDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.PollResponseDB.class)) {
                return clazz.cast(new com_syvavia_Models_PollResponseDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.RealmString.class)) {
                return clazz.cast(new com_syvavia_Models_RealmStringRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.FormSignature.class)) {
                return clazz.cast(new com_syvavia_Models_FormSignatureRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.TaskOwnerDB.class)) {
                return clazz.cast(new com_syvavia_Models_TaskOwnerDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.MessageHoleDB.class)) {
                return clazz.cast(new com_syvavia_Models_MessageHoleDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.TaskAssigneeDB.class)) {
                return clazz.cast(new com_syvavia_Models_TaskAssigneeDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.QuickReply.class)) {
                return clazz.cast(new com_syvavia_Models_QuickReplyRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.ReplyToMetaData.class)) {
                return clazz.cast(new com_syvavia_Models_ReplyToMetaDataRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.LeaderboardUserDB.class)) {
                return clazz.cast(new com_syvavia_Models_LeaderboardUserDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.NetworkDB.class)) {
                return clazz.cast(new com_syvavia_Models_NetworkDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.GroupUserDB.class)) {
                return clazz.cast(new com_syvavia_Models_GroupUserDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.TaskTagDB.class)) {
                return clazz.cast(new com_syvavia_Models_TaskTagDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.TaskTagIndexDB.class)) {
                return clazz.cast(new com_syvavia_Models_TaskTagIndexDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.UserDB.class)) {
                return clazz.cast(new com_syvavia_Models_UserDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.FormFieldMetaOptionsDB.class)) {
                return clazz.cast(new com_syvavia_Models_FormFieldMetaOptionsDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.UserPermissionDB.class)) {
                return clazz.cast(new com_syvavia_Models_UserPermissionDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.MessageDB.class)) {
                return clazz.cast(new com_syvavia_Models_MessageDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.PollDB.class)) {
                return clazz.cast(new com_syvavia_Models_PollDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.CommendationTypeDB.class)) {
                return clazz.cast(new com_syvavia_Models_CommendationTypeDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.UploadMediaDB.class)) {
                return clazz.cast(new com_syvavia_Models_UploadMediaDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.AssigneeDB.class)) {
                return clazz.cast(new com_syvavia_Models_AssigneeDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.DynamicValueDB.class)) {
                return clazz.cast(new com_syvavia_Models_DynamicValueDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.request.FormResponseDataDB.class)) {
                return clazz.cast(new com_syvavia_Models_request_FormResponseDataDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.FormResponderDB.class)) {
                return clazz.cast(new com_syvavia_Models_FormResponderDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.UserProfileFieldDB.class)) {
                return clazz.cast(new com_syvavia_Models_UserProfileFieldDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.RealmKeyValueArray.class)) {
                return clazz.cast(new com_syvavia_Models_RealmKeyValueArrayRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.RealmKeyValue.class)) {
                return clazz.cast(new com_syvavia_Models_RealmKeyValueRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.GroupSettingsDB.class)) {
                return clazz.cast(new com_syvavia_Models_GroupSettingsDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.PollOptionDB.class)) {
                return clazz.cast(new com_syvavia_Models_PollOptionDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.RealmInteger.class)) {
                return clazz.cast(new com_syvavia_Models_RealmIntegerRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.CommendationDB.class)) {
                return clazz.cast(new com_syvavia_Models_CommendationDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.CustomValueDB.class)) {
                return clazz.cast(new com_syvavia_Models_CustomValueDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.RealmKeyValueObject.class)) {
                return clazz.cast(new com_syvavia_Models_RealmKeyValueObjectRealmProxy());
            } else if (clazz.equals(com.syvavia.common.model.GsonCacheDB.class)) {
                return clazz.cast(new com_syvavia_common_model_GsonCacheDBRealmProxy());
            } else if (clazz.equals(com.syvavia.thread_.model.MetaDB.class)) {
                return clazz.cast(new com_syvavia_thread__model_MetaDBRealmProxy());
            } else if (clazz.equals(com.syvavia.thread_.view.Indices.class)) {
                return clazz.cast(new com_syvavia_thread__view_IndicesRealmProxy());
            } else if (clazz.equals(com.syvavia.thread_.view.Mention.class)) {
                return clazz.cast(new com_syvavia_thread__view_MentionRealmProxy());
            } else if (clazz.equals(com.syvavia.chatv2.model.ThreadInfoDB.class)) {
                return clazz.cast(new com_syvavia_chatv2_model_ThreadInfoDBRealmProxy());
            } else if (clazz.equals(com.syvavia.chatv2.model.MediaInfoDB.class)) {
                return clazz.cast(new com_syvavia_chatv2_model_MediaInfoDBRealmProxy());
            } else if (clazz.equals(com.syvavia.task.model.v2.TaskAttachmentDB.class)) {
                return clazz.cast(new com_syvavia_task_model_v2_TaskAttachmentDBRealmProxy());
            } else if (clazz.equals(com.syvavia.task.model.v2.AssigneeMetaDB.class)) {
                return clazz.cast(new com_syvavia_task_model_v2_AssigneeMetaDBRealmProxy());
            } else if (clazz.equals(com.syvavia.task.model.v2.TaskMetaDB.class)) {
                return clazz.cast(new com_syvavia_task_model_v2_TaskMetaDBRealmProxy());
            } else if (clazz.equals(com.syvavia.task.model.v2.AttachmentMetaDB.class)) {
                return clazz.cast(new com_syvavia_task_model_v2_AttachmentMetaDBRealmProxy());
            } else if (clazz.equals(com.syvavia.task.model.v2.AttachmentParameter.class)) {
                return clazz.cast(new com_syvavia_task_model_v2_AttachmentParameterRealmProxy());
            } else if (clazz.equals(com.syvavia.model.StickerDB.class)) {
                return clazz.cast(new com_syvavia_model_StickerDBRealmProxy());
            } else if (clazz.equals(com.syvavia.model.StickerPackDB.class)) {
                return clazz.cast(new com_syvavia_model_StickerPackDBRealmProxy());
            } else if (clazz.equals(com.syvavia.hub.HubMemberDB.class)) {
                return clazz.cast(new com_syvavia_hub_HubMemberDBRealmProxy());
            } else if (clazz.equals(com.syvavia.internetwork.model.ExternalUserDB.class)) {
                return clazz.cast(new com_syvavia_internetwork_model_ExternalUserDBRealmProxy());
            } else if (clazz.equals(com.syvavia.internetwork.model.ExternalNetworkDB.class)) {
                return clazz.cast(new com_syvavia_internetwork_model_ExternalNetworkDBRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.UrlMeta.class)) {
                return clazz.cast(new com_syvavia_Models_UrlMetaRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.Url.class)) {
                return clazz.cast(new com_syvavia_Models_UrlRealmProxy());
            } else if (clazz.equals(com.syvavia.Models.ReplyTo.class)) {
                return clazz.cast(new com_syvavia_Models_ReplyToRealmProxy());
            } else if (clazz.equals(com.syvavia.thread_.model.MessageTranslation.class)) {
                return clazz.cast(new com_syvavia_thread__model_MessageTranslationRealmProxy());
            } else if (clazz.equals(com.syvavia.thread_.model.MessageLocalizationDB.class)) {
                return clazz.cast(new com_syvavia_thread__model_MessageLocalizationDBRealmProxy());
            } else if (clazz.equals(com.syvavia.thread_.model.bot.BotMessageAction.class)) {
                return clazz.cast(new com_syvavia_thread__model_bot_BotMessageActionRealmProxy());
            } else if (clazz.equals(com.syvavia.thread_.model.bot.BotMessageArea.class)) {
                return clazz.cast(new com_syvavia_thread__model_bot_BotMessageAreaRealmProxy());
            } else if (clazz.equals(com.syvavia.thread_.model.bot.BotMessageColumn.class)) {
                return clazz.cast(new com_syvavia_thread__model_bot_BotMessageColumnRealmProxy());
            } else if (clazz.equals(com.syvavia.thread_.model.bot.BotMessageQuickReplyItem.class)) {
                return clazz.cast(new com_syvavia_thread__model_bot_BotMessageQuickReplyItemRealmProxy());
            } else if (clazz.equals(com.syvavia.thread_.model.bot.BotMessageTemplate.class)) {
                return clazz.cast(new com_syvavia_thread__model_bot_BotMessageTemplateRealmProxy());
            } else if (clazz.equals(com.syvavia.thread_.model.bot.BotMessageMeta.class)) {
                return clazz.cast(new com_syvavia_thread__model_bot_BotMessageMetaRealmProxy());
            } else if (clazz.equals(com.syvavia.thread_.model.bot.BotMessageBaseSize.class)) {
                return clazz.cast(new com_syvavia_thread__model_bot_BotMessageBaseSizeRealmProxy());
            } else if (clazz.equals(com.syvavia.thread_.model.bot.BotMessageQuickReply.class)) {
                return clazz.cast(new com_syvavia_thread__model_bot_BotMessageQuickReplyRealmProxy());
            } else if (clazz.equals(com.syvavia.data.messagedraft.MessageDraft.class)) {
                return clazz.cast(new com_syvavia_data_messagedraft_MessageDraftRealmProxy());
            } else if (clazz.equals(com.syvavia.data.timezone.entity.TimeZoneEntity.class)) {
                return clazz.cast(new com_syvavia_data_timezone_entity_TimeZoneEntityRealmProxy());
            } else if (clazz.equals(com.syvavia.data.workhours.entity.WorkHoursEntity.class)) {
                return clazz.cast(new com_syvavia_data_workhours_entity_WorkHoursEntityRealmProxy());
            } else if (clazz.equals(com.syvavia.data.checkin.entity.CheckInDirectReportUserEntity.class)) {
                return clazz.cast(new com_syvavia_data_checkin_entity_CheckInDirectReportUserEntityRealmProxy());
            } else if (clazz.equals(com.syvavia.data.checkin.entity.CheckInActorEntity.class)) {
                return clazz.cast(new com_syvavia_data_checkin_entity_CheckInActorEntityRealmProxy());
            } else if (clazz.equals(com.syvavia.data.checkin.entity.CheckInUserVisitedEntity.class)) {
                return clazz.cast(new com_syvavia_data_checkin_entity_CheckInUserVisitedEntityRealmProxy());
            } else if (clazz.equals(com.syvavia.data.checkin.entity.CheckInManagerEntity.class)) {
                return clazz.cast(new com_syvavia_data_checkin_entity_CheckInManagerEntityRealmProxy());
            } else if (clazz.equals(com.syvavia.data.checkin.entity.CheckInNotificationEntity.class)) {
                return clazz.cast(new com_syvavia_data_checkin_entity_CheckInNotificationEntityRealmProxy());
            } else if (clazz.equals(com.syvavia.data.checkin.entity.CheckInLastActionEntity.class)) {
                return clazz.cast(new com_syvavia_data_checkin_entity_CheckInLastActionEntityRealmProxy());
            } else if (clazz.equals(com.syvavia.presentation.chatlist.renderer.banner.ChatListBanner.class)) {
                return clazz.cast(new com_syvavia_presentation_chatlist_renderer_banner_ChatListBannerRealmProxy());
            } else if (clazz.equals(com.syvavia.presentation.chatlist.renderer.banner.ChatListBannerData.class)) {
                return clazz.cast(new com_syvavia_presentation_chatlist_renderer_banner_ChatListBannerDataRealmProxy());
            }
            // Reached only when no branch matched. The returned exception is thrown here, so the
            // method never falls through without a value.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Clearing in finally keeps a failed lookup or a throwing constructor from leaving
            // this realm and row in the context, where the next object created on this thread
            // would pick them up.
            objectContext.clear();
        }
    }
}
