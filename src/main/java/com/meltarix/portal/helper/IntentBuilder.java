/*
 * Builds the Intent that opens HostActivity on a given account and IMAP folder, with markers for
 * notification and widget launches. The constructor is private, so only the static method can be
 * used.
 */
package com.meltarix.portal.helper;

import android.content.Context;
import android.content.Intent;

import com.meltarix.portal.model.Folder;
import com.meltarix.portal.ui.HostActivity;

public final class IntentBuilder {
    private IntentBuilder() {
    }

    public static Intent createIntentOpenFromIntentOrWidget(final Context context,
                                                            final long accountId,
                                                            final long folderId,
                                                            final boolean fromNotification,
                                                            final boolean fromWidgetClick) {
        Intent intent = new Intent(Intent.ACTION_VIEW, null, context, HostActivity.class);
        // CLEAR_TOP with SINGLE_TOP makes Android reuse a running HostActivity and deliver this
        // intent to it, clearing the activities above it rather than stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("MailListFragment.AccountId", accountId);
        intent.putExtra("MailListFragment.Folder", new Folder.ImapFolder(folderId));
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.putExtra("FROM_NOTIFICATION", fromNotification);
        // The widget marker extra is set only for widget clicks.
        if (fromWidgetClick) {
            intent.putExtra("HostActivity.COMING_FROM_KEY", "HostActivity.COMING_FROM_WIDGET_UNIFIED_FOLDER_CLICK");
        }
        return intent;
    }
}
