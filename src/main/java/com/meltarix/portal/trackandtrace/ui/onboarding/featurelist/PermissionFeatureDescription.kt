package com.meltarix.portal.trackandtrace.ui.onboarding.featurelist

/**
 * One line of the feature list shown on a permission page.
 */
data class PermissionFeatureDescription(val text: String)
