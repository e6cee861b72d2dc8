/*
 * Wraps the attachment provider with short-lived token URIs. createAuthorizedUri copies an
 * attachment path under a separate ".tokenaccess" authority and adds a random token query
 * parameter. It records the full URI with an expiry time in a static map shared by every instance.
 * openFile, the asset-file variants and query accept only URIs currently in that map, pruning
 * expired entries on each check. They then rebuild the URI on the base authority without the token
 * and delegate to AttachmentProvider. File access is limited to mode "r", and query also demands a
 * one-segment path.
 */
package com.meltarix.portal.database.providers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import com.meltarix.portal.account.Account;

import java.io.FileNotFoundException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@SuppressLint("Registered")
public class TokenBasedAttachmentProvider extends AttachmentProvider {
    /**
     * One generator shared by every token, so tokens are drawn from the 2^64 values of nextLong.
     */
    private static final SecureRandom random = new SecureRandom();
    /**
     * Time to live for a generated token (uri)
     */
    private static final int TOKEN_EXPIRE_TIME = 15 * 60 * 1000; // 15 minutes
    /**
     * The number of path segments query accepts: a path such as /42 passes, while /uuid/42/RAW is
     * rejected.
     */
    private static final int ATTACHMENT_URI_REST_SIZE = 1;
    /**
     * Keyed by the complete token URI (authority, path and query), so a check needs an exact
     * match; values are elapsedRealtime expiry times. Being static, entries created through one
     * instance are honoured by any other. The concurrent map lets threads add, check and prune at
     * the same time.
     */
    private static final Map<Uri, Long> authorizedUris = new ConcurrentHashMap<>();

    /**
     * Builds the account form /uuid/id/RAW and issues a token URI for that path.
     */
    public Uri createAuthorizedUriForAttachment(Context context, Account account, long attachmentId) {
        final Uri attachmentUri = AttachmentProvider.getAttachmentUri(account, attachmentId);
        return createAuthorizedUri(context, attachmentUri);
    }

    public Uri createAuthorizedUriForLocalAttachment(Context context, Uri attachmentUri) {
        return createAuthorizedUri(context, attachmentUri);
    }

    /**
     * Creates an uri with a token based on the given uri.
     * <p>
     * URI Format: content://${package}.tokenaccess.attachmentprovider/PATH?token=TOKEN
     * @param pathUri           Uri containing the path for the attachment.
     * @return                  An authenticated Uri with a newly generated token.
     */
    public static Uri createAuthorizedUri(Context context, Uri pathUri) {
        final Uri.Builder modifiedUri = getTokenBasedContentUri(context).buildUpon();
        // The token is the decimal text of a random long, so it may begin with a minus sign.
        String token = String.valueOf(random.nextLong());
        //calculate time (in future) when it will be invalid
        long expirationTime = SystemClock.elapsedRealtime() + TOKEN_EXPIRE_TIME;
        // write token to URI
        modifiedUri.path(pathUri.getPath());
        // Only the path of pathUri has been kept, so its authority and any query are dropped, and
        // the token is the sole query parameter.
        modifiedUri.appendQueryParameter("token", token);
        final Uri as = modifiedUri.build();
        // Registered before it is returned, so the URI works as soon as the caller has it.
        // Example: created at elapsed time 1000 ms, it expires at 901000 ms. elapsedRealtime keeps
        // counting through sleep and ignores wall-clock changes.
        authorizedUris.put(as, expirationTime);
        return as;
    }

    private static Uri getTokenBasedContentUri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".tokenaccess.attachmentprovider");
    }

    public static boolean isAuthorized(Uri uri) {
        // Pruning first makes an expired token fail even if no other call has removed it yet.
        disableExpiredUris();
        //check if uri was in list
        return authorizedUris.containsKey(uri);
    }

    //clean-up
    private static void disableExpiredUris() {
        // An entry expires only once its time is strictly less than now, so one expiring exactly
        // now still passes. Expired keys are collected first and removed in a second pass.
        long now = SystemClock.elapsedRealtime();
        final List<Uri> forDeletion = new ArrayList<>();
        for (Map.Entry<Uri, Long> entry : authorizedUris.entrySet()) {
            Uri uri = entry.getKey();
            long expirationTime = entry.getValue();
            // current time is after (more) than expiration time?
            if (expirationTime < now) {
                forDeletion.add(uri);
            }
        }
        for (Uri uri : forDeletion) {
            authorizedUris.remove(uri);
        }
    }

    @Override
    public String getType(Uri uri) {
        //enforce translation because our uri contains the token that must be removed.
        return super.getType(translateUri(uri));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri origUri, String mode) throws FileNotFoundException {
        // The token check comes first, so an unknown URI fails on the token whatever mode is
        // given.
        if (!isAuthorized(origUri)) {
            throw new SecurityException("URI does not contain a valid access token.");
        }
        // equalsIgnoreCase also accepts "R". Modes such as "w" or "rw" throw SecurityException
        // even with a valid token.
        if (!mode.equalsIgnoreCase("r")) {
            throw new SecurityException("Only read access (r) is allowed as mode (Mode: " + mode + ")");
        }
        return super.openFile(translateUri(origUri), mode);
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        // A length of -1 is AssetFileDescriptor.UNKNOWN_LENGTH: the descriptor covers the file
        // from offset 0 to its end.
        ParcelFileDescriptor fd = openFile(uri, mode);
        return fd != null ? new AssetFileDescriptor(fd, 0, -1) : null;
    }

    @Override
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts)
            throws FileNotFoundException {
        // A filter of "*/*" accepts any type, so the file is opened without checking its type.
        if ("*/*".equals(mimeTypeFilter)) {
            return openAssetFile(uri, "r");
        }

        // The type is the stored content type. A missing row gives null and so
        // FileNotFoundException. Both opens pass "r", so openFile's mode check succeeds.
        String baseType = getType(uri);
        if (baseType == null || !compareMimeTypes(baseType, mimeTypeFilter)) {
            throw new FileNotFoundException("Can't open " + uri + " as type " + mimeTypeFilter);
        }
        return openAssetFile(uri, "r");
    }

    /** Translates the authenticated uri to a plain attachment provider uri without the token. */
    private Uri translateUri(Uri authenticatedUri) {
        final Uri.Builder modifiedUri = getContentURI().buildUpon();
        modifiedUri.path(authenticatedUri.getPath());
        return modifiedUri.build();
    }

    @Override
    public Cursor query(Uri origUri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        if (!isAuthorized(origUri)) {
            throw new SecurityException("URI does not contain a valid access token.");
        }

        // The shape check runs only after the token check, so an unauthorised URI fails on the
        // token first.
        if (!isUriSegmentsSizeValid(origUri.getPathSegments())) {
            throw new SecurityException("URI is required to contain database name and attachment id.");
        }
        // The token URI itself is passed on, so the _data column reports the token URI. The
        // selection, arguments and sort order are discarded.
        return super.query(origUri, projection, null, null, null);
    }

    /**
     * Protected, so a subclass can change which path shapes query accepts.
     */
    protected boolean isUriSegmentsSizeValid(List<String> pathSegments) {
        return pathSegments.size() == ATTACHMENT_URI_REST_SIZE;
    }

    private static boolean compareMimeTypes(String concreteType, String desiredType) {
        int typeLength = desiredType.length();
        if (typeLength == 3 && desiredType.equals("*/*")) {
            return true;
        }

        int slash = desiredType.indexOf('/');
        if (slash <= 0) {
            return false;
        }

        if (typeLength == slash + 2 && desiredType.charAt(slash + 1) == '*') {
            return desiredType.regionMatches(0, concreteType, 0, slash + 1);
        }

        if (desiredType.equals(concreteType)) {
            return true;
        }

        return false;
    }
}
