package com.meltarix.portal.authentication.setup

import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.login.AutomaticAccountSetupException
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The provider discovery of the login: the providers list of the app names, for the domain of the
 * login name, the brand and the template of the account's store URI.
 */
@RunWith(RobolectricTestRunner::class)
class AccountProviderDetectorTest {

    private val adapter = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(AuthenticationModuleAdapter::class.java)
    ) { _, _, _ -> null } as AuthenticationModuleAdapter

    private fun detector(appBrand: Int) =
        AccountProviderDetector(RuntimeEnvironment.getApplication().resources, null, adapter, appBrand)

    @Test
    fun findsTheProviderOfTheDomainIgnoringCase() {
        val provider = detector(0).findProviderForDomain("GMX.net")

        assertEquals("gmx.net", provider.domain)
        assertEquals("gmxde", provider.euebrand)
        assertEquals("rest", provider.incoming.incomingUriTemplate.scheme)
    }

    @Test
    fun aWildcardEntryServesItsSubdomains() {
        val provider = detector(0).findProviderForDomain("shop.kundenserver.de")

        assertEquals("eue", provider.euebrand)
    }

    @Test
    fun anUnknownDomainFallsBackToTheDefaultProviderOfTheAppBrand() {
        val provider = detector(1).findProviderForDomain("example.org")

        assertEquals("web.de", provider.domain)
        assertEquals("webde", provider.euebrand)
    }

    @Test
    fun withoutAnyProviderTheSetupFailsWithCode2() {
        try {
            detector(4).findProviderForDomain("example.org")
            fail("no provider expected")
        } catch (e: AutomaticAccountSetupException) {
            assertEquals(2, e.errorType)
        }
    }
}
