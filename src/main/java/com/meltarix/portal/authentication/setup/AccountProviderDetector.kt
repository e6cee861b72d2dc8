/*
 * Resolves an e-mail domain to a mail Provider for automatic account setup. findProviderForDomain
 * tries three sources in turn: the bundled provider table (exact key, then wildcard entries), the
 * domain's MX hosts matched against that same table, and the default domain for the app brand. The
 * table is parsed from a raw JSON resource once and held in a companion field that every instance
 * shares. DNS network failures become AutomaticAccountSetupException code 1, and finding no
 * provider becomes code 2.
 */
package com.meltarix.portal.authentication.setup

import android.content.res.Resources

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.lib.util.Io
import com.meltarix.portal.android.mail.authentication.R
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import com.meltarix.portal.authentication.login.AutomaticAccountSetupException

import java.io.IOException
import java.io.InputStream
import java.util.HashMap

import timber.log.Timber

class AccountProviderDetector(
    private val resources: Resources,
    private val mxLookupExtractor: MxLookupExecutor?,
    private val authenticationModuleAdapter: AuthenticationModuleAdapter,
    private val applicationBrand: Int
) {

    @Throws(AutomaticAccountSetupException::class)
    fun findProviderForDomain(domain: String): Provider {
        return try {
            authenticationModuleAdapter.addBreadCrumb(
                "findProviderForDomain()", "login",
                mapOf("domain" to domain)
            )
            // Lowercased once so that exact keys, wildcard suffixes and the MX step all see the
            // same form; table keys must be lowercase to match.
            val lowerCaseDomain = domain.lowercase()
            var provider = getProviderForDomain(lowerCaseDomain)
            if (provider == null) {
                // Only reached when the local table has no entry; an IOException here skips the
                // brand default.
                provider = findProviderByMxRecord(lowerCaseDomain)
                if (provider == null) {
                    // Brand 0, for example, falls back to the gmx.de entry, so code 2 only arises
                    // for an unlisted brand or a default entry missing from the table.
                    provider = getDefaultProviderForAppBrand()
                    if (provider == null) {
                        // no provider could be determined
                        throw AutomaticAccountSetupException(2)
                    }
                }
            }
            provider
        } catch (e: IOException) {
            Timber.e(e, "IOException while finding provider")
            // backend could not be reached
            throw AutomaticAccountSetupException(1)
        }
    }

    private fun getDefaultProviderForAppBrand(): Provider? {
        // Brand 3 looks up the literal key *.kundenserver.de, so the table needs an entry with
        // exactly that domain.
        return when (applicationBrand) {
            1 -> getProviderForDomain(DEFAULT_WEB_DE_DOMAIN)
            0 -> getProviderForDomain(DEFAULT_GMX_DOMAIN)
            2 -> getProviderForDomain(DEFAULT_MAIL_COM_DOMAIN)
            3 -> getProviderForDomain(DEFAULT_EUE_DOMAIN)
            else -> null
        }
    }

    /**
     * The result is cached in the companion even when parsing failed.
     */
    @Synchronized
    fun loadProviders(): Map<String, Provider> {
        val cachedProviderMap = providerMap
        if (cachedProviderMap != null) {
            return cachedProviderMap
        }
        val loadedProviderMap = HashMap<String, Provider>()
        val mapper = ObjectMapper()
        // Unknown JSON fields are ignored, so the resource may carry properties Provider does not
        // declare.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        var input: InputStream? = null
        try {
            input = resources.openRawResource(R.raw.providers)
            val providers: List<Provider> =
                mapper.readValue(input, object : TypeReference<List<Provider>>() {})
            for (provider in providers) {
                // Domain is the key, so a later entry with the same domain replaces an earlier
                // one.
                loadedProviderMap.put(provider.domain, provider)
            }
        } catch (e: Exception) {
            // A read or parse error leaves the map empty; that empty map is still cached and never
            // reloaded, so later local lookups all miss.
            Timber.w(e, "Failed to load providers")
        } finally {
            Io.closeQuietly(input)
        }
        providerMap = loadedProviderMap
        return loadedProviderMap
    }

    private fun getProviderForDomain(domain: String): Provider? {
        Timber.d("getProviderForDomain %s", domain)

        val providerMap = loadProviders()
        val provider = providerMap[domain]
        if (provider != null) {
            Timber.d(
                "Directly found provider: " + provider.domain + " - "
                    + provider.incoming.incomingUriTemplate
            )
            return provider.copy()
        }
        for (loopProvider in providerMap.values) {
            // For a wildcard entry, *.kundenserver.de becomes .kundenserver.de, so
            // mail.kundenserver.de matches but kundenserver.de does not. If several wildcards
            // match, HashMap iteration order decides.
            if (loopProvider.domain.startsWith("*.")) {
                val providerDomainWithoutWildcard = loopProvider.domain.substring(1)
                if (domain.endsWith(providerDomainWithoutWildcard)) {
                    Timber.d(
                        "Found provider with wildcard: " + loopProvider.domain + " - "
                            + loopProvider.incoming.incomingUriTemplate
                    )

                    authenticationModuleAdapter.addBreadCrumb(
                        "findProviderForDomain() - local provider found",
                        "login",
                        mapOf("provider" to loopProvider.toString())
                    )
                    return loopProvider.copy()
                }
            }
        }
        return null
    }

    @Throws(IOException::class)
    private fun findProviderByMxRecord(domain: String): Provider? {
        // Without an executor, the MX step yields nothing and the caller moves on to the brand
        // default.
        if (mxLookupExtractor == null) {
            return null
        }
        try {
            for (mxTarget in mxLookupExtractor.getListOfMxLookupDomains(domain)) {
                // Each MX host is checked against the local table in the order returned, and the
                // first hit wins.
                val provider = getProviderForDomain(mxTarget.lowercase())
                if (provider != null) {
                    addFindProviderByMxRecordBreadcrumb(mxTarget, provider)
                    // The matched settings are kept under the user's domain: example.org with MX
                    // host mx1.kundenserver.de yields the wildcard entry with domain example.org.
                    return provider.copy(domain = domain)
                }
            }
        } catch (ioException: IOException) {
            Timber.e(ioException, "autoconfig via DNS: IOException %s", ioException.message)
            // Rethrown so that findProviderForDomain reports code 1 instead of using the brand
            // default.
            throw ioException
        } catch (e: ExceptionInInitializerError) {
            Timber.e(e, "autoconfig via DNS: other Exception %s", e.message)
        } catch (e: Exception) {
            // Any other failure, such as a domain that IDN conversion rejects, is logged and
            // counts as no MX match.
            Timber.e(e, "autoconfig via DNS: other Exception %s", e.message)
        }
        return null
    }

    private fun addFindProviderByMxRecordBreadcrumb(lookedUpDomain: String, provider: Provider) {
        val automaticSetupData: MutableMap<String, String> = HashMap()
        automaticSetupData["lookedUpDomain"] = lookedUpDomain
        automaticSetupData["provider"] = provider.toString()
        authenticationModuleAdapter.addBreadCrumb(
            "findProviderForDomain() - remote provider found",
            "login",
            automaticSetupData
        )
    }

    companion object {
        const val DEFAULT_WEB_DE_DOMAIN = "web.de"
        const val DEFAULT_GMX_DOMAIN = "gmx.de"
        const val DEFAULT_MAIL_COM_DOMAIN = "mail.com"
        const val DEFAULT_EUE_DOMAIN = "*.kundenserver.de"

        // loaded once and shared by all instances
        private var providerMap: Map<String, Provider>? = null
    }
}
