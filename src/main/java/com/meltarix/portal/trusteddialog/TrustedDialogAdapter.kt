/*
 * Supplies the trusted dialog module with its settings: the bucket comes from the injected
 * provider, while the lookup URL, device class and bundle id are reread from string resources on
 * each access.
 */
package com.meltarix.portal.trusteddialog

import android.content.Context
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogModuleAdapter
import com.meltarix.portal.cocosconfig.CocosBucketProvider
import dagger.Reusable
import de.web.mobile.android.mail.R
import okhttp3.OkHttpClient

@Reusable
class TrustedDialogAdapter(
    private val context: Context,
    private val cocosBucketProvider: CocosBucketProvider,
    override val okHttpClient: OkHttpClient
) : TrustedDialogModuleAdapter {

    /**
     * Delegates on every call, so callers get whatever bucket the provider returns at that moment.
     */
    override fun getCocosBucket() = cocosBucketProvider.getBucket()
    override val endpointUrl: String
        get() = context.resources.getString(R.string.cocosLookUpURL)
    override val deviceClass: String
        get() = context.resources.getString(R.string.deviceclass)
    override val trustedDialogCocosBundleId: String
        get() = context.resources.getString(R.string.trustedDialogCocosBundleId)
}
