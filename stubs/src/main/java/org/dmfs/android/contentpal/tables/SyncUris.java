// A stand-in for dmfs ContentPal (org.dmfs.android.contentpal), which Maven Central does not serve; written from the
// app's calls. It does the real ContentProvider work.
package org.dmfs.android.contentpal.tables;

import android.accounts.Account;
import android.net.Uri;

/**
 * Adds the sync adapter parameters to a content URI.
 */
public final class SyncUris
{
    private SyncUris()
    {
    }


    public static Uri synced(Uri uri, Account account)
    {
        if (uri.getQueryParameter("caller_is_syncadapter") != null)
        {
            return uri;
        }
        return uri.buildUpon()
                .appendQueryParameter("caller_is_syncadapter", "true")
                .appendQueryParameter("account_name", account.name)
                .appendQueryParameter("account_type", account.type)
                .build();
    }
}
