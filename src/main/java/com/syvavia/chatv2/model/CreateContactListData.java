package com.syvavia.chatv2.model;

import com.syvavia.Models.AccountDB;
import com.syvavia.contacts.model.ContactIndexListDB;

import io.reactivex.Flowable;
import io.realm.RealmResults;

/** The signed-in account and the contact index lists a user picker list is built from. */
public class CreateContactListData {
    private AccountDB accountDB;
    private Flowable<RealmResults<ContactIndexListDB>> indexes;

    public void setAccountDB(AccountDB accountDB) {
        this.accountDB = accountDB;
    }

    public void setIndexes(Flowable<RealmResults<ContactIndexListDB>> indexes) {
        this.indexes = indexes;
    }
}
