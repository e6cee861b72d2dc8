/*
 * Dagger scope marking bindings kept once per security verification component.
 */
package com.meltarix.portal.android.securityverification

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SecurityVerificationScope
