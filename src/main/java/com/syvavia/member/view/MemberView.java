/*
 * View side of the member list screen: it builds and refreshes the list from group rows and opens
 * adding for a group.
 */
package com.syvavia.member.view;

import com.syvavia.Models.GroupUserDB;
import com.syvavia.perform.common.model.Uber;

import java.util.List;

public interface MemberView {
    void colorizeViews();

    void createList();

    void updateList(List<GroupUserDB> users);

    void addMember(String groupId);

    Uber getUber();

    void showProgressDialog();

    void dismissProgressDialog();
}
