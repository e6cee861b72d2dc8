/*
 * Dagger scope: bindings marked with it are created once per component instance.
 */
package com.meltarix.portal.android.mail.draftsync.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DraftSyncScope
