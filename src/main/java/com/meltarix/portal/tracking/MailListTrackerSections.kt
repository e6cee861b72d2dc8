/*
 * Holds the mail list's tracking constants: label prefixes that callers join with values, and
 * TrackerSection instances that each wrap one fixed dotted event name beginning with "event." or
 * "click.". Every value is created once, when the companion object is initialized, and the same
 * instance is shared by all callers. Fields marked @JvmField are plain static fields for Java
 * callers. The unmarked vals are reached from Java only through getters on Companion.
 */
package com.meltarix.portal.tracking

import com.meltarix.portal.android.mail.tracking.TrackerSection

import kotlin.jvm.JvmField

/**
 * The class has no instance members. Every value lives in the companion object and is reached
 * through the class name.
 */
open class MailListTrackerSections {
    companion object {
        /**
         * Const strings are inlined into callers at compile time, so changing one needs every user
         * to be recompiled. This prefix ends in "=" so the caller appends the folder name
         * directly, while the source labels are complete key=value pairs.
         */
        const val LABEL_FOLDER_NAME = "foldername="
        const val LABEL_SOURCE_TNT = "source=tnt"
        const val LABEL_SOURCE_SEARCH = "source=search"
        const val LABEL_SOURCE_FULLTEXT_SEARCH = "source=FTS"

        @JvmField
        val LOAD_MORE_MAILS_CLICKED =
            TrackerSection("event.maillist.loadmore.clicked")

        @JvmField
        val MAILLIST_DELETE_BY_SWIPE =
            TrackerSection("event.maillist.delete.swipe")

        @JvmField
        val MAILLIST_ATTACHMENT_CLICK =
            TrackerSection("click.maillist.attachment.preview.open")

        @JvmField
        val BOTTOM_TEASER_UPSELL_VIEW =
            TrackerSection("event.maillist.bottomteaser.view")

        @JvmField
        val BOTTOM_TEASER_UPSELL_CLOSE =
            TrackerSection("event.maillist.bottomteaser.close")

        @JvmField
        val BOTTOM_TEASER_UPSELL_CANCEL =
            TrackerSection("event.maillist.bottomteaser.cancel")

        @JvmField
        val BOTTOM_TEASER_UPSELL_ACTION =
            TrackerSection("event.maillist.bottomteaser.action")

        @JvmField
        val PROGRAMMATIC_INBOX_AD_NO_FILL =
            TrackerSection("event.inboxad.google.nofill")

        @JvmField
        val SMART_INBOX_CATEGORY_NAVIGATION_OPENED =
            TrackerSection("click.smartinbox.category.inlinenav.open")

        @JvmField
        val SMART_INBOX_CATEGORY_NAVIGATION_CLOSED =
            TrackerSection("click.smartinbox.category.inlinenav.close")

        @JvmField
        val SMART_INBOX_CATEGORY_NAVIGATION_JUMP_TO_TOP =
            TrackerSection("click.smartinbox.category.inlinenav.jump")

        @JvmField
        val MAILLIST_START_IN_APP_REVIEW_FLOW =
            TrackerSection("event.mail.inappreview.launch")

        val MAILLIST_TOGGLE_STAR_INLINE = TrackerSection("event.maillist.toggle_star.inline")

        val MAILLIST_FOLDER_MANAGEMENT_CLICK =
            TrackerSection("event.maillist.foldermanagement.click")

        val MAILLIST_TRUSTED = TrackerSection("event.maillist.trusted")

        val PGA_MAILLIST = TrackerSection("event.maillist.mail.expose")

        val PGA_MAILLIST_DISCOUNT_OFFER_CLICKED =
            TrackerSection("click.maillist.mail.schemaorg.voucher.copy")

        @JvmField
        val OPEN_FILTER_MENU_EVENT =
            TrackerSection("event.maillist.filter.click")

        /**
         * One-inbox and each filter have separate sections for select and deselect, so the caller
         * chooses the section from the new state and adds no label for it.
         */
        @JvmField
        val SELECT_ONEINBOX_EVENT =
            TrackerSection("click.maillist.oneinbox.enable")

        @JvmField
        val DESELECT_ONEINBOX_EVENT =
            TrackerSection("click.maillist.oneinbox.disable")

        @JvmField
        val SELECT_UNREAD_FILTER_EVENT =
            TrackerSection("event.maillist.filter.unread.select")

        @JvmField
        val DESELECT_UNREAD_FILTER_EVENT =
            TrackerSection("event.maillist.filter.unread.deselect")

        @JvmField
        val SELECT_ATTACHMENT_FILTER_EVENT =
            TrackerSection("event.maillist.filter.attachments.select")

        @JvmField
        val DESELECT_ATTACHMENT_FILTER_EVENT =
            TrackerSection("event.maillist.filter.attachments.deselect")

        @JvmField
        val SELECT_FAVORITES_FILTER_EVENT =
            TrackerSection("event.maillist.filter.favorite.select")

        @JvmField
        val DESELECT_FAVORITES_FILTER_EVENT =
            TrackerSection("event.maillist.filter.favorite.deselect")

        /**
         * Success and error are separate sections with the same prefix, and the result is carried
         * only by the section chosen.
         */
        @JvmField
        val ALL_PGA_IMAGES_LOADED_EVENT =
            TrackerSection("event.maillist.mail.schemaorg.imageload.success")

        @JvmField
        val FAIL_PGA_IMAGES_LOAD_EVENT =
            TrackerSection("event.maillist.mail.schemaorg.imageload.error")

        @JvmField
        val MOVE_CLICK_TARGET_FOLDER =
            TrackerSection("click.mail.move.targetfolder.select")

        @JvmField
        val ACCESSIBILITY_USED = TrackerSection("event.accessibility.inuse")

        @JvmField
        val LOAD_MORE_MAILS_SCROLL = TrackerSection("event.maillist.loadmore.scrolling")

        /**
         * The five spotlight sections share one prefix and differ only in the last segment; the
         * view uses "event." and the user actions use "click.".
         */
        @JvmField
        val EXPAND_ICON_SPOTLIGHT_SHOWN_EVENT =
            TrackerSection("event.maillist.oneinbox.spotlight.triangle.view")

        @JvmField
        val EXPAND_ICON_SPOTLIGHT_DISMISSED_EVENT =
            TrackerSection("click.maillist.oneinbox.spotlight.triangle.dismiss")

        @JvmField
        val EXPAND_ICON_SPOTLIGHT_DISMISSED_BACK_EVENT =
            TrackerSection("click.maillist.oneinbox.spotlight.triangle.dismiss.back")

        @JvmField
        val EXPAND_ICON_SPOTLIGHT_EXPAND_EVENT =
            TrackerSection("click.maillist.oneinbox.spotlight.triangle.expand")

        @JvmField
        val EXPAND_ICON_SPOTLIGHT_COLLAPSE_EVENT =
            TrackerSection("click.maillist.oneinbox.spotlight.triangle.collapse")

        val TOGGLE_ONEINBOX_ENABLED_FROM_REMOTE_EVENT =
            TrackerSection("event.maillist.oneinbox.enable.fromRemoteSetting")

        val TOGGLE_ONEINBOX_DISABLED_FROM_REMOTE_EVENT =
            TrackerSection("event.maillist.oneinbox.disable.fromRemoteSetting")

        val CRITEO_INBOX_AD_NO_FILL =
            TrackerSection("event.inboxad.criteo.nofill")

        @JvmField
        val ADVERTISEMENT_SHOWN =
            TrackerSection("event.advertisement.shown")

        @JvmField
        val INTERSTITIAL_CLOSE =
            TrackerSection("event.interstitialad.close")

        @JvmField
        val MAILLIST_JUMP_BACK_FROM_MAILLIST =
            TrackerSection("event.jump.mailview.to.maillist")

        /**
         * The event names in this group all contain "fromUPPcallback" or "uppcallback", which
         * separates them in reports from the user-driven one-inbox and spotlight sections above.
         */
        @JvmField
        val ONEINBOX_ENABLED_BY_UPP_EVENT =
            TrackerSection("event.maillist.oneinbox.enable.fromUPPcallback")

        @JvmField
        val THREE_WAY_SPAM_REMOVAL_BY_UPP_EVENT =
            TrackerSection("event.uppcallback.3wsp")

        @JvmField
        val SPOTLIGHT_CANCELLED_BY_UPP_EVENT =
            TrackerSection("event.maillist.spotlight.cancel.fromUPPcallback")

        @JvmField
        val SMARTINBOX_PERMISSION_SNACKBAR_SHOWN_UPP_EVENT =
            TrackerSection("event.maillist.oneinbox.snackbar.fromUPPcallback.view")

        @JvmField
        val SMARTINBOX_PERMISSION_SNACKBAR_CLICKED_UPP_EVENT =
            TrackerSection("event.maillist.oneinbox.snackbar.fromUPPcallback.click")

        /**
         * Two distinct search sections. Each has its own event name, so one cannot stand in for
         * the other.
         */
        @JvmField
        val SEARCH_RESULTS_EVENT = TrackerSection("event.searchresults")

        @JvmField
        val SEARCH_RESULTS_COUNTER = TrackerSection("event.search.result.counter")

        @JvmField
        val AUTO_UPLOAD_PERMISSIONS_DIALOG_SHOWN =
            TrackerSection("event.maillist.autoupload.permission_reminder.view")
    }
}
