/*
 * Declares a Dagger subcomponent in TrackAndTraceScope whose members-injection methods fill the
 * injectable fields of a smart-view fragment, four smart-inbox settings activities and two
 * view-model factories. Bindings with that scope are created once per component instance and
 * shared by every target it injects.
 */
package com.meltarix.portal.trackandtrace.di;

import com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceScope;
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragment;
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory;
import com.meltarix.portal.ui.smartinbox.PackageTrackingSettingsActivity;
import com.meltarix.portal.ui.smartinbox.SmartAdSettingsActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsOverviewActivity;
import com.meltarix.portal.ui.smartinbox.SmartInboxSettingsViewModelFactory;

import dagger.Subcomponent;

@TrackAndTraceScope
@Subcomponent()
public interface TrackAndTraceComponent {

    /**
     * Each inject call only sets fields on an object that already exists, so it must run before
     * those fields are read.
     */
    void inject (TnTSmartViewFragment tnTSmartViewFragment);

    void inject(SmartInboxSettingsActivity smartInboxSettingsActivity);

    void inject(SmartAdSettingsActivity smartAdSettingsActivity);

    void inject(PackageTrackingSettingsActivity packageTrackingSettingsActivity);

    void inject(SmartInboxSettingsOverviewActivity smartInboxSettingsOverviewActivity);

    void inject(SmartInboxSettingsViewModelFactory smartInboxSettingsViewModelFactory);

    void inject(OnboardingViewModelFactory onboardingViewModelFactory);

}
