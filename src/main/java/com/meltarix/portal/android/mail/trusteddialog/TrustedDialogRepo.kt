/*
 * Downloads trusted-dialog configuration and builds a TrustedConfiguration from a TrustedMail and
 * any stored per-logo config. downloadConfig hands a successful result to
 * TrustedDialogConfigHandler to persist. createTrustedConfiguration and isEmpty read stored
 * configs through TrustedDialogDao, keyed by the mail's trustedLogoId.
 */
package com.meltarix.portal.android.mail.trusteddialog

import com.meltarix.portal.android.cocos.CocosCallback
import com.meltarix.portal.android.cocos.CocosException
import com.meltarix.portal.android.mail.trusteddialog.cocosconfig.TrustedDialogConfigDocument
import com.meltarix.portal.android.mail.trusteddialog.cocosconfig.TrustedDialogConfigHandler
import com.meltarix.portal.android.mail.trusteddialog.database.dao.TrustedDialogDao
import com.meltarix.portal.android.mail.trusteddialog.di.TrustedDialogScope
import timber.log.Timber

@TrustedDialogScope
class TrustedDialogRepo(
    private val trustedDialogConfigHandler: TrustedDialogConfigHandler,
    private val trustedDialogDao: TrustedDialogDao,
    private val trustedDialogRequestExecutor: TrustedDialogCocosRequestExecutor
) {

    /**
     * Errors are only logged: nothing is persisted, and the caller gets no signal because the
     * method returns Unit.
     */
    fun downloadConfig() {
        trustedDialogRequestExecutor.executeCocosRequest(object : CocosCallback<TrustedDialogConfigDocument> {
            override fun onSuccess(result: TrustedDialogConfigDocument) {
                Timber.d("DownloadTrustedDialogConfig Got result: %s", result)
                trustedDialogConfigHandler.persistCocosConfig(result)
            }

            override fun onError(exception: CocosException) {
                Timber.e(exception, "CoCoS DownloadTrustedDialogConfig request failed.")
            }
        })
    }

    /**
     * The seal depends on the mail alone, while the avatar and sender name logo depend on
     * trustedLogoId and its stored config. With no logo id, both stay false with null URLs. For
     * example, a config with showAvatars true and showSenderNameImages false yields the config's
     * avatarUrl and a null sender logo URL.
     */
    fun createTrustedConfiguration(trustedMail: TrustedMail): TrustedConfiguration {
        val showSeal = !trustedMail.sealUri.isNullOrEmpty()
        var showTrustedSenderNameLogo = false
        var showTrustedAvatar = false
        var trustedAvatarUrl: String? = null
        var trustedSenderNameLogoUrl: String? = null
        // An empty seal URI becomes null, matching showSeal being false.
        val sealUri = if (!trustedMail.sealUri.isNullOrEmpty()) trustedMail.sealUri else null

        trustedMail.trustedLogoId?.let {
            trustedDialogDao.findConfigForId(it)?.let { trustedDialogConfig ->
                showTrustedAvatar = trustedDialogConfig.showAvatars
                // Each URL is copied only when its flag is on, so a disabled flag leaves that URL
                // null.
                if (showTrustedAvatar) {
                    trustedAvatarUrl = trustedDialogConfig.avatarUrl
                }
                showTrustedSenderNameLogo = trustedDialogConfig.showSenderNameImages
                if (showTrustedSenderNameLogo) {
                    // The sender name logo URL comes from the mail, not from the stored config.
                    trustedSenderNameLogoUrl = trustedMail.trustedLogo
                }
            } ?: also {
                // No stored config for this logo id: show the sender name logo by default
                showTrustedSenderNameLogo = true
                // The elvis branch runs only when findConfigForId returns null, because the let
                // block ends in an if statement and yields Unit, never null.
                trustedSenderNameLogoUrl = trustedMail.trustedLogo
            }
        }

        return TrustedConfiguration(
            showTrustedAvatar = showTrustedAvatar,
            showTrustedSenderNameLogo = showTrustedSenderNameLogo,
            shouldShowTrustedSeal = showSeal,
            trustedSealUrl = sealUri,
            trustedAvatarUrl = trustedAvatarUrl,
            trustedSenderNameLogoUrl = trustedSenderNameLogoUrl
        )
    }

    /**
     * Returns true when the DAO returns no stored configs at all.
     */
    fun isEmpty(): Boolean {
        return trustedDialogDao.getAll().isEmpty()
    }
}
