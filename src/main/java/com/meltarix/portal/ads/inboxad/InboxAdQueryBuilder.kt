/*
 * Builds the parameter map for an Inbox Ad request from values set through chained setters.
 * Callers must set wi, external uid, tc string and ac string before build(). Each build() writes
 * fixed keys, the consent and uid fields, and every profile parameter as a prf[...] entry, then
 * returns the builder's own map.
 */
package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.ads.TcfLogic
import com.meltarix.portal.android.lib.string.StringUtils

class InboxAdQueryBuilder {

    private lateinit var wi: String
    private lateinit var externalUid: String
    private lateinit var tcString: String
    /**
     * The same map is filled on every build() and returned directly, so keys written by an earlier
     * build() remain in it.
     */
    private val data: HashMap<String, String> = HashMap()
    private lateinit var acString: String
    private val profileParameter: HashMap<String, String> = HashMap()

    fun setWi(wi: String): InboxAdQueryBuilder {
        this.wi = wi
        return this
    }

    fun setExternalUid(externalUid: String): InboxAdQueryBuilder {
        this.externalUid = externalUid
        return this
    }

    fun setTcString(tcString: String): InboxAdQueryBuilder {
        this.tcString = tcString
        return this
    }

    fun setAcString(acString: String): InboxAdQueryBuilder {
        this.acString = acString
        return this
    }

    fun putAllProfileParameters(targetingMap: Map<String, String>): InboxAdQueryBuilder {
        profileParameter.putAll(targetingMap)
        return this
    }

    fun build(): HashMap<String, String> {
        // Falls back to "0" when the profile parameters have no optout entry.
        val optOutParameterFromUserConsent = extractOptOut(profileParameter)

        // Reading an unset lateinit field throws before this check runs; a set but empty value
        // fails here with IllegalStateException.
        assertNotEmptyValue("wi", wi)
        assertNotEmptyValue("external_uid", externalUid)
        assertNotEmptyValue("optout", optOutParameterFromUserConsent)

        data["nw"] = "42"
        data["wpt"] = "x"
        data["os"] = "12"
        data["co"] = "1"
        data["wi"] = wi
        // The section is read from the profile parameters; if it is absent, the template inserts
        // the text "null".
        data["lt"] = "portal(webde)category(mail)section(${profileParameter["section"]})tagid(inline)layoutclass(s)"

        // The optout value is sent directly only when no tc string is present; otherwise the tc
        // string is sent as the consent.
        if (tcString.isEmpty()) {
            data["optout"] = optOutParameterFromUserConsent
        } else {
            data["gdpr"] = "1"
            data["gdpr_consent"] = tcString
        }

        // Only an optout of "0" sends external_uid with uid_stable "1"; any other value, such as
        // "1", leaves the uid out.
        if(optOutParameterFromUserConsent == "0") {
            data["external_uid"] = externalUid
            data["uid_stable"] = "1"
        } else {
            data["uid_stable"] = "0"
        }

        // Written into the builder's own map, so every later build() also sends vers, google_ac and
        // earlier profile parameters.
        profileParameter["vers"] = "nma2"
        profileParameter["google_ac"] = TcfLogic.convertAcStringForAdition(acString)
        for ((key, value) in profileParameter) {
            // Each entry is wrapped in the key, so "section" is sent as "prf[section]".
            data["prf[$key]"] = value
        }

        return data
    }

    private fun assertNotEmptyValue(name: String, value: String?) {
        if(StringUtils.isEmpty(value)) {
            throw IllegalStateException("Value $name needs to be set before building")
        }
    }

    private fun extractOptOut(targetingMap: Map<String, String>): String {
        var optOutParameterFromUserConsent = "0"
        if (targetingMap.containsKey("optout")) {
            targetingMap["optout"]?.let { optOutFromTargetingMap ->
                optOutParameterFromUserConsent = optOutFromTargetingMap
            }
        }
        return optOutParameterFromUserConsent
    }
}
