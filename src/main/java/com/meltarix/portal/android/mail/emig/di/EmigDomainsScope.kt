package com.meltarix.portal.android.mail.emig.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

/**
 * Scope for this module
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class EmigDomainsScope
