/*
 * Marks bindings kept once per TrackAndTraceInjectionComponent instance.
 */
package com.meltarix.portal.android.mail.trackandtrace.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TrackAndTraceScope
