/*
 * Describes the Open Database License v1.0 to the licenses dialog library by overriding its
 * `License` hooks: it supplies fixed name, version and web address strings, and reads the summary
 * and full texts from the module's raw resources.
 */
package com.meltarix.portal.android.onlinestorage.preferences.about

import android.content.Context

import com.meltarix.portal.android.onlinestorage.module.R

import de.psdev.licensesdialog.licenses.License

class ODbLicense : License() {
    override fun getName(): String {
        return "Open Data Commons Open Database License (ODbL) v1.0"
    }

    /**
     * Both text readers need a `Context` because `getContent` loads the raw resource by id.
     */
    override fun readSummaryTextFromResources(context: Context): String {
        return getContent(context, R.raw.cloud_odbl_v10_summary)
    }

    override fun readFullTextFromResources(context: Context): String {
        return getContent(context, R.raw.cloud_odbl_v10_full)
    }

    override fun getVersion(): String {
        return "1.0"
    }

    override fun getUrl(): String {
        return "https://opendatacommons.org/licenses/odbl/1-0/"
    }
}
