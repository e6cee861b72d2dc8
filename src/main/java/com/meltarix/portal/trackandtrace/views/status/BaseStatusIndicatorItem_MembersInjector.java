/*
 * Sets the dayAndNightModeHelper field of a BaseStatusIndicatorItem from a provider. injectMembers
 * asks the provider for one value per call and writes it straight into the field, which works
 * because the two classes share a package and the field is not private.
 */
package com.meltarix.portal.trackandtrace.views.status;

import com.meltarix.portal.ui.utils.DayAndNightModeHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseStatusIndicatorItem_MembersInjector implements MembersInjector<BaseStatusIndicatorItem> {
  private final Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

  public BaseStatusIndicatorItem_MembersInjector(
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider) {
    this.dayAndNightModeHelperProvider = dayAndNightModeHelperProvider;
  }

  public static MembersInjector<BaseStatusIndicatorItem> create(
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider) {
    return new BaseStatusIndicatorItem_MembersInjector(dayAndNightModeHelperProvider);
  }

  @Override
  public void injectMembers(BaseStatusIndicatorItem instance) {
    // The provider is asked once for each instance passed in.
    injectDayAndNightModeHelper(instance, dayAndNightModeHelperProvider.get());
  }

  public static void injectDayAndNightModeHelper(BaseStatusIndicatorItem instance,
      DayAndNightModeHelper dayAndNightModeHelper) {
    instance.dayAndNightModeHelper = dayAndNightModeHelper;
  }
}
