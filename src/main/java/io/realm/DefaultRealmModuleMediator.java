package io.realm;

import android.util.JsonReader;
import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;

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

    /**
     * Returns the full set of model classes this mediator handles. Every member is expected to
     * have a matching branch in copyOrUpdate.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // The field itself is returned, not a copy. Any change a caller makes through this
        // reference is seen by all later callers, because the set is static and shared.
        return MODEL_CLASSES;
    }

    // Routes the model to the generated proxy of its class.
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // The class is resolved before this chain. For a managed object it is the superclass of
        // its proxy; for any other object it is the runtime class. The chain then compares with
        // equals, not isAssignableFrom, so only exact model classes match. A user subclass of a
        // listed model that is not itself a proxy resolves to its own class, matches nothing and
        // reaches the throw at the end. A null obj is not a RealmObjectProxy, so the resolution
        // calls obj.getClass() and throws NullPointerException before any branch runs. Lookup is a
        // linear scan over 117 branches. The last one, ChatListBanner, costs 117 equals checks per
        // copied object, against one for TagDB. Branch order changes only that cost, not the
        // result, because no class appears twice.
        if (clazz.equals(com.syvavia.Models.TagDB.class)) {
            // Every branch follows the same pattern, and its three class references must all name
            // the same model. These are the column info lookup, the cast of that info to the
            // proxy's ColumnInfo type, and the cast of obj. The proxy's static copyOrUpdate is
            // typed, so the compiler catches a ColumnInfo type that belongs to another proxy. It
            // cannot catch the runtime casts. Fetching TagDB's column info but casting it to
            // AccountDBColumnInfo would compile and then fail with ClassCastException on the first
            // copy. The schema is asked for column info on every call, so the info always matches
            // the realm passed in rather than one held by this mediator.
            return clazz.cast(com_syvavia_Models_TagDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_TagDBRealmProxy.TagDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.TagDB.class), (com.syvavia.Models.TagDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.AccountDB.class)) {
            // As with TagDB above, the AccountDB branch is reached for both an unmanaged AccountDB
            // and a managed one. The managed object's proxy class has AccountDB as its direct
            // superclass.
            return clazz.cast(com_syvavia_Models_AccountDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_AccountDBRealmProxy.AccountDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.AccountDB.class), (com.syvavia.Models.AccountDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.AssigneeDB.class)) {
            return clazz.cast(com_syvavia_Models_AssigneeDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_AssigneeDBRealmProxy.AssigneeDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.AssigneeDB.class), (com.syvavia.Models.AssigneeDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.FormResponseDB.class)) {
            return clazz.cast(com_syvavia_Models_FormResponseDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_FormResponseDBRealmProxy.FormResponseDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.FormResponseDB.class), (com.syvavia.Models.FormResponseDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.UnlockBoardDB.class)) {
            return clazz.cast(com_syvavia_Models_UnlockBoardDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_UnlockBoardDBRealmProxy.UnlockBoardDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.UnlockBoardDB.class), (com.syvavia.Models.UnlockBoardDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.DeviceDB.class)) {
            return clazz.cast(com_syvavia_Models_DeviceDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_DeviceDBRealmProxy.DeviceDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.DeviceDB.class), (com.syvavia.Models.DeviceDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.GroupDB.class)) {
            return clazz.cast(com_syvavia_Models_GroupDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_GroupDBRealmProxy.GroupDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.GroupDB.class), (com.syvavia.Models.GroupDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.GroupGlobalSettingsDB.class)) {
            return clazz.cast(com_syvavia_Models_GroupGlobalSettingsDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_GroupGlobalSettingsDBRealmProxy.GroupGlobalSettingsDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.GroupGlobalSettingsDB.class), (com.syvavia.Models.GroupGlobalSettingsDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.FormFieldDB.class)) {
            return clazz.cast(com_syvavia_Models_FormFieldDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_FormFieldDBRealmProxy.FormFieldDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.FormFieldDB.class), (com.syvavia.Models.FormFieldDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.FormResponseTierDB.class)) {
            return clazz.cast(com_syvavia_Models_FormResponseTierDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_FormResponseTierDBRealmProxy.FormResponseTierDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.FormResponseTierDB.class), (com.syvavia.Models.FormResponseTierDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.FormTemplateDBv2.class)) {
            return clazz.cast(com_syvavia_Models_FormTemplateDBv2RealmProxy.copyOrUpdate(realm, (com_syvavia_Models_FormTemplateDBv2RealmProxy.FormTemplateDBv2ColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.FormTemplateDBv2.class), (com.syvavia.Models.FormTemplateDBv2) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.FormSignature.class)) {
            return clazz.cast(com_syvavia_Models_FormSignatureRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_FormSignatureRealmProxy.FormSignatureColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.FormSignature.class), (com.syvavia.Models.FormSignature) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.ThreadAttachmentDB.class)) {
            return clazz.cast(com_syvavia_Models_ThreadAttachmentDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_ThreadAttachmentDBRealmProxy.ThreadAttachmentDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.ThreadAttachmentDB.class), (com.syvavia.Models.ThreadAttachmentDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.NotificationSettingsDB.class)) {
            return clazz.cast(com_syvavia_Models_NotificationSettingsDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_NotificationSettingsDBRealmProxy.NotificationSettingsDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.NotificationSettingsDB.class), (com.syvavia.Models.NotificationSettingsDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.TaskDB.class)) {
            return clazz.cast(com_syvavia_Models_TaskDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_TaskDBRealmProxy.TaskDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.TaskDB.class), (com.syvavia.Models.TaskDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.MessageDB.class)) {
            return clazz.cast(com_syvavia_Models_MessageDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_MessageDBRealmProxy.MessageDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.MessageDB.class), (com.syvavia.Models.MessageDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.ThreadDB.class)) {
            return clazz.cast(com_syvavia_Models_ThreadDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_ThreadDBRealmProxy.ThreadDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.ThreadDB.class), (com.syvavia.Models.ThreadDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.UserDB.class)) {
            return clazz.cast(com_syvavia_Models_UserDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_UserDBRealmProxy.UserDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.UserDB.class), (com.syvavia.Models.UserDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.FormDBv2.class)) {
            // FormDBv2 and FormTemplateDBv2 keep the v2 suffix as part of their class names. Their
            // proxy and ColumnInfo types carry the same suffix, so a rename must update both
            // references on each of these lines.
            return clazz.cast(com_syvavia_Models_FormDBv2RealmProxy.copyOrUpdate(realm, (com_syvavia_Models_FormDBv2RealmProxy.FormDBv2ColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.FormDBv2.class), (com.syvavia.Models.FormDBv2) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.TagTypeDB.class)) {
            return clazz.cast(com_syvavia_Models_TagTypeDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_TagTypeDBRealmProxy.TagTypeDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.TagTypeDB.class), (com.syvavia.Models.TagTypeDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.DepartmentsDB.class)) {
            return clazz.cast(com_syvavia_Models_DepartmentsDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_DepartmentsDBRealmProxy.DepartmentsDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.DepartmentsDB.class), (com.syvavia.Models.DepartmentsDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.CheckListItemDB.class)) {
            return clazz.cast(com_syvavia_Models_CheckListItemDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_CheckListItemDBRealmProxy.CheckListItemDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.CheckListItemDB.class), (com.syvavia.Models.CheckListItemDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.ThreadUnreadDB.class)) {
            return clazz.cast(com_syvavia_Models_ThreadUnreadDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_ThreadUnreadDBRealmProxy.ThreadUnreadDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.ThreadUnreadDB.class), (com.syvavia.Models.ThreadUnreadDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.AttachmentDB.class)) {
            return clazz.cast(com_syvavia_Models_AttachmentDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_AttachmentDBRealmProxy.AttachmentDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.AttachmentDB.class), (com.syvavia.Models.AttachmentDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.TaskTagIndexDB.class)) {
            return clazz.cast(com_syvavia_Models_TaskTagIndexDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_TaskTagIndexDBRealmProxy.TaskTagIndexDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.TaskTagIndexDB.class), (com.syvavia.Models.TaskTagIndexDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.CommendationDB.class)) {
            return clazz.cast(com_syvavia_Models_CommendationDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_CommendationDBRealmProxy.CommendationDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.CommendationDB.class), (com.syvavia.Models.CommendationDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.CommendationTypeDB.class)) {
            return clazz.cast(com_syvavia_Models_CommendationTypeDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_CommendationTypeDBRealmProxy.CommendationTypeDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.CommendationTypeDB.class), (com.syvavia.Models.CommendationTypeDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.FormFieldMetaOptionsDB.class)) {
            return clazz.cast(com_syvavia_Models_FormFieldMetaOptionsDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_FormFieldMetaOptionsDBRealmProxy.FormFieldMetaOptionsDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.FormFieldMetaOptionsDB.class), (com.syvavia.Models.FormFieldMetaOptionsDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.UserPermissionDB.class)) {
            return clazz.cast(com_syvavia_Models_UserPermissionDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_UserPermissionDBRealmProxy.UserPermissionDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.UserPermissionDB.class), (com.syvavia.Models.UserPermissionDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.QuickReply.class)) {
            return clazz.cast(com_syvavia_Models_QuickReplyRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_QuickReplyRealmProxy.QuickReplyColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.QuickReply.class), (com.syvavia.Models.QuickReply) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.DynamicValueDB.class)) {
            return clazz.cast(com_syvavia_Models_DynamicValueDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_DynamicValueDBRealmProxy.DynamicValueDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.DynamicValueDB.class), (com.syvavia.Models.DynamicValueDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.ReplyToData.class)) {
            return clazz.cast(com_syvavia_Models_ReplyToDataRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_ReplyToDataRealmProxy.ReplyToDataColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.ReplyToData.class), (com.syvavia.Models.ReplyToData) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.ReplyToUser.class)) {
            return clazz.cast(com_syvavia_Models_ReplyToUserRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_ReplyToUserRealmProxy.ReplyToUserColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.ReplyToUser.class), (com.syvavia.Models.ReplyToUser) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.QuickReplyItemData.class)) {
            return clazz.cast(com_syvavia_Models_QuickReplyItemDataRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_QuickReplyItemDataRealmProxy.QuickReplyItemDataColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.QuickReplyItemData.class), (com.syvavia.Models.QuickReplyItemData) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.TaskUnReadCountDB.class)) {
            return clazz.cast(com_syvavia_Models_TaskUnReadCountDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_TaskUnReadCountDBRealmProxy.TaskUnReadCountDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.TaskUnReadCountDB.class), (com.syvavia.Models.TaskUnReadCountDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.ReplyTo.class)) {
            return clazz.cast(com_syvavia_Models_ReplyToRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_ReplyToRealmProxy.ReplyToColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.ReplyTo.class), (com.syvavia.Models.ReplyTo) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.GroupSettingsDB.class)) {
            return clazz.cast(com_syvavia_Models_GroupSettingsDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_GroupSettingsDBRealmProxy.GroupSettingsDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.GroupSettingsDB.class), (com.syvavia.Models.GroupSettingsDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.TaskAssigneeDB.class)) {
            return clazz.cast(com_syvavia_Models_TaskAssigneeDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_TaskAssigneeDBRealmProxy.TaskAssigneeDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.TaskAssigneeDB.class), (com.syvavia.Models.TaskAssigneeDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.PollDB.class)) {
            return clazz.cast(com_syvavia_Models_PollDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_PollDBRealmProxy.PollDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.PollDB.class), (com.syvavia.Models.PollDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.UploadMediaDB.class)) {
            return clazz.cast(com_syvavia_Models_UploadMediaDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_UploadMediaDBRealmProxy.UploadMediaDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.UploadMediaDB.class), (com.syvavia.Models.UploadMediaDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.GroupUserDB.class)) {
            return clazz.cast(com_syvavia_Models_GroupUserDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_GroupUserDBRealmProxy.GroupUserDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.GroupUserDB.class), (com.syvavia.Models.GroupUserDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.CustomValueDB.class)) {
            return clazz.cast(com_syvavia_Models_CustomValueDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_CustomValueDBRealmProxy.CustomValueDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.CustomValueDB.class), (com.syvavia.Models.CustomValueDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.TaskOwnerDB.class)) {
            return clazz.cast(com_syvavia_Models_TaskOwnerDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_TaskOwnerDBRealmProxy.TaskOwnerDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.TaskOwnerDB.class), (com.syvavia.Models.TaskOwnerDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.FormResponderDB.class)) {
            return clazz.cast(com_syvavia_Models_FormResponderDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_FormResponderDBRealmProxy.FormResponderDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.FormResponderDB.class), (com.syvavia.Models.FormResponderDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.RealmKeyValue.class)) {
            return clazz.cast(com_syvavia_Models_RealmKeyValueRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_RealmKeyValueRealmProxy.RealmKeyValueColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.RealmKeyValue.class), (com.syvavia.Models.RealmKeyValue) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.RealmKeyValueArray.class)) {
            return clazz.cast(com_syvavia_Models_RealmKeyValueArrayRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_RealmKeyValueArrayRealmProxy.RealmKeyValueArrayColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.RealmKeyValueArray.class), (com.syvavia.Models.RealmKeyValueArray) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.QuickReplyItem.class)) {
            return clazz.cast(com_syvavia_Models_QuickReplyItemRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_QuickReplyItemRealmProxy.QuickReplyItemColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.QuickReplyItem.class), (com.syvavia.Models.QuickReplyItem) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.Url.class)) {
            return clazz.cast(com_syvavia_Models_UrlRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_UrlRealmProxy.UrlColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.Url.class), (com.syvavia.Models.Url) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.RealmKeyValueObject.class)) {
            return clazz.cast(com_syvavia_Models_RealmKeyValueObjectRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_RealmKeyValueObjectRealmProxy.RealmKeyValueObjectColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.RealmKeyValueObject.class), (com.syvavia.Models.RealmKeyValueObject) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.RealmString.class)) {
            return clazz.cast(com_syvavia_Models_RealmStringRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.RealmString.class), (com.syvavia.Models.RealmString) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.ReplyToMetaData.class)) {
            return clazz.cast(com_syvavia_Models_ReplyToMetaDataRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_ReplyToMetaDataRealmProxy.ReplyToMetaDataColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.ReplyToMetaData.class), (com.syvavia.Models.ReplyToMetaData) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.NetworkDB.class)) {
            return clazz.cast(com_syvavia_Models_NetworkDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_NetworkDBRealmProxy.NetworkDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.NetworkDB.class), (com.syvavia.Models.NetworkDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.MessageHoleDB.class)) {
            return clazz.cast(com_syvavia_Models_MessageHoleDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_MessageHoleDBRealmProxy.MessageHoleDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.MessageHoleDB.class), (com.syvavia.Models.MessageHoleDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.UserProfileFieldDB.class)) {
            return clazz.cast(com_syvavia_Models_UserProfileFieldDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_UserProfileFieldDBRealmProxy.UserProfileFieldDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.UserProfileFieldDB.class), (com.syvavia.Models.UserProfileFieldDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.TaskTagDB.class)) {
            return clazz.cast(com_syvavia_Models_TaskTagDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_TaskTagDBRealmProxy.TaskTagDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.TaskTagDB.class), (com.syvavia.Models.TaskTagDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.PollResponseDB.class)) {
            return clazz.cast(com_syvavia_Models_PollResponseDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_PollResponseDBRealmProxy.PollResponseDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.PollResponseDB.class), (com.syvavia.Models.PollResponseDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.PollOptionDB.class)) {
            return clazz.cast(com_syvavia_Models_PollOptionDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_PollOptionDBRealmProxy.PollOptionDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.PollOptionDB.class), (com.syvavia.Models.PollOptionDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.FormFieldMetaDB.class)) {
            return clazz.cast(com_syvavia_Models_FormFieldMetaDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_FormFieldMetaDBRealmProxy.FormFieldMetaDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.FormFieldMetaDB.class), (com.syvavia.Models.FormFieldMetaDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.LeaderboardUserDB.class)) {
            return clazz.cast(com_syvavia_Models_LeaderboardUserDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_LeaderboardUserDBRealmProxy.LeaderboardUserDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.LeaderboardUserDB.class), (com.syvavia.Models.LeaderboardUserDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.RealmInteger.class)) {
            // RealmInteger and RealmString are model classes here like any other. They are matched
            // by exact class and copied through their own proxies.
            return clazz.cast(com_syvavia_Models_RealmIntegerRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_RealmIntegerRealmProxy.RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.RealmInteger.class), (com.syvavia.Models.RealmInteger) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.UrlMeta.class)) {
            return clazz.cast(com_syvavia_Models_UrlMetaRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_UrlMetaRealmProxy.UrlMetaColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.UrlMeta.class), (com.syvavia.Models.UrlMeta) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.model.StickerPackDB.class)) {
            // StickerPackDB here and StickerDB further down live in the model package, not in
            // Models. Each branch must use the package that matches its own proxy prefix.
            return clazz.cast(com_syvavia_model_StickerPackDBRealmProxy.copyOrUpdate(realm, (com_syvavia_model_StickerPackDBRealmProxy.StickerPackDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.model.StickerPackDB.class), (com.syvavia.model.StickerPackDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.thread_.model.MetaDB.class)) {
            // Proxy names are the model's full package and class name with each dot turned into an
            // underscore. A package segment that already ends in an underscore therefore produces
            // two in a row. For example, thread_.model.MetaDB becomes the prefix
            // thread__model_MetaDB followed by RealmProxy. A rename of the model's package or
            // class changes the proxy and ColumnInfo type names this line refers to.
            return clazz.cast(com_syvavia_thread__model_MetaDBRealmProxy.copyOrUpdate(realm, (com_syvavia_thread__model_MetaDBRealmProxy.MetaDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.thread_.model.MetaDB.class), (com.syvavia.thread_.model.MetaDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.common.model.GsonCacheDB.class)) {
            return clazz.cast(com_syvavia_common_model_GsonCacheDBRealmProxy.copyOrUpdate(realm, (com_syvavia_common_model_GsonCacheDBRealmProxy.GsonCacheDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.common.model.GsonCacheDB.class), (com.syvavia.common.model.GsonCacheDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.thread_.model.MessageLocalizationDB.class)) {
            return clazz.cast(com_syvavia_thread__model_MessageLocalizationDBRealmProxy.copyOrUpdate(realm, (com_syvavia_thread__model_MessageLocalizationDBRealmProxy.MessageLocalizationDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.thread_.model.MessageLocalizationDB.class), (com.syvavia.thread_.model.MessageLocalizationDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.thread_.model.MessageTranslation.class)) {
            return clazz.cast(com_syvavia_thread__model_MessageTranslationRealmProxy.copyOrUpdate(realm, (com_syvavia_thread__model_MessageTranslationRealmProxy.MessageTranslationColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.thread_.model.MessageTranslation.class), (com.syvavia.thread_.model.MessageTranslation) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.message.model.LocalThreadSegment.class)) {
            return clazz.cast(com_syvavia_message_model_LocalThreadSegmentRealmProxy.copyOrUpdate(realm, (com_syvavia_message_model_LocalThreadSegmentRealmProxy.LocalThreadSegmentColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.message.model.LocalThreadSegment.class), (com.syvavia.message.model.LocalThreadSegment) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.thread_.view.Indices.class)) {
            // Indices and Mention live in a view package but are still models. They are dispatched
            // only by exact class equality, the same as every other branch.
            return clazz.cast(com_syvavia_thread__view_IndicesRealmProxy.copyOrUpdate(realm, (com_syvavia_thread__view_IndicesRealmProxy.IndicesColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.thread_.view.Indices.class), (com.syvavia.thread_.view.Indices) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.thread_.model.bot.BotMessageQuickReplyItem.class)) {
            // The bot message classes occupy eight consecutive branches. Their order among
            // themselves only affects how many equals checks a lookup takes. Moving one does not
            // change which proxy handles it.
            return clazz.cast(com_syvavia_thread__model_bot_BotMessageQuickReplyItemRealmProxy.copyOrUpdate(realm, (com_syvavia_thread__model_bot_BotMessageQuickReplyItemRealmProxy.BotMessageQuickReplyItemColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.thread_.model.bot.BotMessageQuickReplyItem.class), (com.syvavia.thread_.model.bot.BotMessageQuickReplyItem) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.thread_.model.bot.BotMessageQuickReply.class)) {
            return clazz.cast(com_syvavia_thread__model_bot_BotMessageQuickReplyRealmProxy.copyOrUpdate(realm, (com_syvavia_thread__model_bot_BotMessageQuickReplyRealmProxy.BotMessageQuickReplyColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.thread_.model.bot.BotMessageQuickReply.class), (com.syvavia.thread_.model.bot.BotMessageQuickReply) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.thread_.model.bot.BotMessageTemplate.class)) {
            return clazz.cast(com_syvavia_thread__model_bot_BotMessageTemplateRealmProxy.copyOrUpdate(realm, (com_syvavia_thread__model_bot_BotMessageTemplateRealmProxy.BotMessageTemplateColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.thread_.model.bot.BotMessageTemplate.class), (com.syvavia.thread_.model.bot.BotMessageTemplate) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.thread_.model.bot.BotMessageArea.class)) {
            return clazz.cast(com_syvavia_thread__model_bot_BotMessageAreaRealmProxy.copyOrUpdate(realm, (com_syvavia_thread__model_bot_BotMessageAreaRealmProxy.BotMessageAreaColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.thread_.model.bot.BotMessageArea.class), (com.syvavia.thread_.model.bot.BotMessageArea) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.thread_.model.bot.BotMessageAction.class)) {
            return clazz.cast(com_syvavia_thread__model_bot_BotMessageActionRealmProxy.copyOrUpdate(realm, (com_syvavia_thread__model_bot_BotMessageActionRealmProxy.BotMessageActionColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.thread_.model.bot.BotMessageAction.class), (com.syvavia.thread_.model.bot.BotMessageAction) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.thread_.model.bot.BotMessageColumn.class)) {
            return clazz.cast(com_syvavia_thread__model_bot_BotMessageColumnRealmProxy.copyOrUpdate(realm, (com_syvavia_thread__model_bot_BotMessageColumnRealmProxy.BotMessageColumnColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.thread_.model.bot.BotMessageColumn.class), (com.syvavia.thread_.model.bot.BotMessageColumn) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.thread_.model.bot.BotMessageMeta.class)) {
            return clazz.cast(com_syvavia_thread__model_bot_BotMessageMetaRealmProxy.copyOrUpdate(realm, (com_syvavia_thread__model_bot_BotMessageMetaRealmProxy.BotMessageMetaColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.thread_.model.bot.BotMessageMeta.class), (com.syvavia.thread_.model.bot.BotMessageMeta) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.thread_.model.bot.BotMessageBaseSize.class)) {
            return clazz.cast(com_syvavia_thread__model_bot_BotMessageBaseSizeRealmProxy.copyOrUpdate(realm, (com_syvavia_thread__model_bot_BotMessageBaseSizeRealmProxy.BotMessageBaseSizeColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.thread_.model.bot.BotMessageBaseSize.class), (com.syvavia.thread_.model.bot.BotMessageBaseSize) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.thread_.view.Mention.class)) {
            return clazz.cast(com_syvavia_thread__view_MentionRealmProxy.copyOrUpdate(realm, (com_syvavia_thread__view_MentionRealmProxy.MentionColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.thread_.view.Mention.class), (com.syvavia.thread_.view.Mention) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.chatv2.model.MediaInfoDB.class)) {
            return clazz.cast(com_syvavia_chatv2_model_MediaInfoDBRealmProxy.copyOrUpdate(realm, (com_syvavia_chatv2_model_MediaInfoDBRealmProxy.MediaInfoDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.chatv2.model.MediaInfoDB.class), (com.syvavia.chatv2.model.MediaInfoDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.chatv2.model.ThreadInfoDB.class)) {
            return clazz.cast(com_syvavia_chatv2_model_ThreadInfoDBRealmProxy.copyOrUpdate(realm, (com_syvavia_chatv2_model_ThreadInfoDBRealmProxy.ThreadInfoDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.chatv2.model.ThreadInfoDB.class), (com.syvavia.chatv2.model.ThreadInfoDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.contacts.model.ContactDB.class)) {
            return clazz.cast(com_syvavia_contacts_model_ContactDBRealmProxy.copyOrUpdate(realm, (com_syvavia_contacts_model_ContactDBRealmProxy.ContactDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.contacts.model.ContactDB.class), (com.syvavia.contacts.model.ContactDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.contacts.model.ContactIndexDB.class)) {
            return clazz.cast(com_syvavia_contacts_model_ContactIndexDBRealmProxy.copyOrUpdate(realm, (com_syvavia_contacts_model_ContactIndexDBRealmProxy.ContactIndexDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.contacts.model.ContactIndexDB.class), (com.syvavia.contacts.model.ContactIndexDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.contacts.model.ContactIndexListDB.class)) {
            return clazz.cast(com_syvavia_contacts_model_ContactIndexListDBRealmProxy.copyOrUpdate(realm, (com_syvavia_contacts_model_ContactIndexListDBRealmProxy.ContactIndexListDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.contacts.model.ContactIndexListDB.class), (com.syvavia.contacts.model.ContactIndexListDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.card.model.MediaComponent.class)) {
            return clazz.cast(com_syvavia_card_model_MediaComponentRealmProxy.copyOrUpdate(realm, (com_syvavia_card_model_MediaComponentRealmProxy.MediaComponentColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.card.model.MediaComponent.class), (com.syvavia.card.model.MediaComponent) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.card.model.MediaComponentData.class)) {
            return clazz.cast(com_syvavia_card_model_MediaComponentDataRealmProxy.copyOrUpdate(realm, (com_syvavia_card_model_MediaComponentDataRealmProxy.MediaComponentDataColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.card.model.MediaComponentData.class), (com.syvavia.card.model.MediaComponentData) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.crypto.kms.KEK.class)) {
            // This branch and the next one follow the same three-reference rule as every other.
            // Each must fetch, cast and pass its own class and ColumnInfo, not its neighbour's.
            return clazz.cast(com_syvavia_crypto_kms_KEKRealmProxy.copyOrUpdate(realm, (com_syvavia_crypto_kms_KEKRealmProxy.KEKColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.crypto.kms.KEK.class), (com.syvavia.crypto.kms.KEK) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.crypto.kms.DEK.class)) {
            return clazz.cast(com_syvavia_crypto_kms_DEKRealmProxy.copyOrUpdate(realm, (com_syvavia_crypto_kms_DEKRealmProxy.DEKColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.crypto.kms.DEK.class), (com.syvavia.crypto.kms.DEK) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.card.data.realm.CardUserDB.class)) {
            return clazz.cast(com_syvavia_card_data_realm_CardUserDBRealmProxy.copyOrUpdate(realm, (com_syvavia_card_data_realm_CardUserDBRealmProxy.CardUserDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.card.data.realm.CardUserDB.class), (com.syvavia.card.data.realm.CardUserDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.card.data.realm.ComponentDataDB.class)) {
            return clazz.cast(com_syvavia_card_data_realm_ComponentDataDBRealmProxy.copyOrUpdate(realm, (com_syvavia_card_data_realm_ComponentDataDBRealmProxy.ComponentDataDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.card.data.realm.ComponentDataDB.class), (com.syvavia.card.data.realm.ComponentDataDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.card.data.realm.CardDB.class)) {
            return clazz.cast(com_syvavia_card_data_realm_CardDBRealmProxy.copyOrUpdate(realm, (com_syvavia_card_data_realm_CardDBRealmProxy.CardDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.card.data.realm.CardDB.class), (com.syvavia.card.data.realm.CardDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.card.data.realm.ComponentDB.class)) {
            return clazz.cast(com_syvavia_card_data_realm_ComponentDBRealmProxy.copyOrUpdate(realm, (com_syvavia_card_data_realm_ComponentDBRealmProxy.ComponentDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.card.data.realm.ComponentDB.class), (com.syvavia.card.data.realm.ComponentDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.card.data.realm.CardActivityDB.class)) {
            return clazz.cast(com_syvavia_card_data_realm_CardActivityDBRealmProxy.copyOrUpdate(realm, (com_syvavia_card_data_realm_CardActivityDBRealmProxy.CardActivityDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.card.data.realm.CardActivityDB.class), (com.syvavia.card.data.realm.CardActivityDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.card.data.realm.CardContactDB.class)) {
            return clazz.cast(com_syvavia_card_data_realm_CardContactDBRealmProxy.copyOrUpdate(realm, (com_syvavia_card_data_realm_CardContactDBRealmProxy.CardContactDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.card.data.realm.CardContactDB.class), (com.syvavia.card.data.realm.CardContactDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.card.data.realm.CardActivityAttachmentDB.class)) {
            return clazz.cast(com_syvavia_card_data_realm_CardActivityAttachmentDBRealmProxy.copyOrUpdate(realm, (com_syvavia_card_data_realm_CardActivityAttachmentDBRealmProxy.CardActivityAttachmentDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.card.data.realm.CardActivityAttachmentDB.class), (com.syvavia.card.data.realm.CardActivityAttachmentDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.card.data.realm.ComponentJobDB.class)) {
            return clazz.cast(com_syvavia_card_data_realm_ComponentJobDBRealmProxy.copyOrUpdate(realm, (com_syvavia_card_data_realm_ComponentJobDBRealmProxy.ComponentJobDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.card.data.realm.ComponentJobDB.class), (com.syvavia.card.data.realm.ComponentJobDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.card.data.realm.CardActivityMetaDB.class)) {
            return clazz.cast(com_syvavia_card_data_realm_CardActivityMetaDBRealmProxy.copyOrUpdate(realm, (com_syvavia_card_data_realm_CardActivityMetaDBRealmProxy.CardActivityMetaDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.card.data.realm.CardActivityMetaDB.class), (com.syvavia.card.data.realm.CardActivityMetaDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.Models.request.FormResponseDataDB.class)) {
            // Because the proxy name carries the whole package path, the FormResponseDB branch
            // under Models and this FormResponseDataDB branch under Models.request resolve to
            // unrelated proxies. Two models with the same simple name in different packages would
            // likewise get distinct proxies, so each needs its own branch keyed by its fully
            // qualified class.
            return clazz.cast(com_syvavia_Models_request_FormResponseDataDBRealmProxy.copyOrUpdate(realm, (com_syvavia_Models_request_FormResponseDataDBRealmProxy.FormResponseDataDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.Models.request.FormResponseDataDB.class), (com.syvavia.Models.request.FormResponseDataDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.acknowledge.model.AcknowledgeUserDB.class)) {
            return clazz.cast(com_syvavia_acknowledge_model_AcknowledgeUserDBRealmProxy.copyOrUpdate(realm, (com_syvavia_acknowledge_model_AcknowledgeUserDBRealmProxy.AcknowledgeUserDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.acknowledge.model.AcknowledgeUserDB.class), (com.syvavia.acknowledge.model.AcknowledgeUserDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.task.model.v2.AssigneeMetaDB.class)) {
            return clazz.cast(com_syvavia_task_model_v2_AssigneeMetaDBRealmProxy.copyOrUpdate(realm, (com_syvavia_task_model_v2_AssigneeMetaDBRealmProxy.AssigneeMetaDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.task.model.v2.AssigneeMetaDB.class), (com.syvavia.task.model.v2.AssigneeMetaDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.task.model.v2.TaskMetaDB.class)) {
            return clazz.cast(com_syvavia_task_model_v2_TaskMetaDBRealmProxy.copyOrUpdate(realm, (com_syvavia_task_model_v2_TaskMetaDBRealmProxy.TaskMetaDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.task.model.v2.TaskMetaDB.class), (com.syvavia.task.model.v2.TaskMetaDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.task.model.v2.AttachmentParameter.class)) {
            return clazz.cast(com_syvavia_task_model_v2_AttachmentParameterRealmProxy.copyOrUpdate(realm, (com_syvavia_task_model_v2_AttachmentParameterRealmProxy.AttachmentParameterColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.task.model.v2.AttachmentParameter.class), (com.syvavia.task.model.v2.AttachmentParameter) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.task.model.v2.AttachmentMetaDB.class)) {
            return clazz.cast(com_syvavia_task_model_v2_AttachmentMetaDBRealmProxy.copyOrUpdate(realm, (com_syvavia_task_model_v2_AttachmentMetaDBRealmProxy.AttachmentMetaDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.task.model.v2.AttachmentMetaDB.class), (com.syvavia.task.model.v2.AttachmentMetaDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.task.model.v2.TaskAttachmentDB.class)) {
            return clazz.cast(com_syvavia_task_model_v2_TaskAttachmentDBRealmProxy.copyOrUpdate(realm, (com_syvavia_task_model_v2_TaskAttachmentDBRealmProxy.TaskAttachmentDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.task.model.v2.TaskAttachmentDB.class), (com.syvavia.task.model.v2.TaskAttachmentDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.model.StickerDB.class)) {
            return clazz.cast(com_syvavia_model_StickerDBRealmProxy.copyOrUpdate(realm, (com_syvavia_model_StickerDBRealmProxy.StickerDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.model.StickerDB.class), (com.syvavia.model.StickerDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.hub.HubMemberDB.class)) {
            return clazz.cast(com_syvavia_hub_HubMemberDBRealmProxy.copyOrUpdate(realm, (com_syvavia_hub_HubMemberDBRealmProxy.HubMemberDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.hub.HubMemberDB.class), (com.syvavia.hub.HubMemberDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.internetwork.model.ExternalUserDB.class)) {
            return clazz.cast(com_syvavia_internetwork_model_ExternalUserDBRealmProxy.copyOrUpdate(realm, (com_syvavia_internetwork_model_ExternalUserDBRealmProxy.ExternalUserDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.internetwork.model.ExternalUserDB.class), (com.syvavia.internetwork.model.ExternalUserDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.internetwork.model.ExternalNetworkDB.class)) {
            return clazz.cast(com_syvavia_internetwork_model_ExternalNetworkDBRealmProxy.copyOrUpdate(realm, (com_syvavia_internetwork_model_ExternalNetworkDBRealmProxy.ExternalNetworkDBColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.internetwork.model.ExternalNetworkDB.class), (com.syvavia.internetwork.model.ExternalNetworkDB) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.data.messagedraft.MessageDraft.class)) {
            return clazz.cast(com_syvavia_data_messagedraft_MessageDraftRealmProxy.copyOrUpdate(realm, (com_syvavia_data_messagedraft_MessageDraftRealmProxy.MessageDraftColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.data.messagedraft.MessageDraft.class), (com.syvavia.data.messagedraft.MessageDraft) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.data.checkin.entity.CheckInManagerEntity.class)) {
            // The six check-in entity branches share one package prefix that differs only in the
            // class name. A slip between neighbouring names would still compile if the proxy
            // signatures happened to accept it. It would then fail with ClassCastException at
            // runtime.
            return clazz.cast(com_syvavia_data_checkin_entity_CheckInManagerEntityRealmProxy.copyOrUpdate(realm, (com_syvavia_data_checkin_entity_CheckInManagerEntityRealmProxy.CheckInManagerEntityColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.data.checkin.entity.CheckInManagerEntity.class), (com.syvavia.data.checkin.entity.CheckInManagerEntity) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.data.checkin.entity.CheckInUserVisitedEntity.class)) {
            return clazz.cast(com_syvavia_data_checkin_entity_CheckInUserVisitedEntityRealmProxy.copyOrUpdate(realm, (com_syvavia_data_checkin_entity_CheckInUserVisitedEntityRealmProxy.CheckInUserVisitedEntityColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.data.checkin.entity.CheckInUserVisitedEntity.class), (com.syvavia.data.checkin.entity.CheckInUserVisitedEntity) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.data.checkin.entity.CheckInLastActionEntity.class)) {
            return clazz.cast(com_syvavia_data_checkin_entity_CheckInLastActionEntityRealmProxy.copyOrUpdate(realm, (com_syvavia_data_checkin_entity_CheckInLastActionEntityRealmProxy.CheckInLastActionEntityColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.data.checkin.entity.CheckInLastActionEntity.class), (com.syvavia.data.checkin.entity.CheckInLastActionEntity) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.data.checkin.entity.CheckInNotificationEntity.class)) {
            return clazz.cast(com_syvavia_data_checkin_entity_CheckInNotificationEntityRealmProxy.copyOrUpdate(realm, (com_syvavia_data_checkin_entity_CheckInNotificationEntityRealmProxy.CheckInNotificationEntityColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.data.checkin.entity.CheckInNotificationEntity.class), (com.syvavia.data.checkin.entity.CheckInNotificationEntity) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.data.checkin.entity.CheckInActorEntity.class)) {
            return clazz.cast(com_syvavia_data_checkin_entity_CheckInActorEntityRealmProxy.copyOrUpdate(realm, (com_syvavia_data_checkin_entity_CheckInActorEntityRealmProxy.CheckInActorEntityColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.data.checkin.entity.CheckInActorEntity.class), (com.syvavia.data.checkin.entity.CheckInActorEntity) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.data.checkin.entity.CheckInDirectReportUserEntity.class)) {
            return clazz.cast(com_syvavia_data_checkin_entity_CheckInDirectReportUserEntityRealmProxy.copyOrUpdate(realm, (com_syvavia_data_checkin_entity_CheckInDirectReportUserEntityRealmProxy.CheckInDirectReportUserEntityColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.data.checkin.entity.CheckInDirectReportUserEntity.class), (com.syvavia.data.checkin.entity.CheckInDirectReportUserEntity) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.data.timezone.entity.TimeZoneEntity.class)) {
            return clazz.cast(com_syvavia_data_timezone_entity_TimeZoneEntityRealmProxy.copyOrUpdate(realm, (com_syvavia_data_timezone_entity_TimeZoneEntityRealmProxy.TimeZoneEntityColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.data.timezone.entity.TimeZoneEntity.class), (com.syvavia.data.timezone.entity.TimeZoneEntity) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.data.workhours.entity.WorkHoursEntity.class)) {
            return clazz.cast(com_syvavia_data_workhours_entity_WorkHoursEntityRealmProxy.copyOrUpdate(realm, (com_syvavia_data_workhours_entity_WorkHoursEntityRealmProxy.WorkHoursEntityColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.data.workhours.entity.WorkHoursEntity.class), (com.syvavia.data.workhours.entity.WorkHoursEntity) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.presentation.chatlist.renderer.banner.ChatListBannerData.class)) {
            return clazz.cast(com_syvavia_presentation_chatlist_renderer_banner_ChatListBannerDataRealmProxy.copyOrUpdate(realm, (com_syvavia_presentation_chatlist_renderer_banner_ChatListBannerDataRealmProxy.ChatListBannerDataColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.presentation.chatlist.renderer.banner.ChatListBannerData.class), (com.syvavia.presentation.chatlist.renderer.banner.ChatListBannerData) obj, update, cache, flags));
        } else if (clazz.equals(com.syvavia.presentation.chatlist.renderer.banner.ChatListBanner.class)) {
            // New models are added as another else-if before the final else. Anything placed after
            // the else is unreachable, and a model left out falls to the throw.
            return clazz.cast(com_syvavia_presentation_chatlist_renderer_banner_ChatListBannerRealmProxy.copyOrUpdate(realm, (com_syvavia_presentation_chatlist_renderer_banner_ChatListBannerRealmProxy.ChatListBannerColumnInfo) realm.getSchema().getColumnInfo(com.syvavia.presentation.chatlist.renderer.banner.ChatListBanner.class), (com.syvavia.presentation.chatlist.renderer.banner.ChatListBanner) obj, update, cache, flags));
        } else {
            // This is the only way out of the chain when no branch matched, so copyOrUpdate never
            // returns null for an unknown class. It throws whatever getMissingProxyClassException
            // builds for that class. Adding a model needs three things kept in step: a branch
            // above, its generated proxy and ColumnInfo types, and an entry in MODEL_CLASSES. If
            // the branch is missing, the class is reported by getModelClasses but every copy of it
            // ends here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object, whether managed or unmanaged, into the given Realm through the proxy
     * generated for its model class. The same cache map is handed unchanged to whichever proxy is
     * chosen, so callers that insert several objects can share one map across the batch. The map
     * is keyed by model instance and holds Long values.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // Resolves the model class to dispatch on. A managed object is an instance of a generated
        // class that implements RealmObjectProxy and extends its model class, so its runtime class
        // matches none of the branches below; the superclass is the model. For example, a managed
        // UserDB resolves to UserDB. An unmanaged object created with new is already the model
        // class. A null object fails here with a NullPointerException from getClass(), before any
        // branch runs. The unchecked cast holds only if every proxy directly extends its model.
        Class<? extends RealmModel> clazz = (object instanceof RealmObjectProxy)
            ? (Class<? extends RealmModel>) object.getClass().getSuperclass()
            : object.getClass();

        // Dispatch uses exact class equality, not isAssignableFrom, so at most one branch can
        // match. Branch order therefore never changes which proxy is chosen. It only changes how
        // many comparisons run before a match. The chain holds 117 branches, so
        // ChatListBannerData, the last one, is reached after 117 equals calls, and an unlisted
        // class makes the same 117 calls before reaching the exception. A plain subclass of a
        // listed model does not match its parent's branch and falls through to the exception.
        if (clazz.equals(DEK.class)) {
            // The cast cannot fail, because the branch is entered only when the resolved class
            // equals DEK exactly. Every branch below follows this pattern: the proxy whose name
            // matches the model is called with the object cast to that model type.
            com_syvavia_crypto_kms_DEKRealmProxy.insert(realm, (DEK) object, cache);
        } else if (clazz.equals(KEK.class)) {
            com_syvavia_crypto_kms_KEKRealmProxy.insert(realm, (KEK) object, cache);
        } else if (clazz.equals(MediaComponent.class)) {
            com_syvavia_card_model_MediaComponentRealmProxy.insert(realm, (MediaComponent) object, cache);
        } else if (clazz.equals(MediaComponentData.class)) {
            com_syvavia_card_model_MediaComponentDataRealmProxy.insert(realm, (MediaComponentData) object, cache);
        } else if (clazz.equals(ComponentJobDB.class)) {
            com_syvavia_card_data_realm_ComponentJobDBRealmProxy.insert(realm, (ComponentJobDB) object, cache);
        } else if (clazz.equals(CardActivityAttachmentDB.class)) {
            com_syvavia_card_data_realm_CardActivityAttachmentDBRealmProxy.insert(realm, (CardActivityAttachmentDB) object, cache);
        } else if (clazz.equals(CardDB.class)) {
            com_syvavia_card_data_realm_CardDBRealmProxy.insert(realm, (CardDB) object, cache);
        } else if (clazz.equals(ComponentDataDB.class)) {
            com_syvavia_card_data_realm_ComponentDataDBRealmProxy.insert(realm, (ComponentDataDB) object, cache);
        } else if (clazz.equals(ComponentDB.class)) {
            com_syvavia_card_data_realm_ComponentDBRealmProxy.insert(realm, (ComponentDB) object, cache);
        } else if (clazz.equals(CardContactDB.class)) {
            com_syvavia_card_data_realm_CardContactDBRealmProxy.insert(realm, (CardContactDB) object, cache);
        } else if (clazz.equals(CardActivityDB.class)) {
            com_syvavia_card_data_realm_CardActivityDBRealmProxy.insert(realm, (CardActivityDB) object, cache);
        } else if (clazz.equals(CardUserDB.class)) {
            com_syvavia_card_data_realm_CardUserDBRealmProxy.insert(realm, (CardUserDB) object, cache);
        } else if (clazz.equals(CardActivityMetaDB.class)) {
            com_syvavia_card_data_realm_CardActivityMetaDBRealmProxy.insert(realm, (CardActivityMetaDB) object, cache);
        } else if (clazz.equals(ContactIndexListDB.class)) {
            com_syvavia_contacts_model_ContactIndexListDBRealmProxy.insert(realm, (ContactIndexListDB) object, cache);
        } else if (clazz.equals(ContactIndexDB.class)) {
            com_syvavia_contacts_model_ContactIndexDBRealmProxy.insert(realm, (ContactIndexDB) object, cache);
        } else if (clazz.equals(ContactDB.class)) {
            com_syvavia_contacts_model_ContactDBRealmProxy.insert(realm, (ContactDB) object, cache);
        } else if (clazz.equals(AcknowledgeUserDB.class)) {
            com_syvavia_acknowledge_model_AcknowledgeUserDBRealmProxy.insert(realm, (AcknowledgeUserDB) object, cache);
        } else if (clazz.equals(LocalThreadSegment.class)) {
            com_syvavia_message_model_LocalThreadSegmentRealmProxy.insert(realm, (LocalThreadSegment) object, cache);
        } else if (clazz.equals(NotificationSettingsDB.class)) {
            com_syvavia_Models_NotificationSettingsDBRealmProxy.insert(realm, (NotificationSettingsDB) object, cache);
        } else if (clazz.equals(TagDB.class)) {
            com_syvavia_Models_TagDBRealmProxy.insert(realm, (TagDB) object, cache);
        } else if (clazz.equals(GroupGlobalSettingsDB.class)) {
            com_syvavia_Models_GroupGlobalSettingsDBRealmProxy.insert(realm, (GroupGlobalSettingsDB) object, cache);
        } else if (clazz.equals(AccountDB.class)) {
            com_syvavia_Models_AccountDBRealmProxy.insert(realm, (AccountDB) object, cache);
        } else if (clazz.equals(FormResponseDB.class)) {
            com_syvavia_Models_FormResponseDBRealmProxy.insert(realm, (FormResponseDB) object, cache);
        } else if (clazz.equals(ReplyToUser.class)) {
            com_syvavia_Models_ReplyToUserRealmProxy.insert(realm, (ReplyToUser) object, cache);
        } else if (clazz.equals(GroupDB.class)) {
            com_syvavia_Models_GroupDBRealmProxy.insert(realm, (GroupDB) object, cache);
        } else if (clazz.equals(FormTemplateDBv2.class)) {
            com_syvavia_Models_FormTemplateDBv2RealmProxy.insert(realm, (FormTemplateDBv2) object, cache);
        } else if (clazz.equals(ReplyToData.class)) {
            com_syvavia_Models_ReplyToDataRealmProxy.insert(realm, (ReplyToData) object, cache);
        } else if (clazz.equals(UnlockBoardDB.class)) {
            com_syvavia_Models_UnlockBoardDBRealmProxy.insert(realm, (UnlockBoardDB) object, cache);
        } else if (clazz.equals(TagTypeDB.class)) {
            com_syvavia_Models_TagTypeDBRealmProxy.insert(realm, (TagTypeDB) object, cache);
        } else if (clazz.equals(DepartmentsDB.class)) {
            com_syvavia_Models_DepartmentsDBRealmProxy.insert(realm, (DepartmentsDB) object, cache);
        } else if (clazz.equals(DeviceDB.class)) {
            com_syvavia_Models_DeviceDBRealmProxy.insert(realm, (DeviceDB) object, cache);
        } else if (clazz.equals(FormFieldDB.class)) {
            com_syvavia_Models_FormFieldDBRealmProxy.insert(realm, (FormFieldDB) object, cache);
        } else if (clazz.equals(FormResponseTierDB.class)) {
            com_syvavia_Models_FormResponseTierDBRealmProxy.insert(realm, (FormResponseTierDB) object, cache);
        } else if (clazz.equals(ThreadAttachmentDB.class)) {
            com_syvavia_Models_ThreadAttachmentDBRealmProxy.insert(realm, (ThreadAttachmentDB) object, cache);
        } else if (clazz.equals(FormDBv2.class)) {
            com_syvavia_Models_FormDBv2RealmProxy.insert(realm, (FormDBv2) object, cache);
        } else if (clazz.equals(ThreadDB.class)) {
            com_syvavia_Models_ThreadDBRealmProxy.insert(realm, (ThreadDB) object, cache);
        } else if (clazz.equals(QuickReplyItem.class)) {
            com_syvavia_Models_QuickReplyItemRealmProxy.insert(realm, (QuickReplyItem) object, cache);
        } else if (clazz.equals(TaskDB.class)) {
            com_syvavia_Models_TaskDBRealmProxy.insert(realm, (TaskDB) object, cache);
        } else if (clazz.equals(ThreadUnreadDB.class)) {
            com_syvavia_Models_ThreadUnreadDBRealmProxy.insert(realm, (ThreadUnreadDB) object, cache);
        } else if (clazz.equals(CheckListItemDB.class)) {
            com_syvavia_Models_CheckListItemDBRealmProxy.insert(realm, (CheckListItemDB) object, cache);
        } else if (clazz.equals(FormFieldMetaDB.class)) {
            com_syvavia_Models_FormFieldMetaDBRealmProxy.insert(realm, (FormFieldMetaDB) object, cache);
        } else if (clazz.equals(TaskUnReadCountDB.class)) {
            com_syvavia_Models_TaskUnReadCountDBRealmProxy.insert(realm, (TaskUnReadCountDB) object, cache);
        } else if (clazz.equals(QuickReplyItemData.class)) {
            com_syvavia_Models_QuickReplyItemDataRealmProxy.insert(realm, (QuickReplyItemData) object, cache);
        } else if (clazz.equals(AttachmentDB.class)) {
            com_syvavia_Models_AttachmentDBRealmProxy.insert(realm, (AttachmentDB) object, cache);
        } else if (clazz.equals(PollResponseDB.class)) {
            com_syvavia_Models_PollResponseDBRealmProxy.insert(realm, (PollResponseDB) object, cache);
        } else if (clazz.equals(RealmString.class)) {
            com_syvavia_Models_RealmStringRealmProxy.insert(realm, (RealmString) object, cache);
        } else if (clazz.equals(FormSignature.class)) {
            com_syvavia_Models_FormSignatureRealmProxy.insert(realm, (FormSignature) object, cache);
        } else if (clazz.equals(TaskOwnerDB.class)) {
            com_syvavia_Models_TaskOwnerDBRealmProxy.insert(realm, (TaskOwnerDB) object, cache);
        } else if (clazz.equals(MessageHoleDB.class)) {
            com_syvavia_Models_MessageHoleDBRealmProxy.insert(realm, (MessageHoleDB) object, cache);
        } else if (clazz.equals(TaskAssigneeDB.class)) {
            com_syvavia_Models_TaskAssigneeDBRealmProxy.insert(realm, (TaskAssigneeDB) object, cache);
        } else if (clazz.equals(QuickReply.class)) {
            com_syvavia_Models_QuickReplyRealmProxy.insert(realm, (QuickReply) object, cache);
        } else if (clazz.equals(ReplyToMetaData.class)) {
            com_syvavia_Models_ReplyToMetaDataRealmProxy.insert(realm, (ReplyToMetaData) object, cache);
        } else if (clazz.equals(LeaderboardUserDB.class)) {
            com_syvavia_Models_LeaderboardUserDBRealmProxy.insert(realm, (LeaderboardUserDB) object, cache);
        } else if (clazz.equals(NetworkDB.class)) {
            com_syvavia_Models_NetworkDBRealmProxy.insert(realm, (NetworkDB) object, cache);
        } else if (clazz.equals(GroupUserDB.class)) {
            com_syvavia_Models_GroupUserDBRealmProxy.insert(realm, (GroupUserDB) object, cache);
        } else if (clazz.equals(TaskTagDB.class)) {
            com_syvavia_Models_TaskTagDBRealmProxy.insert(realm, (TaskTagDB) object, cache);
        } else if (clazz.equals(TaskTagIndexDB.class)) {
            com_syvavia_Models_TaskTagIndexDBRealmProxy.insert(realm, (TaskTagIndexDB) object, cache);
        } else if (clazz.equals(UserDB.class)) {
            com_syvavia_Models_UserDBRealmProxy.insert(realm, (UserDB) object, cache);
        } else if (clazz.equals(FormFieldMetaOptionsDB.class)) {
            com_syvavia_Models_FormFieldMetaOptionsDBRealmProxy.insert(realm, (FormFieldMetaOptionsDB) object, cache);
        } else if (clazz.equals(UserPermissionDB.class)) {
            com_syvavia_Models_UserPermissionDBRealmProxy.insert(realm, (UserPermissionDB) object, cache);
        } else if (clazz.equals(MessageDB.class)) {
            com_syvavia_Models_MessageDBRealmProxy.insert(realm, (MessageDB) object, cache);
        } else if (clazz.equals(PollDB.class)) {
            com_syvavia_Models_PollDBRealmProxy.insert(realm, (PollDB) object, cache);
        } else if (clazz.equals(CommendationTypeDB.class)) {
            com_syvavia_Models_CommendationTypeDBRealmProxy.insert(realm, (CommendationTypeDB) object, cache);
        } else if (clazz.equals(UploadMediaDB.class)) {
            com_syvavia_Models_UploadMediaDBRealmProxy.insert(realm, (UploadMediaDB) object, cache);
        } else if (clazz.equals(AssigneeDB.class)) {
            com_syvavia_Models_AssigneeDBRealmProxy.insert(realm, (AssigneeDB) object, cache);
        } else if (clazz.equals(DynamicValueDB.class)) {
            com_syvavia_Models_DynamicValueDBRealmProxy.insert(realm, (DynamicValueDB) object, cache);
        } else if (clazz.equals(FormResponseDataDB.class)) {
            com_syvavia_Models_request_FormResponseDataDBRealmProxy.insert(realm, (FormResponseDataDB) object, cache);
        } else if (clazz.equals(FormResponderDB.class)) {
            com_syvavia_Models_FormResponderDBRealmProxy.insert(realm, (FormResponderDB) object, cache);
        } else if (clazz.equals(UserProfileFieldDB.class)) {
            com_syvavia_Models_UserProfileFieldDBRealmProxy.insert(realm, (UserProfileFieldDB) object, cache);
        } else if (clazz.equals(RealmKeyValueArray.class)) {
            com_syvavia_Models_RealmKeyValueArrayRealmProxy.insert(realm, (RealmKeyValueArray) object, cache);
        } else if (clazz.equals(RealmKeyValue.class)) {
            com_syvavia_Models_RealmKeyValueRealmProxy.insert(realm, (RealmKeyValue) object, cache);
        } else if (clazz.equals(GroupSettingsDB.class)) {
            com_syvavia_Models_GroupSettingsDBRealmProxy.insert(realm, (GroupSettingsDB) object, cache);
        } else if (clazz.equals(PollOptionDB.class)) {
            com_syvavia_Models_PollOptionDBRealmProxy.insert(realm, (PollOptionDB) object, cache);
        } else if (clazz.equals(RealmInteger.class)) {
            com_syvavia_Models_RealmIntegerRealmProxy.insert(realm, (RealmInteger) object, cache);
        } else if (clazz.equals(CommendationDB.class)) {
            com_syvavia_Models_CommendationDBRealmProxy.insert(realm, (CommendationDB) object, cache);
        } else if (clazz.equals(CustomValueDB.class)) {
            com_syvavia_Models_CustomValueDBRealmProxy.insert(realm, (CustomValueDB) object, cache);
        } else if (clazz.equals(RealmKeyValueObject.class)) {
            com_syvavia_Models_RealmKeyValueObjectRealmProxy.insert(realm, (RealmKeyValueObject) object, cache);
        } else if (clazz.equals(GsonCacheDB.class)) {
            com_syvavia_common_model_GsonCacheDBRealmProxy.insert(realm, (GsonCacheDB) object, cache);
        } else if (clazz.equals(MetaDB.class)) {
            com_syvavia_thread__model_MetaDBRealmProxy.insert(realm, (MetaDB) object, cache);
        } else if (clazz.equals(Indices.class)) {
            com_syvavia_thread__view_IndicesRealmProxy.insert(realm, (Indices) object, cache);
        } else if (clazz.equals(Mention.class)) {
            com_syvavia_thread__view_MentionRealmProxy.insert(realm, (Mention) object, cache);
        } else if (clazz.equals(ThreadInfoDB.class)) {
            com_syvavia_chatv2_model_ThreadInfoDBRealmProxy.insert(realm, (ThreadInfoDB) object, cache);
        } else if (clazz.equals(MediaInfoDB.class)) {
            com_syvavia_chatv2_model_MediaInfoDBRealmProxy.insert(realm, (MediaInfoDB) object, cache);
        } else if (clazz.equals(TaskAttachmentDB.class)) {
            com_syvavia_task_model_v2_TaskAttachmentDBRealmProxy.insert(realm, (TaskAttachmentDB) object, cache);
        } else if (clazz.equals(AssigneeMetaDB.class)) {
            com_syvavia_task_model_v2_AssigneeMetaDBRealmProxy.insert(realm, (AssigneeMetaDB) object, cache);
        } else if (clazz.equals(TaskMetaDB.class)) {
            com_syvavia_task_model_v2_TaskMetaDBRealmProxy.insert(realm, (TaskMetaDB) object, cache);
        } else if (clazz.equals(AttachmentMetaDB.class)) {
            com_syvavia_task_model_v2_AttachmentMetaDBRealmProxy.insert(realm, (AttachmentMetaDB) object, cache);
        } else if (clazz.equals(AttachmentParameter.class)) {
            com_syvavia_task_model_v2_AttachmentParameterRealmProxy.insert(realm, (AttachmentParameter) object, cache);
        } else if (clazz.equals(StickerDB.class)) {
            com_syvavia_model_StickerDBRealmProxy.insert(realm, (StickerDB) object, cache);
        } else if (clazz.equals(StickerPackDB.class)) {
            com_syvavia_model_StickerPackDBRealmProxy.insert(realm, (StickerPackDB) object, cache);
        } else if (clazz.equals(HubMemberDB.class)) {
            com_syvavia_hub_HubMemberDBRealmProxy.insert(realm, (HubMemberDB) object, cache);
        } else if (clazz.equals(ExternalUserDB.class)) {
            com_syvavia_internetwork_model_ExternalUserDBRealmProxy.insert(realm, (ExternalUserDB) object, cache);
        } else if (clazz.equals(ExternalNetworkDB.class)) {
            com_syvavia_internetwork_model_ExternalNetworkDBRealmProxy.insert(realm, (ExternalNetworkDB) object, cache);
        } else if (clazz.equals(UrlMeta.class)) {
            com_syvavia_Models_UrlMetaRealmProxy.insert(realm, (UrlMeta) object, cache);
        } else if (clazz.equals(Url.class)) {
            com_syvavia_Models_UrlRealmProxy.insert(realm, (Url) object, cache);
        } else if (clazz.equals(ReplyTo.class)) {
            com_syvavia_Models_ReplyToRealmProxy.insert(realm, (ReplyTo) object, cache);
        } else if (clazz.equals(MessageTranslation.class)) {
            com_syvavia_thread__model_MessageTranslationRealmProxy.insert(realm, (MessageTranslation) object, cache);
        } else if (clazz.equals(MessageLocalizationDB.class)) {
            com_syvavia_thread__model_MessageLocalizationDBRealmProxy.insert(realm, (MessageLocalizationDB) object, cache);
        } else if (clazz.equals(BotMessageAction.class)) {
            com_syvavia_thread__model_bot_BotMessageActionRealmProxy.insert(realm, (BotMessageAction) object, cache);
        } else if (clazz.equals(BotMessageArea.class)) {
            com_syvavia_thread__model_bot_BotMessageAreaRealmProxy.insert(realm, (BotMessageArea) object, cache);
        } else if (clazz.equals(BotMessageColumn.class)) {
            com_syvavia_thread__model_bot_BotMessageColumnRealmProxy.insert(realm, (BotMessageColumn) object, cache);
        } else if (clazz.equals(BotMessageQuickReplyItem.class)) {
            com_syvavia_thread__model_bot_BotMessageQuickReplyItemRealmProxy.insert(realm, (BotMessageQuickReplyItem) object, cache);
        } else if (clazz.equals(BotMessageTemplate.class)) {
            com_syvavia_thread__model_bot_BotMessageTemplateRealmProxy.insert(realm, (BotMessageTemplate) object, cache);
        } else if (clazz.equals(BotMessageMeta.class)) {
            com_syvavia_thread__model_bot_BotMessageMetaRealmProxy.insert(realm, (BotMessageMeta) object, cache);
        } else if (clazz.equals(BotMessageBaseSize.class)) {
            com_syvavia_thread__model_bot_BotMessageBaseSizeRealmProxy.insert(realm, (BotMessageBaseSize) object, cache);
        } else if (clazz.equals(BotMessageQuickReply.class)) {
            com_syvavia_thread__model_bot_BotMessageQuickReplyRealmProxy.insert(realm, (BotMessageQuickReply) object, cache);
        } else if (clazz.equals(MessageDraft.class)) {
            com_syvavia_data_messagedraft_MessageDraftRealmProxy.insert(realm, (MessageDraft) object, cache);
        } else if (clazz.equals(TimeZoneEntity.class)) {
            com_syvavia_data_timezone_entity_TimeZoneEntityRealmProxy.insert(realm, (TimeZoneEntity) object, cache);
        } else if (clazz.equals(WorkHoursEntity.class)) {
            com_syvavia_data_workhours_entity_WorkHoursEntityRealmProxy.insert(realm, (WorkHoursEntity) object, cache);
        } else if (clazz.equals(CheckInDirectReportUserEntity.class)) {
            com_syvavia_data_checkin_entity_CheckInDirectReportUserEntityRealmProxy.insert(realm, (CheckInDirectReportUserEntity) object, cache);
        } else if (clazz.equals(CheckInActorEntity.class)) {
            com_syvavia_data_checkin_entity_CheckInActorEntityRealmProxy.insert(realm, (CheckInActorEntity) object, cache);
        } else if (clazz.equals(CheckInUserVisitedEntity.class)) {
            com_syvavia_data_checkin_entity_CheckInUserVisitedEntityRealmProxy.insert(realm, (CheckInUserVisitedEntity) object, cache);
        } else if (clazz.equals(CheckInManagerEntity.class)) {
            com_syvavia_data_checkin_entity_CheckInManagerEntityRealmProxy.insert(realm, (CheckInManagerEntity) object, cache);
        } else if (clazz.equals(CheckInNotificationEntity.class)) {
            com_syvavia_data_checkin_entity_CheckInNotificationEntityRealmProxy.insert(realm, (CheckInNotificationEntity) object, cache);
        } else if (clazz.equals(CheckInLastActionEntity.class)) {
            com_syvavia_data_checkin_entity_CheckInLastActionEntityRealmProxy.insert(realm, (CheckInLastActionEntity) object, cache);
        } else if (clazz.equals(ChatListBanner.class)) {
            com_syvavia_presentation_chatlist_renderer_banner_ChatListBannerRealmProxy.insert(realm, (ChatListBanner) object, cache);
        } else if (clazz.equals(ChatListBannerData.class)) {
            com_syvavia_presentation_chatlist_renderer_banner_ChatListBannerDataRealmProxy.insert(realm, (ChatListBannerData) object, cache);
        } else {
            // Reached for any class without a branch above, such as a model outside this module or
            // a subclass of a listed model. Adding a model class to the module without adding a
            // branch here makes every insert of that model fail at this point.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts every element of objects. The proxy is chosen once, from the first element's class.
     * All elements are expected to share that class: later elements are never checked here and go,
     * as they are, to the first element's proxy. An empty collection does nothing and throws
     * nothing, even though no class is ever resolved. A null collection fails at
     * objects.iterator() with a NullPointerException. A null first element fails at
     * object.getClass(), because the instanceof test is false for null.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // This one iterator is read here and then handed to the batch call below, so its position
        // is what splits the work. After next() it stands on the second element, so the batch call
        // sees elements two to n and nothing else. Opening a second iterator for the batch would
        // start again at the first element, which the single-object call has already inserted.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Stays null when the collection is empty. It is read only inside the branch that assigns
        // it.
        RealmModel object = null;
        // One map instance goes to both the single-object call and the batch call, so whatever the
        // first call records is visible while the rest are inserted. A fresh map for the batch
        // would not see those entries. The initial capacity is the element count, which HashMap
        // rounds up to a power of two. For example, 100 objects give a 128-slot table, which first
        // resizes after 96 entries at the default load factor of 0.75.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Only a non-empty collection gets past this point. The cast below routes an object that
        // implements RealmObjectProxy by its direct superclass rather than its own class, so both
        // kinds of instance reach the same branch.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Matching uses equals on Class, so only the exact model class hits a branch. A plain
            // subclass of a model that does not implement RealmObjectProxy keeps its own class,
            // matches nothing and ends at the exception below. Branch order has no effect, because
            // each class is tested once. Adding a model class means adding a branch here and a
            // matching branch in the batch chain further down, both naming its proxy.
            if (clazz.equals(DEK.class)) {
                // Proxy names are the model's fully qualified class name with dots turned into
                // underscores, followed by RealmProxy. For example, com.syvavia.crypto.kms.DEK
                // gives com_syvavia_crypto_kms_DEKRealmProxy. Moving or renaming a model class
                // changes the name this branch and its batch counterpart must use.
                com_syvavia_crypto_kms_DEKRealmProxy.insert(realm, (DEK) object, cache);
            } else if (clazz.equals(KEK.class)) {
                com_syvavia_crypto_kms_KEKRealmProxy.insert(realm, (KEK) object, cache);
            } else if (clazz.equals(MediaComponent.class)) {
                com_syvavia_card_model_MediaComponentRealmProxy.insert(realm, (MediaComponent) object, cache);
            } else if (clazz.equals(MediaComponentData.class)) {
                com_syvavia_card_model_MediaComponentDataRealmProxy.insert(realm, (MediaComponentData) object, cache);
            } else if (clazz.equals(ComponentJobDB.class)) {
                com_syvavia_card_data_realm_ComponentJobDBRealmProxy.insert(realm, (ComponentJobDB) object, cache);
            } else if (clazz.equals(CardActivityAttachmentDB.class)) {
                com_syvavia_card_data_realm_CardActivityAttachmentDBRealmProxy.insert(realm, (CardActivityAttachmentDB) object, cache);
            } else if (clazz.equals(CardDB.class)) {
                com_syvavia_card_data_realm_CardDBRealmProxy.insert(realm, (CardDB) object, cache);
            } else if (clazz.equals(ComponentDataDB.class)) {
                com_syvavia_card_data_realm_ComponentDataDBRealmProxy.insert(realm, (ComponentDataDB) object, cache);
            } else if (clazz.equals(ComponentDB.class)) {
                com_syvavia_card_data_realm_ComponentDBRealmProxy.insert(realm, (ComponentDB) object, cache);
            } else if (clazz.equals(CardContactDB.class)) {
                com_syvavia_card_data_realm_CardContactDBRealmProxy.insert(realm, (CardContactDB) object, cache);
            } else if (clazz.equals(CardActivityDB.class)) {
                com_syvavia_card_data_realm_CardActivityDBRealmProxy.insert(realm, (CardActivityDB) object, cache);
            } else if (clazz.equals(CardUserDB.class)) {
                com_syvavia_card_data_realm_CardUserDBRealmProxy.insert(realm, (CardUserDB) object, cache);
            } else if (clazz.equals(CardActivityMetaDB.class)) {
                com_syvavia_card_data_realm_CardActivityMetaDBRealmProxy.insert(realm, (CardActivityMetaDB) object, cache);
            } else if (clazz.equals(ContactIndexListDB.class)) {
                com_syvavia_contacts_model_ContactIndexListDBRealmProxy.insert(realm, (ContactIndexListDB) object, cache);
            } else if (clazz.equals(ContactIndexDB.class)) {
                com_syvavia_contacts_model_ContactIndexDBRealmProxy.insert(realm, (ContactIndexDB) object, cache);
            } else if (clazz.equals(ContactDB.class)) {
                com_syvavia_contacts_model_ContactDBRealmProxy.insert(realm, (ContactDB) object, cache);
            } else if (clazz.equals(AcknowledgeUserDB.class)) {
                com_syvavia_acknowledge_model_AcknowledgeUserDBRealmProxy.insert(realm, (AcknowledgeUserDB) object, cache);
            } else if (clazz.equals(LocalThreadSegment.class)) {
                com_syvavia_message_model_LocalThreadSegmentRealmProxy.insert(realm, (LocalThreadSegment) object, cache);
            } else if (clazz.equals(NotificationSettingsDB.class)) {
                com_syvavia_Models_NotificationSettingsDBRealmProxy.insert(realm, (NotificationSettingsDB) object, cache);
            } else if (clazz.equals(TagDB.class)) {
                com_syvavia_Models_TagDBRealmProxy.insert(realm, (TagDB) object, cache);
            } else if (clazz.equals(GroupGlobalSettingsDB.class)) {
                com_syvavia_Models_GroupGlobalSettingsDBRealmProxy.insert(realm, (GroupGlobalSettingsDB) object, cache);
            } else if (clazz.equals(AccountDB.class)) {
                com_syvavia_Models_AccountDBRealmProxy.insert(realm, (AccountDB) object, cache);
            } else if (clazz.equals(FormResponseDB.class)) {
                com_syvavia_Models_FormResponseDBRealmProxy.insert(realm, (FormResponseDB) object, cache);
            } else if (clazz.equals(ReplyToUser.class)) {
                com_syvavia_Models_ReplyToUserRealmProxy.insert(realm, (ReplyToUser) object, cache);
            } else if (clazz.equals(GroupDB.class)) {
                com_syvavia_Models_GroupDBRealmProxy.insert(realm, (GroupDB) object, cache);
            } else if (clazz.equals(FormTemplateDBv2.class)) {
                com_syvavia_Models_FormTemplateDBv2RealmProxy.insert(realm, (FormTemplateDBv2) object, cache);
            } else if (clazz.equals(ReplyToData.class)) {
                com_syvavia_Models_ReplyToDataRealmProxy.insert(realm, (ReplyToData) object, cache);
            } else if (clazz.equals(UnlockBoardDB.class)) {
                com_syvavia_Models_UnlockBoardDBRealmProxy.insert(realm, (UnlockBoardDB) object, cache);
            } else if (clazz.equals(TagTypeDB.class)) {
                com_syvavia_Models_TagTypeDBRealmProxy.insert(realm, (TagTypeDB) object, cache);
            } else if (clazz.equals(DepartmentsDB.class)) {
                com_syvavia_Models_DepartmentsDBRealmProxy.insert(realm, (DepartmentsDB) object, cache);
            } else if (clazz.equals(DeviceDB.class)) {
                com_syvavia_Models_DeviceDBRealmProxy.insert(realm, (DeviceDB) object, cache);
            } else if (clazz.equals(FormFieldDB.class)) {
                com_syvavia_Models_FormFieldDBRealmProxy.insert(realm, (FormFieldDB) object, cache);
            } else if (clazz.equals(FormResponseTierDB.class)) {
                com_syvavia_Models_FormResponseTierDBRealmProxy.insert(realm, (FormResponseTierDB) object, cache);
            } else if (clazz.equals(ThreadAttachmentDB.class)) {
                com_syvavia_Models_ThreadAttachmentDBRealmProxy.insert(realm, (ThreadAttachmentDB) object, cache);
            } else if (clazz.equals(FormDBv2.class)) {
                com_syvavia_Models_FormDBv2RealmProxy.insert(realm, (FormDBv2) object, cache);
            } else if (clazz.equals(ThreadDB.class)) {
                com_syvavia_Models_ThreadDBRealmProxy.insert(realm, (ThreadDB) object, cache);
            } else if (clazz.equals(QuickReplyItem.class)) {
                com_syvavia_Models_QuickReplyItemRealmProxy.insert(realm, (QuickReplyItem) object, cache);
            } else if (clazz.equals(TaskDB.class)) {
                com_syvavia_Models_TaskDBRealmProxy.insert(realm, (TaskDB) object, cache);
            } else if (clazz.equals(ThreadUnreadDB.class)) {
                com_syvavia_Models_ThreadUnreadDBRealmProxy.insert(realm, (ThreadUnreadDB) object, cache);
            } else if (clazz.equals(CheckListItemDB.class)) {
                com_syvavia_Models_CheckListItemDBRealmProxy.insert(realm, (CheckListItemDB) object, cache);
            } else if (clazz.equals(FormFieldMetaDB.class)) {
                com_syvavia_Models_FormFieldMetaDBRealmProxy.insert(realm, (FormFieldMetaDB) object, cache);
            } else if (clazz.equals(TaskUnReadCountDB.class)) {
                com_syvavia_Models_TaskUnReadCountDBRealmProxy.insert(realm, (TaskUnReadCountDB) object, cache);
            } else if (clazz.equals(QuickReplyItemData.class)) {
                com_syvavia_Models_QuickReplyItemDataRealmProxy.insert(realm, (QuickReplyItemData) object, cache);
            } else if (clazz.equals(AttachmentDB.class)) {
                com_syvavia_Models_AttachmentDBRealmProxy.insert(realm, (AttachmentDB) object, cache);
            } else if (clazz.equals(PollResponseDB.class)) {
                com_syvavia_Models_PollResponseDBRealmProxy.insert(realm, (PollResponseDB) object, cache);
            } else if (clazz.equals(RealmString.class)) {
                com_syvavia_Models_RealmStringRealmProxy.insert(realm, (RealmString) object, cache);
            } else if (clazz.equals(FormSignature.class)) {
                com_syvavia_Models_FormSignatureRealmProxy.insert(realm, (FormSignature) object, cache);
            } else if (clazz.equals(TaskOwnerDB.class)) {
                com_syvavia_Models_TaskOwnerDBRealmProxy.insert(realm, (TaskOwnerDB) object, cache);
            } else if (clazz.equals(MessageHoleDB.class)) {
                com_syvavia_Models_MessageHoleDBRealmProxy.insert(realm, (MessageHoleDB) object, cache);
            } else if (clazz.equals(TaskAssigneeDB.class)) {
                com_syvavia_Models_TaskAssigneeDBRealmProxy.insert(realm, (TaskAssigneeDB) object, cache);
            } else if (clazz.equals(QuickReply.class)) {
                com_syvavia_Models_QuickReplyRealmProxy.insert(realm, (QuickReply) object, cache);
            } else if (clazz.equals(ReplyToMetaData.class)) {
                com_syvavia_Models_ReplyToMetaDataRealmProxy.insert(realm, (ReplyToMetaData) object, cache);
            } else if (clazz.equals(LeaderboardUserDB.class)) {
                com_syvavia_Models_LeaderboardUserDBRealmProxy.insert(realm, (LeaderboardUserDB) object, cache);
            } else if (clazz.equals(NetworkDB.class)) {
                com_syvavia_Models_NetworkDBRealmProxy.insert(realm, (NetworkDB) object, cache);
            } else if (clazz.equals(GroupUserDB.class)) {
                com_syvavia_Models_GroupUserDBRealmProxy.insert(realm, (GroupUserDB) object, cache);
            } else if (clazz.equals(TaskTagDB.class)) {
                com_syvavia_Models_TaskTagDBRealmProxy.insert(realm, (TaskTagDB) object, cache);
            } else if (clazz.equals(TaskTagIndexDB.class)) {
                com_syvavia_Models_TaskTagIndexDBRealmProxy.insert(realm, (TaskTagIndexDB) object, cache);
            } else if (clazz.equals(UserDB.class)) {
                com_syvavia_Models_UserDBRealmProxy.insert(realm, (UserDB) object, cache);
            } else if (clazz.equals(FormFieldMetaOptionsDB.class)) {
                com_syvavia_Models_FormFieldMetaOptionsDBRealmProxy.insert(realm, (FormFieldMetaOptionsDB) object, cache);
            } else if (clazz.equals(UserPermissionDB.class)) {
                com_syvavia_Models_UserPermissionDBRealmProxy.insert(realm, (UserPermissionDB) object, cache);
            } else if (clazz.equals(MessageDB.class)) {
                com_syvavia_Models_MessageDBRealmProxy.insert(realm, (MessageDB) object, cache);
            } else if (clazz.equals(PollDB.class)) {
                com_syvavia_Models_PollDBRealmProxy.insert(realm, (PollDB) object, cache);
            } else if (clazz.equals(CommendationTypeDB.class)) {
                com_syvavia_Models_CommendationTypeDBRealmProxy.insert(realm, (CommendationTypeDB) object, cache);
            } else if (clazz.equals(UploadMediaDB.class)) {
                com_syvavia_Models_UploadMediaDBRealmProxy.insert(realm, (UploadMediaDB) object, cache);
            } else if (clazz.equals(AssigneeDB.class)) {
                com_syvavia_Models_AssigneeDBRealmProxy.insert(realm, (AssigneeDB) object, cache);
            } else if (clazz.equals(DynamicValueDB.class)) {
                com_syvavia_Models_DynamicValueDBRealmProxy.insert(realm, (DynamicValueDB) object, cache);
            } else if (clazz.equals(FormResponseDataDB.class)) {
                // FormResponseDataDB sits in the request subpackage of Models, so its proxy name
                // carries that extra segment as Models_request, unlike the other Models classes.
                com_syvavia_Models_request_FormResponseDataDBRealmProxy.insert(realm, (FormResponseDataDB) object, cache);
            } else if (clazz.equals(FormResponderDB.class)) {
                com_syvavia_Models_FormResponderDBRealmProxy.insert(realm, (FormResponderDB) object, cache);
            } else if (clazz.equals(UserProfileFieldDB.class)) {
                com_syvavia_Models_UserProfileFieldDBRealmProxy.insert(realm, (UserProfileFieldDB) object, cache);
            } else if (clazz.equals(RealmKeyValueArray.class)) {
                com_syvavia_Models_RealmKeyValueArrayRealmProxy.insert(realm, (RealmKeyValueArray) object, cache);
            } else if (clazz.equals(RealmKeyValue.class)) {
                com_syvavia_Models_RealmKeyValueRealmProxy.insert(realm, (RealmKeyValue) object, cache);
            } else if (clazz.equals(GroupSettingsDB.class)) {
                com_syvavia_Models_GroupSettingsDBRealmProxy.insert(realm, (GroupSettingsDB) object, cache);
            } else if (clazz.equals(PollOptionDB.class)) {
                com_syvavia_Models_PollOptionDBRealmProxy.insert(realm, (PollOptionDB) object, cache);
            } else if (clazz.equals(RealmInteger.class)) {
                com_syvavia_Models_RealmIntegerRealmProxy.insert(realm, (RealmInteger) object, cache);
            } else if (clazz.equals(CommendationDB.class)) {
                com_syvavia_Models_CommendationDBRealmProxy.insert(realm, (CommendationDB) object, cache);
            } else if (clazz.equals(CustomValueDB.class)) {
                com_syvavia_Models_CustomValueDBRealmProxy.insert(realm, (CustomValueDB) object, cache);
            } else if (clazz.equals(RealmKeyValueObject.class)) {
                com_syvavia_Models_RealmKeyValueObjectRealmProxy.insert(realm, (RealmKeyValueObject) object, cache);
            } else if (clazz.equals(GsonCacheDB.class)) {
                com_syvavia_common_model_GsonCacheDBRealmProxy.insert(realm, (GsonCacheDB) object, cache);
            } else if (clazz.equals(MetaDB.class)) {
                // The package thread_ already ends in an underscore, so replacing the dot after it
                // adds a second one. That makes com.syvavia.thread_.model.MetaDB into
                // com_syvavia_thread__model_MetaDBRealmProxy, with a double underscore. The bot
                // classes, one package deeper, follow the same rule as thread__model_bot.
                com_syvavia_thread__model_MetaDBRealmProxy.insert(realm, (MetaDB) object, cache);
            } else if (clazz.equals(Indices.class)) {
                com_syvavia_thread__view_IndicesRealmProxy.insert(realm, (Indices) object, cache);
            } else if (clazz.equals(Mention.class)) {
                com_syvavia_thread__view_MentionRealmProxy.insert(realm, (Mention) object, cache);
            } else if (clazz.equals(ThreadInfoDB.class)) {
                com_syvavia_chatv2_model_ThreadInfoDBRealmProxy.insert(realm, (ThreadInfoDB) object, cache);
            } else if (clazz.equals(MediaInfoDB.class)) {
                com_syvavia_chatv2_model_MediaInfoDBRealmProxy.insert(realm, (MediaInfoDB) object, cache);
            } else if (clazz.equals(TaskAttachmentDB.class)) {
                com_syvavia_task_model_v2_TaskAttachmentDBRealmProxy.insert(realm, (TaskAttachmentDB) object, cache);
            } else if (clazz.equals(AssigneeMetaDB.class)) {
                com_syvavia_task_model_v2_AssigneeMetaDBRealmProxy.insert(realm, (AssigneeMetaDB) object, cache);
            } else if (clazz.equals(TaskMetaDB.class)) {
                com_syvavia_task_model_v2_TaskMetaDBRealmProxy.insert(realm, (TaskMetaDB) object, cache);
            } else if (clazz.equals(AttachmentMetaDB.class)) {
                com_syvavia_task_model_v2_AttachmentMetaDBRealmProxy.insert(realm, (AttachmentMetaDB) object, cache);
            } else if (clazz.equals(AttachmentParameter.class)) {
                com_syvavia_task_model_v2_AttachmentParameterRealmProxy.insert(realm, (AttachmentParameter) object, cache);
            } else if (clazz.equals(StickerDB.class)) {
                com_syvavia_model_StickerDBRealmProxy.insert(realm, (StickerDB) object, cache);
            } else if (clazz.equals(StickerPackDB.class)) {
                com_syvavia_model_StickerPackDBRealmProxy.insert(realm, (StickerPackDB) object, cache);
            } else if (clazz.equals(HubMemberDB.class)) {
                com_syvavia_hub_HubMemberDBRealmProxy.insert(realm, (HubMemberDB) object, cache);
            } else if (clazz.equals(ExternalUserDB.class)) {
                com_syvavia_internetwork_model_ExternalUserDBRealmProxy.insert(realm, (ExternalUserDB) object, cache);
            } else if (clazz.equals(ExternalNetworkDB.class)) {
                com_syvavia_internetwork_model_ExternalNetworkDBRealmProxy.insert(realm, (ExternalNetworkDB) object, cache);
            } else if (clazz.equals(UrlMeta.class)) {
                com_syvavia_Models_UrlMetaRealmProxy.insert(realm, (UrlMeta) object, cache);
            } else if (clazz.equals(Url.class)) {
                com_syvavia_Models_UrlRealmProxy.insert(realm, (Url) object, cache);
            } else if (clazz.equals(ReplyTo.class)) {
                com_syvavia_Models_ReplyToRealmProxy.insert(realm, (ReplyTo) object, cache);
            } else if (clazz.equals(MessageTranslation.class)) {
                com_syvavia_thread__model_MessageTranslationRealmProxy.insert(realm, (MessageTranslation) object, cache);
            } else if (clazz.equals(MessageLocalizationDB.class)) {
                com_syvavia_thread__model_MessageLocalizationDBRealmProxy.insert(realm, (MessageLocalizationDB) object, cache);
            } else if (clazz.equals(BotMessageAction.class)) {
                com_syvavia_thread__model_bot_BotMessageActionRealmProxy.insert(realm, (BotMessageAction) object, cache);
            } else if (clazz.equals(BotMessageArea.class)) {
                com_syvavia_thread__model_bot_BotMessageAreaRealmProxy.insert(realm, (BotMessageArea) object, cache);
            } else if (clazz.equals(BotMessageColumn.class)) {
                com_syvavia_thread__model_bot_BotMessageColumnRealmProxy.insert(realm, (BotMessageColumn) object, cache);
            } else if (clazz.equals(BotMessageQuickReplyItem.class)) {
                com_syvavia_thread__model_bot_BotMessageQuickReplyItemRealmProxy.insert(realm, (BotMessageQuickReplyItem) object, cache);
            } else if (clazz.equals(BotMessageTemplate.class)) {
                com_syvavia_thread__model_bot_BotMessageTemplateRealmProxy.insert(realm, (BotMessageTemplate) object, cache);
            } else if (clazz.equals(BotMessageMeta.class)) {
                com_syvavia_thread__model_bot_BotMessageMetaRealmProxy.insert(realm, (BotMessageMeta) object, cache);
            } else if (clazz.equals(BotMessageBaseSize.class)) {
                com_syvavia_thread__model_bot_BotMessageBaseSizeRealmProxy.insert(realm, (BotMessageBaseSize) object, cache);
            } else if (clazz.equals(BotMessageQuickReply.class)) {
                com_syvavia_thread__model_bot_BotMessageQuickReplyRealmProxy.insert(realm, (BotMessageQuickReply) object, cache);
            } else if (clazz.equals(MessageDraft.class)) {
                com_syvavia_data_messagedraft_MessageDraftRealmProxy.insert(realm, (MessageDraft) object, cache);
            } else if (clazz.equals(TimeZoneEntity.class)) {
                com_syvavia_data_timezone_entity_TimeZoneEntityRealmProxy.insert(realm, (TimeZoneEntity) object, cache);
            } else if (clazz.equals(WorkHoursEntity.class)) {
                com_syvavia_data_workhours_entity_WorkHoursEntityRealmProxy.insert(realm, (WorkHoursEntity) object, cache);
            } else if (clazz.equals(CheckInDirectReportUserEntity.class)) {
                com_syvavia_data_checkin_entity_CheckInDirectReportUserEntityRealmProxy.insert(realm, (CheckInDirectReportUserEntity) object, cache);
            } else if (clazz.equals(CheckInActorEntity.class)) {
                com_syvavia_data_checkin_entity_CheckInActorEntityRealmProxy.insert(realm, (CheckInActorEntity) object, cache);
            } else if (clazz.equals(CheckInUserVisitedEntity.class)) {
                com_syvavia_data_checkin_entity_CheckInUserVisitedEntityRealmProxy.insert(realm, (CheckInUserVisitedEntity) object, cache);
            } else if (clazz.equals(CheckInManagerEntity.class)) {
                com_syvavia_data_checkin_entity_CheckInManagerEntityRealmProxy.insert(realm, (CheckInManagerEntity) object, cache);
            } else if (clazz.equals(CheckInNotificationEntity.class)) {
                com_syvavia_data_checkin_entity_CheckInNotificationEntityRealmProxy.insert(realm, (CheckInNotificationEntity) object, cache);
            } else if (clazz.equals(CheckInLastActionEntity.class)) {
                com_syvavia_data_checkin_entity_CheckInLastActionEntityRealmProxy.insert(realm, (CheckInLastActionEntity) object, cache);
            } else if (clazz.equals(ChatListBanner.class)) {
                com_syvavia_presentation_chatlist_renderer_banner_ChatListBannerRealmProxy.insert(realm, (ChatListBanner) object, cache);
            } else if (clazz.equals(ChatListBannerData.class)) {
                com_syvavia_presentation_chatlist_renderer_banner_ChatListBannerDataRealmProxy.insert(realm, (ChatListBannerData) object, cache);
            } else {
                // Reached when the first element's class has no branch. Nothing from the
                // collection has been inserted yet, and the iterator stays just past the first
                // element when the exception built by getMissingProxyClassException is thrown.
                throw getMissingProxyClassException(clazz);
            }

            // The remaining elements share the first element's class and are inserted in one batch
            if (iterator.hasNext()) {
                // This chain must list the same classes as the chain above. A class with no branch
                // there has already thrown, so this chain only runs for a class that matched
                // above, and only when the collection holds two or more elements.
                if (clazz.equals(DEK.class)) {
                    // The proxy receives the iterator positioned on the second element, together
                    // with the same cache map the first element used. Every remaining element goes
                    // to this proxy, whatever its own class is.
                    com_syvavia_crypto_kms_DEKRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(KEK.class)) {
                    com_syvavia_crypto_kms_KEKRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MediaComponent.class)) {
                    com_syvavia_card_model_MediaComponentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MediaComponentData.class)) {
                    com_syvavia_card_model_MediaComponentDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ComponentJobDB.class)) {
                    com_syvavia_card_data_realm_ComponentJobDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CardActivityAttachmentDB.class)) {
                    com_syvavia_card_data_realm_CardActivityAttachmentDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CardDB.class)) {
                    com_syvavia_card_data_realm_CardDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ComponentDataDB.class)) {
                    com_syvavia_card_data_realm_ComponentDataDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ComponentDB.class)) {
                    com_syvavia_card_data_realm_ComponentDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CardContactDB.class)) {
                    com_syvavia_card_data_realm_CardContactDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CardActivityDB.class)) {
                    com_syvavia_card_data_realm_CardActivityDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CardUserDB.class)) {
                    com_syvavia_card_data_realm_CardUserDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CardActivityMetaDB.class)) {
                    com_syvavia_card_data_realm_CardActivityMetaDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ContactIndexListDB.class)) {
                    com_syvavia_contacts_model_ContactIndexListDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ContactIndexDB.class)) {
                    com_syvavia_contacts_model_ContactIndexDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ContactDB.class)) {
                    com_syvavia_contacts_model_ContactDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AcknowledgeUserDB.class)) {
                    com_syvavia_acknowledge_model_AcknowledgeUserDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LocalThreadSegment.class)) {
                    com_syvavia_message_model_LocalThreadSegmentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NotificationSettingsDB.class)) {
                    com_syvavia_Models_NotificationSettingsDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TagDB.class)) {
                    com_syvavia_Models_TagDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GroupGlobalSettingsDB.class)) {
                    com_syvavia_Models_GroupGlobalSettingsDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AccountDB.class)) {
                    com_syvavia_Models_AccountDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FormResponseDB.class)) {
                    com_syvavia_Models_FormResponseDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ReplyToUser.class)) {
                    com_syvavia_Models_ReplyToUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GroupDB.class)) {
                    com_syvavia_Models_GroupDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FormTemplateDBv2.class)) {
                    com_syvavia_Models_FormTemplateDBv2RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ReplyToData.class)) {
                    com_syvavia_Models_ReplyToDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UnlockBoardDB.class)) {
                    com_syvavia_Models_UnlockBoardDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TagTypeDB.class)) {
                    com_syvavia_Models_TagTypeDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DepartmentsDB.class)) {
                    com_syvavia_Models_DepartmentsDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DeviceDB.class)) {
                    com_syvavia_Models_DeviceDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FormFieldDB.class)) {
                    com_syvavia_Models_FormFieldDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FormResponseTierDB.class)) {
                    com_syvavia_Models_FormResponseTierDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ThreadAttachmentDB.class)) {
                    com_syvavia_Models_ThreadAttachmentDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FormDBv2.class)) {
                    com_syvavia_Models_FormDBv2RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ThreadDB.class)) {
                    com_syvavia_Models_ThreadDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(QuickReplyItem.class)) {
                    com_syvavia_Models_QuickReplyItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TaskDB.class)) {
                    com_syvavia_Models_TaskDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ThreadUnreadDB.class)) {
                    com_syvavia_Models_ThreadUnreadDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CheckListItemDB.class)) {
                    com_syvavia_Models_CheckListItemDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FormFieldMetaDB.class)) {
                    com_syvavia_Models_FormFieldMetaDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TaskUnReadCountDB.class)) {
                    com_syvavia_Models_TaskUnReadCountDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(QuickReplyItemData.class)) {
                    com_syvavia_Models_QuickReplyItemDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AttachmentDB.class)) {
                    com_syvavia_Models_AttachmentDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PollResponseDB.class)) {
                    com_syvavia_Models_PollResponseDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmString.class)) {
                    com_syvavia_Models_RealmStringRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FormSignature.class)) {
                    com_syvavia_Models_FormSignatureRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TaskOwnerDB.class)) {
                    com_syvavia_Models_TaskOwnerDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MessageHoleDB.class)) {
                    com_syvavia_Models_MessageHoleDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TaskAssigneeDB.class)) {
                    com_syvavia_Models_TaskAssigneeDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(QuickReply.class)) {
                    com_syvavia_Models_QuickReplyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ReplyToMetaData.class)) {
                    com_syvavia_Models_ReplyToMetaDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LeaderboardUserDB.class)) {
                    com_syvavia_Models_LeaderboardUserDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NetworkDB.class)) {
                    com_syvavia_Models_NetworkDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GroupUserDB.class)) {
                    com_syvavia_Models_GroupUserDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TaskTagDB.class)) {
                    com_syvavia_Models_TaskTagDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TaskTagIndexDB.class)) {
                    com_syvavia_Models_TaskTagIndexDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserDB.class)) {
                    com_syvavia_Models_UserDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FormFieldMetaOptionsDB.class)) {
                    com_syvavia_Models_FormFieldMetaOptionsDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserPermissionDB.class)) {
                    com_syvavia_Models_UserPermissionDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MessageDB.class)) {
                    com_syvavia_Models_MessageDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PollDB.class)) {
                    com_syvavia_Models_PollDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CommendationTypeDB.class)) {
                    com_syvavia_Models_CommendationTypeDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UploadMediaDB.class)) {
                    com_syvavia_Models_UploadMediaDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AssigneeDB.class)) {
                    com_syvavia_Models_AssigneeDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DynamicValueDB.class)) {
                    com_syvavia_Models_DynamicValueDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FormResponseDataDB.class)) {
                    // Same naming rule as the single-object branch for this class, with the
                    // request segment included. The two names must stay identical, or the first
                    // element and the rest would be handled by different proxies.
                    com_syvavia_Models_request_FormResponseDataDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FormResponderDB.class)) {
                    com_syvavia_Models_FormResponderDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserProfileFieldDB.class)) {
                    com_syvavia_Models_UserProfileFieldDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmKeyValueArray.class)) {
                    com_syvavia_Models_RealmKeyValueArrayRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmKeyValue.class)) {
                    com_syvavia_Models_RealmKeyValueRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GroupSettingsDB.class)) {
                    com_syvavia_Models_GroupSettingsDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PollOptionDB.class)) {
                    com_syvavia_Models_PollOptionDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmInteger.class)) {
                    com_syvavia_Models_RealmIntegerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CommendationDB.class)) {
                    com_syvavia_Models_CommendationDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CustomValueDB.class)) {
                    com_syvavia_Models_CustomValueDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmKeyValueObject.class)) {
                    com_syvavia_Models_RealmKeyValueObjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GsonCacheDB.class)) {
                    com_syvavia_common_model_GsonCacheDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MetaDB.class)) {
                    // Must name the same double-underscore proxy as the single-object MetaDB
                    // branch, so that the first element and the remaining elements are handled by
                    // the same proxy.
                    com_syvavia_thread__model_MetaDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Indices.class)) {
                    com_syvavia_thread__view_IndicesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Mention.class)) {
                    com_syvavia_thread__view_MentionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ThreadInfoDB.class)) {
                    com_syvavia_chatv2_model_ThreadInfoDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MediaInfoDB.class)) {
                    com_syvavia_chatv2_model_MediaInfoDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TaskAttachmentDB.class)) {
                    com_syvavia_task_model_v2_TaskAttachmentDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AssigneeMetaDB.class)) {
                    com_syvavia_task_model_v2_AssigneeMetaDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TaskMetaDB.class)) {
                    com_syvavia_task_model_v2_TaskMetaDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AttachmentMetaDB.class)) {
                    com_syvavia_task_model_v2_AttachmentMetaDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AttachmentParameter.class)) {
                    com_syvavia_task_model_v2_AttachmentParameterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StickerDB.class)) {
                    com_syvavia_model_StickerDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StickerPackDB.class)) {
                    com_syvavia_model_StickerPackDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HubMemberDB.class)) {
                    com_syvavia_hub_HubMemberDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ExternalUserDB.class)) {
                    com_syvavia_internetwork_model_ExternalUserDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ExternalNetworkDB.class)) {
                    com_syvavia_internetwork_model_ExternalNetworkDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UrlMeta.class)) {
                    com_syvavia_Models_UrlMetaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Url.class)) {
                    com_syvavia_Models_UrlRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ReplyTo.class)) {
                    com_syvavia_Models_ReplyToRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MessageTranslation.class)) {
                    com_syvavia_thread__model_MessageTranslationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MessageLocalizationDB.class)) {
                    com_syvavia_thread__model_MessageLocalizationDBRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BotMessageAction.class)) {
                    com_syvavia_thread__model_bot_BotMessageActionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BotMessageArea.class)) {
                    com_syvavia_thread__model_bot_BotMessageAreaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BotMessageColumn.class)) {
                    com_syvavia_thread__model_bot_BotMessageColumnRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BotMessageQuickReplyItem.class)) {
                    com_syvavia_thread__model_bot_BotMessageQuickReplyItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BotMessageTemplate.class)) {
                    com_syvavia_thread__model_bot_BotMessageTemplateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BotMessageMeta.class)) {
                    com_syvavia_thread__model_bot_BotMessageMetaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BotMessageBaseSize.class)) {
                    com_syvavia_thread__model_bot_BotMessageBaseSizeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BotMessageQuickReply.class)) {
                    com_syvavia_thread__model_bot_BotMessageQuickReplyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MessageDraft.class)) {
                    com_syvavia_data_messagedraft_MessageDraftRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TimeZoneEntity.class)) {
                    com_syvavia_data_timezone_entity_TimeZoneEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(WorkHoursEntity.class)) {
                    com_syvavia_data_workhours_entity_WorkHoursEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CheckInDirectReportUserEntity.class)) {
                    com_syvavia_data_checkin_entity_CheckInDirectReportUserEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CheckInActorEntity.class)) {
                    com_syvavia_data_checkin_entity_CheckInActorEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CheckInUserVisitedEntity.class)) {
                    com_syvavia_data_checkin_entity_CheckInUserVisitedEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CheckInManagerEntity.class)) {
                    com_syvavia_data_checkin_entity_CheckInManagerEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CheckInNotificationEntity.class)) {
                    com_syvavia_data_checkin_entity_CheckInNotificationEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CheckInLastActionEntity.class)) {
                    com_syvavia_data_checkin_entity_CheckInLastActionEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ChatListBanner.class)) {
                    com_syvavia_presentation_chatlist_renderer_banner_ChatListBannerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ChatListBannerData.class)) {
                    com_syvavia_presentation_chatlist_renderer_banner_ChatListBannerDataRealmProxy.insert(realm, iterator, cache);
                } else {
                    // Reachable only when the two chains disagree, meaning a class has a
                    // single-object branch above but no batch branch here. By then the first
                    // element has already been inserted, so the call fails partway through the
                    // collection rather than before touching it.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Writes obj, and through its proxy the objects it links to, into realm by Realm's
     * insertOrUpdate rules: a row whose primary key matches is updated, otherwise a row is
     * inserted, and no managed copy is returned. As with any Realm write, the caller must already
     * be inside a write transaction. The cache maps objects already written in the current pass to
     * their row keys. The same map instance is handed to the proxy so that an object reached
     * through several links is written once and reference cycles end. A null obj fails with
     * NullPointerException at the class lookup, before any branch runs.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // A managed object is an instance of its proxy subclass, so its own class would match no
        // branch. One step up to the superclass gives the model class. For example, a managed
        // UserDB is a com_syvavia_Models_UserDBRealmProxy whose superclass is UserDB. An unmanaged
        // object is a plain model instance and is used as it is. Only one level is climbed. A
        // non-proxy subclass of a model class keeps its own class, matches nothing and ends in the
        // exception.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();
        // Each test is an exact Class.equals, so at most one branch can fire and the order of
        // branches never changes the result. Order only sets how many comparisons run before a
        // match, so classes near the top are resolved with fewer checks than those near the
        // bottom.
        if (clazz.equals(DEK.class)) {
            // The cast holds for managed and unmanaged objects alike, because every proxy extends
            // its model class.
            com_syvavia_crypto_kms_DEKRealmProxy.insertOrUpdate(realm, (DEK) obj, cache);
        } else if (clazz.equals(KEK.class)) {
            com_syvavia_crypto_kms_KEKRealmProxy.insertOrUpdate(realm, (KEK) obj, cache);
        } else if (clazz.equals(MediaComponent.class)) {
            com_syvavia_card_model_MediaComponentRealmProxy.insertOrUpdate(realm, (MediaComponent) obj, cache);
        } else if (clazz.equals(MediaComponentData.class)) {
            com_syvavia_card_model_MediaComponentDataRealmProxy.insertOrUpdate(realm, (MediaComponentData) obj, cache);
        } else if (clazz.equals(ComponentJobDB.class)) {
            com_syvavia_card_data_realm_ComponentJobDBRealmProxy.insertOrUpdate(realm, (ComponentJobDB) obj, cache);
        } else if (clazz.equals(com.syvavia.card.data.realm.CardActivityAttachmentDB.class)) {
            com_syvavia_card_data_realm_CardActivityAttachmentDBRealmProxy.insertOrUpdate(realm, (com.syvavia.card.data.realm.CardActivityAttachmentDB) obj, cache);
        } else if (clazz.equals(CardDB.class)) {
            com_syvavia_card_data_realm_CardDBRealmProxy.insertOrUpdate(realm, (CardDB) obj, cache);
        } else if (clazz.equals(ComponentDataDB.class)) {
            com_syvavia_card_data_realm_ComponentDataDBRealmProxy.insertOrUpdate(realm, (ComponentDataDB) obj, cache);
        } else if (clazz.equals(ComponentDB.class)) {
            com_syvavia_card_data_realm_ComponentDBRealmProxy.insertOrUpdate(realm, (ComponentDB) obj, cache);
        } else if (clazz.equals(CardContactDB.class)) {
            com_syvavia_card_data_realm_CardContactDBRealmProxy.insertOrUpdate(realm, (CardContactDB) obj, cache);
        } else if (clazz.equals(CardActivityDB.class)) {
            com_syvavia_card_data_realm_CardActivityDBRealmProxy.insertOrUpdate(realm, (CardActivityDB) obj, cache);
        } else if (clazz.equals(CardUserDB.class)) {
            com_syvavia_card_data_realm_CardUserDBRealmProxy.insertOrUpdate(realm, (CardUserDB) obj, cache);
        } else if (clazz.equals(CardActivityMetaDB.class)) {
            com_syvavia_card_data_realm_CardActivityMetaDBRealmProxy.insertOrUpdate(realm, (CardActivityMetaDB) obj, cache);
        } else if (clazz.equals(ContactIndexListDB.class)) {
            com_syvavia_contacts_model_ContactIndexListDBRealmProxy.insertOrUpdate(realm, (ContactIndexListDB) obj, cache);
        } else if (clazz.equals(ContactIndexDB.class)) {
            com_syvavia_contacts_model_ContactIndexDBRealmProxy.insertOrUpdate(realm, (ContactIndexDB) obj, cache);
        } else if (clazz.equals(ContactDB.class)) {
            com_syvavia_contacts_model_ContactDBRealmProxy.insertOrUpdate(realm, (ContactDB) obj, cache);
        } else if (clazz.equals(AcknowledgeUserDB.class)) {
            com_syvavia_acknowledge_model_AcknowledgeUserDBRealmProxy.insertOrUpdate(realm, (AcknowledgeUserDB) obj, cache);
        } else if (clazz.equals(LocalThreadSegment.class)) {
            com_syvavia_message_model_LocalThreadSegmentRealmProxy.insertOrUpdate(realm, (LocalThreadSegment) obj, cache);
        } else if (clazz.equals(NotificationSettingsDB.class)) {
            com_syvavia_Models_NotificationSettingsDBRealmProxy.insertOrUpdate(realm, (NotificationSettingsDB) obj, cache);
        } else if (clazz.equals(TagDB.class)) {
            com_syvavia_Models_TagDBRealmProxy.insertOrUpdate(realm, (TagDB) obj, cache);
        } else if (clazz.equals(GroupGlobalSettingsDB.class)) {
            com_syvavia_Models_GroupGlobalSettingsDBRealmProxy.insertOrUpdate(realm, (GroupGlobalSettingsDB) obj, cache);
        } else if (clazz.equals(AccountDB.class)) {
            com_syvavia_Models_AccountDBRealmProxy.insertOrUpdate(realm, (AccountDB) obj, cache);
        } else if (clazz.equals(FormResponseDB.class)) {
            com_syvavia_Models_FormResponseDBRealmProxy.insertOrUpdate(realm, (FormResponseDB) obj, cache);
        } else if (clazz.equals(ReplyToUser.class)) {
            com_syvavia_Models_ReplyToUserRealmProxy.insertOrUpdate(realm, (ReplyToUser) obj, cache);
        } else if (clazz.equals(GroupDB.class)) {
            com_syvavia_Models_GroupDBRealmProxy.insertOrUpdate(realm, (GroupDB) obj, cache);
        } else if (clazz.equals(FormTemplateDBv2.class)) {
            com_syvavia_Models_FormTemplateDBv2RealmProxy.insertOrUpdate(realm, (FormTemplateDBv2) obj, cache);
        } else if (clazz.equals(ReplyToData.class)) {
            com_syvavia_Models_ReplyToDataRealmProxy.insertOrUpdate(realm, (ReplyToData) obj, cache);
        } else if (clazz.equals(UnlockBoardDB.class)) {
            com_syvavia_Models_UnlockBoardDBRealmProxy.insertOrUpdate(realm, (UnlockBoardDB) obj, cache);
        } else if (clazz.equals(TagTypeDB.class)) {
            com_syvavia_Models_TagTypeDBRealmProxy.insertOrUpdate(realm, (TagTypeDB) obj, cache);
        } else if (clazz.equals(DepartmentsDB.class)) {
            com_syvavia_Models_DepartmentsDBRealmProxy.insertOrUpdate(realm, (DepartmentsDB) obj, cache);
        } else if (clazz.equals(DeviceDB.class)) {
            com_syvavia_Models_DeviceDBRealmProxy.insertOrUpdate(realm, (DeviceDB) obj, cache);
        } else if (clazz.equals(FormFieldDB.class)) {
            com_syvavia_Models_FormFieldDBRealmProxy.insertOrUpdate(realm, (FormFieldDB) obj, cache);
        } else if (clazz.equals(FormResponseTierDB.class)) {
            com_syvavia_Models_FormResponseTierDBRealmProxy.insertOrUpdate(realm, (FormResponseTierDB) obj, cache);
        } else if (clazz.equals(ThreadAttachmentDB.class)) {
            com_syvavia_Models_ThreadAttachmentDBRealmProxy.insertOrUpdate(realm, (ThreadAttachmentDB) obj, cache);
        } else if (clazz.equals(FormDBv2.class)) {
            com_syvavia_Models_FormDBv2RealmProxy.insertOrUpdate(realm, (FormDBv2) obj, cache);
        } else if (clazz.equals(ThreadDB.class)) {
            com_syvavia_Models_ThreadDBRealmProxy.insertOrUpdate(realm, (ThreadDB) obj, cache);
        } else if (clazz.equals(QuickReplyItem.class)) {
            com_syvavia_Models_QuickReplyItemRealmProxy.insertOrUpdate(realm, (QuickReplyItem) obj, cache);
        } else if (clazz.equals(TaskDB.class)) {
            com_syvavia_Models_TaskDBRealmProxy.insertOrUpdate(realm, (TaskDB) obj, cache);
        } else if (clazz.equals(ThreadUnreadDB.class)) {
            com_syvavia_Models_ThreadUnreadDBRealmProxy.insertOrUpdate(realm, (ThreadUnreadDB) obj, cache);
        } else if (clazz.equals(CheckListItemDB.class)) {
            com_syvavia_Models_CheckListItemDBRealmProxy.insertOrUpdate(realm, (CheckListItemDB) obj, cache);
        } else if (clazz.equals(FormFieldMetaDB.class)) {
            com_syvavia_Models_FormFieldMetaDBRealmProxy.insertOrUpdate(realm, (FormFieldMetaDB) obj, cache);
        } else if (clazz.equals(TaskUnReadCountDB.class)) {
            com_syvavia_Models_TaskUnReadCountDBRealmProxy.insertOrUpdate(realm, (TaskUnReadCountDB) obj, cache);
        } else if (clazz.equals(QuickReplyItemData.class)) {
            com_syvavia_Models_QuickReplyItemDataRealmProxy.insertOrUpdate(realm, (QuickReplyItemData) obj, cache);
        } else if (clazz.equals(AttachmentDB.class)) {
            com_syvavia_Models_AttachmentDBRealmProxy.insertOrUpdate(realm, (AttachmentDB) obj, cache);
        } else if (clazz.equals(PollResponseDB.class)) {
            com_syvavia_Models_PollResponseDBRealmProxy.insertOrUpdate(realm, (PollResponseDB) obj, cache);
        } else if (clazz.equals(RealmString.class)) {
            com_syvavia_Models_RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) obj, cache);
        } else if (clazz.equals(FormSignature.class)) {
            com_syvavia_Models_FormSignatureRealmProxy.insertOrUpdate(realm, (FormSignature) obj, cache);
        } else if (clazz.equals(TaskOwnerDB.class)) {
            com_syvavia_Models_TaskOwnerDBRealmProxy.insertOrUpdate(realm, (TaskOwnerDB) obj, cache);
        } else if (clazz.equals(MessageHoleDB.class)) {
            com_syvavia_Models_MessageHoleDBRealmProxy.insertOrUpdate(realm, (MessageHoleDB) obj, cache);
        } else if (clazz.equals(TaskAssigneeDB.class)) {
            com_syvavia_Models_TaskAssigneeDBRealmProxy.insertOrUpdate(realm, (TaskAssigneeDB) obj, cache);
        } else if (clazz.equals(QuickReply.class)) {
            com_syvavia_Models_QuickReplyRealmProxy.insertOrUpdate(realm, (QuickReply) obj, cache);
        } else if (clazz.equals(ReplyToMetaData.class)) {
            com_syvavia_Models_ReplyToMetaDataRealmProxy.insertOrUpdate(realm, (ReplyToMetaData) obj, cache);
        } else if (clazz.equals(LeaderboardUserDB.class)) {
            com_syvavia_Models_LeaderboardUserDBRealmProxy.insertOrUpdate(realm, (LeaderboardUserDB) obj, cache);
        } else if (clazz.equals(NetworkDB.class)) {
            com_syvavia_Models_NetworkDBRealmProxy.insertOrUpdate(realm, (NetworkDB) obj, cache);
        } else if (clazz.equals(GroupUserDB.class)) {
            com_syvavia_Models_GroupUserDBRealmProxy.insertOrUpdate(realm, (GroupUserDB) obj, cache);
        } else if (clazz.equals(TaskTagDB.class)) {
            com_syvavia_Models_TaskTagDBRealmProxy.insertOrUpdate(realm, (TaskTagDB) obj, cache);
        } else if (clazz.equals(TaskTagIndexDB.class)) {
            com_syvavia_Models_TaskTagIndexDBRealmProxy.insertOrUpdate(realm, (TaskTagIndexDB) obj, cache);
        } else if (clazz.equals(UserDB.class)) {
            com_syvavia_Models_UserDBRealmProxy.insertOrUpdate(realm, (UserDB) obj, cache);
        } else if (clazz.equals(FormFieldMetaOptionsDB.class)) {
            com_syvavia_Models_FormFieldMetaOptionsDBRealmProxy.insertOrUpdate(realm, (FormFieldMetaOptionsDB) obj, cache);
        } else if (clazz.equals(UserPermissionDB.class)) {
            com_syvavia_Models_UserPermissionDBRealmProxy.insertOrUpdate(realm, (UserPermissionDB) obj, cache);
        } else if (clazz.equals(MessageDB.class)) {
            com_syvavia_Models_MessageDBRealmProxy.insertOrUpdate(realm, (MessageDB) obj, cache);
        } else if (clazz.equals(PollDB.class)) {
            com_syvavia_Models_PollDBRealmProxy.insertOrUpdate(realm, (PollDB) obj, cache);
        } else if (clazz.equals(CommendationTypeDB.class)) {
            com_syvavia_Models_CommendationTypeDBRealmProxy.insertOrUpdate(realm, (CommendationTypeDB) obj, cache);
        } else if (clazz.equals(UploadMediaDB.class)) {
            com_syvavia_Models_UploadMediaDBRealmProxy.insertOrUpdate(realm, (UploadMediaDB) obj, cache);
        } else if (clazz.equals(AssigneeDB.class)) {
            com_syvavia_Models_AssigneeDBRealmProxy.insertOrUpdate(realm, (AssigneeDB) obj, cache);
        } else if (clazz.equals(DynamicValueDB.class)) {
            com_syvavia_Models_DynamicValueDBRealmProxy.insertOrUpdate(realm, (DynamicValueDB) obj, cache);
        } else if (clazz.equals(FormResponseDataDB.class)) {
            // Proxy names follow the model's full package path with dots turned into underscores.
            // FormResponseDataDB lives in Models.request, so its proxy carries Models_request,
            // unlike its neighbours in Models.
            com_syvavia_Models_request_FormResponseDataDBRealmProxy.insertOrUpdate(realm, (FormResponseDataDB) obj, cache);
        } else if (clazz.equals(FormResponderDB.class)) {
            com_syvavia_Models_FormResponderDBRealmProxy.insertOrUpdate(realm, (FormResponderDB) obj, cache);
        } else if (clazz.equals(UserProfileFieldDB.class)) {
            com_syvavia_Models_UserProfileFieldDBRealmProxy.insertOrUpdate(realm, (UserProfileFieldDB) obj, cache);
        } else if (clazz.equals(RealmKeyValueArray.class)) {
            com_syvavia_Models_RealmKeyValueArrayRealmProxy.insertOrUpdate(realm, (RealmKeyValueArray) obj, cache);
        } else if (clazz.equals(RealmKeyValue.class)) {
            com_syvavia_Models_RealmKeyValueRealmProxy.insertOrUpdate(realm, (RealmKeyValue) obj, cache);
        } else if (clazz.equals(GroupSettingsDB.class)) {
            com_syvavia_Models_GroupSettingsDBRealmProxy.insertOrUpdate(realm, (GroupSettingsDB) obj, cache);
        } else if (clazz.equals(PollOptionDB.class)) {
            com_syvavia_Models_PollOptionDBRealmProxy.insertOrUpdate(realm, (PollOptionDB) obj, cache);
        } else if (clazz.equals(RealmInteger.class)) {
            com_syvavia_Models_RealmIntegerRealmProxy.insertOrUpdate(realm, (RealmInteger) obj, cache);
        } else if (clazz.equals(CommendationDB.class)) {
            com_syvavia_Models_CommendationDBRealmProxy.insertOrUpdate(realm, (CommendationDB) obj, cache);
        } else if (clazz.equals(CustomValueDB.class)) {
            com_syvavia_Models_CustomValueDBRealmProxy.insertOrUpdate(realm, (CustomValueDB) obj, cache);
        } else if (clazz.equals(RealmKeyValueObject.class)) {
            com_syvavia_Models_RealmKeyValueObjectRealmProxy.insertOrUpdate(realm, (RealmKeyValueObject) obj, cache);
        } else if (clazz.equals(GsonCacheDB.class)) {
            com_syvavia_common_model_GsonCacheDBRealmProxy.insertOrUpdate(realm, (GsonCacheDB) obj, cache);
        } else if (clazz.equals(MetaDB.class)) {
            // The package name thread_ already ends in an underscore, and the dot after it adds
            // another. For example, com.syvavia.thread_.model.MetaDB maps to
            // com_syvavia_thread__model_MetaDBRealmProxy, with a double underscore that must be
            // kept in any new branch for this package.
            com_syvavia_thread__model_MetaDBRealmProxy.insertOrUpdate(realm, (MetaDB) obj, cache);
        } else if (clazz.equals(Indices.class)) {
            com_syvavia_thread__view_IndicesRealmProxy.insertOrUpdate(realm, (Indices) obj, cache);
        } else if (clazz.equals(Mention.class)) {
            com_syvavia_thread__view_MentionRealmProxy.insertOrUpdate(realm, (Mention) obj, cache);
        } else if (clazz.equals(com.syvavia.chatv2.model.ThreadInfoDB.class)) {
            com_syvavia_chatv2_model_ThreadInfoDBRealmProxy.insertOrUpdate(realm, (com.syvavia.chatv2.model.ThreadInfoDB) obj, cache);
        } else if (clazz.equals(MediaInfoDB.class)) {
            com_syvavia_chatv2_model_MediaInfoDBRealmProxy.insertOrUpdate(realm, (MediaInfoDB) obj, cache);
        } else if (clazz.equals(TaskAttachmentDB.class)) {
            com_syvavia_task_model_v2_TaskAttachmentDBRealmProxy.insertOrUpdate(realm, (TaskAttachmentDB) obj, cache);
        } else if (clazz.equals(AssigneeMetaDB.class)) {
            com_syvavia_task_model_v2_AssigneeMetaDBRealmProxy.insertOrUpdate(realm, (AssigneeMetaDB) obj, cache);
        } else if (clazz.equals(TaskMetaDB.class)) {
            com_syvavia_task_model_v2_TaskMetaDBRealmProxy.insertOrUpdate(realm, (TaskMetaDB) obj, cache);
        } else if (clazz.equals(AttachmentMetaDB.class)) {
            com_syvavia_task_model_v2_AttachmentMetaDBRealmProxy.insertOrUpdate(realm, (AttachmentMetaDB) obj, cache);
        } else if (clazz.equals(AttachmentParameter.class)) {
            com_syvavia_task_model_v2_AttachmentParameterRealmProxy.insertOrUpdate(realm, (AttachmentParameter) obj, cache);
        } else if (clazz.equals(StickerDB.class)) {
            com_syvavia_model_StickerDBRealmProxy.insertOrUpdate(realm, (StickerDB) obj, cache);
        } else if (clazz.equals(StickerPackDB.class)) {
            com_syvavia_model_StickerPackDBRealmProxy.insertOrUpdate(realm, (StickerPackDB) obj, cache);
        } else if (clazz.equals(HubMemberDB.class)) {
            com_syvavia_hub_HubMemberDBRealmProxy.insertOrUpdate(realm, (HubMemberDB) obj, cache);
        } else if (clazz.equals(ExternalUserDB.class)) {
            com_syvavia_internetwork_model_ExternalUserDBRealmProxy.insertOrUpdate(realm, (ExternalUserDB) obj, cache);
        } else if (clazz.equals(ExternalNetworkDB.class)) {
            com_syvavia_internetwork_model_ExternalNetworkDBRealmProxy.insertOrUpdate(realm, (ExternalNetworkDB) obj, cache);
        } else if (clazz.equals(UrlMeta.class)) {
            com_syvavia_Models_UrlMetaRealmProxy.insertOrUpdate(realm, (UrlMeta) obj, cache);
        } else if (clazz.equals(Url.class)) {
            com_syvavia_Models_UrlRealmProxy.insertOrUpdate(realm, (Url) obj, cache);
        } else if (clazz.equals(ReplyTo.class)) {
            com_syvavia_Models_ReplyToRealmProxy.insertOrUpdate(realm, (ReplyTo) obj, cache);
        } else if (clazz.equals(MessageTranslation.class)) {
            com_syvavia_thread__model_MessageTranslationRealmProxy.insertOrUpdate(realm, (MessageTranslation) obj, cache);
        } else if (clazz.equals(MessageLocalizationDB.class)) {
            com_syvavia_thread__model_MessageLocalizationDBRealmProxy.insertOrUpdate(realm, (MessageLocalizationDB) obj, cache);
        } else if (clazz.equals(BotMessageAction.class)) {
            com_syvavia_thread__model_bot_BotMessageActionRealmProxy.insertOrUpdate(realm, (BotMessageAction) obj, cache);
        } else if (clazz.equals(BotMessageArea.class)) {
            com_syvavia_thread__model_bot_BotMessageAreaRealmProxy.insertOrUpdate(realm, (BotMessageArea) obj, cache);
        } else if (clazz.equals(BotMessageColumn.class)) {
            com_syvavia_thread__model_bot_BotMessageColumnRealmProxy.insertOrUpdate(realm, (BotMessageColumn) obj, cache);
        } else if (clazz.equals(BotMessageQuickReplyItem.class)) {
            com_syvavia_thread__model_bot_BotMessageQuickReplyItemRealmProxy.insertOrUpdate(realm, (BotMessageQuickReplyItem) obj, cache);
        } else if (clazz.equals(BotMessageTemplate.class)) {
            com_syvavia_thread__model_bot_BotMessageTemplateRealmProxy.insertOrUpdate(realm, (BotMessageTemplate) obj, cache);
        } else if (clazz.equals(BotMessageMeta.class)) {
            com_syvavia_thread__model_bot_BotMessageMetaRealmProxy.insertOrUpdate(realm, (BotMessageMeta) obj, cache);
        } else if (clazz.equals(BotMessageBaseSize.class)) {
            com_syvavia_thread__model_bot_BotMessageBaseSizeRealmProxy.insertOrUpdate(realm, (BotMessageBaseSize) obj, cache);
        } else if (clazz.equals(BotMessageQuickReply.class)) {
            com_syvavia_thread__model_bot_BotMessageQuickReplyRealmProxy.insertOrUpdate(realm, (BotMessageQuickReply) obj, cache);
        } else if (clazz.equals(com.syvavia.data.messagedraft.MessageDraft.class)) {
            com_syvavia_data_messagedraft_MessageDraftRealmProxy.insertOrUpdate(realm, (com.syvavia.data.messagedraft.MessageDraft) obj, cache);
        } else if (clazz.equals(TimeZoneEntity.class)) {
            com_syvavia_data_timezone_entity_TimeZoneEntityRealmProxy.insertOrUpdate(realm, (TimeZoneEntity) obj, cache);
        } else if (clazz.equals(WorkHoursEntity.class)) {
            com_syvavia_data_workhours_entity_WorkHoursEntityRealmProxy.insertOrUpdate(realm, (WorkHoursEntity) obj, cache);
        } else if (clazz.equals(CheckInDirectReportUserEntity.class)) {
            com_syvavia_data_checkin_entity_CheckInDirectReportUserEntityRealmProxy.insertOrUpdate(realm, (CheckInDirectReportUserEntity) obj, cache);
        } else if (clazz.equals(CheckInActorEntity.class)) {
            com_syvavia_data_checkin_entity_CheckInActorEntityRealmProxy.insertOrUpdate(realm, (CheckInActorEntity) obj, cache);
        } else if (clazz.equals(CheckInUserVisitedEntity.class)) {
            com_syvavia_data_checkin_entity_CheckInUserVisitedEntityRealmProxy.insertOrUpdate(realm, (CheckInUserVisitedEntity) obj, cache);
        } else if (clazz.equals(CheckInManagerEntity.class)) {
            com_syvavia_data_checkin_entity_CheckInManagerEntityRealmProxy.insertOrUpdate(realm, (CheckInManagerEntity) obj, cache);
        } else if (clazz.equals(CheckInNotificationEntity.class)) {
            com_syvavia_data_checkin_entity_CheckInNotificationEntityRealmProxy.insertOrUpdate(realm, (CheckInNotificationEntity) obj, cache);
        } else if (clazz.equals(CheckInLastActionEntity.class)) {
            com_syvavia_data_checkin_entity_CheckInLastActionEntityRealmProxy.insertOrUpdate(realm, (CheckInLastActionEntity) obj, cache);
        } else if (clazz.equals(ChatListBanner.class)) {
            com_syvavia_presentation_chatlist_renderer_banner_ChatListBannerRealmProxy.insertOrUpdate(realm, (ChatListBanner) obj, cache);
        } else if (clazz.equals(ChatListBannerData.class)) {
            com_syvavia_presentation_chatlist_renderer_banner_ChatListBannerDataRealmProxy.insertOrUpdate(realm, (ChatListBannerData) obj, cache);
        } else {
            // getMissingProxyClassException only builds the exception; the throw here is what
            // stops the call. Callers that batch several objects through this method get no
            // partial result from the failing object.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts or updates every element of objects in realm. The proxy is chosen once, from the
     * class of the first element, and that same proxy then receives all remaining elements. This
     * method never checks the class of any later element, so the collection is expected to hold a
     * single model class. A null collection throws NullPointerException at the iterator call,
     * before anything is written. An empty collection writes nothing. For a list of three TaskDB
     * objects, the first goes through the single-object overload. The iterator, now at the second
     * element, then goes to the iterator overload, which receives the second and third.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // Both dispatch steps share this one iterator. Its position after next() is what keeps the
        // first element from being written twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The first-object call and the iterator call share this one map, so anything the first
        // write records is still present when the remaining elements are written. The initial
        // capacity is the element count, for example 3 for three objects. The map is allocated
        // before the empty check, so it is created even when nothing will be written.
        HashMap<RealmModel, Long> cache = new HashMap<>(objects.size());
        // With no elements, realm is left untouched and no class lookup happens.
        if (!iterator.hasNext()) {
            return;
        }
        // Consumes the first element. If it is null, the instanceof test below is false and
        // getClass then throws NullPointerException, before any write.
        RealmModel object = iterator.next();
        // Proxies subclass the model class, so the model class is their superclass
        Class clazz;
        // Without this step a managed object would present its proxy type. That type matches none
        // of the equals checks below, so the call would end in the missing-proxy exception.
        if (object instanceof RealmObjectProxy) {
            // getSuperclass climbs exactly one level, which reaches the model class only because
            // the proxy extends it directly.
            clazz = object.getClass().getSuperclass();
        } else {
            // An unmanaged object is an instance of the model class itself. An instance of a
            // non-proxy subclass of a listed model keeps its own class here, matches no branch and
            // ends in the exception.
            clazz = object.getClass();
        }
        // Classes are matched with equals, never with instanceof, so no branch can shadow another.
        // Reordering the branches changes only how many comparisons run before a match, not which
        // proxy is chosen. Each cast cannot throw, because the object is either of clazz itself or
        // a proxy that extends clazz.
        if (clazz.equals(DEK.class)) {
            // Each proxy class name is the model's package and class name joined with underscores,
            // plus RealmProxy. For example, com.syvavia.crypto.kms.DEK maps to
            // com_syvavia_crypto_kms_DEKRealmProxy. The first element is written alone here with
            // the shared cache, and the remaining elements follow in the second chain.
            com_syvavia_crypto_kms_DEKRealmProxy.insertOrUpdate(realm, (DEK) object, cache);
        } else if (clazz.equals(KEK.class)) {
            com_syvavia_crypto_kms_KEKRealmProxy.insertOrUpdate(realm, (KEK) object, cache);
        } else if (clazz.equals(MediaComponent.class)) {
            com_syvavia_card_model_MediaComponentRealmProxy.insertOrUpdate(realm, (MediaComponent) object, cache);
        } else if (clazz.equals(MediaComponentData.class)) {
            com_syvavia_card_model_MediaComponentDataRealmProxy.insertOrUpdate(realm, (MediaComponentData) object, cache);
        } else if (clazz.equals(ComponentJobDB.class)) {
            com_syvavia_card_data_realm_ComponentJobDBRealmProxy.insertOrUpdate(realm, (ComponentJobDB) object, cache);
        } else if (clazz.equals(CardActivityAttachmentDB.class)) {
            com_syvavia_card_data_realm_CardActivityAttachmentDBRealmProxy.insertOrUpdate(realm, (CardActivityAttachmentDB) object, cache);
        } else if (clazz.equals(CardDB.class)) {
            com_syvavia_card_data_realm_CardDBRealmProxy.insertOrUpdate(realm, (CardDB) object, cache);
        } else if (clazz.equals(ComponentDataDB.class)) {
            com_syvavia_card_data_realm_ComponentDataDBRealmProxy.insertOrUpdate(realm, (ComponentDataDB) object, cache);
        } else if (clazz.equals(ComponentDB.class)) {
            com_syvavia_card_data_realm_ComponentDBRealmProxy.insertOrUpdate(realm, (ComponentDB) object, cache);
        } else if (clazz.equals(CardContactDB.class)) {
            com_syvavia_card_data_realm_CardContactDBRealmProxy.insertOrUpdate(realm, (CardContactDB) object, cache);
        } else if (clazz.equals(CardActivityDB.class)) {
            com_syvavia_card_data_realm_CardActivityDBRealmProxy.insertOrUpdate(realm, (CardActivityDB) object, cache);
        } else if (clazz.equals(CardUserDB.class)) {
            com_syvavia_card_data_realm_CardUserDBRealmProxy.insertOrUpdate(realm, (CardUserDB) object, cache);
        } else if (clazz.equals(CardActivityMetaDB.class)) {
            com_syvavia_card_data_realm_CardActivityMetaDBRealmProxy.insertOrUpdate(realm, (CardActivityMetaDB) object, cache);
        } else if (clazz.equals(ContactIndexListDB.class)) {
            com_syvavia_contacts_model_ContactIndexListDBRealmProxy.insertOrUpdate(realm, (ContactIndexListDB) object, cache);
        } else if (clazz.equals(ContactIndexDB.class)) {
            com_syvavia_contacts_model_ContactIndexDBRealmProxy.insertOrUpdate(realm, (ContactIndexDB) object, cache);
        } else if (clazz.equals(ContactDB.class)) {
            com_syvavia_contacts_model_ContactDBRealmProxy.insertOrUpdate(realm, (ContactDB) object, cache);
        } else if (clazz.equals(AcknowledgeUserDB.class)) {
            com_syvavia_acknowledge_model_AcknowledgeUserDBRealmProxy.insertOrUpdate(realm, (AcknowledgeUserDB) object, cache);
        } else if (clazz.equals(LocalThreadSegment.class)) {
            com_syvavia_message_model_LocalThreadSegmentRealmProxy.insertOrUpdate(realm, (LocalThreadSegment) object, cache);
        } else if (clazz.equals(NotificationSettingsDB.class)) {
            com_syvavia_Models_NotificationSettingsDBRealmProxy.insertOrUpdate(realm, (NotificationSettingsDB) object, cache);
        } else if (clazz.equals(TagDB.class)) {
            com_syvavia_Models_TagDBRealmProxy.insertOrUpdate(realm, (TagDB) object, cache);
        } else if (clazz.equals(GroupGlobalSettingsDB.class)) {
            com_syvavia_Models_GroupGlobalSettingsDBRealmProxy.insertOrUpdate(realm, (GroupGlobalSettingsDB) object, cache);
        } else if (clazz.equals(AccountDB.class)) {
            com_syvavia_Models_AccountDBRealmProxy.insertOrUpdate(realm, (AccountDB) object, cache);
        } else if (clazz.equals(FormResponseDB.class)) {
            com_syvavia_Models_FormResponseDBRealmProxy.insertOrUpdate(realm, (FormResponseDB) object, cache);
        } else if (clazz.equals(ReplyToUser.class)) {
            com_syvavia_Models_ReplyToUserRealmProxy.insertOrUpdate(realm, (ReplyToUser) object, cache);
        } else if (clazz.equals(GroupDB.class)) {
            com_syvavia_Models_GroupDBRealmProxy.insertOrUpdate(realm, (GroupDB) object, cache);
        } else if (clazz.equals(FormTemplateDBv2.class)) {
            com_syvavia_Models_FormTemplateDBv2RealmProxy.insertOrUpdate(realm, (FormTemplateDBv2) object, cache);
        } else if (clazz.equals(ReplyToData.class)) {
            com_syvavia_Models_ReplyToDataRealmProxy.insertOrUpdate(realm, (ReplyToData) object, cache);
        } else if (clazz.equals(UnlockBoardDB.class)) {
            com_syvavia_Models_UnlockBoardDBRealmProxy.insertOrUpdate(realm, (UnlockBoardDB) object, cache);
        } else if (clazz.equals(TagTypeDB.class)) {
            com_syvavia_Models_TagTypeDBRealmProxy.insertOrUpdate(realm, (TagTypeDB) object, cache);
        } else if (clazz.equals(DepartmentsDB.class)) {
            com_syvavia_Models_DepartmentsDBRealmProxy.insertOrUpdate(realm, (DepartmentsDB) object, cache);
        } else if (clazz.equals(DeviceDB.class)) {
            com_syvavia_Models_DeviceDBRealmProxy.insertOrUpdate(realm, (DeviceDB) object, cache);
        } else if (clazz.equals(FormFieldDB.class)) {
            com_syvavia_Models_FormFieldDBRealmProxy.insertOrUpdate(realm, (FormFieldDB) object, cache);
        } else if (clazz.equals(FormResponseTierDB.class)) {
            com_syvavia_Models_FormResponseTierDBRealmProxy.insertOrUpdate(realm, (FormResponseTierDB) object, cache);
        } else if (clazz.equals(ThreadAttachmentDB.class)) {
            com_syvavia_Models_ThreadAttachmentDBRealmProxy.insertOrUpdate(realm, (ThreadAttachmentDB) object, cache);
        } else if (clazz.equals(FormDBv2.class)) {
            com_syvavia_Models_FormDBv2RealmProxy.insertOrUpdate(realm, (FormDBv2) object, cache);
        } else if (clazz.equals(ThreadDB.class)) {
            com_syvavia_Models_ThreadDBRealmProxy.insertOrUpdate(realm, (ThreadDB) object, cache);
        } else if (clazz.equals(QuickReplyItem.class)) {
            com_syvavia_Models_QuickReplyItemRealmProxy.insertOrUpdate(realm, (QuickReplyItem) object, cache);
        } else if (clazz.equals(TaskDB.class)) {
            com_syvavia_Models_TaskDBRealmProxy.insertOrUpdate(realm, (TaskDB) object, cache);
        } else if (clazz.equals(ThreadUnreadDB.class)) {
            com_syvavia_Models_ThreadUnreadDBRealmProxy.insertOrUpdate(realm, (ThreadUnreadDB) object, cache);
        } else if (clazz.equals(CheckListItemDB.class)) {
            com_syvavia_Models_CheckListItemDBRealmProxy.insertOrUpdate(realm, (CheckListItemDB) object, cache);
        } else if (clazz.equals(FormFieldMetaDB.class)) {
            com_syvavia_Models_FormFieldMetaDBRealmProxy.insertOrUpdate(realm, (FormFieldMetaDB) object, cache);
        } else if (clazz.equals(TaskUnReadCountDB.class)) {
            com_syvavia_Models_TaskUnReadCountDBRealmProxy.insertOrUpdate(realm, (TaskUnReadCountDB) object, cache);
        } else if (clazz.equals(QuickReplyItemData.class)) {
            com_syvavia_Models_QuickReplyItemDataRealmProxy.insertOrUpdate(realm, (QuickReplyItemData) object, cache);
        } else if (clazz.equals(AttachmentDB.class)) {
            com_syvavia_Models_AttachmentDBRealmProxy.insertOrUpdate(realm, (AttachmentDB) object, cache);
        } else if (clazz.equals(PollResponseDB.class)) {
            com_syvavia_Models_PollResponseDBRealmProxy.insertOrUpdate(realm, (PollResponseDB) object, cache);
        } else if (clazz.equals(RealmString.class)) {
            com_syvavia_Models_RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) object, cache);
        } else if (clazz.equals(FormSignature.class)) {
            com_syvavia_Models_FormSignatureRealmProxy.insertOrUpdate(realm, (FormSignature) object, cache);
        } else if (clazz.equals(TaskOwnerDB.class)) {
            com_syvavia_Models_TaskOwnerDBRealmProxy.insertOrUpdate(realm, (TaskOwnerDB) object, cache);
        } else if (clazz.equals(MessageHoleDB.class)) {
            com_syvavia_Models_MessageHoleDBRealmProxy.insertOrUpdate(realm, (MessageHoleDB) object, cache);
        } else if (clazz.equals(TaskAssigneeDB.class)) {
            com_syvavia_Models_TaskAssigneeDBRealmProxy.insertOrUpdate(realm, (TaskAssigneeDB) object, cache);
        } else if (clazz.equals(QuickReply.class)) {
            com_syvavia_Models_QuickReplyRealmProxy.insertOrUpdate(realm, (QuickReply) object, cache);
        } else if (clazz.equals(ReplyToMetaData.class)) {
            com_syvavia_Models_ReplyToMetaDataRealmProxy.insertOrUpdate(realm, (ReplyToMetaData) object, cache);
        } else if (clazz.equals(LeaderboardUserDB.class)) {
            com_syvavia_Models_LeaderboardUserDBRealmProxy.insertOrUpdate(realm, (LeaderboardUserDB) object, cache);
        } else if (clazz.equals(NetworkDB.class)) {
            com_syvavia_Models_NetworkDBRealmProxy.insertOrUpdate(realm, (NetworkDB) object, cache);
        } else if (clazz.equals(GroupUserDB.class)) {
            com_syvavia_Models_GroupUserDBRealmProxy.insertOrUpdate(realm, (GroupUserDB) object, cache);
        } else if (clazz.equals(TaskTagDB.class)) {
            com_syvavia_Models_TaskTagDBRealmProxy.insertOrUpdate(realm, (TaskTagDB) object, cache);
        } else if (clazz.equals(TaskTagIndexDB.class)) {
            com_syvavia_Models_TaskTagIndexDBRealmProxy.insertOrUpdate(realm, (TaskTagIndexDB) object, cache);
        } else if (clazz.equals(UserDB.class)) {
            com_syvavia_Models_UserDBRealmProxy.insertOrUpdate(realm, (UserDB) object, cache);
        } else if (clazz.equals(FormFieldMetaOptionsDB.class)) {
            com_syvavia_Models_FormFieldMetaOptionsDBRealmProxy.insertOrUpdate(realm, (FormFieldMetaOptionsDB) object, cache);
        } else if (clazz.equals(UserPermissionDB.class)) {
            com_syvavia_Models_UserPermissionDBRealmProxy.insertOrUpdate(realm, (UserPermissionDB) object, cache);
        } else if (clazz.equals(MessageDB.class)) {
            com_syvavia_Models_MessageDBRealmProxy.insertOrUpdate(realm, (MessageDB) object, cache);
        } else if (clazz.equals(PollDB.class)) {
            com_syvavia_Models_PollDBRealmProxy.insertOrUpdate(realm, (PollDB) object, cache);
        } else if (clazz.equals(CommendationTypeDB.class)) {
            com_syvavia_Models_CommendationTypeDBRealmProxy.insertOrUpdate(realm, (CommendationTypeDB) object, cache);
        } else if (clazz.equals(UploadMediaDB.class)) {
            com_syvavia_Models_UploadMediaDBRealmProxy.insertOrUpdate(realm, (UploadMediaDB) object, cache);
        } else if (clazz.equals(AssigneeDB.class)) {
            com_syvavia_Models_AssigneeDBRealmProxy.insertOrUpdate(realm, (AssigneeDB) object, cache);
        } else if (clazz.equals(DynamicValueDB.class)) {
            com_syvavia_Models_DynamicValueDBRealmProxy.insertOrUpdate(realm, (DynamicValueDB) object, cache);
        } else if (clazz.equals(FormResponseDataDB.class)) {
            // The proxy name carries the full package path, so a model in a subpackage such as
            // Models.request gets request in its proxy name.
            com_syvavia_Models_request_FormResponseDataDBRealmProxy.insertOrUpdate(realm, (FormResponseDataDB) object, cache);
        } else if (clazz.equals(FormResponderDB.class)) {
            com_syvavia_Models_FormResponderDBRealmProxy.insertOrUpdate(realm, (FormResponderDB) object, cache);
        } else if (clazz.equals(UserProfileFieldDB.class)) {
            com_syvavia_Models_UserProfileFieldDBRealmProxy.insertOrUpdate(realm, (UserProfileFieldDB) object, cache);
        } else if (clazz.equals(RealmKeyValueArray.class)) {
            com_syvavia_Models_RealmKeyValueArrayRealmProxy.insertOrUpdate(realm, (RealmKeyValueArray) object, cache);
        } else if (clazz.equals(RealmKeyValue.class)) {
            com_syvavia_Models_RealmKeyValueRealmProxy.insertOrUpdate(realm, (RealmKeyValue) object, cache);
        } else if (clazz.equals(GroupSettingsDB.class)) {
            com_syvavia_Models_GroupSettingsDBRealmProxy.insertOrUpdate(realm, (GroupSettingsDB) object, cache);
        } else if (clazz.equals(PollOptionDB.class)) {
            com_syvavia_Models_PollOptionDBRealmProxy.insertOrUpdate(realm, (PollOptionDB) object, cache);
        } else if (clazz.equals(RealmInteger.class)) {
            com_syvavia_Models_RealmIntegerRealmProxy.insertOrUpdate(realm, (RealmInteger) object, cache);
        } else if (clazz.equals(CommendationDB.class)) {
            com_syvavia_Models_CommendationDBRealmProxy.insertOrUpdate(realm, (CommendationDB) object, cache);
        } else if (clazz.equals(CustomValueDB.class)) {
            com_syvavia_Models_CustomValueDBRealmProxy.insertOrUpdate(realm, (CustomValueDB) object, cache);
        } else if (clazz.equals(RealmKeyValueObject.class)) {
            com_syvavia_Models_RealmKeyValueObjectRealmProxy.insertOrUpdate(realm, (RealmKeyValueObject) object, cache);
        } else if (clazz.equals(GsonCacheDB.class)) {
            com_syvavia_common_model_GsonCacheDBRealmProxy.insertOrUpdate(realm, (GsonCacheDB) object, cache);
        } else if (clazz.equals(MetaDB.class)) {
            // The underscore joining also applies to a package name that already ends in an
            // underscore. thread_ therefore becomes thread__ with two underscores in every proxy
            // name under that package.
            com_syvavia_thread__model_MetaDBRealmProxy.insertOrUpdate(realm, (MetaDB) object, cache);
        } else if (clazz.equals(Indices.class)) {
            com_syvavia_thread__view_IndicesRealmProxy.insertOrUpdate(realm, (Indices) object, cache);
        } else if (clazz.equals(Mention.class)) {
            com_syvavia_thread__view_MentionRealmProxy.insertOrUpdate(realm, (Mention) object, cache);
        } else if (clazz.equals(ThreadInfoDB.class)) {
            com_syvavia_chatv2_model_ThreadInfoDBRealmProxy.insertOrUpdate(realm, (ThreadInfoDB) object, cache);
        } else if (clazz.equals(MediaInfoDB.class)) {
            com_syvavia_chatv2_model_MediaInfoDBRealmProxy.insertOrUpdate(realm, (MediaInfoDB) object, cache);
        } else if (clazz.equals(TaskAttachmentDB.class)) {
            com_syvavia_task_model_v2_TaskAttachmentDBRealmProxy.insertOrUpdate(realm, (TaskAttachmentDB) object, cache);
        } else if (clazz.equals(AssigneeMetaDB.class)) {
            com_syvavia_task_model_v2_AssigneeMetaDBRealmProxy.insertOrUpdate(realm, (AssigneeMetaDB) object, cache);
        } else if (clazz.equals(TaskMetaDB.class)) {
            com_syvavia_task_model_v2_TaskMetaDBRealmProxy.insertOrUpdate(realm, (TaskMetaDB) object, cache);
        } else if (clazz.equals(AttachmentMetaDB.class)) {
            com_syvavia_task_model_v2_AttachmentMetaDBRealmProxy.insertOrUpdate(realm, (AttachmentMetaDB) object, cache);
        } else if (clazz.equals(AttachmentParameter.class)) {
            com_syvavia_task_model_v2_AttachmentParameterRealmProxy.insertOrUpdate(realm, (AttachmentParameter) object, cache);
        } else if (clazz.equals(StickerDB.class)) {
            com_syvavia_model_StickerDBRealmProxy.insertOrUpdate(realm, (StickerDB) object, cache);
        } else if (clazz.equals(StickerPackDB.class)) {
            com_syvavia_model_StickerPackDBRealmProxy.insertOrUpdate(realm, (StickerPackDB) object, cache);
        } else if (clazz.equals(HubMemberDB.class)) {
            com_syvavia_hub_HubMemberDBRealmProxy.insertOrUpdate(realm, (HubMemberDB) object, cache);
        } else if (clazz.equals(ExternalUserDB.class)) {
            com_syvavia_internetwork_model_ExternalUserDBRealmProxy.insertOrUpdate(realm, (ExternalUserDB) object, cache);
        } else if (clazz.equals(ExternalNetworkDB.class)) {
            com_syvavia_internetwork_model_ExternalNetworkDBRealmProxy.insertOrUpdate(realm, (ExternalNetworkDB) object, cache);
        } else if (clazz.equals(UrlMeta.class)) {
            com_syvavia_Models_UrlMetaRealmProxy.insertOrUpdate(realm, (UrlMeta) object, cache);
        } else if (clazz.equals(Url.class)) {
            com_syvavia_Models_UrlRealmProxy.insertOrUpdate(realm, (Url) object, cache);
        } else if (clazz.equals(ReplyTo.class)) {
            com_syvavia_Models_ReplyToRealmProxy.insertOrUpdate(realm, (ReplyTo) object, cache);
        } else if (clazz.equals(MessageTranslation.class)) {
            com_syvavia_thread__model_MessageTranslationRealmProxy.insertOrUpdate(realm, (MessageTranslation) object, cache);
        } else if (clazz.equals(MessageLocalizationDB.class)) {
            com_syvavia_thread__model_MessageLocalizationDBRealmProxy.insertOrUpdate(realm, (MessageLocalizationDB) object, cache);
        } else if (clazz.equals(BotMessageAction.class)) {
            com_syvavia_thread__model_bot_BotMessageActionRealmProxy.insertOrUpdate(realm, (BotMessageAction) object, cache);
        } else if (clazz.equals(BotMessageArea.class)) {
            com_syvavia_thread__model_bot_BotMessageAreaRealmProxy.insertOrUpdate(realm, (BotMessageArea) object, cache);
        } else if (clazz.equals(BotMessageColumn.class)) {
            com_syvavia_thread__model_bot_BotMessageColumnRealmProxy.insertOrUpdate(realm, (BotMessageColumn) object, cache);
        } else if (clazz.equals(BotMessageQuickReplyItem.class)) {
            com_syvavia_thread__model_bot_BotMessageQuickReplyItemRealmProxy.insertOrUpdate(realm, (BotMessageQuickReplyItem) object, cache);
        } else if (clazz.equals(BotMessageTemplate.class)) {
            com_syvavia_thread__model_bot_BotMessageTemplateRealmProxy.insertOrUpdate(realm, (BotMessageTemplate) object, cache);
        } else if (clazz.equals(BotMessageMeta.class)) {
            com_syvavia_thread__model_bot_BotMessageMetaRealmProxy.insertOrUpdate(realm, (BotMessageMeta) object, cache);
        } else if (clazz.equals(BotMessageBaseSize.class)) {
            com_syvavia_thread__model_bot_BotMessageBaseSizeRealmProxy.insertOrUpdate(realm, (BotMessageBaseSize) object, cache);
        } else if (clazz.equals(BotMessageQuickReply.class)) {
            com_syvavia_thread__model_bot_BotMessageQuickReplyRealmProxy.insertOrUpdate(realm, (BotMessageQuickReply) object, cache);
        } else if (clazz.equals(MessageDraft.class)) {
            com_syvavia_data_messagedraft_MessageDraftRealmProxy.insertOrUpdate(realm, (MessageDraft) object, cache);
        } else if (clazz.equals(TimeZoneEntity.class)) {
            com_syvavia_data_timezone_entity_TimeZoneEntityRealmProxy.insertOrUpdate(realm, (TimeZoneEntity) object, cache);
        } else if (clazz.equals(WorkHoursEntity.class)) {
            com_syvavia_data_workhours_entity_WorkHoursEntityRealmProxy.insertOrUpdate(realm, (WorkHoursEntity) object, cache);
        } else if (clazz.equals(CheckInDirectReportUserEntity.class)) {
            com_syvavia_data_checkin_entity_CheckInDirectReportUserEntityRealmProxy.insertOrUpdate(realm, (CheckInDirectReportUserEntity) object, cache);
        } else if (clazz.equals(CheckInActorEntity.class)) {
            com_syvavia_data_checkin_entity_CheckInActorEntityRealmProxy.insertOrUpdate(realm, (CheckInActorEntity) object, cache);
        } else if (clazz.equals(CheckInUserVisitedEntity.class)) {
            com_syvavia_data_checkin_entity_CheckInUserVisitedEntityRealmProxy.insertOrUpdate(realm, (CheckInUserVisitedEntity) object, cache);
        } else if (clazz.equals(CheckInManagerEntity.class)) {
            com_syvavia_data_checkin_entity_CheckInManagerEntityRealmProxy.insertOrUpdate(realm, (CheckInManagerEntity) object, cache);
        } else if (clazz.equals(CheckInNotificationEntity.class)) {
            com_syvavia_data_checkin_entity_CheckInNotificationEntityRealmProxy.insertOrUpdate(realm, (CheckInNotificationEntity) object, cache);
        } else if (clazz.equals(CheckInLastActionEntity.class)) {
            com_syvavia_data_checkin_entity_CheckInLastActionEntityRealmProxy.insertOrUpdate(realm, (CheckInLastActionEntity) object, cache);
        } else if (clazz.equals(ChatListBanner.class)) {
            com_syvavia_presentation_chatlist_renderer_banner_ChatListBannerRealmProxy.insertOrUpdate(realm, (ChatListBanner) object, cache);
        } else if (clazz.equals(ChatListBannerData.class)) {
            com_syvavia_presentation_chatlist_renderer_banner_ChatListBannerDataRealmProxy.insertOrUpdate(realm, (ChatListBannerData) object, cache);
        } else {
            // The exception is built from the resolved model class, not the proxy type, so for a
            // managed object it names the model.
            throw getMissingProxyClassException(clazz);
        }
        // A one-element collection is complete after the first write. Returning here means the
        // iterator overloads are only ever called with at least one element left.
        if (!iterator.hasNext()) {
            return;
        }
        // This chain tests the same classes as the chain above but passes the iterator instead of
        // one object. The iterator overload sees only what follows the first element, because
        // next() has already consumed it. Every element it receives is handled by the proxy for
        // clazz, whatever its own class.
        if (clazz.equals(DEK.class)) {
            // The same cache map from the single-object call above is passed on here, so both
            // writes share what it holds.
            com_syvavia_crypto_kms_DEKRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(KEK.class)) {
            com_syvavia_crypto_kms_KEKRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(MediaComponent.class)) {
            com_syvavia_card_model_MediaComponentRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(MediaComponentData.class)) {
            com_syvavia_card_model_MediaComponentDataRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(ComponentJobDB.class)) {
            com_syvavia_card_data_realm_ComponentJobDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(CardActivityAttachmentDB.class)) {
            com_syvavia_card_data_realm_CardActivityAttachmentDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(CardDB.class)) {
            com_syvavia_card_data_realm_CardDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(ComponentDataDB.class)) {
            com_syvavia_card_data_realm_ComponentDataDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(ComponentDB.class)) {
            com_syvavia_card_data_realm_ComponentDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(CardContactDB.class)) {
            com_syvavia_card_data_realm_CardContactDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(CardActivityDB.class)) {
            com_syvavia_card_data_realm_CardActivityDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(CardUserDB.class)) {
            com_syvavia_card_data_realm_CardUserDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(CardActivityMetaDB.class)) {
            com_syvavia_card_data_realm_CardActivityMetaDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(ContactIndexListDB.class)) {
            com_syvavia_contacts_model_ContactIndexListDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(ContactIndexDB.class)) {
            com_syvavia_contacts_model_ContactIndexDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(ContactDB.class)) {
            com_syvavia_contacts_model_ContactDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(AcknowledgeUserDB.class)) {
            com_syvavia_acknowledge_model_AcknowledgeUserDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(LocalThreadSegment.class)) {
            com_syvavia_message_model_LocalThreadSegmentRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(NotificationSettingsDB.class)) {
            com_syvavia_Models_NotificationSettingsDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(TagDB.class)) {
            com_syvavia_Models_TagDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(GroupGlobalSettingsDB.class)) {
            com_syvavia_Models_GroupGlobalSettingsDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(AccountDB.class)) {
            com_syvavia_Models_AccountDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(FormResponseDB.class)) {
            com_syvavia_Models_FormResponseDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(ReplyToUser.class)) {
            com_syvavia_Models_ReplyToUserRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(GroupDB.class)) {
            com_syvavia_Models_GroupDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(FormTemplateDBv2.class)) {
            com_syvavia_Models_FormTemplateDBv2RealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(ReplyToData.class)) {
            com_syvavia_Models_ReplyToDataRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(UnlockBoardDB.class)) {
            com_syvavia_Models_UnlockBoardDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(TagTypeDB.class)) {
            com_syvavia_Models_TagTypeDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(DepartmentsDB.class)) {
            com_syvavia_Models_DepartmentsDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(DeviceDB.class)) {
            com_syvavia_Models_DeviceDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(FormFieldDB.class)) {
            com_syvavia_Models_FormFieldDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(FormResponseTierDB.class)) {
            com_syvavia_Models_FormResponseTierDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(ThreadAttachmentDB.class)) {
            com_syvavia_Models_ThreadAttachmentDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(FormDBv2.class)) {
            com_syvavia_Models_FormDBv2RealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(ThreadDB.class)) {
            com_syvavia_Models_ThreadDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(QuickReplyItem.class)) {
            com_syvavia_Models_QuickReplyItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(TaskDB.class)) {
            com_syvavia_Models_TaskDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(ThreadUnreadDB.class)) {
            com_syvavia_Models_ThreadUnreadDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(CheckListItemDB.class)) {
            com_syvavia_Models_CheckListItemDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(FormFieldMetaDB.class)) {
            com_syvavia_Models_FormFieldMetaDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(TaskUnReadCountDB.class)) {
            com_syvavia_Models_TaskUnReadCountDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(QuickReplyItemData.class)) {
            com_syvavia_Models_QuickReplyItemDataRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(AttachmentDB.class)) {
            com_syvavia_Models_AttachmentDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(PollResponseDB.class)) {
            com_syvavia_Models_PollResponseDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmString.class)) {
            com_syvavia_Models_RealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(FormSignature.class)) {
            com_syvavia_Models_FormSignatureRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(TaskOwnerDB.class)) {
            com_syvavia_Models_TaskOwnerDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(MessageHoleDB.class)) {
            com_syvavia_Models_MessageHoleDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(TaskAssigneeDB.class)) {
            com_syvavia_Models_TaskAssigneeDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(QuickReply.class)) {
            com_syvavia_Models_QuickReplyRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(ReplyToMetaData.class)) {
            com_syvavia_Models_ReplyToMetaDataRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(LeaderboardUserDB.class)) {
            com_syvavia_Models_LeaderboardUserDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(NetworkDB.class)) {
            com_syvavia_Models_NetworkDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(GroupUserDB.class)) {
            com_syvavia_Models_GroupUserDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(TaskTagDB.class)) {
            com_syvavia_Models_TaskTagDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(TaskTagIndexDB.class)) {
            com_syvavia_Models_TaskTagIndexDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(UserDB.class)) {
            com_syvavia_Models_UserDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(FormFieldMetaOptionsDB.class)) {
            com_syvavia_Models_FormFieldMetaOptionsDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(UserPermissionDB.class)) {
            com_syvavia_Models_UserPermissionDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(MessageDB.class)) {
            com_syvavia_Models_MessageDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(PollDB.class)) {
            com_syvavia_Models_PollDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(CommendationTypeDB.class)) {
            com_syvavia_Models_CommendationTypeDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(UploadMediaDB.class)) {
            com_syvavia_Models_UploadMediaDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(AssigneeDB.class)) {
            com_syvavia_Models_AssigneeDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(DynamicValueDB.class)) {
            com_syvavia_Models_DynamicValueDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(FormResponseDataDB.class)) {
            com_syvavia_Models_request_FormResponseDataDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(FormResponderDB.class)) {
            com_syvavia_Models_FormResponderDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(UserProfileFieldDB.class)) {
            com_syvavia_Models_UserProfileFieldDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmKeyValueArray.class)) {
            com_syvavia_Models_RealmKeyValueArrayRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmKeyValue.class)) {
            com_syvavia_Models_RealmKeyValueRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(GroupSettingsDB.class)) {
            com_syvavia_Models_GroupSettingsDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(PollOptionDB.class)) {
            com_syvavia_Models_PollOptionDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmInteger.class)) {
            com_syvavia_Models_RealmIntegerRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(CommendationDB.class)) {
            com_syvavia_Models_CommendationDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(CustomValueDB.class)) {
            com_syvavia_Models_CustomValueDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(RealmKeyValueObject.class)) {
            com_syvavia_Models_RealmKeyValueObjectRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(GsonCacheDB.class)) {
            com_syvavia_common_model_GsonCacheDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(MetaDB.class)) {
            com_syvavia_thread__model_MetaDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(Indices.class)) {
            com_syvavia_thread__view_IndicesRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(Mention.class)) {
            com_syvavia_thread__view_MentionRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(ThreadInfoDB.class)) {
            com_syvavia_chatv2_model_ThreadInfoDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(MediaInfoDB.class)) {
            com_syvavia_chatv2_model_MediaInfoDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(TaskAttachmentDB.class)) {
            com_syvavia_task_model_v2_TaskAttachmentDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(AssigneeMetaDB.class)) {
            com_syvavia_task_model_v2_AssigneeMetaDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(TaskMetaDB.class)) {
            com_syvavia_task_model_v2_TaskMetaDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(AttachmentMetaDB.class)) {
            com_syvavia_task_model_v2_AttachmentMetaDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(AttachmentParameter.class)) {
            com_syvavia_task_model_v2_AttachmentParameterRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(StickerDB.class)) {
            com_syvavia_model_StickerDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(StickerPackDB.class)) {
            com_syvavia_model_StickerPackDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(HubMemberDB.class)) {
            com_syvavia_hub_HubMemberDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(ExternalUserDB.class)) {
            com_syvavia_internetwork_model_ExternalUserDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(ExternalNetworkDB.class)) {
            com_syvavia_internetwork_model_ExternalNetworkDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(UrlMeta.class)) {
            com_syvavia_Models_UrlMetaRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(Url.class)) {
            com_syvavia_Models_UrlRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(ReplyTo.class)) {
            com_syvavia_Models_ReplyToRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(MessageTranslation.class)) {
            com_syvavia_thread__model_MessageTranslationRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(MessageLocalizationDB.class)) {
            com_syvavia_thread__model_MessageLocalizationDBRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(BotMessageAction.class)) {
            com_syvavia_thread__model_bot_BotMessageActionRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(BotMessageArea.class)) {
            com_syvavia_thread__model_bot_BotMessageAreaRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(BotMessageColumn.class)) {
            com_syvavia_thread__model_bot_BotMessageColumnRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(BotMessageQuickReplyItem.class)) {
            com_syvavia_thread__model_bot_BotMessageQuickReplyItemRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(BotMessageTemplate.class)) {
            com_syvavia_thread__model_bot_BotMessageTemplateRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(BotMessageMeta.class)) {
            com_syvavia_thread__model_bot_BotMessageMetaRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(BotMessageBaseSize.class)) {
            com_syvavia_thread__model_bot_BotMessageBaseSizeRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(BotMessageQuickReply.class)) {
            com_syvavia_thread__model_bot_BotMessageQuickReplyRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(MessageDraft.class)) {
            com_syvavia_data_messagedraft_MessageDraftRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(TimeZoneEntity.class)) {
            com_syvavia_data_timezone_entity_TimeZoneEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(WorkHoursEntity.class)) {
            com_syvavia_data_workhours_entity_WorkHoursEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(CheckInDirectReportUserEntity.class)) {
            com_syvavia_data_checkin_entity_CheckInDirectReportUserEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(CheckInActorEntity.class)) {
            com_syvavia_data_checkin_entity_CheckInActorEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(CheckInUserVisitedEntity.class)) {
            com_syvavia_data_checkin_entity_CheckInUserVisitedEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(CheckInManagerEntity.class)) {
            com_syvavia_data_checkin_entity_CheckInManagerEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(CheckInNotificationEntity.class)) {
            com_syvavia_data_checkin_entity_CheckInNotificationEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(CheckInLastActionEntity.class)) {
            com_syvavia_data_checkin_entity_CheckInLastActionEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(ChatListBanner.class)) {
            com_syvavia_presentation_chatlist_renderer_banner_ChatListBannerRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else if (clazz.equals(ChatListBannerData.class)) {
            com_syvavia_presentation_chatlist_renderer_banner_ChatListBannerDataRealmProxy.insertOrUpdate(realm, iterator, cache);
        } else {
            // The exception again names clazz, the model class resolved from the first element,
            // not the class of any later element.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds or updates one object of type clazz in realm from json by handing the call to the
     * proxy of exactly that class. The realm, the json and the update flag are passed on
     * unchanged, and any JSONException raised while reading json propagates out of this method.
     * The caller gets back the object the proxy returns, cast to E.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        // Runs before the first equals call, so the branch chain only sees a class that has passed
        // this check. Keep it first, because the branches call clazz.equals, which would throw a
        // NullPointerException on a null clazz.
        checkClass(clazz);
        // Each branch compares with equals, not isAssignableFrom, so only the exact model class
        // matches. A subclass of DEK, for instance, matches no branch and ends at the exception
        // below. Since at most one branch can match, the order of branches only affects how many
        // comparisons a late class costs. A second branch for the same class would never be
        // reached.
        if (clazz.equals(DEK.class)) {
            // The proxy name is the full class name with each dot turned into an underscore,
            // followed by RealmProxy, so com.syvavia.crypto.kms.DEK becomes
            // com_syvavia_crypto_kms_DEKRealmProxy. Moving a model class to another package
            // therefore changes which proxy this line must call. clazz.cast throws
            // ClassCastException if the returned object is not an instance of clazz, so each
            // branch must call the proxy that matches the class it tested.
            return clazz.cast(com_syvavia_crypto_kms_DEKRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(KEK.class)) {
            return clazz.cast(com_syvavia_crypto_kms_KEKRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MediaComponent.class)) {
            return clazz.cast(com_syvavia_card_model_MediaComponentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MediaComponentData.class)) {
            return clazz.cast(com_syvavia_card_model_MediaComponentDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ComponentJobDB.class)) {
            return clazz.cast(com_syvavia_card_data_realm_ComponentJobDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CardActivityAttachmentDB.class)) {
            return clazz.cast(com_syvavia_card_data_realm_CardActivityAttachmentDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CardDB.class)) {
            return clazz.cast(com_syvavia_card_data_realm_CardDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ComponentDataDB.class)) {
            return clazz.cast(com_syvavia_card_data_realm_ComponentDataDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ComponentDB.class)) {
            return clazz.cast(com_syvavia_card_data_realm_ComponentDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CardContactDB.class)) {
            return clazz.cast(com_syvavia_card_data_realm_CardContactDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CardActivityDB.class)) {
            return clazz.cast(com_syvavia_card_data_realm_CardActivityDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CardUserDB.class)) {
            return clazz.cast(com_syvavia_card_data_realm_CardUserDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CardActivityMetaDB.class)) {
            return clazz.cast(com_syvavia_card_data_realm_CardActivityMetaDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ContactIndexListDB.class)) {
            return clazz.cast(com_syvavia_contacts_model_ContactIndexListDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ContactIndexDB.class)) {
            return clazz.cast(com_syvavia_contacts_model_ContactIndexDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ContactDB.class)) {
            return clazz.cast(com_syvavia_contacts_model_ContactDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AcknowledgeUserDB.class)) {
            return clazz.cast(com_syvavia_acknowledge_model_AcknowledgeUserDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LocalThreadSegment.class)) {
            return clazz.cast(com_syvavia_message_model_LocalThreadSegmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotificationSettingsDB.class)) {
            return clazz.cast(com_syvavia_Models_NotificationSettingsDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TagDB.class)) {
            return clazz.cast(com_syvavia_Models_TagDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupGlobalSettingsDB.class)) {
            return clazz.cast(com_syvavia_Models_GroupGlobalSettingsDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AccountDB.class)) {
            return clazz.cast(com_syvavia_Models_AccountDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FormResponseDB.class)) {
            return clazz.cast(com_syvavia_Models_FormResponseDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ReplyToUser.class)) {
            return clazz.cast(com_syvavia_Models_ReplyToUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupDB.class)) {
            return clazz.cast(com_syvavia_Models_GroupDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FormTemplateDBv2.class)) {
            return clazz.cast(com_syvavia_Models_FormTemplateDBv2RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ReplyToData.class)) {
            return clazz.cast(com_syvavia_Models_ReplyToDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UnlockBoardDB.class)) {
            return clazz.cast(com_syvavia_Models_UnlockBoardDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TagTypeDB.class)) {
            return clazz.cast(com_syvavia_Models_TagTypeDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DepartmentsDB.class)) {
            return clazz.cast(com_syvavia_Models_DepartmentsDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DeviceDB.class)) {
            return clazz.cast(com_syvavia_Models_DeviceDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FormFieldDB.class)) {
            return clazz.cast(com_syvavia_Models_FormFieldDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FormResponseTierDB.class)) {
            return clazz.cast(com_syvavia_Models_FormResponseTierDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ThreadAttachmentDB.class)) {
            return clazz.cast(com_syvavia_Models_ThreadAttachmentDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FormDBv2.class)) {
            return clazz.cast(com_syvavia_Models_FormDBv2RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ThreadDB.class)) {
            return clazz.cast(com_syvavia_Models_ThreadDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(QuickReplyItem.class)) {
            return clazz.cast(com_syvavia_Models_QuickReplyItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TaskDB.class)) {
            return clazz.cast(com_syvavia_Models_TaskDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ThreadUnreadDB.class)) {
            return clazz.cast(com_syvavia_Models_ThreadUnreadDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CheckListItemDB.class)) {
            return clazz.cast(com_syvavia_Models_CheckListItemDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FormFieldMetaDB.class)) {
            return clazz.cast(com_syvavia_Models_FormFieldMetaDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TaskUnReadCountDB.class)) {
            return clazz.cast(com_syvavia_Models_TaskUnReadCountDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(QuickReplyItemData.class)) {
            return clazz.cast(com_syvavia_Models_QuickReplyItemDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AttachmentDB.class)) {
            return clazz.cast(com_syvavia_Models_AttachmentDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PollResponseDB.class)) {
            return clazz.cast(com_syvavia_Models_PollResponseDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(com_syvavia_Models_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FormSignature.class)) {
            return clazz.cast(com_syvavia_Models_FormSignatureRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TaskOwnerDB.class)) {
            return clazz.cast(com_syvavia_Models_TaskOwnerDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MessageHoleDB.class)) {
            return clazz.cast(com_syvavia_Models_MessageHoleDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TaskAssigneeDB.class)) {
            return clazz.cast(com_syvavia_Models_TaskAssigneeDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(QuickReply.class)) {
            return clazz.cast(com_syvavia_Models_QuickReplyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ReplyToMetaData.class)) {
            return clazz.cast(com_syvavia_Models_ReplyToMetaDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LeaderboardUserDB.class)) {
            return clazz.cast(com_syvavia_Models_LeaderboardUserDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NetworkDB.class)) {
            return clazz.cast(com_syvavia_Models_NetworkDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupUserDB.class)) {
            return clazz.cast(com_syvavia_Models_GroupUserDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TaskTagDB.class)) {
            return clazz.cast(com_syvavia_Models_TaskTagDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TaskTagIndexDB.class)) {
            return clazz.cast(com_syvavia_Models_TaskTagIndexDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserDB.class)) {
            return clazz.cast(com_syvavia_Models_UserDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FormFieldMetaOptionsDB.class)) {
            return clazz.cast(com_syvavia_Models_FormFieldMetaOptionsDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserPermissionDB.class)) {
            return clazz.cast(com_syvavia_Models_UserPermissionDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MessageDB.class)) {
            return clazz.cast(com_syvavia_Models_MessageDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PollDB.class)) {
            return clazz.cast(com_syvavia_Models_PollDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CommendationTypeDB.class)) {
            return clazz.cast(com_syvavia_Models_CommendationTypeDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UploadMediaDB.class)) {
            return clazz.cast(com_syvavia_Models_UploadMediaDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AssigneeDB.class)) {
            return clazz.cast(com_syvavia_Models_AssigneeDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DynamicValueDB.class)) {
            return clazz.cast(com_syvavia_Models_DynamicValueDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FormResponseDataDB.class)) {
            // FormResponseDataDB sits in the request subpackage, so its proxy name carries the
            // extra segment. It is com_syvavia_Models_request_FormResponseDataDBRealmProxy, not
            // com_syvavia_Models_FormResponseDataDBRealmProxy.
            return clazz.cast(com_syvavia_Models_request_FormResponseDataDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FormResponderDB.class)) {
            return clazz.cast(com_syvavia_Models_FormResponderDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserProfileFieldDB.class)) {
            return clazz.cast(com_syvavia_Models_UserProfileFieldDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmKeyValueArray.class)) {
            return clazz.cast(com_syvavia_Models_RealmKeyValueArrayRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmKeyValue.class)) {
            return clazz.cast(com_syvavia_Models_RealmKeyValueRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GroupSettingsDB.class)) {
            return clazz.cast(com_syvavia_Models_GroupSettingsDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PollOptionDB.class)) {
            return clazz.cast(com_syvavia_Models_PollOptionDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmInteger.class)) {
            return clazz.cast(com_syvavia_Models_RealmIntegerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CommendationDB.class)) {
            return clazz.cast(com_syvavia_Models_CommendationDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CustomValueDB.class)) {
            return clazz.cast(com_syvavia_Models_CustomValueDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmKeyValueObject.class)) {
            return clazz.cast(com_syvavia_Models_RealmKeyValueObjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GsonCacheDB.class)) {
            return clazz.cast(com_syvavia_common_model_GsonCacheDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MetaDB.class)) {
            // The package thread_ already ends in an underscore, so joining it to the next segment
            // gives a double underscore. com.syvavia.thread_.model.MetaDB maps to
            // com_syvavia_thread__model_MetaDBRealmProxy, and a single underscore here would refer
            // to a different proxy name.
            return clazz.cast(com_syvavia_thread__model_MetaDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Indices.class)) {
            return clazz.cast(com_syvavia_thread__view_IndicesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Mention.class)) {
            return clazz.cast(com_syvavia_thread__view_MentionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ThreadInfoDB.class)) {
            return clazz.cast(com_syvavia_chatv2_model_ThreadInfoDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MediaInfoDB.class)) {
            return clazz.cast(com_syvavia_chatv2_model_MediaInfoDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TaskAttachmentDB.class)) {
            return clazz.cast(com_syvavia_task_model_v2_TaskAttachmentDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AssigneeMetaDB.class)) {
            return clazz.cast(com_syvavia_task_model_v2_AssigneeMetaDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TaskMetaDB.class)) {
            return clazz.cast(com_syvavia_task_model_v2_TaskMetaDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AttachmentMetaDB.class)) {
            return clazz.cast(com_syvavia_task_model_v2_AttachmentMetaDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AttachmentParameter.class)) {
            return clazz.cast(com_syvavia_task_model_v2_AttachmentParameterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StickerDB.class)) {
            return clazz.cast(com_syvavia_model_StickerDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StickerPackDB.class)) {
            return clazz.cast(com_syvavia_model_StickerPackDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HubMemberDB.class)) {
            return clazz.cast(com_syvavia_hub_HubMemberDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ExternalUserDB.class)) {
            return clazz.cast(com_syvavia_internetwork_model_ExternalUserDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ExternalNetworkDB.class)) {
            return clazz.cast(com_syvavia_internetwork_model_ExternalNetworkDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UrlMeta.class)) {
            return clazz.cast(com_syvavia_Models_UrlMetaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Url.class)) {
            return clazz.cast(com_syvavia_Models_UrlRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ReplyTo.class)) {
            return clazz.cast(com_syvavia_Models_ReplyToRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MessageTranslation.class)) {
            return clazz.cast(com_syvavia_thread__model_MessageTranslationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MessageLocalizationDB.class)) {
            return clazz.cast(com_syvavia_thread__model_MessageLocalizationDBRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BotMessageAction.class)) {
            return clazz.cast(com_syvavia_thread__model_bot_BotMessageActionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BotMessageArea.class)) {
            return clazz.cast(com_syvavia_thread__model_bot_BotMessageAreaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BotMessageColumn.class)) {
            return clazz.cast(com_syvavia_thread__model_bot_BotMessageColumnRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BotMessageQuickReplyItem.class)) {
            return clazz.cast(com_syvavia_thread__model_bot_BotMessageQuickReplyItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BotMessageTemplate.class)) {
            return clazz.cast(com_syvavia_thread__model_bot_BotMessageTemplateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BotMessageMeta.class)) {
            return clazz.cast(com_syvavia_thread__model_bot_BotMessageMetaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BotMessageBaseSize.class)) {
            return clazz.cast(com_syvavia_thread__model_bot_BotMessageBaseSizeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BotMessageQuickReply.class)) {
            return clazz.cast(com_syvavia_thread__model_bot_BotMessageQuickReplyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MessageDraft.class)) {
            return clazz.cast(com_syvavia_data_messagedraft_MessageDraftRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TimeZoneEntity.class)) {
            return clazz.cast(com_syvavia_data_timezone_entity_TimeZoneEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WorkHoursEntity.class)) {
            return clazz.cast(com_syvavia_data_workhours_entity_WorkHoursEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CheckInDirectReportUserEntity.class)) {
            return clazz.cast(com_syvavia_data_checkin_entity_CheckInDirectReportUserEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CheckInActorEntity.class)) {
            return clazz.cast(com_syvavia_data_checkin_entity_CheckInActorEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CheckInUserVisitedEntity.class)) {
            return clazz.cast(com_syvavia_data_checkin_entity_CheckInUserVisitedEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CheckInManagerEntity.class)) {
            return clazz.cast(com_syvavia_data_checkin_entity_CheckInManagerEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CheckInNotificationEntity.class)) {
            return clazz.cast(com_syvavia_data_checkin_entity_CheckInNotificationEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CheckInLastActionEntity.class)) {
            return clazz.cast(com_syvavia_data_checkin_entity_CheckInLastActionEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ChatListBanner.class)) {
            return clazz.cast(com_syvavia_presentation_chatlist_renderer_banner_ChatListBannerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ChatListBannerData.class)) {
            return clazz.cast(com_syvavia_presentation_chatlist_renderer_banner_ChatListBannerDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // Reached only when clazz equals none of the classes above. getMissingProxyClassException
        // builds the exception and this line throws it, so an unknown class is never answered with
        // null. A model class added to the module without a branch above ends here at run time.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Builds one object of the requested model type from the JSON at the reader's current
     * position, inside the given realm. Reading is left to the proxy that matches the type. Any
     * IOException it raises while reading passes straight out to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        // Runs before any branch, so a class the mediator rejects fails here and the reader is
        // never touched.
        checkClass(clazz);

        // Matching uses equals on the exact Class object, not isAssignableFrom. A subclass of a
        // listed model matches no branch and falls through to the final throw. Each class is
        // tested once, and only one test can be true, so the order of the branches does not change
        // which proxy is chosen.
        if (clazz.equals(DEK.class)) {
            // The proxy's return value is passed through clazz.cast to give the caller type E. The
            // branch has already matched clazz to this model, so the cast lines up with the type
            // the proxy builds. A proxy that returned any other type would fail here with a
            // ClassCastException.
            return clazz.cast(com_syvavia_crypto_kms_DEKRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(KEK.class)) {
            return clazz.cast(com_syvavia_crypto_kms_KEKRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MediaComponent.class)) {
            return clazz.cast(com_syvavia_card_model_MediaComponentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MediaComponentData.class)) {
            return clazz.cast(com_syvavia_card_model_MediaComponentDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ComponentJobDB.class)) {
            return clazz.cast(com_syvavia_card_data_realm_ComponentJobDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CardActivityAttachmentDB.class)) {
            return clazz.cast(com_syvavia_card_data_realm_CardActivityAttachmentDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CardDB.class)) {
            return clazz.cast(com_syvavia_card_data_realm_CardDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ComponentDataDB.class)) {
            return clazz.cast(com_syvavia_card_data_realm_ComponentDataDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ComponentDB.class)) {
            return clazz.cast(com_syvavia_card_data_realm_ComponentDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CardContactDB.class)) {
            return clazz.cast(com_syvavia_card_data_realm_CardContactDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CardActivityDB.class)) {
            return clazz.cast(com_syvavia_card_data_realm_CardActivityDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CardUserDB.class)) {
            return clazz.cast(com_syvavia_card_data_realm_CardUserDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CardActivityMetaDB.class)) {
            return clazz.cast(com_syvavia_card_data_realm_CardActivityMetaDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ContactIndexListDB.class)) {
            return clazz.cast(com_syvavia_contacts_model_ContactIndexListDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ContactIndexDB.class)) {
            return clazz.cast(com_syvavia_contacts_model_ContactIndexDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ContactDB.class)) {
            return clazz.cast(com_syvavia_contacts_model_ContactDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AcknowledgeUserDB.class)) {
            return clazz.cast(com_syvavia_acknowledge_model_AcknowledgeUserDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LocalThreadSegment.class)) {
            return clazz.cast(com_syvavia_message_model_LocalThreadSegmentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NotificationSettingsDB.class)) {
            return clazz.cast(com_syvavia_Models_NotificationSettingsDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TagDB.class)) {
            return clazz.cast(com_syvavia_Models_TagDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupGlobalSettingsDB.class)) {
            return clazz.cast(com_syvavia_Models_GroupGlobalSettingsDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AccountDB.class)) {
            return clazz.cast(com_syvavia_Models_AccountDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FormResponseDB.class)) {
            return clazz.cast(com_syvavia_Models_FormResponseDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ReplyToUser.class)) {
            return clazz.cast(com_syvavia_Models_ReplyToUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupDB.class)) {
            return clazz.cast(com_syvavia_Models_GroupDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FormTemplateDBv2.class)) {
            return clazz.cast(com_syvavia_Models_FormTemplateDBv2RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ReplyToData.class)) {
            return clazz.cast(com_syvavia_Models_ReplyToDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UnlockBoardDB.class)) {
            return clazz.cast(com_syvavia_Models_UnlockBoardDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TagTypeDB.class)) {
            return clazz.cast(com_syvavia_Models_TagTypeDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DepartmentsDB.class)) {
            return clazz.cast(com_syvavia_Models_DepartmentsDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DeviceDB.class)) {
            return clazz.cast(com_syvavia_Models_DeviceDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FormFieldDB.class)) {
            return clazz.cast(com_syvavia_Models_FormFieldDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FormResponseTierDB.class)) {
            return clazz.cast(com_syvavia_Models_FormResponseTierDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ThreadAttachmentDB.class)) {
            return clazz.cast(com_syvavia_Models_ThreadAttachmentDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FormDBv2.class)) {
            return clazz.cast(com_syvavia_Models_FormDBv2RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ThreadDB.class)) {
            return clazz.cast(com_syvavia_Models_ThreadDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(QuickReplyItem.class)) {
            return clazz.cast(com_syvavia_Models_QuickReplyItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TaskDB.class)) {
            return clazz.cast(com_syvavia_Models_TaskDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ThreadUnreadDB.class)) {
            return clazz.cast(com_syvavia_Models_ThreadUnreadDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CheckListItemDB.class)) {
            return clazz.cast(com_syvavia_Models_CheckListItemDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FormFieldMetaDB.class)) {
            return clazz.cast(com_syvavia_Models_FormFieldMetaDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TaskUnReadCountDB.class)) {
            return clazz.cast(com_syvavia_Models_TaskUnReadCountDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(QuickReplyItemData.class)) {
            return clazz.cast(com_syvavia_Models_QuickReplyItemDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AttachmentDB.class)) {
            return clazz.cast(com_syvavia_Models_AttachmentDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PollResponseDB.class)) {
            return clazz.cast(com_syvavia_Models_PollResponseDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(com_syvavia_Models_RealmStringRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FormSignature.class)) {
            return clazz.cast(com_syvavia_Models_FormSignatureRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TaskOwnerDB.class)) {
            return clazz.cast(com_syvavia_Models_TaskOwnerDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MessageHoleDB.class)) {
            return clazz.cast(com_syvavia_Models_MessageHoleDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TaskAssigneeDB.class)) {
            return clazz.cast(com_syvavia_Models_TaskAssigneeDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(QuickReply.class)) {
            return clazz.cast(com_syvavia_Models_QuickReplyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ReplyToMetaData.class)) {
            return clazz.cast(com_syvavia_Models_ReplyToMetaDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LeaderboardUserDB.class)) {
            return clazz.cast(com_syvavia_Models_LeaderboardUserDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NetworkDB.class)) {
            return clazz.cast(com_syvavia_Models_NetworkDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupUserDB.class)) {
            return clazz.cast(com_syvavia_Models_GroupUserDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TaskTagDB.class)) {
            return clazz.cast(com_syvavia_Models_TaskTagDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TaskTagIndexDB.class)) {
            return clazz.cast(com_syvavia_Models_TaskTagIndexDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserDB.class)) {
            return clazz.cast(com_syvavia_Models_UserDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FormFieldMetaOptionsDB.class)) {
            return clazz.cast(com_syvavia_Models_FormFieldMetaOptionsDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserPermissionDB.class)) {
            return clazz.cast(com_syvavia_Models_UserPermissionDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MessageDB.class)) {
            return clazz.cast(com_syvavia_Models_MessageDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PollDB.class)) {
            return clazz.cast(com_syvavia_Models_PollDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CommendationTypeDB.class)) {
            return clazz.cast(com_syvavia_Models_CommendationTypeDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UploadMediaDB.class)) {
            return clazz.cast(com_syvavia_Models_UploadMediaDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AssigneeDB.class)) {
            return clazz.cast(com_syvavia_Models_AssigneeDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DynamicValueDB.class)) {
            return clazz.cast(com_syvavia_Models_DynamicValueDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FormResponseDataDB.class)) {
            return clazz.cast(com_syvavia_Models_request_FormResponseDataDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FormResponderDB.class)) {
            return clazz.cast(com_syvavia_Models_FormResponderDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserProfileFieldDB.class)) {
            return clazz.cast(com_syvavia_Models_UserProfileFieldDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmKeyValueArray.class)) {
            return clazz.cast(com_syvavia_Models_RealmKeyValueArrayRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmKeyValue.class)) {
            return clazz.cast(com_syvavia_Models_RealmKeyValueRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GroupSettingsDB.class)) {
            return clazz.cast(com_syvavia_Models_GroupSettingsDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PollOptionDB.class)) {
            return clazz.cast(com_syvavia_Models_PollOptionDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmInteger.class)) {
            return clazz.cast(com_syvavia_Models_RealmIntegerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CommendationDB.class)) {
            return clazz.cast(com_syvavia_Models_CommendationDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CustomValueDB.class)) {
            return clazz.cast(com_syvavia_Models_CustomValueDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmKeyValueObject.class)) {
            return clazz.cast(com_syvavia_Models_RealmKeyValueObjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GsonCacheDB.class)) {
            return clazz.cast(com_syvavia_common_model_GsonCacheDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MetaDB.class)) {
            return clazz.cast(com_syvavia_thread__model_MetaDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Indices.class)) {
            return clazz.cast(com_syvavia_thread__view_IndicesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Mention.class)) {
            return clazz.cast(com_syvavia_thread__view_MentionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ThreadInfoDB.class)) {
            return clazz.cast(com_syvavia_chatv2_model_ThreadInfoDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MediaInfoDB.class)) {
            return clazz.cast(com_syvavia_chatv2_model_MediaInfoDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TaskAttachmentDB.class)) {
            return clazz.cast(com_syvavia_task_model_v2_TaskAttachmentDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AssigneeMetaDB.class)) {
            return clazz.cast(com_syvavia_task_model_v2_AssigneeMetaDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TaskMetaDB.class)) {
            return clazz.cast(com_syvavia_task_model_v2_TaskMetaDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AttachmentMetaDB.class)) {
            return clazz.cast(com_syvavia_task_model_v2_AttachmentMetaDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AttachmentParameter.class)) {
            return clazz.cast(com_syvavia_task_model_v2_AttachmentParameterRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StickerDB.class)) {
            return clazz.cast(com_syvavia_model_StickerDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StickerPackDB.class)) {
            return clazz.cast(com_syvavia_model_StickerPackDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HubMemberDB.class)) {
            return clazz.cast(com_syvavia_hub_HubMemberDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ExternalUserDB.class)) {
            return clazz.cast(com_syvavia_internetwork_model_ExternalUserDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ExternalNetworkDB.class)) {
            return clazz.cast(com_syvavia_internetwork_model_ExternalNetworkDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UrlMeta.class)) {
            return clazz.cast(com_syvavia_Models_UrlMetaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Url.class)) {
            return clazz.cast(com_syvavia_Models_UrlRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ReplyTo.class)) {
            return clazz.cast(com_syvavia_Models_ReplyToRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MessageTranslation.class)) {
            return clazz.cast(com_syvavia_thread__model_MessageTranslationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MessageLocalizationDB.class)) {
            return clazz.cast(com_syvavia_thread__model_MessageLocalizationDBRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BotMessageAction.class)) {
            return clazz.cast(com_syvavia_thread__model_bot_BotMessageActionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BotMessageArea.class)) {
            return clazz.cast(com_syvavia_thread__model_bot_BotMessageAreaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BotMessageColumn.class)) {
            return clazz.cast(com_syvavia_thread__model_bot_BotMessageColumnRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BotMessageQuickReplyItem.class)) {
            return clazz.cast(com_syvavia_thread__model_bot_BotMessageQuickReplyItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BotMessageTemplate.class)) {
            return clazz.cast(com_syvavia_thread__model_bot_BotMessageTemplateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BotMessageMeta.class)) {
            return clazz.cast(com_syvavia_thread__model_bot_BotMessageMetaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BotMessageBaseSize.class)) {
            return clazz.cast(com_syvavia_thread__model_bot_BotMessageBaseSizeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BotMessageQuickReply.class)) {
            return clazz.cast(com_syvavia_thread__model_bot_BotMessageQuickReplyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MessageDraft.class)) {
            return clazz.cast(com_syvavia_data_messagedraft_MessageDraftRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TimeZoneEntity.class)) {
            return clazz.cast(com_syvavia_data_timezone_entity_TimeZoneEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WorkHoursEntity.class)) {
            return clazz.cast(com_syvavia_data_workhours_entity_WorkHoursEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CheckInDirectReportUserEntity.class)) {
            return clazz.cast(com_syvavia_data_checkin_entity_CheckInDirectReportUserEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CheckInActorEntity.class)) {
            return clazz.cast(com_syvavia_data_checkin_entity_CheckInActorEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CheckInUserVisitedEntity.class)) {
            return clazz.cast(com_syvavia_data_checkin_entity_CheckInUserVisitedEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CheckInManagerEntity.class)) {
            return clazz.cast(com_syvavia_data_checkin_entity_CheckInManagerEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CheckInNotificationEntity.class)) {
            return clazz.cast(com_syvavia_data_checkin_entity_CheckInNotificationEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CheckInLastActionEntity.class)) {
            return clazz.cast(com_syvavia_data_checkin_entity_CheckInLastActionEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ChatListBanner.class)) {
            return clazz.cast(com_syvavia_presentation_chatlist_renderer_banner_ChatListBannerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ChatListBannerData.class)) {
            return clazz.cast(com_syvavia_presentation_chatlist_renderer_banner_ChatListBannerDataRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Reached only when clazz equals none of the listed models.
            // getMissingProxyClassException builds the exception and this line throws it, so this
            // method never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns an unmanaged copy of a managed object, following references up to maxDepth levels
     * below it. The "cast" suppression only silences redundant-cast warnings from the double cast
     * in each branch. The (E) cast is unchecked, but clazz.cast checks the result against the
     * model type first. A wrong proxy therefore throws ClassCastException here rather than later
     * at the caller.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Proxy classes extend the model class, so the superclass is the model type.
        Class<?> clazz = realmObject.getClass().getSuperclass();

        // Each branch matches with equals, so only the exact model class is accepted; a subclass
        // of a listed model does not match its parent's branch. The classes are distinct, so
        // branch order never changes the result. Order only sets how many comparisons a type needs
        // before it matches. The cast of realmObject inside a branch cannot fail, because its
        // class's superclass was just shown to be that model. If a plain model instance is passed
        // instead of a proxy, its superclass is not the model type. It then falls through to the
        // exception unless that superclass is itself one of the listed models.
        if (clazz.equals(DEK.class)) {
            // Every branch starts at depth 0, so maxDepth counts levels from this object. The same
            // cache map goes to every proxy call. That lets a proxy reuse a copy already made
            // during this call when the same object is reached again through another reference.
            return (E) clazz.cast(com_syvavia_crypto_kms_DEKRealmProxy.createDetachedCopy((DEK) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(KEK.class)) {
            return (E) clazz.cast(com_syvavia_crypto_kms_KEKRealmProxy.createDetachedCopy((KEK) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MediaComponent.class)) {
            return (E) clazz.cast(com_syvavia_card_model_MediaComponentRealmProxy.createDetachedCopy((MediaComponent) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MediaComponentData.class)) {
            return (E) clazz.cast(com_syvavia_card_model_MediaComponentDataRealmProxy.createDetachedCopy((MediaComponentData) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ComponentJobDB.class)) {
            return (E) clazz.cast(com_syvavia_card_data_realm_ComponentJobDBRealmProxy.createDetachedCopy((ComponentJobDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CardActivityAttachmentDB.class)) {
            return (E) clazz.cast(com_syvavia_card_data_realm_CardActivityAttachmentDBRealmProxy.createDetachedCopy((CardActivityAttachmentDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CardDB.class)) {
            return (E) clazz.cast(com_syvavia_card_data_realm_CardDBRealmProxy.createDetachedCopy((CardDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ComponentDataDB.class)) {
            return (E) clazz.cast(com_syvavia_card_data_realm_ComponentDataDBRealmProxy.createDetachedCopy((ComponentDataDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ComponentDB.class)) {
            return (E) clazz.cast(com_syvavia_card_data_realm_ComponentDBRealmProxy.createDetachedCopy((ComponentDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CardContactDB.class)) {
            return (E) clazz.cast(com_syvavia_card_data_realm_CardContactDBRealmProxy.createDetachedCopy((CardContactDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CardActivityDB.class)) {
            return (E) clazz.cast(com_syvavia_card_data_realm_CardActivityDBRealmProxy.createDetachedCopy((CardActivityDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CardUserDB.class)) {
            return (E) clazz.cast(com_syvavia_card_data_realm_CardUserDBRealmProxy.createDetachedCopy((CardUserDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CardActivityMetaDB.class)) {
            return (E) clazz.cast(com_syvavia_card_data_realm_CardActivityMetaDBRealmProxy.createDetachedCopy((CardActivityMetaDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ContactIndexListDB.class)) {
            return (E) clazz.cast(com_syvavia_contacts_model_ContactIndexListDBRealmProxy.createDetachedCopy((ContactIndexListDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ContactIndexDB.class)) {
            return (E) clazz.cast(com_syvavia_contacts_model_ContactIndexDBRealmProxy.createDetachedCopy((ContactIndexDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ContactDB.class)) {
            return (E) clazz.cast(com_syvavia_contacts_model_ContactDBRealmProxy.createDetachedCopy((ContactDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AcknowledgeUserDB.class)) {
            return (E) clazz.cast(com_syvavia_acknowledge_model_AcknowledgeUserDBRealmProxy.createDetachedCopy((AcknowledgeUserDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(LocalThreadSegment.class)) {
            return (E) clazz.cast(com_syvavia_message_model_LocalThreadSegmentRealmProxy.createDetachedCopy((LocalThreadSegment) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(NotificationSettingsDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_NotificationSettingsDBRealmProxy.createDetachedCopy((NotificationSettingsDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TagDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_TagDBRealmProxy.createDetachedCopy((TagDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(GroupGlobalSettingsDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_GroupGlobalSettingsDBRealmProxy.createDetachedCopy((GroupGlobalSettingsDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AccountDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_AccountDBRealmProxy.createDetachedCopy((AccountDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(FormResponseDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_FormResponseDBRealmProxy.createDetachedCopy((FormResponseDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ReplyToUser.class)) {
            return (E) clazz.cast(com_syvavia_Models_ReplyToUserRealmProxy.createDetachedCopy((ReplyToUser) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(GroupDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_GroupDBRealmProxy.createDetachedCopy((GroupDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(FormTemplateDBv2.class)) {
            return (E) clazz.cast(com_syvavia_Models_FormTemplateDBv2RealmProxy.createDetachedCopy((FormTemplateDBv2) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ReplyToData.class)) {
            return (E) clazz.cast(com_syvavia_Models_ReplyToDataRealmProxy.createDetachedCopy((ReplyToData) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(UnlockBoardDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_UnlockBoardDBRealmProxy.createDetachedCopy((UnlockBoardDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TagTypeDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_TagTypeDBRealmProxy.createDetachedCopy((TagTypeDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DepartmentsDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_DepartmentsDBRealmProxy.createDetachedCopy((DepartmentsDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DeviceDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_DeviceDBRealmProxy.createDetachedCopy((DeviceDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(FormFieldDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_FormFieldDBRealmProxy.createDetachedCopy((FormFieldDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(FormResponseTierDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_FormResponseTierDBRealmProxy.createDetachedCopy((FormResponseTierDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ThreadAttachmentDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_ThreadAttachmentDBRealmProxy.createDetachedCopy((ThreadAttachmentDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(FormDBv2.class)) {
            return (E) clazz.cast(com_syvavia_Models_FormDBv2RealmProxy.createDetachedCopy((FormDBv2) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ThreadDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_ThreadDBRealmProxy.createDetachedCopy((ThreadDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(QuickReplyItem.class)) {
            return (E) clazz.cast(com_syvavia_Models_QuickReplyItemRealmProxy.createDetachedCopy((QuickReplyItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TaskDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_TaskDBRealmProxy.createDetachedCopy((TaskDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ThreadUnreadDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_ThreadUnreadDBRealmProxy.createDetachedCopy((ThreadUnreadDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CheckListItemDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_CheckListItemDBRealmProxy.createDetachedCopy((CheckListItemDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(FormFieldMetaDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_FormFieldMetaDBRealmProxy.createDetachedCopy((FormFieldMetaDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TaskUnReadCountDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_TaskUnReadCountDBRealmProxy.createDetachedCopy((TaskUnReadCountDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(QuickReplyItemData.class)) {
            return (E) clazz.cast(com_syvavia_Models_QuickReplyItemDataRealmProxy.createDetachedCopy((QuickReplyItemData) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AttachmentDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_AttachmentDBRealmProxy.createDetachedCopy((AttachmentDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PollResponseDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_PollResponseDBRealmProxy.createDetachedCopy((PollResponseDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmString.class)) {
            return (E) clazz.cast(com_syvavia_Models_RealmStringRealmProxy.createDetachedCopy((RealmString) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(FormSignature.class)) {
            return (E) clazz.cast(com_syvavia_Models_FormSignatureRealmProxy.createDetachedCopy((FormSignature) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TaskOwnerDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_TaskOwnerDBRealmProxy.createDetachedCopy((TaskOwnerDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MessageHoleDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_MessageHoleDBRealmProxy.createDetachedCopy((MessageHoleDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TaskAssigneeDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_TaskAssigneeDBRealmProxy.createDetachedCopy((TaskAssigneeDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(QuickReply.class)) {
            return (E) clazz.cast(com_syvavia_Models_QuickReplyRealmProxy.createDetachedCopy((QuickReply) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ReplyToMetaData.class)) {
            return (E) clazz.cast(com_syvavia_Models_ReplyToMetaDataRealmProxy.createDetachedCopy((ReplyToMetaData) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(LeaderboardUserDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_LeaderboardUserDBRealmProxy.createDetachedCopy((LeaderboardUserDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(NetworkDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_NetworkDBRealmProxy.createDetachedCopy((NetworkDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(GroupUserDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_GroupUserDBRealmProxy.createDetachedCopy((GroupUserDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TaskTagDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_TaskTagDBRealmProxy.createDetachedCopy((TaskTagDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TaskTagIndexDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_TaskTagIndexDBRealmProxy.createDetachedCopy((TaskTagIndexDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(UserDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_UserDBRealmProxy.createDetachedCopy((UserDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(FormFieldMetaOptionsDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_FormFieldMetaOptionsDBRealmProxy.createDetachedCopy((FormFieldMetaOptionsDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(UserPermissionDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_UserPermissionDBRealmProxy.createDetachedCopy((UserPermissionDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MessageDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_MessageDBRealmProxy.createDetachedCopy((MessageDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PollDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_PollDBRealmProxy.createDetachedCopy((PollDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CommendationTypeDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_CommendationTypeDBRealmProxy.createDetachedCopy((CommendationTypeDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(UploadMediaDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_UploadMediaDBRealmProxy.createDetachedCopy((UploadMediaDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AssigneeDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_AssigneeDBRealmProxy.createDetachedCopy((AssigneeDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DynamicValueDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_DynamicValueDBRealmProxy.createDetachedCopy((DynamicValueDB) realmObject, 0, maxDepth, cache));
        }
        // FormResponseDataDB sits in the Models.request sub-package, and its proxy name keeps that
        // extra segment. A class moved between packages needs its branch and proxy name changed
        // together.
        if (clazz.equals(FormResponseDataDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_request_FormResponseDataDBRealmProxy.createDetachedCopy((FormResponseDataDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(FormResponderDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_FormResponderDBRealmProxy.createDetachedCopy((FormResponderDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(UserProfileFieldDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_UserProfileFieldDBRealmProxy.createDetachedCopy((UserProfileFieldDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmKeyValueArray.class)) {
            return (E) clazz.cast(com_syvavia_Models_RealmKeyValueArrayRealmProxy.createDetachedCopy((RealmKeyValueArray) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmKeyValue.class)) {
            return (E) clazz.cast(com_syvavia_Models_RealmKeyValueRealmProxy.createDetachedCopy((RealmKeyValue) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(GroupSettingsDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_GroupSettingsDBRealmProxy.createDetachedCopy((GroupSettingsDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PollOptionDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_PollOptionDBRealmProxy.createDetachedCopy((PollOptionDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmInteger.class)) {
            return (E) clazz.cast(com_syvavia_Models_RealmIntegerRealmProxy.createDetachedCopy((RealmInteger) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CommendationDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_CommendationDBRealmProxy.createDetachedCopy((CommendationDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CustomValueDB.class)) {
            return (E) clazz.cast(com_syvavia_Models_CustomValueDBRealmProxy.createDetachedCopy((CustomValueDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmKeyValueObject.class)) {
            return (E) clazz.cast(com_syvavia_Models_RealmKeyValueObjectRealmProxy.createDetachedCopy((RealmKeyValueObject) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(GsonCacheDB.class)) {
            return (E) clazz.cast(com_syvavia_common_model_GsonCacheDBRealmProxy.createDetachedCopy((GsonCacheDB) realmObject, 0, maxDepth, cache));
        }
        // The package segment thread_ already ends in an underscore, and the dot after it becomes
        // a second one. That gives thread__ in the proxy names for this group and for the bot
        // message classes below.
        if (clazz.equals(MetaDB.class)) {
            return (E) clazz.cast(com_syvavia_thread__model_MetaDBRealmProxy.createDetachedCopy((MetaDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Indices.class)) {
            return (E) clazz.cast(com_syvavia_thread__view_IndicesRealmProxy.createDetachedCopy((Indices) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Mention.class)) {
            return (E) clazz.cast(com_syvavia_thread__view_MentionRealmProxy.createDetachedCopy((Mention) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ThreadInfoDB.class)) {
            return (E) clazz.cast(com_syvavia_chatv2_model_ThreadInfoDBRealmProxy.createDetachedCopy((ThreadInfoDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MediaInfoDB.class)) {
            return (E) clazz.cast(com_syvavia_chatv2_model_MediaInfoDBRealmProxy.createDetachedCopy((MediaInfoDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TaskAttachmentDB.class)) {
            return (E) clazz.cast(com_syvavia_task_model_v2_TaskAttachmentDBRealmProxy.createDetachedCopy((TaskAttachmentDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AssigneeMetaDB.class)) {
            return (E) clazz.cast(com_syvavia_task_model_v2_AssigneeMetaDBRealmProxy.createDetachedCopy((AssigneeMetaDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TaskMetaDB.class)) {
            return (E) clazz.cast(com_syvavia_task_model_v2_TaskMetaDBRealmProxy.createDetachedCopy((TaskMetaDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AttachmentMetaDB.class)) {
            return (E) clazz.cast(com_syvavia_task_model_v2_AttachmentMetaDBRealmProxy.createDetachedCopy((AttachmentMetaDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AttachmentParameter.class)) {
            return (E) clazz.cast(com_syvavia_task_model_v2_AttachmentParameterRealmProxy.createDetachedCopy((AttachmentParameter) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(StickerDB.class)) {
            return (E) clazz.cast(com_syvavia_model_StickerDBRealmProxy.createDetachedCopy((StickerDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(StickerPackDB.class)) {
            return (E) clazz.cast(com_syvavia_model_StickerPackDBRealmProxy.createDetachedCopy((StickerPackDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(HubMemberDB.class)) {
            return (E) clazz.cast(com_syvavia_hub_HubMemberDBRealmProxy.createDetachedCopy((HubMemberDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ExternalUserDB.class)) {
            return (E) clazz.cast(com_syvavia_internetwork_model_ExternalUserDBRealmProxy.createDetachedCopy((ExternalUserDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ExternalNetworkDB.class)) {
            return (E) clazz.cast(com_syvavia_internetwork_model_ExternalNetworkDBRealmProxy.createDetachedCopy((ExternalNetworkDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(UrlMeta.class)) {
            return (E) clazz.cast(com_syvavia_Models_UrlMetaRealmProxy.createDetachedCopy((UrlMeta) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Url.class)) {
            return (E) clazz.cast(com_syvavia_Models_UrlRealmProxy.createDetachedCopy((Url) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ReplyTo.class)) {
            return (E) clazz.cast(com_syvavia_Models_ReplyToRealmProxy.createDetachedCopy((ReplyTo) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MessageTranslation.class)) {
            return (E) clazz.cast(com_syvavia_thread__model_MessageTranslationRealmProxy.createDetachedCopy((MessageTranslation) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MessageLocalizationDB.class)) {
            return (E) clazz.cast(com_syvavia_thread__model_MessageLocalizationDBRealmProxy.createDetachedCopy((MessageLocalizationDB) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(BotMessageAction.class)) {
            return (E) clazz.cast(com_syvavia_thread__model_bot_BotMessageActionRealmProxy.createDetachedCopy((BotMessageAction) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(BotMessageArea.class)) {
            return (E) clazz.cast(com_syvavia_thread__model_bot_BotMessageAreaRealmProxy.createDetachedCopy((BotMessageArea) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(BotMessageColumn.class)) {
            return (E) clazz.cast(com_syvavia_thread__model_bot_BotMessageColumnRealmProxy.createDetachedCopy((BotMessageColumn) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(BotMessageQuickReplyItem.class)) {
            return (E) clazz.cast(com_syvavia_thread__model_bot_BotMessageQuickReplyItemRealmProxy.createDetachedCopy((BotMessageQuickReplyItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(BotMessageTemplate.class)) {
            return (E) clazz.cast(com_syvavia_thread__model_bot_BotMessageTemplateRealmProxy.createDetachedCopy((BotMessageTemplate) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(BotMessageMeta.class)) {
            return (E) clazz.cast(com_syvavia_thread__model_bot_BotMessageMetaRealmProxy.createDetachedCopy((BotMessageMeta) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(BotMessageBaseSize.class)) {
            return (E) clazz.cast(com_syvavia_thread__model_bot_BotMessageBaseSizeRealmProxy.createDetachedCopy((BotMessageBaseSize) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(BotMessageQuickReply.class)) {
            return (E) clazz.cast(com_syvavia_thread__model_bot_BotMessageQuickReplyRealmProxy.createDetachedCopy((BotMessageQuickReply) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MessageDraft.class)) {
            return (E) clazz.cast(com_syvavia_data_messagedraft_MessageDraftRealmProxy.createDetachedCopy((MessageDraft) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TimeZoneEntity.class)) {
            return (E) clazz.cast(com_syvavia_data_timezone_entity_TimeZoneEntityRealmProxy.createDetachedCopy((TimeZoneEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(WorkHoursEntity.class)) {
            return (E) clazz.cast(com_syvavia_data_workhours_entity_WorkHoursEntityRealmProxy.createDetachedCopy((WorkHoursEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CheckInDirectReportUserEntity.class)) {
            return (E) clazz.cast(com_syvavia_data_checkin_entity_CheckInDirectReportUserEntityRealmProxy.createDetachedCopy((CheckInDirectReportUserEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CheckInActorEntity.class)) {
            return (E) clazz.cast(com_syvavia_data_checkin_entity_CheckInActorEntityRealmProxy.createDetachedCopy((CheckInActorEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CheckInUserVisitedEntity.class)) {
            return (E) clazz.cast(com_syvavia_data_checkin_entity_CheckInUserVisitedEntityRealmProxy.createDetachedCopy((CheckInUserVisitedEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CheckInManagerEntity.class)) {
            return (E) clazz.cast(com_syvavia_data_checkin_entity_CheckInManagerEntityRealmProxy.createDetachedCopy((CheckInManagerEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CheckInNotificationEntity.class)) {
            return (E) clazz.cast(com_syvavia_data_checkin_entity_CheckInNotificationEntityRealmProxy.createDetachedCopy((CheckInNotificationEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CheckInLastActionEntity.class)) {
            return (E) clazz.cast(com_syvavia_data_checkin_entity_CheckInLastActionEntityRealmProxy.createDetachedCopy((CheckInLastActionEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ChatListBanner.class)) {
            return (E) clazz.cast(com_syvavia_presentation_chatlist_renderer_banner_ChatListBannerRealmProxy.createDetachedCopy((ChatListBanner) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ChatListBannerData.class)) {
            return (E) clazz.cast(com_syvavia_presentation_chatlist_renderer_banner_ChatListBannerDataRealmProxy.createDetachedCopy((ChatListBannerData) realmObject, 0, maxDepth, cache));
        }
        // Reached for any class without a branch above, including an unmanaged instance whose
        // superclass is not a listed model. The call throws instead of returning null, so callers
        // never receive a null copy.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Fixed answer telling Realm that its bytecode transformer has been applied to this module's
     * model classes. It is a constant, not a runtime check of the classes.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
