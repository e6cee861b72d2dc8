/*
 * Public face of the security verification graph: it lets the activity receive field injection and
 * hands out the module adapter, push subscriber, unverified-login use case and notification
 * manager. SecurityVerificationModule returns its component typed as this interface, which keeps
 * the Dagger-specific subtype out of callers' reach.
 */
package com.meltarix.portal.android.securityverification.di

import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationActivity
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginUseCase

interface SecurityVerificationComponent {

    fun inject(activity: SecurityVerificationActivity)

    fun provideSecurityModuleAdapter(): SecurityVerificationModuleAdapter

    fun provideSecurityPushSubscriber(): SecurityPushSubscriber

    fun provideUnverifiedLoginUseCase(): UnverifiedLoginUseCase

    fun provideSecurityNotificationManager(): SecurityNotificationManager
}
