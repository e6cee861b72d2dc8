/*
 * Declares one getter through which a component hands out a NetworkCommunicatorProvider.
 */
package com.meltarix.portal.authentication.di

import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider

interface AuthenticationComponent {
    fun provideNetworkCommunicatorProvider(): NetworkCommunicatorProvider
}
