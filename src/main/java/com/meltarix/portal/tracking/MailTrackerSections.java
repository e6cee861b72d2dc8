/*
 * Holds the fixed names the mail app hands to its tracking layer: format templates with %s slots
 * for the smart inbox onboarding wizard and inbox ads, plain label and opt-in values that can fill
 * those slots, and one shared TrackerSection instance for each tracked page view or event. Nothing
 * here runs logic; callers read the static fields and pass them on. The only ordering rule is Java
 * class initialization, which builds every TrackerSection the first time a non-constant field of
 * the class is read. Keys use dotted prefixes such as pi., event., click., info. and error., and a
 * few page sections also carry a slash path, an IOLViewEvent type and a short code string.
 */
package com.meltarix.portal.tracking;

import com.meltarix.portal.android.mail.tracking.TrackerSection;

import de.infonline.lib.IOLViewEvent;

/**
 * A holder of constants rather than an object type: the only constructor is private, so no
 * instance is made from outside. Because it extends MailListTrackerSections, static names from
 * that parent are also reachable through this class name, and a field declared here with the same
 * name would hide the parent's one for callers that go through this class.
 */
public class MailTrackerSections extends MailListTrackerSections {
    /**
     * Template for the page-view key of a wizard step; its single %s takes one of the opt-in
     * values below. Filled with String.format and SMART_INBOX_ONBOARDING_TRACKER_VALUE_SMARTADS it
     * gives pi.smartinbox.wizard.smartadoptin.view. Since this is a public static final String set
     * from a literal, the compiler copies the text into each caller, so an edit reaches only code
     * that is recompiled.
     */
    public static final String SMART_INBOX_ONBOARDING_VIEW_SUBSTITUTE =
            "pi.smartinbox.wizard.%s.view";

    /**
     * Same one-slot pattern, but for an event key ending in activate.click; with
     * SMART_INBOX_ONBOARDING_TRACKER_VALUE_TNT the result is
     * event.smartinbox.wizard.tntoptin.activate.click. Calling String.format on it with no
     * argument throws MissingFormatArgumentException, so a step value has to be supplied.
     */
    public static final String SMART_INBOX_ONBOARDING_ACTIVATE_SUBSTITUTE =
            "event.smartinbox.wizard.%s.activate.click";

    /**
     * Shares the event.smartinbox.wizard. prefix with the activate, privacy, skip and success
     * templates, so these five keys differ only in the part after the step value.
     */
    public static final String SMART_INBOX_ONBOARDING_EXIT_SUBSTITUTE =
            "event.smartinbox.wizard.%s.exit.click";

    /**
     * With the manual opt-in value this yields event.smartinbox.wizard.manualoptin.privacy.click.
     * String.format ignores arguments beyond the one %s rather than rejecting them, so a second
     * value passed by mistake vanishes without an error.
     */
    public static final String SMART_INBOX_ONBOARDING_PRIVACY_CLICK_SUBSTITUTE =
            "event.smartinbox.wizard.%s.privacy.click";

    /**
     * The step value is inserted as is: a value containing dots adds further key segments, and a
     * null argument is rendered by %s as the text null, giving
     * event.smartinbox.wizard.null.skip.click.
     */
    public static final String SMART_INBOX_ONBOARDING_SKIP_SUBSTITUTE =
            "event.smartinbox.wizard.%s.skip.click";

    /**
     * Unlike the other event templates this one has no .click suffix; with the smart inbox value
     * it yields event.smartinbox.wizard.smartinboxoptin.success.
     */
    public static final String SMART_INBOX_ONBOARDING_SET_PERMISSION_SUCCESS_SUBSTITUTE =
            "event.smartinbox.wizard.%s.success";

    /**
     * Second page-view template, with permissiondetail inserted after the step value; the label
     * value shoppingoptin gives pi.smartinbox.wizard.shoppingoptin.permissiondetail.view.
     */
    public static final String SMART_INBOX_ONBOARDING_VIEW_LEGAL_SUBSTITUTE =
            "pi.smartinbox.wizard.%s.permissiondetail.view";

    /**
     * The only template here with two %s slots, filled in argument order: format(INBOX_AD,
     * "upsell", "view") yields event.maillist.inboxad.upsell.view, which is exactly the fixed key
     * of INBOX_AD_UPSELL_VIEW further down. Supplying just one argument throws
     * MissingFormatArgumentException.
     */
    public static final String INBOX_AD = "event.maillist.inboxad.%s.%s";

    /**
     * Plain labels, not templates; they hold no %s, so String.format returns them unchanged. The
     * same smartcategory text appears in the path of SMART_INBOX_CATEGORY_SHOWN and at the end of
     * the VIRTUAL_FOLDER_NAVIGATION_DRAWER_CLICK key, but those fields spell it out rather than
     * referring to this constant, so changing one leaves the others as they are.
     */
    public static final String LABEL_SMART_CATEGORY = "smartcategory";
    public static final String LABEL_MAIL_CATEGORY = "mailcategory";

    /**
     * Values meant for the single %s of the onboarding templates. The texts smartinboxoptin,
     * smartadoptin and manualoptin reappear as literals inside settings keys such as
     * SMART_INBOX_PERMISSION_SELECTED, SMART_AD_PERMISSION_SELECTED and
     * QUALITY_PERMISSION_SELECTED, so the wizard and settings keys line up only while both
     * spellings stay the same.
     */
    public static final String SMART_INBOX_ONBOARDING_TRACKER_VALUE_SMARTINBOX = "smartinboxoptin";
    public static final String SMART_INBOX_ONBOARDING_TRACKER_VALUE_SMARTADS = "smartadoptin";
    public static final String SMART_INBOX_ONBOARDING_TRACKER_VALUE_MANUAL = "manualoptin";
    /**
     * Two values exist for this step, tntoptin and the label shoppingoptin, and which one is
     * passed decides the key: the view template gives pi.smartinbox.wizard.tntoptin.view or
     * pi.smartinbox.wizard.shoppingoptin.view. The package tracking settings keys use the
     * shoppingoptin spelling.
     */
    public static final String SMART_INBOX_ONBOARDING_TRACKER_VALUE_TNT = "tntoptin";
    public static final String SMART_INBOX_ONBOARDING_TRACKER_VALUE_TNT_LABEL = "shoppingoptin";

    /**
     * Private and empty so no instance or subclass can be created from outside; it still calls the
     * parent's no-argument constructor implicitly, so that constructor has to exist and be
     * reachable from here.
     */
    private MailTrackerSections() {

    }

    /**
     * Two-argument form: a dotted key plus a slash path. The key and the path are separate
     * strings, here navigator in the key and folderlist in the path, so renaming one does not
     * rename the other.
     */
    public static final TrackerSection FOLDER_LIST_DRAWER = new TrackerSection("pi.mail.navigator", "android/mail/pi/folderlist");

    public static final TrackerSection ATTACHMENTLIST = new TrackerSection("pi.attachmentlist", "android/mail/pi/attachmentlist");

    public static final TrackerSection FOLDERMANAGEMENT = new TrackerSection("pi.foldermanagement", "android/mail/pi/foldermanagement");

    /**
     * Four-argument form: key, path, the IOLViewEvent type Appeared from the imported library, and
     * the code string "97", which MESSAGEVIEW, LOCKED and SMART_INBOX_CATEGORY_SHOWN pass as well.
     * Because these initializers touch IOLViewEvent, that library class has to be loadable when
     * this class initializes, whichever field a caller asks for.
     */
    public static final TrackerSection MAILLIST = new TrackerSection("pi.maillist", "android/mail/pi/maillist", IOLViewEvent.IOLViewEventType.Appeared, "97");

    public static final TrackerSection MESSAGEVIEW = new TrackerSection("pi.maildetail", "android/mail/pi/maildetail", IOLViewEvent.IOLViewEventType.Appeared, "97");

    public static final TrackerSection LOCKED = new TrackerSection("pi.lockscreen", "android/mail/pi/lockscreen", IOLViewEvent.IOLViewEventType.Appeared, "97");

    /**
     * Same key and path as MAILLIST; only the last argument differs, "264" instead of "97". They
     * are two distinct objects, so a reference comparison tells them apart, while anything that
     * looks only at the key or path does not.
     */
    public static final TrackerSection MAILLIST_FIRST = new TrackerSection("pi.maillist", "android/mail/pi/maillist", IOLViewEvent.IOLViewEventType.Appeared, "264");

    /**
     * Passes "280" as its code string, the same as ACCOUNT_SETTINGS; the two differ in key and
     * path.
     */
    public static final TrackerSection SETTINGS = new TrackerSection("pi.settings", "android/mail/pi/settings", IOLViewEvent.IOLViewEventType.Appeared, "280");

    public static final TrackerSection ACCOUNT_SETTINGS = new TrackerSection("pi.accountsettings", "android/mail/pi/accountsettings", IOLViewEvent.IOLViewEventType.Appeared, "280");

    /**
     * An event-prefixed key that still uses the two-argument form with a path, unlike most event.
     * sections, which pass the key alone.
     */
    public static final TrackerSection FOLDER_REFRESH = new TrackerSection("event.folderrefresh", "android/mail/pi/folderrefresh");

    /**
     * One-argument form: only the dotted key is passed. Most fields from here on are built this
     * way.
     */
    public static final TrackerSection MAILLIST_PULL_TO_REFRESH = new TrackerSection("event.maillist.pulltorefresh");

    /**
     * Paired with MAILLIST_DESELECT_ALL. The last key segment joins words with underscores
     * (select_all), while many later keys run words together (pulltorefresh), so a key has to be
     * copied exactly rather than rebuilt from the field name.
     */
    public static final TrackerSection MAILLIST_SELECT_ALL = new TrackerSection("event.maillist.select_all");

    public static final TrackerSection MAILLIST_DESELECT_ALL = new TrackerSection("event.maillist.deselect_all");

    public static final TrackerSection MAILLIST_DELETE = new TrackerSection("event.maillist.delete");

    public static final TrackerSection MAILLIST_REPLY = new TrackerSection("event.maillist.reply");

    public static final TrackerSection MAILLIST_REPLY_ALL = new TrackerSection("event.maillist.reply_all");

    public static final TrackerSection MAILLIST_FORWARD = new TrackerSection("event.maillist.forward");

    public static final TrackerSection MAILLIST_TOGGLE_READ = new TrackerSection("event.maillist.toggle_read");

    public static final TrackerSection MAILLIST_MARK_AS_SPAM = new TrackerSection("event.maillist.mark_as_spam");

    public static final TrackerSection MAILLIST_MARK_AS_NOT_SPAM = new TrackerSection("event.maillist.mark_as_not_spam");

    public static final TrackerSection MAILLIST_TOGGLE_STAR = new TrackerSection("event.maillist.toggle_star");

    /**
     * Adds an .inline segment to the MAILLIST_TOGGLE_STAR key, so a prefix check on
     * event.maillist.toggle_star matches both.
     */
    public static final TrackerSection MAILLIST_TOGGLE_STAR_INLINE = new TrackerSection("event.maillist.toggle_star.inline");

    public static final TrackerSection MAILLIST_FOLDER_MANAGEMENT_CLICK = new TrackerSection("event.maillist.foldermanagement.click");

    /**
     * Named MAILLIST_ but its key begins event.mail. rather than event.maillist., so the field
     * name does not tell the key prefix.
     */
    public static final TrackerSection MAILLIST_START_IN_APP_REVIEW_FLOW = new TrackerSection("event.mail.inappreview.launch");

    public static final TrackerSection MAILLIST_LOGIN_WIZARD_REMINDER_SHOWN = new TrackerSection("event.maillist.snackbar.onboardingincomplete.view");

    public static final TrackerSection MAILLIST_LOGIN_WIZARD_REMINDER_CLICKED = new TrackerSection("event.maillist.snackbar.onboardingincomplete.action");

    public static final TrackerSection MAILLIST_ORDERS_FAB_MAIL_COMPOSE = new TrackerSection("event.maillist.orders.fab.mailcompose");

    public static final TrackerSection MAILVIEW_DELETE = new TrackerSection("event.mailview.delete");

    public static final TrackerSection MAILVIEW_REPLY = new TrackerSection("event.mailview.reply");

    public static final TrackerSection MAILVIEW_REPLY_ALL = new TrackerSection("event.mailview.reply_all");

    /**
     * The fab variants put fab before the action (event.mailview.fab.reply) instead of appending
     * it, so they are not extensions of the MAILVIEW_REPLY and MAILVIEW_REPLY_ALL keys.
     */
    public static final TrackerSection MAILVIEW_REPLY_FAB = new TrackerSection("event.mailview.fab.reply");

    public static final TrackerSection MAILVIEW_REPLY_ALL_FAB = new TrackerSection("event.mailview.fab.reply_all");

    public static final TrackerSection MAILVIEW_FORWARD = new TrackerSection("event.mailview.forward");

    public static final TrackerSection MAILVIEW_SWIPE_TO_PREVIOUS_MAIL = new TrackerSection("event.mailview.previous.swipe");

    public static final TrackerSection MAILVIEW_SWIPE_TO_NEXT_MAIL = new TrackerSection("event.mailview.next.swipe");

    public static final TrackerSection MAILVIEW_MARK_AS_UNREAD = new TrackerSection("event.mailview.mark_as_unread");

    public static final TrackerSection MAILVIEW_MARK_AS_SPAM = new TrackerSection("event.mailview.mark_as_spam");

    public static final TrackerSection MAILVIEW_MARK_AS_NOT_SPAM = new TrackerSection("event.mailview.mark_as_not_spam");

    public static final TrackerSection MAILVIEW_LOCK_APP = new TrackerSection("event.mailview.lock_app");

    /**
     * These two start with click. while the neighbouring mail view actions start with event., so
     * the prefix is set field by field, not per screen.
     */
    public static final TrackerSection MAILVIEW_FAVORITE_ENABLE = new TrackerSection("click.mailview.favorite.enable");

    public static final TrackerSection MAILVIEW_FAVORITE_DISABLE = new TrackerSection("click.mailview.favorite.disable");

    /**
     * From here several calls have a space after the opening parenthesis; it sits outside the
     * string literal, so the key has no leading space.
     */
    public static final TrackerSection MAILVIEW_RFC_HEADERS_DIALOG = new TrackerSection( "event.mailview.rfcheaders");

    /**
     * Three keys under event.spamdialog.newsletter. (view, spam.click, unsubscribe.click) are
     * followed by three under event.unsubscribedialog.newsletter. (view, unsubscribe.click,
     * cancel.click); the view key of each dialog has no .click suffix.
     */
    public static final TrackerSection MAILVIEW_UNSUBSCRIBE_SPAM_DIALOG_VIEW = new TrackerSection( "event.spamdialog.newsletter.view");

    public static final TrackerSection MAILVIEW_UNSUBSCRIBE_SPAM_DIALOG_SPAM = new TrackerSection( "event.spamdialog.newsletter.spam.click");

    public static final TrackerSection MAILVIEW_UNSUBSCRIBE_SPAM_DIALOG_UNSUBSCRIBE = new TrackerSection( "event.spamdialog.newsletter.unsubscribe.click");

    public static final TrackerSection MAILVIEW_UNSUBSCRIBE_DIALOG_VIEW = new TrackerSection( "event.unsubscribedialog.newsletter.view");

    public static final TrackerSection MAILVIEW_UNSUBSCRIBE_DIALOG_UNSUBSCRIBE = new TrackerSection( "event.unsubscribedialog.newsletter.unsubscribe.click");

    public static final TrackerSection MAILVIEW_UNSUBSCRIBE_DIALOG_CANCEL = new TrackerSection( "event.unsubscribedialog.newsletter.cancel.click");

    public static final TrackerSection MAILVIEW_PRINT = new TrackerSection( "event.mailview.print_mail");

    public static final TrackerSection MAILVIEW_SHOW_EXTERNAL_CONTENT = new TrackerSection( "click.mailview.loadcontent");

    public static final TrackerSection MAILVIEW_SHOW_EXTERNAL_CONTENT_ALWAYS = new TrackerSection( "click.mailview.loadcontent.always");

    public static final TrackerSection MAILVIEW_EXPAND_HEADER = new TrackerSection( "click.mailview.fullheader");

    public static final TrackerSection MAILVIEW_VIEW_WEBVIEW_IN_LIGHT_THEME = new TrackerSection( "click.mailview.view_in_light_theme");

    /**
     * Both body-link keys say maildetail although the fields are named MAILVIEW_; the second one
     * ends in link.open rather than bodylink.
     */
    public static final TrackerSection MAILVIEW_CLICK_BODY_LINK = new TrackerSection( "click.maildetail.bodylink");

    public static final TrackerSection MAILVIEW_CLICK_PGA_BODY_LINK = new TrackerSection( "click.maildetail.link.open");

    /**
     * Sync failures use the info. prefix and each of the four keys ends in .failure, with
     * internal, loadmore or findmissingmails between syncmails and failure for the three variants.
     */
    public static final TrackerSection MAILSYNC_FAILURE = new TrackerSection("info.syncmails.failure");

    public static final TrackerSection MAILSYNC_INTERNAL_FAILURE = new TrackerSection("info.syncmails.internal.failure");

    public static final TrackerSection MAILSYNC_LOAD_MORE_FAILURE = new TrackerSection("info.syncmails.loadmore.failure");

    public static final TrackerSection MAILSYNC_DOWNLOAD_MISSING_MAILS_FAILURE = new TrackerSection("info.syncmails.findmissingmails.failure");

    /**
     * Draft upload outcomes under event.drafts.; for the two exception cases the field names say
     * SYNC while the keys say upload.
     */
    public static final TrackerSection DRAFT_SYNC_ATTACHMENT_TOO_BIG = new TrackerSection("event.drafts.attachment_too_big");

    public static final TrackerSection DRAFT_SYNC_EXCEPTIONON_DRAFT_SYNC_OTHER_ERROR = new TrackerSection("event.drafts.exception_on_upload_other_error");

    public static final TrackerSection DRAFT_SYNC_EXCEPTION_ON_DRAFT_SYNC_QUOTA = new TrackerSection("event.drafts.exception_on_upload_quota");

    public static final TrackerSection MAIL_QUOTA_FULL_NOTIFICATION = new TrackerSection("event.mail.notification.quota_full");

    public static final TrackerSection MAIL_QUOTA_FULL_NOTIFICATION_CLICK = new TrackerSection("click.mail.notification.quota_full");

    /**
     * A pi. page-view key built with the one-argument form, unlike the pi. sections near the top
     * that also pass a path.
     */
    public static final TrackerSection LOGIN_FAILED_RELOGIN_VIEW = new TrackerSection("pi.login_failed.relogin.view");

    public static final TrackerSection LOGIN_FAILED_RELOGIN_VIEW_ERROR = new TrackerSection("event.login_failed.relogin.error");

    public static final TrackerSection LOGIN_FAILED_RELOGIN_VIEW_SUCCCESS = new TrackerSection("event.login_failed.relogin.success");

    public static final TrackerSection LOGIN_FAILED_ACCOUNT_LOCKED = new TrackerSection("event.login_failed.accountlocked");

    public static final TrackerSection LOGIN_FAILED_INVALID_PASSWORD = new TrackerSection("event.login_failed.invalidpassword");

    /**
     * The segment order differs from its neighbours: event.notification.login_failed rather than
     * event.login_failed.notification, matching CLICK_LOGIN_FAILED_NOTIFICATION_RELOGIN, whose key
     * is click.notification.login_failed.relogin.
     */
    public static final TrackerSection LOGIN_FAILED_SHOW_NOTIFICATION = new TrackerSection("event.notification.login_failed");

    public static final TrackerSection LOGIN_FAILED_CORRUPTED_ACCOUNT = new TrackerSection("event.mail.accountcorruptdialogue.view");

    public static final TrackerSection CLICK_LOGIN_FAILED_NOTIFICATION_RELOGIN = new TrackerSection("click.notification.login_failed.relogin");

    public static final TrackerSection CLICK_LOGIN_FAILED_DIALOG_REENTER_PASSWORD = new TrackerSection("click.login_failed.dialog.relogin");

    public static final TrackerSection CLICK_LOGIN_FAILED_DIALOG_REMOVE_ACCOUNT = new TrackerSection("click.login_failed.dialog.removeaccount");

    public static final TrackerSection CLICK_LOGIN_FAILED_RELOGIN_VIEW_FORGOT_PASSWORD = new TrackerSection("click.login_failed.relogin.passwordforgotten");

    public static final TrackerSection CLICK_LOGIN_FAILED_RELOGIN_VIEW_REMOVE_ACCOUNT = new TrackerSection("click.login_failed.relogin.removeaccount");

    /**
     * The club click key has no .click suffix, and the view key just appends .view to it, so
     * event.navigator.club is a prefix of both keys.
     */
    public static final TrackerSection NAVIGATION_DRAWER_UP_SELLING_CLICK = new TrackerSection("event.navigator.club");

    public static final TrackerSection NAVIGATION_DRAWER_UP_SELLING_VIEW = new TrackerSection("event.navigator.club.view");

    public static final TrackerSection NAVIGATION_DRAWER_SMART_INBOX_COLLAPSE = new TrackerSection("click.mail.navigator.smartinbox.collapse");

    public static final TrackerSection NAVIGATION_DRAWER_SMART_INBOX_EXPAND = new TrackerSection("click.mail.navigator.smartinbox.expand");

    public static final TrackerSection NOTIFICATION_CLICKED_DELETE = new TrackerSection("click.mail.notification.delete");

    public static final TrackerSection NOTIFICATION_CLICKED_MARK_AS_READ = new TrackerSection("click.mail.notification.read");

    public static final TrackerSection NOTIFICATION_DISMISSED = new TrackerSection("click.mail.notification.dismiss");

    public static final TrackerSection GOOGLE_ADS_PRELOAD_FROM_MAILVIEW_NOTIFICATION = new TrackerSection("event.mailview.preload-googleads");

    public static final TrackerSection TRUSTED_MAILDETAIL = new TrackerSection("event.maildetail.trusted");

    /**
     * Its key begins click.maillist although the field name points at the mail detail.
     */
    public static final TrackerSection PGA_MAILDETAIL = new TrackerSection("click.maillist.mail.open");

    public static final TrackerSection PUSH_NOTIFICATION_ENABLED = new TrackerSection("event.push_notification.enabled");

    public static final TrackerSection PUSH_NOTIFICATION_DISABLED = new TrackerSection("event.push_notification.disabled");

    public static final TrackerSection PUSH_NOTIFICATION_OS_SETTINGS_OPENED = new TrackerSection("event.push_notification.ossettings");

    public static final TrackerSection ERROR_PROCESS_NAME_UNKNOWN = new TrackerSection("event.error.unknown_process_name");

    /**
     * PGP activation steps share the event.pgp. prefix; the QR scan cancel key is the scan key
     * with .cancel appended.
     */
    public static final TrackerSection PGP_ACTIVATION_POPUP_OK = new TrackerSection("event.pgp.activation_popup.ok");

    public static final TrackerSection PGP_ACTIVATION_POPUP_CANCEL = new TrackerSection("event.pgp.activation_popup.cancel");

    public static final TrackerSection PGP_ACTIVATION_SCAN_QR_CODE = new TrackerSection("event.pgp.qr_scan");

    public static final TrackerSection PGP_ACTIVATION_SCAN_QR_CODE_CANCEL = new TrackerSection("event.pgp.qr_scan.cancel");

    public static final TrackerSection PGP_ACTIVATION_ENTER_CODE = new TrackerSection("event.pgp.enter_code");

    public static final TrackerSection PGP_ACTIVATION_FINISHED = new TrackerSection("event.pgp.activation_finished");

    public static final TrackerSection PGP_MAIL_DECRYPTED = new TrackerSection("event.pgp.mail_view.mail_decrypted");

    public static final TrackerSection PGP_KEY_MANAGEMENT_OPENED = new TrackerSection("event.pgp.key_management.open");

    /**
     * Permission results come in granted and denied pairs per area; the outcome is the last
     * underscore-joined word of the final segment, as in filesystem_mailview_granted.
     */
    public static final TrackerSection PERMISSION_FILESYSTEM_MAILVIEW_GRANTED = new TrackerSection("event.permission.filesystem_mailview_granted");

    public static final TrackerSection PERMISSION_FILESYSTEM_MAILVIEW_DENIED = new TrackerSection("event.permission.filesystem_mailview_denied");

    public static final TrackerSection PERMISSION_CONTACT_SETTINGS_GRANTED = new TrackerSection("event.permission.contacts_settings_granted");

    public static final TrackerSection PERMISSION_CONTACT_SETTINGS_DENIED = new TrackerSection("event.permission.contacts_settings_denied");

    public static final TrackerSection PERMISSION_CALENDAR_SETTINGS_GRANTED = new TrackerSection("event.permission.calendar_settings_granted");

    public static final TrackerSection PERMISSION_CALENDAR_SETTINGS_DENIED = new TrackerSection("event.permission.calendar_settings_denied");

    public static final TrackerSection INTERSTITIAL_CAPPING_REACHED = new TrackerSection("event.interstitial.cap_hit");

    /**
     * The compact widget keys put _compact inside the segment (app_widget_compact.added) rather
     * than adding a segment after it.
     */
    public static final TrackerSection APP_WIDGET_ADDED = new TrackerSection("event.app_widget.added");

    public static final TrackerSection APP_WIDGET_COMPACT_ADDED = new TrackerSection("event.app_widget_compact.added");

    public static final TrackerSection APP_WIDGET_REMOVED = new TrackerSection("event.app_widget.removed");

    public static final TrackerSection APP_WIDGET_COMPACT_REMOVED = new TrackerSection("event.app_widget_compact.removed");

    /**
     * NEWS_PUSH_ON_AUTO is this key with .auto appended, so a prefix check on
     * event.magazine.news.push.on matches both.
     */
    public static final TrackerSection NEWS_PUSH_ON = new TrackerSection("event.magazine.news.push.on");

    public static final TrackerSection NEWS_PUSH_ON_AUTO = new TrackerSection("event.magazine.news.push.on.auto");

    public static final TrackerSection NEWS_PUSH_RECEIVED = new TrackerSection("event.magazine.news.push.received");

    public static final TrackerSection NEWS_NOTIFICATION_CLICK = new TrackerSection("event.magazine.news.notification.click");

    public static final TrackerSection NEWS_REFRESH_CLICK = new TrackerSection("event.magazine.refresh.click");

    /**
     * Grouped by name with the news fields, but its key sits under event.tabbar., next to the tab
     * selection keys further down.
     */
    public static final TrackerSection NEWS_ATTENTION_MESSAGE_DISPLAYED = new TrackerSection("event.tabbar.attention.news.shown");

    public static final TrackerSection FIX_LAST_NOTIFIED_DATE_FROM_FUTURE = new TrackerSection("event.fix.future.notified.date");

    //"smartservice"
    public static final TrackerSection SMART_SERVICE_SHOWN = new TrackerSection( "event.smartservice.view");

    public static final TrackerSection SMART_SERVICE_CATEGORY_CLICK = new TrackerSection("event.smartservice.category.click");

    /**
     * Under click.mail.navigator. like the smart inbox collapse and expand keys, and ending in the
     * same smartcategory text as LABEL_SMART_CATEGORY.
     */
    public static final TrackerSection VIRTUAL_FOLDER_NAVIGATION_DRAWER_CLICK = new TrackerSection("click.mail.navigator.smartcategory");

    public static final TrackerSection SMART_SERVICE_LINK_CLICK = new TrackerSection("event.smartservice.link.click");

    public static final TrackerSection CATEGORY_LINK_VIEW = new TrackerSection("event.category.link.view");

    public static final TrackerSection CATEGORY_LINK_CLICK = new TrackerSection("event.category.link.click");

    public static final TrackerSection TNT_SMART_SERVICE_SHIPPER_DETAILS_SHOWN = new TrackerSection("event.smartservice.shipperdetails.view");

    //"smartinbox category"
    public static final TrackerSection SMART_INBOX_CATEGORY_SHOWN = new TrackerSection("pi.smartinbox.category.view", "android/mail/pi/smartcategory", IOLViewEvent.IOLViewEventType.Appeared, "97");


    // shipment details
    public static final TrackerSection TNT_EVENT_SMART_SERVICE_EXPAND_INFO = new TrackerSection("event.smartservice.shipperdetails.open");

    /**
     * Opening and closing the shipper details share event.smartservice.shipperdetails. with
     * TNT_SMART_SERVICE_SHIPPER_DETAILS_SHOWN, which ends in .view.
     */
    public static final TrackerSection TNT_EVENT_SMART_SERVICE_REDUCE_INFO = new TrackerSection("event.smartservice.shipperdetails.close");

    /**
     * Despite the MY_ORDERS names, the logo view key sits under event.category. and the
     * related-mails click under event.smartservice.delivery.
     */
    public static final TrackerSection TNT_EVENT_MY_ORDERS_SHIPPER_LOGO_VIEW = new TrackerSection("event.category.shipperlogo.view");

    public static final TrackerSection TNT_EVENT_MY_ORDERS_RELATED_MAILS_CLICK = new TrackerSection("event.smartservice.delivery.mails.click");

    //search
    public static final TrackerSection SEARCH_SCREEN_ACCESSED = new TrackerSection("pi.search");

    //order Mails
    public static final TrackerSection RELATED_ORDERS_SCREEN_ACCESSED = new TrackerSection("pi.ordermails");

    //appshortcut
    public static final TrackerSection APPSHORTCUT_CLICK_SEARCH = new TrackerSection("click.mail.appshortcut.search");

    /**
     * The big teaser and list item teaser sets both go view, action, dismiss, but the big teaser
     * view uses pi. while the list item view uses event.
     */
    public static final TrackerSection PCL_BIG_DISPLAYED = new TrackerSection("pi.bigteaser.view");

    public static final TrackerSection PCL_BIG_CONFIG_CLICK = new TrackerSection("event.bigteaser.action");

    public static final TrackerSection PCL_BIG_CLOSE = new TrackerSection("event.bigteaser.dismiss");

    public static final TrackerSection PCL_LISTITEM_DISPLAYED = new TrackerSection("event.listitemteaser.view");

    public static final TrackerSection PCL_LISTITEM_ACTION_CLICK = new TrackerSection("event.listitemteaser.action");

    public static final TrackerSection PCL_LISTITEM_CLOSE = new TrackerSection("event.listitemteaser.dismiss");
    /**
     * The only key here with the error. prefix.
     */
    public static final TrackerSection NO_REFRESH_FOR_PUSH_HAPPENED_UNTIL_APP_START = new TrackerSection("error.no.refresh.for.push");
    /**
     * Smart inbox settings pages use pi.settings.mail.smartinbox. with a screen segment and .view,
     * and toggles use event.settings.mail.smartinbox. with an opt-in segment and .select or
     * .unselect; those opt-in segments repeat the onboarding tracker values as literals.
     */
    public static final TrackerSection SMART_INBOX_SETTINGS_OVERVIEW_SHOWN = new TrackerSection("pi.settings.mail.smartinbox.view");
    public static final TrackerSection SMART_INBOX_SETTINGS_MORE_INFO_LINK_CLICK = new TrackerSection("event.settings.mail.smartinbox.moreinfo.link.click");
    public static final TrackerSection SMART_INBOX_SETTINGS_SHOWN = new TrackerSection("pi.settings.mail.smartinbox.general.view");
    public static final TrackerSection SMART_INBOX_PERMISSION_SELECTED = new TrackerSection("event.settings.mail.smartinbox.smartinboxoptin.select");
    public static final TrackerSection SMART_INBOX_PERMISSION_UNSELECTED = new TrackerSection("event.settings.mail.smartinbox.smartinboxoptin.unselect");
    public static final TrackerSection QUALITY_PERMISSION_SELECTED = new TrackerSection("event.settings.mail.smartinbox.manualoptin.select");
    public static final TrackerSection QUALITY_PERMISSION_UNSELECTED = new TrackerSection("event.settings.mail.smartinbox.manualoptin.unselect");
    public static final TrackerSection PACKAGE_TRACKING_SETTING_SHOWN = new TrackerSection("pi.settings.mail.smartinbox.shopping.view");
    public static final TrackerSection PACKAGE_TRACKING_PERMISSION_SELECTED = new TrackerSection("event.settings.mail.smartinbox.shoppingoptin.select");
    public static final TrackerSection PACKAGE_TRACKING_PERMISSION_UNSELECTED = new TrackerSection("event.settings.mail.smartinbox.shoppingoptin.unselect");
    public static final TrackerSection SMART_AD_PERMISSION_SHOWN = new TrackerSection("pi.settings.mail.smartinbox.smartad.view");
    public static final TrackerSection SMART_AD_PERMISSION_SELECTED = new TrackerSection("event.settings.mail.smartinbox.smartadoptin.select");
    public static final TrackerSection SMART_AD_PERMISSION_UNSELECTED = new TrackerSection("event.settings.mail.smartinbox.smartadoptin.unselect");
    /**
     * Leaving the overview uses end.click, not a back segment.
     */
    public static final TrackerSection SMART_INBOX_SETTINGS_OVERVIEW_BACK = new TrackerSection("event.settings.mail.smartinbox.end.click");
    public static final TrackerSection SMART_INBOX_PERMISSION_MISSING = new TrackerSection("event.settings.mail.smartinbox.smartinboxoptin.missing");
    public static final TrackerSection SMART_INBOX_PERMISSION_SUCCESS = new TrackerSection("event.settings.mail.smartinbox.optin.success");
    public static final TrackerSection SMART_INBOX_ENABLE_IN_SETTINGS = new TrackerSection("event.settings.mail.smartinbox.oneinbox.enable");
    public static final TrackerSection SMART_INBOX_DISABLE_IN_SETTINGS = new TrackerSection("event.settings.mail.smartinbox.oneinbox.disable");
    /**
     * Fixed keys for the wizard's drawer entry and warning dialog; unlike the templates at the top
     * they take no step value.
     */
    public static final TrackerSection SMART_INBOX_ONBOARDING_DRAWER_ENTRY_CLICK = new TrackerSection("event.smartinbox.navigator.wizard.click");
    public static final TrackerSection SMART_INBOX_ONBOARDING_DRAWER_ENTRY_VIEW = new TrackerSection("event.smartinbox.navigator.wizard.view");
    public static final TrackerSection SMART_INBOX_ONBOARDING_DISPLAY_WARNING_DIALOG = new TrackerSection("event.smartinbox.wizard.dialog.optin.missing.view");
    public static final TrackerSection SMART_INBOX_ONBOARDING_DEACTIVATE_ALL = new TrackerSection("event.smartinbox.wizard.dialog.deactivate.all.click");
    public static final TrackerSection SMART_INBOX_ONBOARDING_DISMISS_WARNING_DIALOG = new TrackerSection("event.smartinbox.wizard.dialog.backtopermissions.click");
    /**
     * The preview page uses pi.mail.attachment.preview, and the event-prefixed preview fields that
     * follow extend event.mail.attachment.preview. with segments such as next.swipe or menu.save.
     */
    public static final TrackerSection ATTACHMENT_PREVIEW_PI = new TrackerSection("pi.mail.attachment.preview");
    public static final TrackerSection ATTACHMENT_PREVIEW_SHOW = new TrackerSection("event.mail.attachment.preview.show");
    public static final TrackerSection ATTACHMENT_PREVIEW_EVENT_NEXT = new TrackerSection("event.mail.attachment.preview.next.swipe");
    public static final TrackerSection ATTACHMENT_PREVIEW_EVENT_PREVIOUS = new TrackerSection("event.mail.attachment.preview.previous.swipe");
    public static final TrackerSection ATTACHMENT_PREVIEW_EVENT_OPEN = new TrackerSection("event.mail.attachment.preview.open");
    public static final TrackerSection ATTACHMENT_PREVIEW_EVENT_MENU_SAVE = new TrackerSection("event.mail.attachment.preview.menu.save");
    public static final TrackerSection ATTACHMENT_PREVIEW_EVENT_MENU_OPEN = new TrackerSection("event.mail.attachment.preview.menu.open");
    public static final TrackerSection ATTACHMENT_PREVIEW_EVENT_MENU_SHARE = new TrackerSection("event.mail.attachment.preview.menu.share");
    public static final TrackerSection ATTACHMENT_PREVIEW_EVENT_MENU_CLOUD = new TrackerSection("event.mail.attachment.preview.menu.add.cloud");
    public static final TrackerSection ATTACHMENT_PREVIEW_EVENT_MENU_PRINT = new TrackerSection("event.mail.attachment.preview.menu.print");
    public static final TrackerSection ATTACHMENT_PREVIEW_EVENT_SAVED_CLOUD = new TrackerSection("event.mail.attachment.preview.saved.cloud");
    public static final TrackerSection ATTACHMENT_PREVIEW_SHOW_PDF_PASSWORD_DIALOG = new TrackerSection("event.mail.attachment.preview.dialog.pdfpassword.view");
    public static final TrackerSection ATTACHMENT_PREVIEW_PDF_PASSWORD = new TrackerSection("event.mail.attachment.preview.pdf.password");
    /**
     * The open-folder actions use click. and end in openfolder.device; the preview and list
     * variants differ only in attachment.preview.menu versus view.attachment.
     */
    public static final TrackerSection ATTACHMENT_PREVIEW_SAVED_LOCAL_FOLDER_OPEN = new TrackerSection("click.mail.attachment.preview.menu.save.openfolder.device");
    public static final TrackerSection ATTACHMENT_LIST_SAVED_LOCAL = new TrackerSection("click.mail.view.attachment.save.device");
    public static final TrackerSection ATTACHMENT_LIST_SAVED_CLOUD = new TrackerSection("click.mail.view.attachment.save.cloud");
    public static final TrackerSection ATTACHMENT_LIST_SAVED_LOCAL_FOLDER_OPEN = new TrackerSection("click.mail.view.attachment.save.openfolder.device");
    /**
     * These two use event.mailview.attachment., with mailview as one segment, while the list keys
     * above use click.mail.view.attachment. with mail and view as separate segments.
     */
    public static final TrackerSection ATTACHMENT_OPENED = new TrackerSection("event.mailview.attachment.open");
    public static final TrackerSection ATTACHMENT_SAVED_CLOUD = new TrackerSection("event.mailview.attachment.savedincloud");
    /**
     * Rename and delete each have a .change key and a .confirm key, so the request and its
     * confirmation get separate keys.
     */
    public static final TrackerSection FOLDER_MANAGEMENT_FOLDER_MOVED_EVENT = new TrackerSection("event.foldermanagement.folder.dragged");
    public static final TrackerSection FOLDER_MANAGEMENT_FOLDER_CREATE_EVENT = new TrackerSection("event.foldermanagement.folder.create");
    public static final TrackerSection FOLDER_MANAGEMENT_FOLDER_RENAME_EVENT = new TrackerSection("event.foldermanagement.folder.rename.change");
    public static final TrackerSection FOLDER_MANAGEMENT_FOLDER_RENAME_CONFIRMED_EVENT = new TrackerSection("event.foldermanagement.folder.rename.confirm");
    public static final TrackerSection FOLDER_MANAGEMENT_FOLDER_DELETE_EVENT =  new TrackerSection("event.foldermanagement.folder.delete.change");
    public static final TrackerSection FOLDER_MANAGEMENT_FOLDER_DELETE_CONFIRMED_EVENT = new TrackerSection("event.foldermanagement.folder.delete.confirm");
    public static final TrackerSection FOLDER_MANAGEMENT_FOLDER_ENABLE_PUSH_EVENT = new TrackerSection("event.foldermanagement.folder.push.enable");
    public static final TrackerSection FOLDER_MANAGEMENT_FOLDER_DISABLE_PUSH_EVENT = new TrackerSection("event.foldermanagement.folder.push.disable");
    /**
     * The deletion interval fields map DISABLE to unlimited, SET to limited and CHANGE to change.
     */
    public static final TrackerSection FOLDER_MANAGEMENT_FOLDER_DISABLE_EXPIRE_DAYS = new TrackerSection("event.foldermanagement.folder.deletioninterval.unlimited");
    public static final TrackerSection FOLDER_MANAGEMENT_FOLDER_SET_EXPIRE_DAYS = new TrackerSection("event.foldermanagement.folder.deletioninterval.limited");
    public static final TrackerSection FOLDER_MANAGEMENT_FOLDER_CHANGE_EXPIRE_DAYS = new TrackerSection("event.foldermanagement.folder.deletioninterval.change");
    public static final TrackerSection FOLDER_MANAGEMENT_ALPHABETIC_FOLDER_SORT_ENABLE = new TrackerSection("event.foldermanagement.foldersort.enable");
    public static final TrackerSection FOLDER_MANAGEMENT_ALPHABETIC_FOLDER_SORT_DISABLE = new TrackerSection("event.foldermanagement.foldersort.disable");
    public static final TrackerSection HELP_AND_FEEDBACK_OPEN = new TrackerSection("pi.mail.settings.helpandfeedback");
    public static final TrackerSection HELP_AND_FEEDBACK_CHAT = new TrackerSection("click.mail.settings.helpandfeedback.chatbot");
    /**
     * Permission layer keys all use info.; some start info.inbox.permlayer. and others
     * info.permlayer., so the inbox segment does not mark the whole group.
     */
    public static final TrackerSection PPP_LAYER_INIT = new TrackerSection("info.inbox.permlayer.init");
    public static final TrackerSection PPP_LAYER_SHOWN = new TrackerSection("info.inbox.permlayer.open");
    public static final TrackerSection PPP_LAYER_CANCELLED = new TrackerSection("info.permlayer.ignored");
    public static final TrackerSection PPP_LAYER_SHOW_RESUMED = new TrackerSection("info.inbox.permlayer.open.oldlayer");
    public static final TrackerSection PPP_LAYER_SHOW_REQUEST = new TrackerSection("info.inbox.permlayer.open.request");
    public static final TrackerSection PPP_LAYER_ERROR_WHEN_SHOW = new TrackerSection("info.inbox.permlayer.open.error");
    public static final TrackerSection PPP_LAYER_CLOSED_BY_USER_CROSS = new TrackerSection("info.permlayer.exit.click");
    public static final TrackerSection PPP_LAYER_CLOSED_BY_USER_BACK_PRESS = new TrackerSection("info.permlayer.exit.back");
    public static final TrackerSection PPP_LAYER_CLOSE_REQUEST = new TrackerSection("info.permlayer.exit.request");
    public static final TrackerSection PPP_LAYER_ERROR_LOADING = new TrackerSection("info.permlayer.error");
    public static final TrackerSection PPP_LAYER_REQUEST_AT = new TrackerSection("info.inbox.permlayer.get.accesstoken");
    public static final TrackerSection PPP_LAYER_REQUEST_TRACO_START = new TrackerSection("info.permlayer.traco.init");
    public static final TrackerSection PPP_LAYER_REQUEST_TRACO_DONE = new TrackerSection("info.permlayer.traco.response");
    public static final TrackerSection PPP_LAYER_SHOW_BLOCKING_PROGRESS = new TrackerSection("info.permlayer.blockscreen");
    /**
     * Three error keys extend info.permlayer.error. with expiredtokenkillwebview, timeout or
     * exception, while PPP_LAYER_ERROR_LOADING is info.permlayer.error itself, so a prefix check
     * on that key's text matches all four.
     */
    public static final TrackerSection PPP_LAYER_MAX_SHOW_TIME_REACHED = new TrackerSection("info.permlayer.error.expiredtokenkillwebview");
    public static final TrackerSection PPP_LAYER_TIME_OUT_REACHED = new TrackerSection("info.permlayer.error.timeout");
    public static final TrackerSection PPP_LAYER_EXCEPTION_ERROR = new TrackerSection("info.permlayer.error.exception");
    public static final TrackerSection PPP_LAYER_CONTAINER_STATE = new TrackerSection("info.permlayer.container.state");
    /**
     * Keys for two checks under info.hostactivity.begin.; ACTIVITY_SCREEN_TIME and
     * APP_MOVED_TO_BACKGROUND below are short keys with no screen segment.
     */
    public static final TrackerSection HOSTACTIVITY_CHECK_FOR_INTERCEPTIONS = new TrackerSection("info.hostactivity.begin.checkforinterceptions");
    public static final TrackerSection HOSTACTIVITY_CHECK_FOR_PPP = new TrackerSection("info.hostactivity.begin.checkforppp");
    public static final TrackerSection ACTIVITY_SCREEN_TIME = new TrackerSection("info.screentime");
    public static final TrackerSection APP_MOVED_TO_BACKGROUND = new TrackerSection("event.background");
    /**
     * Tab selections use event.tabbar.selected. and tab clicks click.tabbar.; the file tab keys
     * say cloud, and only the selected-file section passes a path, android/storage/pi/folderlist,
     * the one path here outside android/mail.
     */
    public static final TrackerSection HOSTACTIVITY_TAB_SELECTED_MAIL = new TrackerSection("event.tabbar.selected.mail");
    public static final TrackerSection HOSTACTIVITY_TAB_SELECTED_FILE = new TrackerSection("event.tabbar.selected.cloud", "android/storage/pi/folderlist");
    public static final TrackerSection HOSTACTIVITY_TAB_SELECTED_NEWS = new TrackerSection("event.tabbar.selected.news");
    public static final TrackerSection HOSTACTIVITY_TAB_CLICK_MAIL = new TrackerSection("click.tabbar.mail");
    public static final TrackerSection HOSTACTIVITY_TAB_CLICK_FILE = new TrackerSection("click.tabbar.cloud");
    public static final TrackerSection HOSTACTIVITY_TAB_CLICK_NEWS = new TrackerSection("click.tabbar.news");
    /**
     * Fixed counterparts of INBOX_AD: each equals INBOX_AD formatted with upsell and then view,
     * click or cancel.
     */
    public static final TrackerSection INBOX_AD_UPSELL_VIEW = new TrackerSection("event.maillist.inboxad.upsell.view");
    public static final TrackerSection INBOX_AD_UPSELL_CLICK = new TrackerSection("event.maillist.inboxad.upsell.click");
    public static final TrackerSection INBOX_AD_UPSELL_CANCEL = new TrackerSection("event.maillist.inboxad.upsell.cancel");
    /**
     * Sits under event.inboxad. without the maillist segment, so INBOX_AD cannot produce this key.
     */
    public static final TrackerSection PROGRAMMATIC_INBOX_AD_NO_FILL= new TrackerSection("event.inboxad.google.nofill");
    /**
     * Four outcomes, view, action, close and cancel, so closing and cancelling the teaser have
     * separate keys.
     */
    public static final TrackerSection BOTTOM_TEASER_UPSELL_VIEW = new TrackerSection("event.maillist.bottomteaser.view");
    public static final TrackerSection BOTTOM_TEASER_UPSELL_ACTION = new TrackerSection("event.maillist.bottomteaser.action");
    public static final TrackerSection BOTTOM_TEASER_UPSELL_CLOSE = new TrackerSection("event.maillist.bottomteaser.close");
    public static final TrackerSection BOTTOM_TEASER_UPSELL_CANCEL = new TrackerSection("event.maillist.bottomteaser.cancel");
    /**
     * Purchase flow keys: the landing page view is pi., user clicks are click.iap.landingpage.,
     * and API results are event.iap.api.; IAP_API_PURCHASE is a click key despite API in its name.
     */
    public static final TrackerSection IAP_LANDINGPAGE_VIEW = new TrackerSection("pi.iap.landingpage.view");
    public static final TrackerSection IAP_LANDINGPAGE_BACK = new TrackerSection("click.iap.landingpage.back");
    public static final TrackerSection IAP_API_SUCCESS = new TrackerSection("event.iap.api.success");
    public static final TrackerSection IAP_API_PURCHASE = new TrackerSection("click.iap.landingpage.purchase");
    public static final TrackerSection IAP_USER_CANCELLED = new TrackerSection("event.iap.api.user_cancelled");
    public static final TrackerSection IAP_API_ERROR = new TrackerSection("event.iap.api.error");
    /**
     * pi.mail.settings. keys name settings pages, separate from the SETTINGS section near the top,
     * whose key is pi.settings.
     */
    public static final TrackerSection SETTINGS_OVERVIEW = new TrackerSection("pi.mail.settings.overview");
    public static final TrackerSection SETTINGS_ABOUT = new TrackerSection("pi.mail.settings.about");
    public static final TrackerSection SETTINGS_ABOUT_CCPA_CLICK = new TrackerSection("click.mail.settings.about.ccpa");
    public static final TrackerSection SETTINGS_ATTACHMENT_PREVIEW_ENABLE = new TrackerSection("event.mail.settings.attachment.preview.enable");
    public static final TrackerSection SETTINGS_ATTACHMENT_PREVIEW_DISABLE = new TrackerSection("event.mail.settings.attachment.preview.disable");
    /**
     * The theme choices map FORCE_NIGHT to darkmode.enabled, FORCE_DAY to darkmode.disabled and
     * FOLLOW_SYSTEM to darkmode.system.
     */
    public static final TrackerSection SETTINGS_THEME_DAY_NIGHT_DIALOG_VIEW = new TrackerSection("pi.mail.settings.darkmode");
    public static final TrackerSection SETTINGS_THEME_DAY_NIGHT_FORCE_NIGHT_SELECTED = new TrackerSection("event.mail.settings.darkmode.enabled");
    public static final TrackerSection SETTINGS_THEME_DAY_NIGHT_FORCE_DAY_SELECTED = new TrackerSection("event.mail.settings.darkmode.disabled");
    public static final TrackerSection SETTINGS_THEME_DAY_NIGHT_FOLLOW_SYSTEM_SELECTED = new TrackerSection("event.mail.settings.darkmode.system");
    /**
     * Removing an account has click, confirm and cancel keys both from the overview
     * (click.mail.settings.account.) and from account settings (click.accountsettings.account.),
     * so the same action gets a different key depending on the screen.
     */
    public static final TrackerSection SETTINGS_OVERVIEW_REMOVE_ACCOUNT = new TrackerSection("click.mail.settings.account.remove");
    public static final TrackerSection SETTINGS_OVERVIEW_REMOVE_ACCOUNT_CONFIRM = new TrackerSection("click.mail.settings.account.remove.confirm");
    public static final TrackerSection SETTINGS_OVERVIEW_REMOVE_ACCOUNT_CANCEL = new TrackerSection("click.mail.settings.account.remove.cancel");
    public static final TrackerSection SETTINGS_OVERVIEW_ADD_ACCOUNT = new TrackerSection("click.mail.settings.account.add");
    public static final TrackerSection ACCOUNT_SETTINGS_REMOVE_ACCOUNT = new TrackerSection("click.accountsettings.account.remove");
    public static final TrackerSection ACCOUNT_SETTINGS_REMOVE_ACCOUNT_CONFIRM = new TrackerSection("click.accountsettings.account.remove.confirm");
    public static final TrackerSection ACCOUNT_SETTINGS_REMOVE_ACCOUNT_CANCEL = new TrackerSection("click.accountsettings.account.remove.cancel");
    public static final TrackerSection ACCOUNT_SETTINGS_DELETE_ACCOUNT = new TrackerSection("click.accountsettings.account.delete");
    /**
     * The capital A in myAccount is part of the key, as are the capitals in the
     * externalHTMLContent keys below, while most other keys are lower case.
     */
    public static final TrackerSection ACCOUNT_SETTINGS_PERMISSION = new TrackerSection("click.accountsettings.myAccount");
    public static final TrackerSection ACCOUNT_SETTINGS_CAL_DAV_ENABLE = new TrackerSection("event.mail.settings.caldav.enable");
    public static final TrackerSection ACCOUNT_SETTINGS_CAL_DAV_DISABLE = new TrackerSection("event.mail.settings.caldav.disable");
    public static final TrackerSection ACCOUNT_SETTINGS_EXTERNAL_CONTENT_NO_AUTOMATIC_LOADING = new TrackerSection("click.mail.settings.externalHTMLContent.noLoad");
    public static final TrackerSection ACCOUNT_SETTINGS_EXTERNAL_CONTENT_AUTOMATIC_LOADING = new TrackerSection("click.mail.settings.externalHTMLContent.load");
    /**
     * POST_AVISE keys split by origin into event.deeplink.postavise., event.settings.postavise.
     * and event.webview.postavise.; the webview has close for closing by event and dismiss for
     * closing by the user.
     */
    public static final TrackerSection POST_AVISE_DEEPLINK_ACCOUNT_NOT_LOGGED_IN = new TrackerSection("event.deeplink.postavise.correct_user_not_logged_in");
    public static final TrackerSection POST_AVISE_DEEPLINK_NO_USER_LOGGED_IN = new TrackerSection("event.deeplink.postavise.no_user_logged_in");
    public static final TrackerSection POST_AVISE_DEEPLINK_POST_ACTIVATION = new TrackerSection("event.deeplink.postavise.activation");
    public static final TrackerSection POST_AVISE_SETTINGS_ENTRY_SHOWN = new TrackerSection("event.settings.postavise.view");
    public static final TrackerSection POST_AVISE_SETTINGS_ENTRY_CLICK = new TrackerSection("event.settings.postavise.click");
    public static final TrackerSection POST_AVISE_WEBPAGE_OPEN = new TrackerSection("event.webview.postavise.open");
    public static final TrackerSection POST_AVISE_WEBPAGE_CLOSE_BY_EVENT = new TrackerSection("event.webview.postavise.close");
    public static final TrackerSection POST_AVISE_WEBPAGE_CLOSE_BY_USER = new TrackerSection("event.webview.postavise.dismiss");
    public static final TrackerSection POST_AVISE_WEBPAGE_ERROR = new TrackerSection("event.webview.postavise.error");
    public static final TrackerSection ACCOUNT_SETTINGS_UPGRADE_VIEW = new TrackerSection("event.mail.accountsettings.mailstorage.upsell.view");
    public static final TrackerSection ACCOUNT_SETTINGS_UPGRADE_CLICK = new TrackerSection("click.mail.accountsettings.mailstorage.upsell");
    /**
     * Flexible in-app update keys, followed by two settings overview keys that add inappupdate to
     * event.mail.settings.overview. and click.mail.settings.overview.
     */
    public static final TrackerSection IN_APP_UPDATE_VIEW_EVENT = new TrackerSection("event.inappupdate.flexible.view");
    public static final TrackerSection IN_APP_UPDATE_POSITIVE_EVENT = new TrackerSection("click.inappupdate.flexible.update");
    public static final TrackerSection IN_APP_UPDATE_DISMISS_EVENT = new TrackerSection("click.inappupdate.flexible.dismiss");
    public static final TrackerSection IN_APP_UPDATE_FAILED = new TrackerSection("event.inappupdate.flexible.failed");
    public static final TrackerSection IN_APP_UPDATE_SETTINGS_OVERVIEW_SHOW = new TrackerSection("event.mail.settings.overview.inappupdate.view");
    public static final TrackerSection IN_APP_UPDATE_SETTINGS_OVERVIEW_CLICK = new TrackerSection("click.mail.settings.overview.inappupdate.update");
    /**
     * The two move-to-folder clicks differ only in list.view versus mail.view at the end.
     */
    public static final TrackerSection MOVE_MAILS_CLICK_ACTION_LIST = new TrackerSection("click.mail.move.targetfolder.list.view");
    public static final TrackerSection MOVE_MAIL_CLICK_ACTION_MAIL_VIEW = new TrackerSection("click.mail.move.targetfolder.mail.view");
    /**
     * Screen lock settings use event.mail.settings.pinlock., with biometric and pin toggles as
     * enabled and disabled plus two .changed keys; unlock outcomes on the lock screen itself are
     * under event.lockscreen.
     */
    public static final TrackerSection SETTINGS_PIN_SETTINGS_SHOWN = new TrackerSection("pi.mail.settings.pinlock");
    public static final TrackerSection SETTINGS_BIOMETRIC_ENABLED_EVENT = new TrackerSection("event.mail.settings.pinlock.biometric.enabled");
    public static final TrackerSection SETTINGS_BIOMETRIC_DISABLED_EVENT = new TrackerSection("event.mail.settings.pinlock.biometric.disabled");
    public static final TrackerSection SETTINGS_SCREENLOCK_SHOW_INTERVAL_CHANGED_EVENT = new TrackerSection("event.mail.settings.pinlock.interval.changed");
    public static final TrackerSection SETTINGS_SCREENLOCK_PIN_CHANGED_EVENT = new TrackerSection("event.mail.settings.pinlock.pin.changed");
    public static final TrackerSection SETTINGS_SCREENLOCK_PIN_ENABLED_EVENT = new TrackerSection("event.mail.settings.pinlock.pin.enabled");
    public static final TrackerSection SETTINGS_SCREENLOCK_PIN_DISABLED_EVENT = new TrackerSection("event.mail.settings.pinlock.pin.disabled");
    public static final TrackerSection SCREENLOCK_LOGOUT_EVENT = new TrackerSection("event.lockscreen.logout");
    public static final TrackerSection SCREENLOCK_PIN_UNLOCKED = new TrackerSection("event.lockscreen.pin.unlocked");
    public static final TrackerSection SCREENLOCK_BIOMETRIC_UNLOCKED = new TrackerSection("event.lockscreen.biometric.unlocked");
    /**
     * info. keys for a failed body download and a failed body persist.
     */
    public static final TrackerSection BODY_DOWNLOAD_FAILED = new TrackerSection("info.body.download.failed");
    public static final TrackerSection BODY_PERSISTING_FAILED = new TrackerSection("info.body.persist.failed");

    /**
     * Cloud auto-upload permission reminder: a view event, ignore and grant clicks, then the
     * system permission outcome as granted, denied or denied_permanent.
     */
    public static final TrackerSection AUTO_UPLOAD_PERMISSIONS_DIALOG_SHOWN = new TrackerSection("event.cloud.autoupload.permission_reminder.view");
    public static final TrackerSection AUTO_UPLOAD_PERMISSIONS_DIALOG_IGNORE_CLICK = new TrackerSection("click.cloud.autoupload.permission_reminder.ignore");
    public static final TrackerSection AUTO_UPLOAD_PERMISSIONS_DIALOG_GRANT_CLICK = new TrackerSection("click.cloud.autoupload.permission_reminder.grant");
    public static final TrackerSection AUTO_UPLOAD_PERMISSIONS_DIALOG_PERMISSION_GRANTED = new TrackerSection("event.cloud.autoupload.system_permission.granted");
    public static final TrackerSection AUTO_UPLOAD_PERMISSIONS_DIALOG_PERMISSION_DENIED = new TrackerSection("event.cloud.autoupload.system_permission.denied");
    public static final TrackerSection AUTO_UPLOAD_PERMISSIONS_DIALOG_PERMISSION_DENIED_PERMANENTLY = new TrackerSection("event.cloud.autoupload.system_permission.denied_permanent");

    /**
     * Snackbar actions after the reminder, show_again and appsettings, under
     * click.cloud.autoupload.permission_snackbar.
     */
    public static final TrackerSection AUTO_UPLOAD_PERMISSIONS_SNACKBAR_PERMISSION_CLICK = new TrackerSection("click.cloud.autoupload.permission_snackbar.show_again");
    public static final TrackerSection AUTO_UPLOAD_PERMISSIONS_SNACKBAR_OPEN_SETTINGS_CLICK = new TrackerSection("click.cloud.autoupload.permission_snackbar.appsettings");

    public static final TrackerSection ESIM_CAPABILITIES = new TrackerSection("event.esim.capabilities");

    /**
     * Its key is click.mail.settings.privacy although the field name ends in PERMISSION.
     */
    public static final TrackerSection PRIVACY_SETTINGS_PERMISSION = new TrackerSection("click.mail.settings.privacy");

}
