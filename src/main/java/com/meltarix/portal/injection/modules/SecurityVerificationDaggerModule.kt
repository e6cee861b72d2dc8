/*
 * Forwards four security verification objects, namely the module adapter, push subscriber,
 * unverified-login use case and notification manager, from
 * SecurityVerificationModule.getComponent() into this graph. Each provider is unscoped and calls
 * getComponent() on every injection. Consumers therefore get whatever that component returns at
 * that moment. The component has to be available before the first of these is requested.
 */
package com.meltarix.portal.injection.modules

import com.meltarix.portal.android.securityverification.SecurityVerificationModule
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginUseCase

import dagger.Module
import dagger.Provides

@Module
class SecurityVerificationDaggerModule {

    @Provides
    fun provideSecurityModuleAdapter(): SecurityVerificationModuleAdapter {
        return SecurityVerificationModule.getComponent().provideSecurityModuleAdapter()
    }

    @Provides
    fun provideSecurityPushSubscriber(): SecurityPushSubscriber {
        return SecurityVerificationModule.getComponent().provideSecurityPushSubscriber()
    }

    @Provides
    fun provideUnverifiedLoginUseCase(): UnverifiedLoginUseCase {
        return SecurityVerificationModule.getComponent().provideUnverifiedLoginUseCase()
    }

    @Provides
    fun provideSecurityNotificationManager(): SecurityNotificationManager {
        return SecurityVerificationModule.getComponent().provideSecurityNotificationManager()
    }
}
