/*
 * Contact picker callbacks: no contacts, setup from CreateContactListData, and a refresh.
 */
package com.syvavia.chatv2.view;

import com.syvavia.chatv2.model.CreateContactListData;

public interface UserPickerView {
    void onEmptyContacts();

    void updateContactRecyclerView();

    void setupContactRecyclerView(CreateContactListData data);
}
