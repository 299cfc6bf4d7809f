/*
 * Builds CheckInLogExportUserPickerFragment.Domain objects from a provider of
 * CheckIODirectReportUsers. The static create wraps that provider, and newInstance is the single
 * construction path that both get and direct callers share.
 */
package com.syvavia.presentation.checkin.log.export.userpicker;

import com.syvavia.checkin.usercases.CheckIODirectReportUsers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckInLogExportUserPickerFragment_Domain_Factory implements Factory<CheckInLogExportUserPickerFragment.Domain> {
  private final Provider<CheckIODirectReportUsers> directReportUsersProvider;

  public CheckInLogExportUserPickerFragment_Domain_Factory(
      Provider<CheckIODirectReportUsers> directReportUsersProvider) {
    this.directReportUsersProvider = directReportUsersProvider;
  }

  @Override
  public CheckInLogExportUserPickerFragment.Domain get() {
    // Asks the provider again on every call, so each get constructs a new Domain around whatever
    // user source the provider returns at that moment.
    return newInstance(directReportUsersProvider.get());
  }

  public static CheckInLogExportUserPickerFragment_Domain_Factory create(
      Provider<CheckIODirectReportUsers> directReportUsersProvider) {
    return new CheckInLogExportUserPickerFragment_Domain_Factory(directReportUsersProvider);
  }

  public static CheckInLogExportUserPickerFragment.Domain newInstance(
      CheckIODirectReportUsers directReportUsers) {
    return new CheckInLogExportUserPickerFragment.Domain(directReportUsers);
  }
}
