/*
 * Dagger scope that ties bindings to one MailSyncInjectionComponent instance.
 */
package com.meltarix.portal.android.mail.mailsync.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MailSyncScope
