/*
 * Decides from the trusted dialog config block whether trusted images or discount offers apply to
 * a mail folder, and which distance and age limits apply. No state is kept here; config is read on
 * each call. When isDebug is true, debug drawer values join the folder sets or may replace the
 * limits.
 */
package com.meltarix.portal.featuretoggle.features

import com.meltarix.portal.manager.TrustedDialogConfigBlock
import java.util.Locale

class TrustedDialogPromotionProvider(
        private val trustedDialogConfigBlock: TrustedDialogConfigBlock
) {

    /**
     * Matching ignores case because both the folder names and folderName are lowercased without
     * regard to locale, so "Inbox" matches an entry "INBOX". An empty combined set yields false.
     */
    suspend fun shouldShowTrustedImageInFolder(folderName: String, isDebug: Boolean = false): Boolean {
        val imageFolderNames = trustedDialogConfigBlock.getFoldersWithImages()
        val foldersWithImages = if (isDebug) trustedDialogConfigBlock.getDebugDrawerFoldersWithImages() else emptySet()
        return (imageFolderNames + foldersWithImages)
                .map { it.lowercase() }
                .contains(folderName.lowercase())
    }

    /**
     * This is the same case-insensitive union check as for image folders, but it uses the discount
     * offer folder sets.
     */
    suspend fun shouldShowTrustedDiscountOffersInFolder(folderName: String, isDebug: Boolean = false): Boolean {
        val discountOfferFolderName = trustedDialogConfigBlock.getFoldersWithDiscountOffers()
        val foldersWithDiscountOffers = if (isDebug) trustedDialogConfigBlock.getDebugDrawerFoldersWithDiscountOffers() else emptySet()
        return (discountOfferFolderName + foldersWithDiscountOffers)
                .map { it.lowercase() }
                .contains(folderName.lowercase())
    }

    // In debug mode a debug drawer value other than 5 overrides the configured distance
    suspend fun getMinDistance(isDebug: Boolean = false): Int {
        return if (isDebug) {
            // Example: a debug drawer distance of 3 returns 3, while a debug value of 5 returns
            // the configured distance.
            if (trustedDialogConfigBlock.getDebugDrawerMinDistanceBetweenTrustedImageMails() != 5) {
                trustedDialogConfigBlock.getDebugDrawerMinDistanceBetweenTrustedImageMails()
            } else {
                trustedDialogConfigBlock.getMinDistanceBetweenTrustedImageMails()
            }
        } else {
            trustedDialogConfigBlock.getMinDistanceBetweenTrustedImageMails()
        }
    }

    // In debug mode a debug drawer value other than 14 overrides the configured max age
    suspend fun getMaxAgeInDays(isDebug: Boolean = false): Int {
        return if (isDebug) {
            // Example: a debug drawer max age of 30 returns 30, while a debug value of 14 returns
            // the configured max age.
            if (trustedDialogConfigBlock.getDebugDrawerMaxAgeInDaysTrustedImagedMails() != 14) {
                trustedDialogConfigBlock.getDebugDrawerMaxAgeInDaysTrustedImagedMails()
            } else {
                trustedDialogConfigBlock.getMaxAgeInDaysTrustedImagedMails()
            }
        } else {
            trustedDialogConfigBlock.getMaxAgeInDaysTrustedImagedMails()
        }
    }
}
