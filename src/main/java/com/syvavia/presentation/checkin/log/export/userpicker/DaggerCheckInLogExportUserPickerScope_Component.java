/*
 * Wires the check-in log export user picker fragment. The factory takes the Application and makes
 * fresh CheckIOModule and CheckIORoomModule instances, and the component keeps all three. On
 * inject it builds a chain: the Room database service, then the database store, then the
 * repository (store plus remote source), then the direct-report use case, and finally the Domain
 * handed to the fragment. No step's result is held in a field, so every inject call walks the
 * whole chain again through the stored modules and Application.
 */
package com.syvavia.presentation.checkin.log.export.userpicker;

import android.app.Application;

import com.syvavia.checkin.repository.CheckIOModule;
import com.syvavia.checkin.repository.CheckIOModule_DbFactory;
import com.syvavia.checkin.repository.CheckIOModule_RemoteFactory;
import com.syvavia.checkin.repository.CheckIORepository;
import com.syvavia.checkin.repository.local.core.CheckIODatabaseService;
import com.syvavia.checkin.repository.local.core.CheckIODatabaseStore;
import com.syvavia.checkin.repository.local.core.CheckIORoomModule;
import com.syvavia.checkin.repository.local.core.CheckIORoomModule_RoomFactory;
import com.syvavia.checkin.usercases.CheckIODirectReportUsers;

import dagger.internal.Preconditions;

public final class DaggerCheckInLogExportUserPickerScope_Component implements CheckInLogExportUserPickerScope.Component {
  private final Application application;

  private final CheckIORoomModule checkIORoomModule;

  private final CheckIOModule checkIOModule;

  private DaggerCheckInLogExportUserPickerScope_Component(CheckIOModule checkIOModuleParam,
      CheckIORoomModule checkIORoomModuleParam,
      Application applicationParam) {
    this.application = applicationParam;
    this.checkIORoomModule = checkIORoomModuleParam;
    this.checkIOModule = checkIOModuleParam;
  }

  public static CheckInLogExportUserPickerScope.Component.Factory factory() {
    return new Factory();
  }

  /**
   * The database service is the only step that needs the Application, which is why create rejects
   * a null Application before any wiring happens.
   */
  private CheckIODatabaseService getCheckIODatabaseService() {
    return CheckIORoomModule_RoomFactory.room(checkIORoomModule, application);
  }

  private CheckIODatabaseStore getCheckIODatabaseStore() {
    return CheckIOModule_DbFactory.db(checkIOModule, getCheckIODatabaseService());
  }

  private CheckIORepository getCheckIORepository() {
    return new CheckIORepository(getCheckIODatabaseStore(), CheckIOModule_RemoteFactory.remote(checkIOModule));
  }

  private CheckIODirectReportUsers getCheckIODirectReportUsers() {
    return new CheckIODirectReportUsers(getCheckIORepository());
  }

  private CheckInLogExportUserPickerFragment.Domain getDomain() {
    return new CheckInLogExportUserPickerFragment.Domain(getCheckIODirectReportUsers());
  }

  @Override
  public void inject(CheckInLogExportUserPickerFragment fragment) {
    injectCheckInLogExportUserPickerFragment(fragment);
  }

  private CheckInLogExportUserPickerFragment injectCheckInLogExportUserPickerFragment(
      CheckInLogExportUserPickerFragment instance) {
    // The Domain and everything beneath it are built here rather than when the component is
    // created. Nothing touches the database or repository until a fragment is actually injected.
    CheckInLogExportUserPickerFragment_MembersInjector.injectDomain(instance, getDomain());
    return instance;
  }

  private static final class Factory implements CheckInLogExportUserPickerScope.Component.Factory {
    @Override
    public CheckInLogExportUserPickerScope.Component create(Application applicationParam) {
      // Checking here, before the constructor runs, makes a null Application fail at component
      // creation instead of later, when the Room service is first built during inject.
      Preconditions.checkNotNull(applicationParam);
      return new DaggerCheckInLogExportUserPickerScope_Component(new CheckIOModule(), new CheckIORoomModule(), applicationParam);
    }
  }
}
