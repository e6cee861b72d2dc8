/*
 * Turns a changed content URI into refresh broadcasts for both the standard and the compact widget
 * providers. A single-mail path, or a /mail path whose query is moved, hidden or starred, triggers
 * a list refresh. A path containing /folder/ with the query deleted triggers a complete refresh.
 * Any other URI sends nothing.
 */
package com.meltarix.portal.ui.appwidget;

import android.content.Context;
import android.net.Uri;

import com.meltarix.portal.android.lib.string.StringUtils;

import java.util.regex.Pattern;

public class WidgetRefresher {
    /**
     * matches() needs the whole path to fit, so /mail/42 qualifies but /mail/42/body and /mail do
     * not.
     */
    private static final Pattern MAIL_URI_PATTERN = Pattern.compile("/mail/\\d+");

    public void sendWidgetsRefreshBroadcast (Context context, Uri uri) {
        if(isWidgetListRefreshUri(uri)) {
            context.sendBroadcast(AppWidgetProvider.getListRefreshBroadcastIntent(context));
            context.sendBroadcast(CompactAppWidgetProvider.getListRefreshBroadcastIntent(context));
        } else if(isCompleteWidgetRefreshUri(uri)) {
            context.sendBroadcast(AppWidgetProvider.getCompleteRefreshBroadcastIntent(context));
            context.sendBroadcast(CompactAppWidgetProvider.getCompleteRefreshBroadcastIntent(context));
        }
    }

    boolean isCompleteWidgetRefreshUri(Uri uri) {
        String query = uri.getQuery();
        // The query must equal deleted exactly; /folder/5?deleted matches, while
        // /folder/5?deleted=1 does not.
        return uri.getPath().contains("/folder/") && !StringUtils.isEmpty(query) && query.equals("deleted");
    }

    boolean isWidgetListRefreshUri(Uri uri) {
        return isSingleMailUri(uri) || isMailDeletedOrHiddenUri(uri);
    }

    private static boolean isSingleMailUri(Uri uri) {
        return MAIL_URI_PATTERN.matcher(uri.getPath()).matches();
    }

    private boolean isMailDeletedOrHiddenUri(Uri uri) {
        String query = uri.getQuery();
        boolean toggledReadOrDeleted;
        boolean moved;
        // Only paths ending in /mail with a non-empty query are examined further; for example
        // /mail?starred qualifies, while /mail?read and a bare /mail do not.
        boolean toggledRead = (uri.getPath().endsWith("/mail")) && !StringUtils.isEmpty(query);
        if (toggledRead) {
            moved = query.equals("moved");
            toggledReadOrDeleted = query.equals("hidden");
            toggledRead = query.equals("starred");
        } else {
            moved = false;
            toggledRead = false;
            toggledReadOrDeleted = false;
        }

        return toggledReadOrDeleted || moved || toggledRead;
    }
}
