/*
 * Declares a Dagger scope annotation, retained at runtime, for tracking bindings.
 */
package com.meltarix.portal.android.mail.tracking

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TrackingScope
