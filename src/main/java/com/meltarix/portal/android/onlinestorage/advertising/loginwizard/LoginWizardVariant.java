package com.meltarix.portal.android.onlinestorage.advertising.loginwizard;

import androidx.annotation.Nullable;

/**
 * The content of the auto upload step of the login wizard: an animation or a layout, the texts
 * and the label it is tracked under.
 */
public interface LoginWizardVariant {

    @Nullable
    Integer getAnimationResource();

    @Nullable
    Integer getLayoutResource();

    String getHeadline();

    String getSubline();

    String getActivateButtonText();

    @Nullable
    String getDisclaimer();

    String getSkipButtonText();

    String getTrackingLabel();
}
