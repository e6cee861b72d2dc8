/*
 * Maps folders and files to drawable resource ids for their thumbnails. getFolderIconRes asks the
 * selected account's REST client for its aliases to decide whether a system folder gets a special
 * icon. getFileIconRes classifies a file first by MIME type prefix and then by extension patterns,
 * and the first branch that matches wins. Both return a default icon when nothing matches.
 */
package com.meltarix.portal.android.onlinestorage.utils.ui;

import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo;

public class IconHelper {

    private IconHelper() { }

    /**
     * The alias lookup runs on every call, before the null check on sysFolder, so it reaches the
     * application component even for ordinary folders.
     */
    public static int getFolderIconRes(Contract.SystemFolder sysFolder) {
        int iconRes = R.drawable.cloud_ic_thumb_folder_selectable;
        Userinfo.Aliases aliases = ComponentProvider
                .getApplicationComponent()
                .getOnlineStorageAccountManager()
                .getSelectedAccount()
                .getRestFsClient()
                .getAliases();

        // Only TRASH has its own icon, and only when the aliases report that feature as enabled.
        // Any other system folder, a null one, or a disabled trash falls back to the selectable
        // folder icon.
        if (sysFolder != null && aliases.isFeatureEnabled(sysFolder)) {
            if (sysFolder == Contract.SystemFolder.TRASH) {
                return R.drawable.cloud_folder_trash;
            }
        }
        return iconRes;
    }

    @SuppressWarnings("ConstantConditions")
    public static int getFileIconRes(String fileName, String mimeType) {
        int iconRes = R.drawable.cloud_ic_thumb_file;
        if (mimeType != null && mimeType.startsWith("image")) {
            iconRes = R.drawable.cloud_ic_thumb_image;
        } else if (fileName.matches("([^?]+(\\.(?i)(jpg|jpeg|gif|png|nef|arw|dng|psd|heic))$)")) {
            iconRes = R.drawable.cloud_ic_thumb_image;
        } else if (mimeType != null && mimeType.startsWith("video")) {
            iconRes = R.drawable.cloud_ic_thumb_video;
        } else if (fileName.matches("([^?]+(\\.(?i)(mov|3gp|mp4|avi|mpg))$)")) {
            iconRes = R.drawable.cloud_ic_thumb_video;
        } else if (fileName.matches("([^?]+(\\.(?i)(pdf))$)")) {
            iconRes = R.drawable.cloud_ic_thumb_pdf;
        } else if (fileName.matches("([^?]+(\\.(?i)(txt|doc|docx|rtf|dot|dotx|odt|pages))$)")) {
            iconRes = R.drawable.cloud_ic_thumb_text;
        } else if (mimeType != null && mimeType.startsWith("audio")) {
            iconRes = R.drawable.cloud_ic_thumb_music;
        } else if (fileName.matches("([^?]+(\\.(?i)(mp3|m4a|wav|ogg|wma))$)")) {
            iconRes = R.drawable.cloud_ic_thumb_music;
        } else if (fileName.matches("([^?]+(\\.(?i)(zip|rar|gz|tar|7z))$)")) {
            iconRes = R.drawable.cloud_ic_thumb_zip;
        } else if (fileName.matches("([^?]+(\\.(?i)(xls|xlsx|ods|numbers))$)")) {
            iconRes = R.drawable.cloud_ic_thumb_calc;
        } else if (fileName.matches("([^?]+(\\.(?i)(ppt|pptx|odp|key))$)")) {
            iconRes = R.drawable.cloud_ic_thumb_slide;
        } else if (fileName.matches("([^?]+(\\.(?i)(html|htm))$)")) {
            iconRes = R.drawable.cloud_ic_thumb_html;
        } else if (fileName.matches("([^?]+(\\.(?i)(exe|dmg|ipa))$)")) {
            iconRes = R.drawable.cloud_ic_thumb_exe;
        } else if (fileName.matches("([^?]+(\\.(?i)(apk))$)")) {
            iconRes = R.drawable.cloud_ic_thumb_android;
        }
        return iconRes;
    }

}
