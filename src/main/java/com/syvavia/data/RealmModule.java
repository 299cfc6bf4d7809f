/*
 * Dagger module providing the Realm that RealmLogger.getInstance returns.
 */
package com.syvavia.data;

import com.syvavia.App.RealmLogger;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

@Module
public class RealmModule {

  @Provides
  Realm realm() {
    return RealmLogger.getInstance();
  }
}
