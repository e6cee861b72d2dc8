/*
 * Talks to an external content provider through ContentResolver queries whose inputs travel as URI
 * query parameters. It can delete an account's cloud database or fetch a remote resource's
 * download and thumbnail URLs. The class is abstract with a private constructor, so only its
 * static methods are used. requestMetaInfo turns an error column or a missing result into a
 * SmartDriveAttachmentException, and the deprecated download-URI method reuses it, keeping only
 * the download URL.
 */
package com.meltarix.portal.cloud;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.core.exception.MessagingException;
import com.meltarix.portal.core.restmail.SmartDriveAttachmentException;

public abstract class SmartDriveContentProviderHelper {

    private static final String SMART_DRIVE_CONTENT_PROVIDER_URI_DELETE_DB_ACTION
            = "content://de.web.mobile.android.mail.SmartDriveContentProvider/delete_db";

    private static final String SMART_DRIVE_CONTENT_PROVIDER_URI_GET_METAINFO_ACTION
            = "content://de.web.mobile.android.mail.SmartDriveContentProvider/metainfo";

    private static final String KEY_RESULT_DOWNLOAD_URL = "key_result_download_url";

    private static final String KEY_RESULT_THUMBNAIL_URL = "key_result_thumbnail_url";

    private static final String KEY_RESULT_ERROR = "key_result_error";

    private SmartDriveContentProviderHelper() {
    }

    /**
     * Returns true whenever the provider hands back a cursor at all, whatever rows it holds; a
     * null cursor gives false. The cursor is closed right away because only its presence matters.
     */
    public static boolean deleteCloudDbForAccountId(ContentResolver contentResolver, final String accountUuid) {
        boolean deleted = false;
        final Uri generatedUri = appendAccountUuidToUri(Uri.parse(SMART_DRIVE_CONTENT_PROVIDER_URI_DELETE_DB_ACTION), accountUuid);
        Cursor c = contentResolver.query(generatedUri, null, null, null, null);
        if (c != null) {
            c.close();
            deleted = true;
        } else {
            if (c != null) {
                c.close();
            }
        }

        return deleted;
    }

    /**
     * appendQueryParameter encodes the value, giving a URI such as
     * ".../delete_db?key_account_id=<uuid>".
     */
    private static Uri appendAccountUuidToUri(Uri uri, String accountUuid) {
        final Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("key_account_id", accountUuid);
        return builder.build();
    }

    @NonNull
    public static SmartDriveResourceMetaInfo requestMetaInfo(ContentResolver contentResolver, final Account account, String remoteResourcePath) throws SmartDriveAttachmentException {

        final Uri smartDriveContentProviderMetaInfoUri = appendParametersToUri(
                Uri.parse(SMART_DRIVE_CONTENT_PROVIDER_URI_GET_METAINFO_ACTION),
                new SmartDriveCredentials(account.getUuid(), account.getAndroidAccount(), account.getMobileContextEndpoint()),
                remoteResourcePath);

        // Try-with-resources closes the cursor on return and on every throw, and skips closing
        // when query returns null.
        try (Cursor c = contentResolver.query(smartDriveContentProviderMetaInfoUri, null, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                // Only the first row is read. getColumnIndexOrThrow raises
                // IllegalArgumentException if the provider omits any of the three columns.
                String result = c.getString(c.getColumnIndexOrThrow(KEY_RESULT_DOWNLOAD_URL));
                String thumbnail = c.getString(c.getColumnIndexOrThrow(KEY_RESULT_THUMBNAIL_URL));
                // A non-null error column wins even when URLs are present: its integer is mapped
                // through SlimErrorType.fromInt and thrown.
                if (!c.isNull(c.getColumnIndexOrThrow(KEY_RESULT_ERROR))) {
                    int errorCode = c.getInt(c.getColumnIndexOrThrow(KEY_RESULT_ERROR));
                    SlimErrorType slimErrorType = SlimErrorType.fromInt(errorCode);
                    throw new SmartDriveAttachmentException(slimErrorType);
                }

                return new SmartDriveResourceMetaInfo(result, thumbnail);
            }
        }
        // Reached for a null cursor or one with no rows, after the cursor has been closed.
        throw new SmartDriveAttachmentException(SlimErrorType.UNKNOWN);
    }

    @Deprecated
    public static String requestNewDownloadUriFromContentProvider(ContentResolver contentResolver, final Account account, String remoteResourcePath) throws MessagingException {
        SmartDriveResourceMetaInfo smartDriveResourceMetaInfo = requestMetaInfo(contentResolver, account, remoteResourcePath);
        return smartDriveResourceMetaInfo.getDownloadUrl();
    }

    /**
     * Sends five parameters: account UUID, Android account name and type, context endpoint, and
     * the remote resource path as key_resource_id.
     */
    private static Uri appendParametersToUri(Uri uri, SmartDriveCredentials credentials, String remoteResourcePath) {
        final Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("key_account_id", credentials.getAccountUuid());
        builder.appendQueryParameter("key_android_account_name", credentials.getAccount().name);
        builder.appendQueryParameter("key_android_account_type", credentials.getAccount().type);
        builder.appendQueryParameter("key_context_endpoint", credentials.getContextEndpoint());
        builder.appendQueryParameter("key_resource_id", remoteResourcePath);
        return builder.build();
    }
}
