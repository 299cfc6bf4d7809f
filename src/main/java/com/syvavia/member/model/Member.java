/*
 * Static entry points that start remote member operations for a group: fetching a page of members,
 * adding, removing and changing a member's type. Each one runs its request through RoboSpice with
 * the shared spice manager and keeps only the first emission, as an RxJava 1 Observable of
 * Boolean. The member action handler passed to add, remove and changeMemberType goes into the
 * request itself.
 */
package com.syvavia.member.model;

import com.anotherdev.android.robospice.RoboSpice;
import com.syvavia.App.EkoSpiceManager;
import com.syvavia.member.request.AddMemberRequest;
import com.syvavia.member.request.ChangeMemberTypeRequest;
import com.syvavia.member.request.GetMemberRequest;
import com.syvavia.member.request.RemoveMemberRequest;
import com.syvavia.search.listener.MemberActionEventHandler;

import rx.Observable;

public class Member {
  public static Observable<Boolean> get(String groupId, int offset) {
    return RoboSpice.with(EkoSpiceManager.get())
        .execute(GetMemberRequest.create(groupId, offset))
        .first();
  }

  public static Observable<Boolean> add(String groupId,
                                        String userId,
                                        MemberActionEventHandler callback) {
    return RoboSpice.with(EkoSpiceManager.get())
        .execute(AddMemberRequest.create(groupId, userId, callback))
        .first();
  }

  public static Observable<Boolean> remove(String groupId,
                                           String userId,
                                           MemberActionEventHandler callback) {
    return RoboSpice.with(EkoSpiceManager.get())
        .execute(RemoveMemberRequest.create(groupId, userId, callback))
        .first();
  }

  public static Observable<Boolean> changeMemberType(String groupId, String userId,
                                                     String newType,
                                                     MemberActionEventHandler callback) {
    // newType must be non-null, since toLowerCase is called on it before the request is built; for
    // example "Admin" is sent as "admin".
    return RoboSpice.with(EkoSpiceManager.get())
        .execute(ChangeMemberTypeRequest.create(groupId, userId, newType.toLowerCase(), callback))
        .first();
  }
}
