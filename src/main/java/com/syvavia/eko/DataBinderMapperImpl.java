/*
 * Maps this module's layout resource ids to the binding classes that the Android data binding
 * runtime asks for when a layout is inflated. A static table turns each resource id into a local
 * case number from 1 to 21. The single-view getDataBinder switches on that number, checks the
 * view's tag string and constructs the matching binding. getLayoutId goes the other way, from a
 * tag string back to a resource id, and convertBrIdToString turns a binding variable id into its
 * name. collectDependencies returns further mappers for layouts and ids that are not in these
 * tables; all tables are filled once in static initializers and only read afterwards.
 */
package com.syvavia.eko;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvavia.eko.databinding.FragmentChatSettingsBindingImpl;
import com.syvavia.eko.databinding.FragmentContactProfileBindingImpl;
import com.syvavia.eko.databinding.FragmentMyProfileBindingImpl;
import com.syvavia.eko.databinding.FragmentProfileActionBindingImpl;
import com.syvavia.eko.databinding.FragmentProfileCommendationBindingImpl;
import com.syvavia.eko.databinding.FragmentProfileDiscoverRankBindingImpl;
import com.syvavia.eko.databinding.FragmentProfileGalleryBindingImpl;
import com.syvavia.eko.databinding.FragmentProfileHeaderBindingImpl;
import com.syvavia.eko.databinding.FragmentProfileInfoBindingImpl;
import com.syvavia.eko.databinding.FragmentTimeZoneSelectionBindingImpl;
import com.syvavia.eko.databinding.FragmentWorkHoursBindingImpl;
import com.syvavia.eko.databinding.ItemDefaultQuickReplyMenuBindingImpl;
import com.syvavia.eko.databinding.ItemProfileCommendationBindingImpl;
import com.syvavia.eko.databinding.ItemProfileGalleryBindingImpl;
import com.syvavia.eko.databinding.ItemProfileInfoBindingImpl;
import com.syvavia.eko.databinding.ItemProfileInfoFooterBindingImpl;
import com.syvavia.eko.databinding.ItemTimeZoneBindingImpl;
import com.syvavia.eko.databinding.ItemWorkDayBindingImpl;
import com.syvavia.eko.databinding.MessageQuickReplySomeoneBindingImpl;
import com.syvavia.eko.databinding.ViewBannerBindingImpl;
import com.syvavia.eko.databinding.ViewBannerListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the abstract methods of DataBinderMapper. A null or 0 result means the layout, tag or
 * id is not in this class's tables, while a known layout with a wrong or missing tag throws
 * instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key,
   * so getDataBinder can read 0 as meaning the resource id is not one of this module's layouts.
   */
  private static final int LAYOUT_FRAGMENTCHATSETTINGS = 1;

  private static final int LAYOUT_FRAGMENTCONTACTPROFILE = 2;

  private static final int LAYOUT_FRAGMENTMYPROFILE = 3;

  private static final int LAYOUT_FRAGMENTPROFILEACTION = 4;

  private static final int LAYOUT_FRAGMENTPROFILECOMMENDATION = 5;

  private static final int LAYOUT_FRAGMENTPROFILEDISCOVERRANK = 6;

  private static final int LAYOUT_FRAGMENTPROFILEGALLERY = 7;

  private static final int LAYOUT_FRAGMENTPROFILEHEADER = 8;

  private static final int LAYOUT_FRAGMENTPROFILEINFO = 9;

  private static final int LAYOUT_FRAGMENTTIMEZONESELECTION = 10;

  private static final int LAYOUT_FRAGMENTWORKHOURS = 11;

  private static final int LAYOUT_ITEMDEFAULTQUICKREPLYMENU = 12;

  private static final int LAYOUT_ITEMPROFILECOMMENDATION = 13;

  private static final int LAYOUT_ITEMPROFILEGALLERY = 14;

  private static final int LAYOUT_ITEMPROFILEINFO = 15;

  private static final int LAYOUT_ITEMPROFILEINFOFOOTER = 16;

  private static final int LAYOUT_ITEMTIMEZONE = 17;

  private static final int LAYOUT_ITEMWORKDAY = 18;

  private static final int LAYOUT_MESSAGEQUICKREPLYSOMEONE = 19;

  private static final int LAYOUT_VIEWBANNER = 20;

  private static final int LAYOUT_VIEWBANNERLIST = 21;

  /**
   * Keyed by R.layout resource id and valued by the local case number. The capacity of 21 matches
   * the 21 puts below, one per constant, and the table is complete before any method can read it
   * because it is filled in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each layout must appear in three places: here, in InnerLayoutIdLookup and as a switch case
    // in getDataBinder. A layout added to only this table gets no case and falls through to null.
    // One missing here never reaches its case, and one missing from InnerLayoutIdLookup cannot be
    // found by its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_settings, LAYOUT_FRAGMENTCHATSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_profile, LAYOUT_FRAGMENTCONTACTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_profile, LAYOUT_FRAGMENTMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_action, LAYOUT_FRAGMENTPROFILEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_commendation, LAYOUT_FRAGMENTPROFILECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_discover_rank, LAYOUT_FRAGMENTPROFILEDISCOVERRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_gallery, LAYOUT_FRAGMENTPROFILEGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_header, LAYOUT_FRAGMENTPROFILEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_info, LAYOUT_FRAGMENTPROFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time_zone_selection, LAYOUT_FRAGMENTTIMEZONESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_hours, LAYOUT_FRAGMENTWORKHOURS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_default_quick_reply_menu, LAYOUT_ITEMDEFAULTQUICKREPLYMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_commendation, LAYOUT_ITEMPROFILECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_gallery, LAYOUT_ITEMPROFILEGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_info, LAYOUT_ITEMPROFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_info_footer, LAYOUT_ITEMPROFILEINFOFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_zone, LAYOUT_ITEMTIMEZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_work_day, LAYOUT_ITEMWORKDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_quick_reply_someone, LAYOUT_MESSAGEQUICKREPLYSOMEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_banner, LAYOUT_VIEWBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_banner_list, LAYOUT_VIEWBANNERLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table, for example a layout resource owned by another module, gives
    // 0. The method then skips the tag check and the switch and returns null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of this module's. A null tag
      // throws RuntimeException rather than falling through to null, so a known layout without a
      // tag fails loudly.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch covers every value 1 to 21 that the lookup can return. Each case accepts only
      // the one tag string listed for its layout and throws IllegalArgumentException for anything
      // else, so a view whose tag disagrees with layoutId never gets a binding of another layout's
      // type.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCHATSETTINGS: {
          // equals is called on the string literal rather than on the tag, so a tag that is not a
          // String simply compares false and reaches the IllegalArgumentException below instead of
          // failing with a cast or null error.
          if ("layout/fragment_chat_settings_0".equals(tag)) {
            return new FragmentChatSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTPROFILE: {
          if ("layout/fragment_contact_profile_0".equals(tag)) {
            return new FragmentContactProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPROFILE: {
          if ("layout/fragment_my_profile_0".equals(tag)) {
            return new FragmentMyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEACTION: {
          if ("layout/fragment_profile_action_0".equals(tag)) {
            return new FragmentProfileActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_action is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILECOMMENDATION: {
          if ("layout/fragment_profile_commendation_0".equals(tag)) {
            return new FragmentProfileCommendationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_commendation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEDISCOVERRANK: {
          if ("layout/fragment_profile_discover_rank_0".equals(tag)) {
            return new FragmentProfileDiscoverRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_discover_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEGALLERY: {
          if ("layout/fragment_profile_gallery_0".equals(tag)) {
            return new FragmentProfileGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEHEADER: {
          if ("layout/fragment_profile_header_0".equals(tag)) {
            return new FragmentProfileHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEINFO: {
          if ("layout/fragment_profile_info_0".equals(tag)) {
            return new FragmentProfileInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMEZONESELECTION: {
          if ("layout/fragment_time_zone_selection_0".equals(tag)) {
            return new FragmentTimeZoneSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_time_zone_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKHOURS: {
          if ("layout/fragment_work_hours_0".equals(tag)) {
            return new FragmentWorkHoursBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_hours is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEFAULTQUICKREPLYMENU: {
          if ("layout/item_default_quick_reply_menu_0".equals(tag)) {
            return new ItemDefaultQuickReplyMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_default_quick_reply_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILECOMMENDATION: {
          if ("layout/item_profile_commendation_0".equals(tag)) {
            return new ItemProfileCommendationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_commendation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILEGALLERY: {
          if ("layout/item_profile_gallery_0".equals(tag)) {
            return new ItemProfileGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILEINFO: {
          if ("layout/item_profile_info_0".equals(tag)) {
            return new ItemProfileInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILEINFOFOOTER: {
          if ("layout/item_profile_info_footer_0".equals(tag)) {
            return new ItemProfileInfoFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_info_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMEZONE: {
          if ("layout/item_time_zone_0".equals(tag)) {
            return new ItemTimeZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_time_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORKDAY: {
          if ("layout/item_work_day_0".equals(tag)) {
            return new ItemWorkDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work_day is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEQUICKREPLYSOMEONE: {
          if ("layout/message_quick_reply_someone_0".equals(tag)) {
            return new MessageQuickReplySomeoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_quick_reply_someone is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBANNER: {
          if ("layout/view_banner_0".equals(tag)) {
            return new ViewBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBANNERLIST: {
          if ("layout/view_banner_list_0".equals(tag)) {
            return new ViewBannerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_banner_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is unknown here, because every known id either returns a binding
    // or throws inside its case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so neither case can raise an
    // index or null error.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table as the single-view overload decides whether the layout belongs to this
    // module. For a known layout the first view must still carry a tag, otherwise RuntimeException
    // is thrown. No case builds a binding from several views, so a tagged first view still ends in
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without consulting the map, matching the 0 returned for a tag that is
    // not found.
    if (tag == null) {
      return 0;
    }
    // The match is on the exact string. For example, "layout/view_banner_0" gives
    // R.layout.view_banner, while any other string gives null, which is turned into 0 here so that
    // the unboxing never sees null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 63 have names. Any other id gives null, because SparseArray.get returns null for a
    // missing key; for example, 44 gives "vm" and 64 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added. A new list and new mapper instances are
    // created on each call, so callers do not share one list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The mappers are added in a fixed order, and the returned list keeps that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.syvavia.ekosdk.uikit.DataBinderMapperImpl());
    result.add(new com.syvavia.ekosdk.uikit.chat.DataBinderMapperImpl());
    result.add(new com.syvavia.ekosdk.uikit.community.DataBinderMapperImpl());
    result.add(new com.syvavia.ekosdk.upstra.DataBinderMapperImpl());
    result.add(new com.syvavia.qrcode.DataBinderMapperImpl());
    result.add(new com.syvavia.workflow.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static table is built on the first access to sKeys, which in this class
   * happens only through convertBrIdToString. The table is therefore not filled unless variable
   * names are requested.
   */
  private static class InnerBrLookup {
    /**
     * Indexed by binding variable id. The 64 puts below cover ids 0 to 63 without gaps and fit in
     * the initial capacity of 65.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(65);

    static {
      // Each id is put once. Putting the same id again would replace the earlier name, and
      // convertBrIdToString would then return only the last one.
      sKeys.put(0, "_all");
      sKeys.put(1, "alertColor");
      sKeys.put(2, "isLoggedInUser");
      sKeys.put(3, "rightStringActive");
      sKeys.put(4, "avatarUrl");
      sKeys.put(5, "listener");
      sKeys.put(6, "description");
      sKeys.put(7, "rightString");
      sKeys.put(8, "menuItem");
      sKeys.put(9, "leftDrawable");
      sKeys.put(10, "delete");
      sKeys.put(11, "rightDrawable");
      sKeys.put(12, "isSender");
      sKeys.put(13, "disable");
      sKeys.put(14, "leftString");
      sKeys.put(15, "name");
      sKeys.put(16, "postCount");
      sKeys.put(17, "clickListener");
      sKeys.put(18, "color");
      sKeys.put(19, "model");
      sKeys.put(20, "showProgressBar");
      sKeys.put(21, "isModerator");
      sKeys.put(22, "showReplying");
      sKeys.put(23, "communityCategory");
      sKeys.put(24, "isJoined");
      sKeys.put(25, "visibilityDescription");
      sKeys.put(26, "showViewRepliesButton");
      sKeys.put(27, "replyingToUser");
      sKeys.put(28, "ekoCommunity");
      sKeys.put(29, "isReplyComment");
      sKeys.put(30, "isCommunity");
      sKeys.put(31, "isMyUser");
      sKeys.put(32, "communityMemberShip");
      sKeys.put(33, "showReplyingTo");
      sKeys.put(34, "edited");
      sKeys.put(35, "readOnly");
      sKeys.put(36, "community");
      sKeys.put(37, "showShareButton");
      sKeys.put(38, "showViewAllComment");
      sKeys.put(39, "showViewMoreRepliesButton");
      sKeys.put(40, "showFeedAction");
      sKeys.put(41, "isCheck");
      sKeys.put(42, "showLoadingComment");
      sKeys.put(43, "addBottomSpace");
      sKeys.put(44, "vm");
      sKeys.put(45, "viewModel");
      sKeys.put(46, "vmAudioMsg");
      sKeys.put(47, "vmImageMessage");
      sKeys.put(48, "date");
      sKeys.put(49, "lonPressListener");
      sKeys.put(50, "dateFillColor");
      sKeys.put(51, "title");
      sKeys.put(52, "vmTextMessage");
      sKeys.put(53, "engagement");
      sKeys.put(54, "coverPhoto");
      sKeys.put(55, "media");
      sKeys.put(56, "notificationSettings");
      sKeys.put(57, "chatTitle");
      sKeys.put(58, "archivedTopics");
      sKeys.put(59, "leaveChat");
      sKeys.put(60, "directChatProfile");
      sKeys.put(61, "members");
      sKeys.put(62, "archiveChat");
      sKeys.put(63, "closedGroupSettings");
    }
  }

  /**
   * Holder class initialised on the first access to sKeys, which in this class happens only
   * through getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string. Its 21 keys are the same literals
     * that the switch cases in getDataBinder compare against, so a tag changed in one place must
     * change in the other or getLayoutId and getDataBinder will disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each value is the same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP, so a tag
      // found here leads back to a known switch case.
      sKeys.put("layout/fragment_chat_settings_0", com.syvavia.eko.R.layout.fragment_chat_settings);
      sKeys.put("layout/fragment_contact_profile_0", com.syvavia.eko.R.layout.fragment_contact_profile);
      sKeys.put("layout/fragment_my_profile_0", com.syvavia.eko.R.layout.fragment_my_profile);
      sKeys.put("layout/fragment_profile_action_0", com.syvavia.eko.R.layout.fragment_profile_action);
      sKeys.put("layout/fragment_profile_commendation_0", com.syvavia.eko.R.layout.fragment_profile_commendation);
      sKeys.put("layout/fragment_profile_discover_rank_0", com.syvavia.eko.R.layout.fragment_profile_discover_rank);
      sKeys.put("layout/fragment_profile_gallery_0", com.syvavia.eko.R.layout.fragment_profile_gallery);
      sKeys.put("layout/fragment_profile_header_0", com.syvavia.eko.R.layout.fragment_profile_header);
      sKeys.put("layout/fragment_profile_info_0", com.syvavia.eko.R.layout.fragment_profile_info);
      sKeys.put("layout/fragment_time_zone_selection_0", com.syvavia.eko.R.layout.fragment_time_zone_selection);
      sKeys.put("layout/fragment_work_hours_0", com.syvavia.eko.R.layout.fragment_work_hours);
      sKeys.put("layout/item_default_quick_reply_menu_0", com.syvavia.eko.R.layout.item_default_quick_reply_menu);
      sKeys.put("layout/item_profile_commendation_0", com.syvavia.eko.R.layout.item_profile_commendation);
      sKeys.put("layout/item_profile_gallery_0", com.syvavia.eko.R.layout.item_profile_gallery);
      sKeys.put("layout/item_profile_info_0", com.syvavia.eko.R.layout.item_profile_info);
      sKeys.put("layout/item_profile_info_footer_0", com.syvavia.eko.R.layout.item_profile_info_footer);
      sKeys.put("layout/item_time_zone_0", com.syvavia.eko.R.layout.item_time_zone);
      sKeys.put("layout/item_work_day_0", com.syvavia.eko.R.layout.item_work_day);
      sKeys.put("layout/message_quick_reply_someone_0", com.syvavia.eko.R.layout.message_quick_reply_someone);
      sKeys.put("layout/view_banner_0", com.syvavia.eko.R.layout.view_banner);
      sKeys.put("layout/view_banner_list_0", com.syvavia.eko.R.layout.view_banner_list);
    }
  }
}
