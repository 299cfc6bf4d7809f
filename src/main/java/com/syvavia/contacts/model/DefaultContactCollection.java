/*
 * Builds the contact list shown in the directory by joining favourites, external users (only when
 * the directory config allows them) and colleagues, in that order. The colleague part has no
 * stored elements: its size is the user count from the latest contact index record, and each get
 * looks up Realm by local position, returning a proxy placeholder until that contact has been
 * stored. Each index update resets the count, rebuilds the position-to-letter section map and asks
 * the network for the first page. A concat callback asks for the page at a given colleague
 * position. getCharacterForElement relies on colleagues being the last part.
 */
package com.syvavia.contacts.model;

import com.anotherdev.android.robospice.RoboSpice;
import com.syvavia.Models.UserDB;
import com.syvavia.common.collection.ConcatList;
import com.syvavia.config.EkoConfig;
import com.syvavia.config.EkoFeature;
import com.syvavia.config.model.custom.DirectoryConfig;
import com.syvavia.contacts.request.GetNetworkContactsRequest;
import com.syvavia.extendsions.rx.BaseErrorConsumer;
import com.syvavia.extendsions.rx.BaseNextConsumer;
import com.syvavia.internetwork.model.ExternalUserDB;
import com.syvavia.realm.ContactDBGetter;
import com.syvavia.realm.ExternalUserDBGetter;
import com.syvavia.realm.UserDBGetter;
import com.syvavia.rxlifecycle.extension.java.FlowableExtension;
import com.google.common.base.Objects;
import com.octo.android.robospice.SpiceManager;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.Flowable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NavigableMap;
import java.util.TreeMap;

public class DefaultContactCollection<E> extends ConcatList<Contact> implements ContactCollection {
  private final SpiceManager spiceManager;
  private int userCount;
  /**
   * Static, so the counter is shared by every instance. Each request takes the current value, so
   * it gets a value one lower than the one before, and the value handed out never goes below 0.
   */
  private static int requestPriority = Integer.MAX_VALUE;
  /**
   * Keys are colleague positions, not whole-list positions. A TreeMap is used so floorEntry can
   * find the section that starts at or before a position.
   */
  private NavigableMap<Integer, Character> indexMap = new TreeMap<>();

  public DefaultContactCollection(LifecycleProvider<E> lifecycleProvider, Realm realm,
      SpiceManager spiceManager, Flowable<RealmResults<ContactIndexListDB>> contactIndexListDBFlowable) {
    this.spiceManager = spiceManager;

    // The colleague list is attached before the subscription starts. Until the first index
    // emission, userCount is 0 and that part is empty.
    initializeCollection(realm);

    contactIndexListDBFlowable
        .doOnNext(contactIndexListDBs -> {
          // An empty result leaves the previous count and section map in place.
          if (!contactIndexListDBs.isEmpty()) {
            ContactIndexListDB contactIndexListDB = contactIndexListDBs.get(0);
            // Changing this field resizes the colleague part at once, because its size() reads the
            // field directly.
            userCount = contactIndexListDB.getUserCount();
            loadContactsFromNetwork(0);
            putIndexesToMap(contactIndexListDB);
          }
        })
        .compose(FlowableExtension.untilLifecycleEnd(lifecycleProvider))
        .subscribe(new BaseNextConsumer(), new BaseErrorConsumer());
  }

  protected void initializeCollection(Realm realm) {
    concatWith(favoriteUserQuery(realm));
    if (externalAllowed()) {
      concatWith(externalUserQuery(realm));
    }
    // Colleagues are added last, so they fill the tail of the collection. The callback requests a
    // network page starting at the position it is given.
    concatWith(colleagueQuery(realm), (contacts, position) -> loadContactsFromNetwork(position));
  }

  protected List<UserDB> favoriteUserQuery(Realm realm) {
    return UserDBGetter.with()
        .isFavoriteContactEqualTo(true)
        .sortByContact_index()
        .sortByContactSortingKey()
        .get(realm);
  }

  protected List<ExternalUserDB> externalUserQuery(Realm realm) {
    return ExternalUserDBGetter.with().sortByContact_index().sortByContactSortingKey().get(realm);
  }

  protected List<Contact> colleagueQuery(Realm realm) {
    // The ArrayList's own storage is never filled. size and get are overridden to read userCount
    // and Realm, and the unmodifiable wrapper blocks writes to that empty storage.
    return Collections.unmodifiableList(new ArrayList<Contact>() {
      @Override
      public int size() {
        return userCount;
      }

      // Positions not yet stored locally are shown as a proxy placeholder
      @Override
      public Contact get(int index) {
        // Every get runs a fresh Realm query with no caching, so a position shows the stored
        // contact as soon as it has been written.
        Contact contact = ContactDBGetter.with().localPositionEqualTo(index).first().get(realm);
        return contact == null ? Contacts.PROXY : contact;
      }
    });
  }

  @Override
  public void loadFirstPage() {
    loadContactsFromNetwork(0);
  }

  private void loadContactsFromNetwork(int offset) {
    RoboSpice.with(spiceManager)
        .priority(Math.max(0, requestPriority--))
        .expiry(60000)
        .execute(GetNetworkContactsRequest.create(offset, 0));
  }

  private void putIndexesToMap(ContactIndexListDB contactIndexListDB) {
    // The map is cleared first so sections from an older index list can't remain.
    indexMap.clear();
    for (ContactIndexDB indexDB : contactIndexListDB.getData()) {
      if (indexDB.getIndex() != null){
        // Only the first character of the index string is kept. Entries with a null index are
        // skipped, and a later entry at the same position replaces an earlier one.
        indexMap.put(indexDB.getPosition(), indexDB.getIndex().charAt(0));
      }
    }
  }

  private boolean externalAllowed() {
    return new EkoConfig().getFeatureConfig(EkoFeature.DIRECTORY, DirectoryConfig.class)
        .externalAllowed();
  }

  /**
   * Uses the contact's own header character unless it is '#'. In that case it takes the nearest
   * index section starting at or before the position within the colleagues (index positions count
   * colleagues only). With map {0:'A', 25:'B'} and no favourites, position 30 gives 'B'. With no
   * such section, it gives '#'.
   */
  @Override public Character getCharacterForElement(int position) {
    Contact contact = get(position);
    Contacts.Header header = Contacts.Header.fromContact(contact);
    Character headerCharacter = header.getCharacter(contact);
    if (!Objects.equal(headerCharacter, '#')) {
      return headerCharacter;
    }
    // size() minus userCount is the number of favourite and external entries in front of the
    // colleagues. With 3 of them and 100 colleagues, position 30 becomes colleague position 27. A
    // negative result, from a front entry, normally finds no floor entry and gives '#'.
    int colleaguePosition = position - (size() - userCount);
    return indexMap.floorEntry(colleaguePosition) != null
        ? indexMap.floorEntry(colleaguePosition).getValue() : '#';
  }
}
