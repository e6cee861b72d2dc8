/*
 * Gathers stateless folder helpers for the mail list. They shorten a folder path into an action
 * bar title and indent sub-folder rows. For a folder type they pick the expiry label, icon, ad
 * placement and display name, and they decide whether PCL content may appear there. All helpers
 * sit in the companion object and are called statically, because any attempt to construct the
 * class, including through a subclass, throws.
 */
package com.meltarix.portal.mail.maillist.ui

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.LinearLayout
import com.meltarix.portal.ads.AdPlacementLocation
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.mail.types.FolderTypes
import com.meltarix.portal.mail.maillist.R
import timber.log.Timber
import java.util.regex.Pattern
import kotlin.math.min

/**
 * Folder class for common folder stuff.
 */
open class BaseFolderHelper protected constructor() {
    companion object {
        /**
         * Lazily matches the shortest run of characters that ends in a slash, so each parent path
         * segment is matched on its own.
         */
        private val PARENT_FOLDER_PATTERN = Pattern.compile(".+?/")
        private const val SUBFOLDER_MARGIN = 24
        private const val SUBFOLDER_LEVEL_DISPLAY_LIMIT = 3

        /**
         * Extract the name of a folder and return it. Also works for
         * sub-folders and uses "../" to indicate the parent folder.
         *
         * @param name the full name of the folder
         * @return the name to be used for action bar display
         */
        fun formatFolderNameForActionBar(name: String?): String {
            // Each parent segment becomes "../": "Inbox/Work/Projects" turns into
            // "../../Projects", and a name without a slash is returned unchanged.
            return PARENT_FOLDER_PATTERN.matcher(name).replaceAll("../")
        }

        @JvmStatic
        fun setSubFolderMargin(context: Context?, subFolderView: View, subFolderLevel: Int) {
            // Indentation stops growing after level 3, so level 5 gets the same margin as level 3:
            // 24 dp converted to pixels once, then multiplied by 3. Level 0 gets no margin.
            val currentSubFolderLevel = min(subFolderLevel, SUBFOLDER_LEVEL_DISPLAY_LIMIT)
            // The view must sit in a LinearLayout, because its layout params are cast to
            // LinearLayout.LayoutParams.
            val params = subFolderView.layoutParams as LinearLayout.LayoutParams
            params.setMargins(DeviceUtils.dpToPx(context, SUBFOLDER_MARGIN.toFloat()) * currentSubFolderLevel, 0, 0, 0)
            // Assigning the params back makes the view request a new layout, so the changed left
            // margin takes effect.
            subFolderView.layoutParams = params
        }

        fun getDisplayableFolderExpireDaysLabel(context: Context, folderName: String?, folderExpireDays: Int): String {
            // Only the day counts 0, 1, 3, 7, 14, 21, 30, 92, 184 and 365 have their own text. 92
            // and 184 use the 3- and 6-month strings, 365 uses the 12-month string, and 0 uses the
            // "not" message.
            return when (folderExpireDays) {
                0 -> context.getString(R.string.message_empty_folder_not, folderName)
                1 -> context.getString(R.string.message_empty_folder_1_day, folderName)
                3 -> context.getString(R.string.message_empty_folder_3_days, folderName)
                7 -> context.getString(R.string.message_empty_folder_7_days, folderName)
                14 -> context.getString(R.string.message_empty_folder_14_days, folderName)
                21 -> context.getString(R.string.message_empty_folder_21_days, folderName)
                30 -> context.getString(R.string.message_empty_folder_30_days, folderName)
                92 -> context.getString(R.string.message_empty_folder_3_months, folderName)
                184 -> context.getString(R.string.message_empty_folder_6_months, folderName)
                365 -> context.getString(R.string.message_empty_folder_12_months, folderName)
                else -> {
                    // Any other count, for example 60, is logged as a warning and then formatted
                    // into the fallback text along with the folder name.
                    Timber.w("Unexpected value received from server: %d. " +
                            "If this number is not the folder expire days, the text displayed is wrong!", folderExpireDays)
                    context.getString(R.string.message_empty_folder_fallback, folderName, folderExpireDays)
                }
            }
        }

        /**
         * Indexed directly by the folder type number, so the entry order has to follow the numeric
         * folder types: index 0 holds the inbox icon, index 9 holds favorites, and indices 7 and 8
         * both use the generic icon.
         */
        private val folderIconsValues = intArrayOf(
            R.drawable.ic_mail_navigationdrawer_folder_inbox,
            R.drawable.ic_mail_navigationdrawer_folder_drafts,
            R.drawable.ic_mail_navigationdrawer_folder_sent,
            R.drawable.ic_mail_navigationdrawer_folder_trash,
            R.drawable.ic_mail_navigationdrawer_folder_outbox,
            R.drawable.ic_mail_navigationdrawer_folder_spam,
            R.drawable.ic_mail_navigationdrawer_folder_unknown,
            R.drawable.ic_mail_navigationdrawer_folder_generic,
            R.drawable.ic_mail_navigationdrawer_folder_generic,
            R.drawable.ic_mail_navigationdrawer_folder_favorite
        )

        @JvmStatic
        fun getFolderIconRes(folderType: Int): Int {
            // Types outside 0 until the array size, such as -1 or 10, fall back to the generic
            // icon instead of throwing.
            return if (folderType < folderIconsValues.size && folderType >= 0) {
                folderIconsValues[folderType]
            } else R.drawable.ic_mail_navigationdrawer_folder_generic
        }

        @JvmStatic
        fun getAdPlacementForFolder(folderType: Int): AdPlacementLocation {
            // Any folder type not listed here, such as a folder the user created, gets the
            // user-generated placement.
            return when (folderType) {
                FolderTypes.FOLDER_TYPE_INBOX -> AdPlacementLocation.MAILLIST_INBOX_FOLDER
                FolderTypes.FOLDER_TYPE_DRAFTS -> AdPlacementLocation.MAILLIST_DRAFTS_FOLDER
                FolderTypes.FOLDER_TYPE_SENT -> AdPlacementLocation.MAILLIST_SENT_FOLDER
                FolderTypes.FOLDER_TYPE_TRASH -> AdPlacementLocation.MAILLIST_TRASH_FOLDER
                FolderTypes.FOLDER_TYPE_OUTBOX -> AdPlacementLocation.MAILLIST_OUTBOX_FOLDER
                FolderTypes.FOLDER_TYPE_SPAM -> AdPlacementLocation.MAILLIST_SPAM_FOLDER
                FolderTypes.FOLDER_TYPE_GENERAL -> AdPlacementLocation.MAILLIST_GENERAL_FOLDER
                FolderTypes.FOLDER_TYPE_NEWSLETTER -> AdPlacementLocation.MAILLIST_NEWSLETTER_FOLDER
                FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA -> AdPlacementLocation.MAILLIST_SOCIAL_MEDIA_FOLDER
                FolderTypes.FOLDER_TYPE_FAVORITES -> AdPlacementLocation.MAILLIST_FAVORITES_FOLDER
                else -> AdPlacementLocation.MAILLIST_USER_GENERATED_FOLDER
            }
        }

        fun virtualFolderNameFor(resources: Resources, folderType: Int, fallbackName: String): String {
            // Only virtual category types get a localized name from resources; every other type
            // keeps the caller's fallbackName.
            return when (folderType) {
                FolderTypes.FOLDER_TYPE_FAVORITES -> resources.getString(R.string.favorites_category_text)
                FolderTypes.FOLDER_TYPE_NEWSLETTER -> resources.getString(R.string.newsletter_category_text)
                FolderTypes.FOLDER_TYPE_ORDERS -> resources.getString(R.string.shopping_category_text)
                FolderTypes.FOLDER_TYPE_GENERAL -> resources.getString(R.string.general_category_text)
                FolderTypes.FOLDER_TYPE_SOCIAL_MEDIA -> resources.getString(R.string.social_media_category_text)
                FolderTypes.FOLDER_TYPE_CONTRACTS -> resources.getString(R.string.contracts_category_text)
                FolderTypes.FOLDER_TYPE_UNREAD -> resources.getString(R.string.unread_category_text)
                else -> fallbackName
            }
        }

        // Not allowed in the trash (3) and spam (5) folders
        fun isPclAllowedInFolder(folderType: Long): Boolean = (folderType != 3L && folderType != 5L)
    }

    init {
        throw IllegalStateException("Utility class should never be instantiated.")
    }
}
