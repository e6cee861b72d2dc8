package com.meltarix.portal.helper.versionhistory;

import android.content.Context;

/**
 * Reads the app's version history.
 */
public interface AppVersionHistoryFactory {

    AppVersionHistory appVersionHistoryInfo(Context context);
}
