/*
 * Looks up the MX hosts of a domain with dnsjava. A lookup first requires a connected network,
 * then builds a resolver from the device's DNS servers plus two fixed ones, converts the domain to
 * ASCII and runs an MX query. Network and timeout errors surface as IOException, and any other
 * lookup failure yields an empty list.
 */
package com.meltarix.portal.authentication.setup

import android.net.ConnectivityManager

import java.io.IOException
import java.net.IDN
import java.util.ArrayList

import org.xbill.DNS.ExtendedResolver
import org.xbill.DNS.Lookup
import org.xbill.DNS.MXRecord
import org.xbill.DNS.Record
import org.xbill.DNS.Resolver
import org.xbill.DNS.Type

import timber.log.Timber

class MxLookupExecutor(private val connectivityManager: ConnectivityManager) {

    @Throws(IOException::class)
    fun getListOfMxLookupDomains(domain: String): List<String> {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // The detector turns this IOException into setup error code 1.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
            throw IOException("No internet connection!")
        }

        val mxTargets: MutableList<String> = ArrayList()
        val records: Array<Record>? = retrieveMxRecords(domain)
        // Null records from a failed or empty lookup give an empty list, not an error.
        if (records != null) {
            for (record in records) {
                // Targets keep the order the lookup returned; MX preference does not sort them.
                mxTargets.add(extractMxTarget(record as MXRecord))
            }
        }
        return mxTargets
    }

    private fun extractMxTarget(mx: MXRecord): String {
        val mxString = mx.target.toString()
        var mxTarget = mxString
        // DNS names end in a root dot, e.g. mx.example.com. becomes mx.example.com, so it can
        // match table keys.
        if (mxTarget.endsWith(".")) {
            mxTarget = mxTarget.substring(0, mxTarget.length - 1)
        }
        return mxTarget
    }

    private fun createExtendedResolver(): Resolver {
        val linkProperties = connectivityManager.getLinkProperties(connectivityManager.activeNetwork)
        val dnsLookupServerNameList = ArrayList<String>()

        // Device servers come first. If there is no active network or no link properties, only the
        // two fixed servers remain.
        linkProperties?.dnsServers.orEmpty().map {
            it.hostName
        }.let { dnsLookupServerNameList.addAll(it) }

        dnsLookupServerNameList.add("1.1.1.1") // Cloudflare DNS (Primary)
        dnsLookupServerNameList.add("1.0.0.1") // Cloudflare DNS (Secondary)
        Timber.d("Using $dnsLookupServerNameList to resolve")
        return ExtendedResolver(dnsLookupServerNameList.toTypedArray())
    }

    @Throws(IOException::class)
    private fun retrieveMxRecords(domainNameToLookup: String): Array<Record>? {
        Timber.d("Looking up MX records of domain %s", domainNameToLookup)
        // Invalid input throws IllegalArgumentException, which propagates to the caller.
        val domainInAscii = IDN.toASCII(domainNameToLookup)
        val lookup = Lookup(domainInAscii, Type.MX)
        lookup.setResolver(createExtendedResolver())
        return doLookup(lookup)
    }

    @Suppress("TooGenericExceptionCaught")
    @Throws(IOException::class)
    private fun doLookup(lookup: Lookup): Array<Record>? {
        var records: Array<Record>? = null
        try {
            records = lookup.run()
            // dnsjava reports failure through errorString rather than by throwing, and only these
            // two texts count as network problems.
            if (LOOKUP_NETWORK_ERROR_STRING == lookup.errorString ||
                LOOKUP_TIMED_OUT_ERROR_STRING == lookup.errorString
            ) {
                throw IOException("Network error on mx record lookup ${lookup.errorString}")
            }
        } catch (e: IOException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e, "Lookup failed with exception: %s", e.message)
        }
        return records
    }

    companion object {
        private const val LOOKUP_NETWORK_ERROR_STRING = "network error"
        private const val LOOKUP_TIMED_OUT_ERROR_STRING = "timed out"
    }
}
