/*
 * Exposes a live Realm query of stored external users as a read-only list for contact screens. The
 * constructor subscribes to the results flow until the lifecycle provider ends. Each emission
 * replaces the list that get, size and the header-letter lookup read, so those calls always see
 * the latest results.
 */
package com.syvavia.internetwork.model;

import com.syvavia.contacts.model.Contact;
import com.syvavia.contacts.model.ContactCollection;
import com.syvavia.contacts.model.Contacts;
import com.syvavia.extendsions.rx.BaseErrorConsumer;
import com.syvavia.rxlifecycle.extension.java.FlowableExtension;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.Flowable;
import io.realm.RealmResults;

import java.util.AbstractList;
import java.util.Collections;
import java.util.List;

/** The stored external users, as the query last gave them, until the lifecycle ends. */
public class ExternalContactCollection extends AbstractList<Contact> implements ContactCollection {
    /**
     * Starts empty, so size is zero and get throws for any index until the query first emits.
     */
    private List<ExternalUserDB> users = Collections.emptyList();

    public <E> ExternalContactCollection(Flowable<RealmResults<ExternalUserDB>> users, LifecycleProvider<E> lifecycleProvider) {
        // Errors go to the shared error consumer; after an error the last results stay in place.
        users.compose(FlowableExtension.untilLifecycleEnd(lifecycleProvider))
                .subscribe(results -> this.users = results, new BaseErrorConsumer());
    }

    @Override
    public Contact get(int index) {
        return users.get(index);
    }

    @Override
    public int size() {
        return users.size();
    }

    /** The list is fetched whole by its screen; there are no pages. */
    @Override
    public void loadFirstPage() {
    }

    @Override
    public Character getCharacterForElement(int position) {
        Contact contact = get(position);
        // The section letter comes from the shared contact header rule applied to the row at that
        // position.
        return Contacts.Header.fromContact(contact).getCharacter(contact);
    }
}
