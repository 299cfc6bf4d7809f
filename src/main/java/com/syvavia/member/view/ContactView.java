/*
 * View side of the add-to-group screen, which its presenter drives.
 */
package com.syvavia.member.view;

import com.syvavia.perform.common.model.Uber;

public interface ContactView {
    void initToolbar();

    void searchContact(String groupId);

    Uber getUber();

    void showProgressDialog();

    void dismissProgressDialog();
}
