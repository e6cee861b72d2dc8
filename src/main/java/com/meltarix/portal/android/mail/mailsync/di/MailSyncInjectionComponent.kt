/*
 * Dagger component for mail sync, scoped to MailSyncScope and built from MailSyncInjectionModule.
 */
package com.meltarix.portal.android.mail.mailsync.di

import com.meltarix.portal.android.mail.mailsync.MailSyncComponent
import dagger.Component

@MailSyncScope
@Component(
    modules = [MailSyncInjectionModule::class]
)
interface MailSyncInjectionComponent : MailSyncComponent
