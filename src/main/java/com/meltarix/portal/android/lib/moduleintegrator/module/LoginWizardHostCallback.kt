package com.meltarix.portal.android.lib.moduleintegrator.module

import android.annotation.SuppressLint

/**
 * The lint suppression covers the whole interface, so its members carry no nullness annotations
 * for Java callers.
 */
@SuppressLint("UnknownNullness")
/**
 * @see LoginWizardStep
 */
public interface LoginWizardHostCallback {

    /**
     * To be called when a permission has been granted or activation has been skipped.
     */
    public fun onActivated()

    /**
     * Shows the given error message. The message needs to be localized upfront.
     */
    public fun showError(errorMessage: String)

    /**
     * When this method is called, the host displays the Android dialog that asks for notification permission.
     */
    public fun askAndroid13NotificationPermission()
}
