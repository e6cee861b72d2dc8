/*
 * Defines a closed set of tracking identifiers as static constants. Each constant pairs a dotted
 * key with an optional path-style second key. The constants are handed to host code through the
 * HostTrackerSection interface, which reads them back through getBrainPixelSection and
 * getTropPixelSection. Both constructors are private, so code outside this class cannot create new
 * values and must pick one of the listed constants. Equality and hashing look only at the first
 * key, so two instances with the same first key count as the same section even if their second
 * keys differ.
 */
package com.meltarix.portal.android.onlinestorage.tracking;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection;

/**
 * Works like an enum built from a plain class, so it can implement the host's HostTrackerSection
 * interface and carry an optional second value. No code here reads the keys' prefixes ("event.",
 * "click.", "pi.", "info."). Each key is stored and returned exactly as written, so renaming a key
 * changes what every consumer receives.
 */
public class TrackerSection implements HostTrackerSection {
    /**
     * Second key shared by APP_TO_FOREGROUND, ITEM_SELECT_ALL, the five sorting constants and
     * GALLERY_TOGGLE. It is a compile-time constant String, so the constants below can use it
     * safely even though static fields are initialized in textual order.
     */
    private static final String ANDROID_STORAGE_PI_FOLDERLIST = "android/storage/pi/folderlist";

    /**
     * First key, set once by either constructor. It is what getBrainPixelSection returns, and it
     * is the only input to equals and hashCode. Every constant below passes a non-null literal
     * here.
     */
    private final String pixelValue;
    /**
     * Optional second key. Only the two-argument constructor assigns it, so for most constants it
     * stays null and getTropPixelSection returns null. Callers of that getter must handle the null
     * case.
     */
    private String tropPixelValue;

    /**
     * Uses the two-argument form, so host code gets both the dotted event key and the shared
     * folder-list path.
     */
    public static final TrackerSection APP_TO_FOREGROUND =
            new TrackerSection("event.app.to_foreground", ANDROID_STORAGE_PI_FOLDERLIST);
    public static final TrackerSection APP_LOCK = new TrackerSection("event.lockapp");
    /**
     * Carries its own second key. Its first key ends in ".success", so it is not equal to
     * UPLOAD_NEW_MANUAL_FOLDER on the next line even though the two keys share a prefix.
     */
    public static final TrackerSection CREATE_NEW_FOLDER = new TrackerSection("event.upload.new_manual_folder.success", "android/storage/pi/folder_new");
    public static final TrackerSection UPLOAD_NEW_MANUAL_FOLDER = new TrackerSection("event.upload.new_manual_folder");
    public static final TrackerSection UPLOAD_NEW_MANUAL_DOCUMENT = new TrackerSection("event.upload.new_manual_document");
    /**
     * Its key "event.upload.new_manual_camera" is distinct from the ".proceed",
     * ".permission_denied" and ".abort" keys that follow. equals compares whole strings, so all
     * four constants count as separate sections.
     */
    public static final TrackerSection UPLOAD_MEW_MANUAL_CAMERA = new TrackerSection("event.upload.new_manual_camera");
    public static final TrackerSection UPLOAD_NEW_MANUAL_CAMERA_PROCEED = new TrackerSection("event.upload.new_manual_camera.proceed");
    public static final TrackerSection UPLOAD_NEW_MANUAL_CAMERA_PERMISSION_DENIED = new TrackerSection("event.upload.new_manual_camera.permission_denied");
    public static final TrackerSection UPLOAD_NEW_MANUAL_CAMERA_ABORT = new TrackerSection("event.upload.new_manual_camera.abort");
    public static final TrackerSection SHARE_UPLOAD_NEW_MANUAL_DOCUMENT = new TrackerSection("event.share.upload.new_manual_document");
    /**
     * One of the few constants with its own second key. getTropPixelSection returns
     * "android/storage/pi/upload" for it, instead of null.
     */
    public static final TrackerSection UPLOAD_SUCCESSFUL = new TrackerSection("event.upload.manual.success", "android/storage/pi/upload");
    public static final TrackerSection ITEM_DOWNLOAD = new TrackerSection("event.item.download");
    /**
     * Shares the folder-list second key with the sorting constants. Because equals ignores the
     * second key, that shared path never makes these constants equal to one another.
     */
    public static final TrackerSection ITEM_SELECT_ALL = new TrackerSection("event.item.select_all", ANDROID_STORAGE_PI_FOLDERLIST);
    public static final TrackerSection ITEM_SHARE_FILE = new TrackerSection("event.item.share.file");
    public static final TrackerSection ITEM_SHARE_LINK = new TrackerSection("event.item.share.link");
    public static final TrackerSection ITEM_EXPORT_PREVIEW = new TrackerSection("event.item.share_preview");
    public static final TrackerSection ITEM_COPY = new TrackerSection("event.item.copy");
    public static final TrackerSection ITEM_MOVE = new TrackerSection("event.item.move");
    public static final TrackerSection ITEM_RENAME = new TrackerSection("event.item.rename");
    public static final TrackerSection ITEM_DELETE = new TrackerSection("event.item.delete");
    /**
     * The five sorting constants below all have the same second key and differ only in their first
     * key. Example: SORTING_BY_NAME.equals(SORTING_BY_SIZE) compares "event.sorting.order_by_name"
     * with "event.sorting.order_by_size" and returns false.
     */
    public static final TrackerSection SORTING_BY_NAME = new TrackerSection("event.sorting.order_by_name", ANDROID_STORAGE_PI_FOLDERLIST);
    public static final TrackerSection SORTING_BY_MODIFICATION_DATE =
            new TrackerSection("event.sorting.order_by_modification_date", ANDROID_STORAGE_PI_FOLDERLIST);
    public static final TrackerSection SORTING_BY_SIZE = new TrackerSection("event.sorting.order_by_size", ANDROID_STORAGE_PI_FOLDERLIST);
    public static final TrackerSection SORTING_BY_CREATION_DATE =
            new TrackerSection("event.sorting.order_by_creation_date", ANDROID_STORAGE_PI_FOLDERLIST);
    public static final TrackerSection SORTING_BY_TYPE = new TrackerSection("event.sorting.order_by_type", ANDROID_STORAGE_PI_FOLDERLIST);
    /**
     * Declaration split across two lines. Otherwise it is a plain one-argument constant, so its
     * second key is null.
     */
    public static final TrackerSection
            INITIAL_UPLOAD_PHOTOS = new TrackerSection("event.initialPhotos");
    public static final TrackerSection INITIAL_UPLOAD_VIDEOS = new TrackerSection("event.initialVideos");
    /**
     * One-argument constant. Any value for this section has to be supplied by the caller. The
     * class itself stores only the key.
     */
    public static final TrackerSection INITIAL_UPLOAD_TIME = new TrackerSection("event.initialPhotoUpload.took");
    public static final TrackerSection UPLOAD_IMAGE_AUTO = new TrackerSection("event.upload.auto_image");
    public static final TrackerSection UPLOAD_VIDEO_AUTO = new TrackerSection("event.upload.auto_video");
    public static final TrackerSection
            AUTO_UPLOAD_ENABLED = new TrackerSection("event.autoupload.enabled");
    public static final TrackerSection
            AUTO_UPLOAD_ENABLE = new TrackerSection("event.autoupload.enable");
    /**
     * Keys starting with "click." sit next to "event." keys in the same group. The class treats
     * them the same way, and only the string differs.
     */
    public static final TrackerSection
            AUTO_UPLOAD_DIALOG_CLICK = new TrackerSection("click.cloud.autoupload.cloudicon.enable");
    public static final TrackerSection
            AUTO_UPLOAD_DIALOG_CLICK_ACTIVATE = new TrackerSection("click.cloud.autoupload.dialog.activatenow");
    public static final TrackerSection
            AUTO_UPLOAD_DISABLED = new TrackerSection("event.autoupload.disabled");
    public static final TrackerSection
            AUTO_UPLOAD_MISSING_PERMISSION = new TrackerSection("event.autoupload.missing_permission");
    public static final TrackerSection AUTO_UPLOAD_DISABLED_QUOTA = new TrackerSection("event.autoupload.disabled_quota");
    public static final TrackerSection AUTO_UPLOAD_ADVERTISING_VIEW =
            new TrackerSection("event.autouploadnotification.view");
    public static final TrackerSection AUTO_UPLOAD_ADVERTISING_DISMISS =
            new TrackerSection("event.autouploadnotification.dismiss");
    public static final TrackerSection AUTO_UPLOAD_ADVERTISING_ACTION =
            new TrackerSection("event.autouploadnotification.action");
    /**
     * Another user of the shared folder-list path. GALLERY_LONG_PRESS on the next line has no
     * second key.
     */
    public static final TrackerSection GALLERY_TOGGLE = new TrackerSection("event.gallery.toggle", ANDROID_STORAGE_PI_FOLDERLIST);
    public static final TrackerSection GALLERY_LONG_PRESS = new TrackerSection("event.gallery.longpress");
    public static final TrackerSection SETTINGS_OPEN = new TrackerSection("event.settings.open", "android/storage/pi/settings");
    public static final TrackerSection DRAWER_ROOT_CLICK = new TrackerSection("event.drawer.root");
    /**
     * The drawer constants are mixed: trash and transfers carry second keys, while root,
     * downloads, space-left and upselling leave the second key null.
     */
    public static final TrackerSection DRAWER_TRASH_CLICK = new TrackerSection("event.drawer.trash", "android/storage/pi/trash");
    public static final TrackerSection DRAWER_TRANSFERS_CLICK = new TrackerSection("event.drawer.updownloads", "android/storage/pi/upload_status");
    public static final TrackerSection DRAWER_DOWNLOADS_CLICK = new TrackerSection("event.drawer.downloads");
    public static final TrackerSection DRAWER_SPACE_LEFT_CLICK = new TrackerSection("event.drawer.spaceleft");
    public static final TrackerSection DRAWER_START_UPSELLING = new TrackerSection("event.upselling.cloud.drawer.click");
    public static final TrackerSection INAPP_REVIEW_MIGHT_HAVE_HAPPENED = new TrackerSection("event.inapp.review.maybe");
    /**
     * Pairs the folder-open event with a file-detail path. ACTION_FILE_OPEN two lines down has no
     * second key, so only folder opens yield a non-null getTropPixelSection.
     */
    public static final TrackerSection ACTION_FOLDER_OPEN =
            new TrackerSection("event.file.folder.open", "android/storage/pi/filedetail");
    public static final TrackerSection ACTION_FILE_OPEN = new TrackerSection("event.file.open");
    public static final TrackerSection ACTION_ACCOUNT_ADD = new TrackerSection("event.action.account.add");
    public static final TrackerSection ACTION_ACCOUNT_DELETE = new TrackerSection("event.action.account.delete");
    /**
     * The manual-refresh constant carries its own second key, "android/storage/pi/folderrefresh".
     */
    public static final TrackerSection ACTION_MANUAL_REFRESH =
            new TrackerSection("event.file.manual.refresh", "android/storage/pi/folderrefresh");
    public static final TrackerSection ACTION_META_DATA_OPEN = new TrackerSection("event.action.meta.data.open");
    public static final TrackerSection ACTION_ACCOUNT_SWITCH = new TrackerSection("event.action.account.switch");
    public static final TrackerSection ACTION_STATIC_UPSELLING = new TrackerSection("event.upselling.static");
    public static final TrackerSection EVENT_ACCOUNT_INFORMATION_SHOWING_UPSELL =
            new TrackerSection("event.upselling.cloud.account.information.view");
    /**
     * Key "event.upselling.notification". It differs from UPSELLING_NOTIFICATION further down,
     * whose key ends in ".view", so the two are separate sections under equals.
     */
    public static final TrackerSection ACTION_NOTIFICATION_UPSELLING = new TrackerSection("event.upselling.notification");
    public static final TrackerSection ACTION_NOTIFICATION_SHARE_UPDATE_SHOW =
            new TrackerSection("click.cloud.notification.share.update.show");
    public static final TrackerSection ACTION_NOTIFICATION_SHARE_UPDATE_OPEN =
            new TrackerSection("click.cloud.notification.share.update.open");
    public static final TrackerSection ACTION_NOTIFICATION_PERMISSION_GRANTED =
            new TrackerSection("event.cloud.notification.permission.granted");
    public static final TrackerSection ACTION_NOTIFICATION_PERMISSION_DENIED =
            new TrackerSection("event.cloud.notification.permission.denied");
    /**
     * Key "event.upselling.queue". UPSELLING_QUEUE further down uses "event.upselling.queue.view",
     * so the two constants are not equal or hash-interchangeable.
     */
    public static final TrackerSection ACTION_QUEUE_UPSELLING = new TrackerSection("event.upselling.queue");
    public static final TrackerSection ACTION_INSTALL_REFERRER_LINK = new TrackerSection("event.install.referrer.link");
    public static final TrackerSection ACTION_USER_LOGIN_FROM_REFERRER = new TrackerSection("event.install.referrer.link.login");
    public static final TrackerSection ERROR_JOB_SCHEDULER_FAILED = new TrackerSection("event.error.job_scheduler_failed");
    /**
     * The teaser group has small-view, small-action and small-dismiss keys but only action and
     * dismiss keys for the big variant. PI_PCL_BIG further down is the matching "pi." entry.
     */
    public static final TrackerSection PCL_SMALL_DISPLAYED = new TrackerSection("event.smallteaser.view");
    public static final TrackerSection PCL_SMALL_CONFIG_CLICK = new TrackerSection("event.smallteaser.action");
    public static final TrackerSection PCL_SMALL_CLOSE = new TrackerSection("event.smallteaser.dismiss");
    public static final TrackerSection PCL_BIG_CONFIG_CLICK = new TrackerSection("event.bigteaser.action");
    public static final TrackerSection PCL_BIG_CLOSE = new TrackerSection("event.bigteaser.dismiss");
    /**
     * The share-flow constants below are all one-argument, so each exposes only its dotted key and
     * a null second key.
     */
    public static final TrackerSection SHARE_EDIT_SHARE_CLICKED = new TrackerSection("event.share.properties.start.clicked");
    public static final TrackerSection SHARE_DELETE_CLICKED = new TrackerSection("event.share.delete.start.clicked");
    public static final TrackerSection SHARE_DELETE_CONFIRMATION_CONFIRMED = new TrackerSection("event.share.delete.end");
    public static final TrackerSection SHARE_SAVE = new TrackerSection("event.share.properties.save");
    public static final TrackerSection SHARE_READABLE_SHARE = new TrackerSection("event.share.rights.read.view");
    public static final TrackerSection SHARE_WRITEABLE_SHARE = new TrackerSection("event.share.rights.write.view");
    public static final TrackerSection SHARE_EXPIRATION_SETTINGS_SHOWN = new TrackerSection("event.share.lifetime.view");
    public static final TrackerSection SHARE_EXPIRATION_SETTINGS_CHANGED = new TrackerSection("event.share.lifetime.change");
    public static final TrackerSection SHARE_PIN_CLICKED = new TrackerSection("event.share.pin.start.clicked");
    public static final TrackerSection SHARE_PIN_CHANGED = new TrackerSection("event.share.pin.end");
    public static final TrackerSection SHARE_LINK_CLICKED = new TrackerSection("event.share.link.sharing.clicked");
    public static final TrackerSection CREATE_SHARE_CLICKED = new TrackerSection("event.share.new.start.quick.clicked");
    public static final TrackerSection CHROMECAST_ENABLED = new TrackerSection("event.chromecast.enabled");
    /**
     * From here on several declarations wrap after the "=". That has no effect on the values.
     */
    public static final TrackerSection SEARCH_ACTIVITY_RESULTS_EVENT =
            new TrackerSection("event.cloud.searchresults");
    public static final TrackerSection HELP_AND_FEEDBACK_FAQ_OPEN =
            new TrackerSection("event.cloud.settings.helpandfeedback.faq.open");
    public static final TrackerSection HELP_AND_FEEDBACK_MORE_FAQ_OPEN =
            new TrackerSection("event.cloud.settings.helpandfeedback.furtherfaqs.open");
    public static final TrackerSection HELP_AND_FEEDBACK_USERVOICE_OPEN =
            new TrackerSection("event.cloud.settings.helpandfeedback.uservoice.open");
    public static final TrackerSection HELP_AND_FEEDBACK_CHATBOT_CLICKED =
            new TrackerSection("click.cloud.settings.helpandfeedback.chatbot");
    public static final TrackerSection HELP_AND_FEEDBACK_FEEDBACK_MAIL_OPEN =
            new TrackerSection("event.cloud.settings.helpandfeedback.feedbackmailbody.open");
    /**
     * Key "event.upselling.queue.view". Compare ACTION_QUEUE_UPSELLING, whose key lacks ".view".
     * Whole-string comparison keeps the two apart.
     */
    public static final TrackerSection UPSELLING_QUEUE =
            new TrackerSection("event.upselling.queue.view");
    public static final TrackerSection UPSELLING_NOTIFICATION =
            new TrackerSection("event.upselling.notification.view");
    public static final TrackerSection ONBOARDING_SHOWN = new TrackerSection("event.onboarding.start");
    public static final TrackerSection EVENT_IMPORT_NON_SUPPORTED_FILE = new TrackerSection("event.import.nonsupported.file");
    public static final TrackerSection EVENT_IMPORT_TEXT = new TrackerSection("event.cloud.systemsharinglist.import.text");
    public static final TrackerSection
            SPOTLIGHT_DIALOG_RESPONSE = new TrackerSection("event.cloud.spotlight.response");
    public static final TrackerSection
            SPOTLIGHT_DIALOG_C2A = new TrackerSection("click.cloud.spotlight.dialog.c2a");
    public static final TrackerSection
            TIMELINE_FAST_SCROLL_USED = new TrackerSection("click.cloud.timeline.fastscroll");
    public static final TrackerSection TIMELINE_SCROLL_USED = new TrackerSection("click.cloud.timeline.scroll");
    public static final TrackerSection TIMELINE_SEARCH_HINT_SHOWN = new TrackerSection("event.cloud.search.hint.view");
    public static final TrackerSection TIMELINE_SEARCH_OPENED = new TrackerSection("click.cloud.timeline.search.start");
    public static final TrackerSection TIMELINE_SEARCH_HITS_CLICKED = new TrackerSection("click.cloud.timeline.search.hits");
    public static final TrackerSection TIMELINE_FILTER_START_CLICKED = new TrackerSection("click.cloud.timeline.filter.start");
    public static final TrackerSection TIMELINE_FILTER_END_CLICKED = new TrackerSection("click.cloud.timeline.filter.end");
    public static final TrackerSection TIMELINE_FILTER_FROM_CLICKED = new TrackerSection("click.cloud.timeline.filter.time.from");
    public static final TrackerSection TIMELINE_FILTER_TO_CLICKED = new TrackerSection("click.cloud.timeline.filter.time.to");
    public static final TrackerSection TIMELINE_FILTER_PHOTO_CLICKED = new TrackerSection("click.cloud.timeline.filter.type.photo");
    public static final TrackerSection TIMELINE_FILTER_VIDEO_CLICKED = new TrackerSection("click.cloud.timeline.filter.type.video");
    /**
     * This constant and the next share the second key "android/storage/pi/fotodetail" but have
     * different first keys. Example: equals between them compares
     * "click.gallery.view.open.fromtimeline" with "click.gallery.view.open.fromresources" and
     * returns false, even though getTropPixelSection is the same for both.
     */
    public static final TrackerSection ACTION_GALLERY_VIEW_OPEN_FROM_TIMELINE =
            new TrackerSection("click.gallery.view.open.fromtimeline", "android/storage/pi/fotodetail");
    public static final TrackerSection ACTION_GALLERY_VIEW_OPEN_FROM_RESOURCES =
            new TrackerSection("click.gallery.view.open.fromresources", "android/storage/pi/fotodetail");

    public static final TrackerSection ACTION_NON_BROWSABLE_EXTERNAL_SHARE_FOR_QR_UPLOAD =
            new TrackerSection("event.cloud.nonbrowsable_externalshare.qrupload");

    public static final TrackerSection AUTO_UPLOAD_SURVEY_CLICKED =
            new TrackerSection("click.cloud.settings.autoupload.survey");

    public static final TrackerSection AUTO_UPLOAD_PERMISSION_REVOKED_DIALOG_SHOWN = new TrackerSection("event.cloud.backup_permission_revoked.dialog");

    public static final TrackerSection AUTO_UPLOAD_SETTINGS_TO_TIMELINE_CLICKED =
            new TrackerSection("click.cloud.settings.autoupload.toPhotosAndVideos");

    /**
     * The space inside the parentheses does not change the key. The string passed is exactly
     * "event.cloud.accountsettings.account.delete".
     */
    public static final TrackerSection ACCOUNT_DELETION_CLICKED =
            new TrackerSection( "event.cloud.accountsettings.account.delete");

    /**
     * The documents-provider constants below all use the "event.cloud.documentsprovider." prefix
     * and leave the second key null.
     */
    public static final TrackerSection DOCUMENTS_PROVIDER_SELECT_DOCUMENT =
            new TrackerSection( "event.cloud.documentsprovider.select_document");
    public static final TrackerSection DOCUMENTS_PROVIDER_DOCUMENT_OPEN =
            new TrackerSection( "event.cloud.documentsprovider.document_open");
    public static final TrackerSection DOCUMENTS_PROVIDER_DOCUMENT_OPEN_ERROR =
            new TrackerSection( "event.cloud.documentsprovider.document_open_error");
    public static final TrackerSection DOCUMENTS_PROVIDER_THUMBNAIL_OPEN_ERROR =
            new TrackerSection( "event.cloud.documentsprovider.thumbnail_open_error");

    /**
     * This key starts with "pi." while its neighbours use "click." and "event.". The class stores
     * it unchanged like any other.
     */
    public static final TrackerSection IAP_LANDINGPAGE_VIEW = new TrackerSection("pi.cloud.iap.landingpage.view");
    public static final TrackerSection IAP_LANDINGPAGE_BACK = new TrackerSection("click.cloud.iap.landingpage.back");
    public static final TrackerSection IAP_API_SUCCESS = new TrackerSection("event.cloud.iap.api.success");
    public static final TrackerSection IAP_API_PURCHASE = new TrackerSection("click.cloud.iap.landingpage.purchase");
    public static final TrackerSection IAP_USER_CANCELLED = new TrackerSection("event.cloud.iap.api.user_cancelled");
    public static final TrackerSection IAP_API_ERROR = new TrackerSection("event.cloud.iap.api.error");

    /**
     * The "pi." constants below are all one-argument except PI_APP_STATE_FOREGROUND.
     */
    public static final TrackerSection PI_ABOUT = new TrackerSection("pi.cloud.about");
    public static final TrackerSection PI_ACCOUNT_INFORMATION = new TrackerSection("pi.cloud.account.information");
    /**
     * The only "pi." constant with a second key. Its path lies under "android/storage/event/"
     * rather than "android/storage/pi/" like the other second keys.
     */
    public static final TrackerSection PI_APP_STATE_FOREGROUND = new TrackerSection("pi.agof", "android/storage/event/stateforeground");
    public static final TrackerSection PI_AUTO_UPLOAD_FOLDER_SELECTION = new TrackerSection("pi.cloud.settings.autoupload.sourcelist");
    public static final TrackerSection PI_AUTO_UPLOAD_SETTINGS = new TrackerSection("pi.cloud.settings.autoupload");
    public static final TrackerSection PI_DRAWER_OPEN = new TrackerSection("pi.cloud.slidein.open");
    public static final TrackerSection PI_FILE_LIST = new TrackerSection("pi.cloud.filelist");
    public static final TrackerSection PI_LOGIN = new TrackerSection("pi.cloud.login");
    public static final TrackerSection PI_MEDIA_DETAIL = new TrackerSection("pi.cloud.media.detail");
    public static final TrackerSection PI_MEDIA_PREVIEW_FROM_TIMELINE = new TrackerSection("pi.cloud.media.fromtimeline");
    public static final TrackerSection PI_MEDIA_PREVIEW_FROM_RESOURCES = new TrackerSection("pi.cloud.media.fromresources");
    public static final TrackerSection PI_PCL_BIG = new TrackerSection("pi.cloud.bigteaser");
    public static final TrackerSection PI_PHOTO_TIMELINE = new TrackerSection("pi.cloud.phototimeline");
    public static final TrackerSection PI_SEARCH = new TrackerSection("pi.cloud.search");
    public static final TrackerSection PI_SETTINGS = new TrackerSection("pi.cloud.settings.overview");
    public static final TrackerSection PI_SETTINGS_GENERAL = new TrackerSection("pi.cloud.settings.general");
    public static final TrackerSection PI_SHARE_SHARED_BY_ME = new TrackerSection("pi.cloud.sharelist.sharedbyme");
    public static final TrackerSection PI_SHARE_SHARED_WITH_ME = new TrackerSection("pi.cloud.sharelist.sharedwithme");
    public static final TrackerSection PI_SHARE_SETTINGS = new TrackerSection("pi.cloud.share.properties");
    public static final TrackerSection PI_TARGET_LIST = new TrackerSection("pi.cloud.targetlist");
    public static final TrackerSection PI_TARGET_LIST_SYSTEM = new TrackerSection("pi.cloud.systemsharinglist");
    public static final TrackerSection PI_TRANSFER_DOWNLOAD = new TrackerSection("pi.cloud.transfer.download");
    public static final TrackerSection PI_TRANSFER_UPLOAD = new TrackerSection("pi.cloud.transfer.upload");
    public static final TrackerSection PI_TRASH = new TrackerSection("pi.cloud.trash");
    public static final TrackerSection PI_UNLOCK = new TrackerSection("pi.cloud.unlock");
    public static final TrackerSection PI_SHARE_LINK = new TrackerSection("pi.cloud.share.link");
    public static final TrackerSection PI_SHARE_FILE = new TrackerSection("pi.cloud.share.file");

    public static final TrackerSection PI_HELP_AND_FEEDBACK =
            new TrackerSection("pi.cloud.settings.helpandfeedback");
    public static final TrackerSection PI_EXTERNAL_SHARE =
            new TrackerSection("pi.cloud.externalshare");
    public static final TrackerSection PI_NON_BROWSABLE_EXTERNAL_SHARE =
            new TrackerSection("pi.cloud.nonbrowsable_externalshare");
    public static final TrackerSection PI_SPOTLIGHT_DIALOG =
            new TrackerSection("pi.cloud.spotlight.dialog");
    public static final TrackerSection PI_TIMELINE_SEARCH_RESULTS_VIEW =
            new TrackerSection("pi.cloud.timeline.search.result");
    /**
     * Key begins with "info.". The same one-argument form applies, so the second key is null.
     */
    public static final TrackerSection MEDIA_LOCATION_PERMISSION_DIALOG_DISPLAYED =
            new TrackerSection("info.access_media_location_permission.dialog");

    public static final TrackerSection INFO_IAP_UPSELLING_FAILURE = new TrackerSection("info.cloud.iap.failure");

    /**
     * The file-warning constants below mix "event." and "click." keys. All of them use the
     * one-argument constructor.
     */
    public static final TrackerSection MALWARE_INFECTED_FILE_SHOWN = new TrackerSection("event.cloud.fileguardian.warning.displayed");

    public static final TrackerSection MALWARE_DIALOG_SHOWN = new TrackerSection("event.cloud.fileguardian.warning.dialog.view");
    public static final TrackerSection MALWARE_DIALOG_REMOVE_ACTION_CLICK = new TrackerSection("click.cloud.fileguardian.warning.dialog.remove");
    public static final TrackerSection MALWARE_DIALOG_OPEN_ACTION_CLICK = new TrackerSection("click.cloud.fileguardian.warning.dialog.keep");
    public static final TrackerSection MALWARE_DIALOG_MORE_INFORMATION_URL_CLICK = new TrackerSection("click.cloud.fileguardian.warning.dialog.help");
    public static final TrackerSection MALWARE_SHARE_MORE_INFORMATION_URL_CLICK = new TrackerSection("click.cloud.fileguardian.warning.sharesettings.help");
    /**
     * Listed with the user-action constants but handled the same way: one dotted key and a null
     * second key.
     */
    public static final TrackerSection TECHNICAL_PIXEL_ENCRYPTION_MIGRATION = new TrackerSection("event.encrypthelper.keystore.migration");
    public static final TrackerSection ACTION_ITEM_MORE_OPTIONS_ITEM_CLICKED = new TrackerSection("event.action.file.more.options");
    public static final TrackerSection ACTION_TOOLBAR_MORE_OPTIONS_ITEM_CLICKED = new TrackerSection("event.action.file.toolbar.options");

    /**
     * One-argument form used by most constants. tropPixelValue keeps its default null, which
     * toString renders as 'null' and getTropPixelSection returns as is.
     */
    private TrackerSection(final String pixelSection) {
        this.pixelValue = pixelSection;
    }

    /**
     * Two-argument form. It sets both keys, and the second is what host code reads through
     * getTropPixelSection.
     */
    private TrackerSection(final String pixelSection, final String tropPixelSection) {
        this.pixelValue = pixelSection;
        this.tropPixelValue = tropPixelSection;
    }

    /**
     * Returns false for every instance. No constant here is flagged, and the value cannot vary
     * because no field backs it.
     */
    @Override
    public boolean isVIP() {
        return false;
    }

    @Override
    public String getBrainPixelSection() {
        return pixelValue;
    }

    @Override
    public String getTropPixelSection() {
        return tropPixelValue;
    }

    @Override
    public boolean equals(final Object o) {
        // Identity shortcut. It also ensures an instance with a null first key still equals
        // itself, even though the key comparison below would reject it.
        if (this == o) {
            return true;
        }
        // Compares exact runtime classes rather than using instanceof. An object of any other
        // class, including one that merely implements HostTrackerSection, is never equal.
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        TrackerSection section = (TrackerSection) o;
        // A null first key makes the result false for any non-identical object. Otherwise the keys
        // are compared as strings, reading the other side through its getter, which returns the
        // same field.
        if (pixelValue == null || !pixelValue.equals(section.getBrainPixelSection())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (pixelValue != null) {
            return pixelValue.hashCode();
        } else {
            return 0;
        }
    }

    @Override
    public String toString() {
        return "{'" + pixelValue + "', '" + tropPixelValue + "'}";
    }
}
