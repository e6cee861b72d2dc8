package com.meltarix.portal.android.securityverification

/**
 * Kept at runtime; marks bindings created once per SecurityVerificationInjectionComponent.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class SecurityVerificationScope
