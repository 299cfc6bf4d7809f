/*
 * Supplies the VoIP library with display names and image URLs for users and groups. Users come
 * from the contact lookup and groups from the local group store. Both fall back to the
 * unknown-name string and an empty image when data is missing.
 */
package com.syvavia.common.voip;

import com.syvavia.Models.GroupDB;
import com.syvavia.Models.User;
import com.syvavia.contacts.model.Contacts;
import com.syvavia.eko.R;
import com.syvavia.eko.Utils.ImageUtil;
import com.syvavia.realm.GroupDBGetter;
import com.syvavia.thread_.model.Data;
import com.syvavia.voip.VoipUser;
import com.syvavia.voip.internal.provider.ContextProvider;
import com.google.common.base.Strings;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class EkoVoipUser implements VoipUser {
  @Override
  public Single<UserInfo> user(String userId) {
    // User.getContact yields an RxJava 1 type, converted here to an RxJava 2 Single; the name read
    // follows the contact name settings.
    return RxJavaInterop.toV2Single(User.getContact(userId).toSingle().map(user -> {
      String displayName = ContextProvider.get().getString(R.string.general_unknown_name);
      String name = user.getName(Contacts.getNameSettings());
      if (!Strings.isNullOrEmpty(name)) {
        displayName = name;
      }
      String image = "";
      String avatar = user.getAvatar();
      String imageUrl = ImageUtil.getImageUrlFromId(avatar);
      if (!Strings.isNullOrEmpty(imageUrl)) {
        image = imageUrl;
      }
      return new UserInfo(displayName, userId, image);
    }));
  }

  @Override
  public Single<CallInfo> group(String groupId) {
    // fromCallable defers the database read until subscription.
    return Single.fromCallable(() -> {
      String displayName = ContextProvider.get().getString(R.string.general_unknown_name);

      String name = "";
      String image = "";
      GroupDB groupDB = GroupDBGetter.with()._idEqualTo(groupId).get();
      if (groupDB == null || groupDB.getName() == null) {
        // A missing group or name starts a background sync that is not awaited, so this call still
        // returns the unknown name and an empty image.
        Data.sync(GroupDB.class, groupId).subscribeOn(Schedulers.io()).subscribe();
      }
      if (groupDB != null) {
        name = groupDB.getName();
        String avatar = groupDB.getPicture();
        String imageUrl = ImageUtil.getImageUrlFromId(avatar);
        if (!Strings.isNullOrEmpty(imageUrl)) {
          image = imageUrl;
        }
      }
      if (!Strings.isNullOrEmpty(name)) {
        displayName = name;
      }
      return new CallInfo(displayName, groupId, image);
    });
  }
}
