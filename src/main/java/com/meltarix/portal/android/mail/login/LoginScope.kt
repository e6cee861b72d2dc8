/*
 * Custom javax.inject scope annotation, kept at runtime, for binding objects to one component's
 * lifetime.
 */
package com.meltarix.portal.android.mail.login

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LoginScope
