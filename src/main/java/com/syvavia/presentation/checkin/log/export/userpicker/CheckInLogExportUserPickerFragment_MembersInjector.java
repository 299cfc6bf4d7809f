/*
 * Dagger members injector for the picker fragment. Each injectMembers call takes one Domain from
 * the provider and assigns it to the fragment's domain field through the static injectDomain,
 * which a caller already holding a Domain can use directly.
 */
package com.syvavia.presentation.checkin.log.export.userpicker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckInLogExportUserPickerFragment_MembersInjector implements MembersInjector<CheckInLogExportUserPickerFragment> {
  private final Provider<CheckInLogExportUserPickerFragment.Domain> domainProvider;

  public CheckInLogExportUserPickerFragment_MembersInjector(Provider<CheckInLogExportUserPickerFragment.Domain> domainProvider) {
    this.domainProvider = domainProvider;
  }

  @Override
  public void injectMembers(CheckInLogExportUserPickerFragment instance) {
    injectDomain(instance, domainProvider.get());
  }

  public static void injectDomain(CheckInLogExportUserPickerFragment instance,
      CheckInLogExportUserPickerFragment.Domain domain) {
    instance.domain = domain;
  }
}
