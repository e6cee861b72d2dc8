package com.meltarix.portal.android.lib.moduleintegrator.module

import android.annotation.SuppressLint
import com.meltarix.portal.android.lib.moduleintegrator.module.model.PermissionRequest

/**
 * Enable the possibility to display specific UI steps in the login wizard
 * flow. Texts and behaviors are configurable.
 */
@SuppressLint("UnknownNullness")
public interface LoginWizardStep {

    /**
     * Custom layout resource to use.
     * If not specified, the default layout will be used.
     */
    public val layoutResource: Int?
        get() = null

    /**
     * Title of the step.
     * If the [layoutResource] is given, this value will be ignored.
     */
    public val headline: String?
        get() = null

    /**
     * Text of the step.
     * If the [layoutResource] is given, this value will be ignored.
     */
    public val subline: String?
        get() = null

    /**
     * Disclaimer of the step.
     * If the [layoutResource] is given, this value will be ignored.
     */
    public val disclaimer: String?
        get() = null

    /**
     * Trigger some kind action.
     * If the [layoutResource] is given, this value will be ignored.
     */
    public val activateButtonText: String

    /**
     * Trigger some kind skip action.
     * If the [layoutResource] is given, this value will be ignored.
     */
    public val skipButtonText: String

    /**
     * Resource to show a animation instead of an image.
     * If the [layoutResource] is given, this value will be ignored.
     */
    public val animationResource: Int?
        get() = null

    /**
     * Name of the step to be used to tracking.
     */
    public val trackingLabel: String

    /**
     * A List of all required permissions for [onPositiveClickedAndPermissionsAreGranted]
     */
    public val requiredPermissions: List<PermissionRequest>

    /**
     * Called when the positive button has been clicked **AND** permissions have been granted.
     * [LoginWizardHostCallback.askAndroid13NotificationPermission]
     */
    public fun onPositiveClickedAndPermissionsAreGranted()

    /**
     * Called when negative button has been clicked.
     */
    public fun onSkipButtonClicked(): Unit = Unit

    /**
     * Called once the underlying hosting context is about to be destroyed.
     * Used to clean up all services.
     */
    public fun onDestroyed(): Unit = Unit
}
