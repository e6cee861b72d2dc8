/*
 * Builds explicit ACTION_SEND intents aimed at one chosen activity and starts them from the given
 * context. Link sharing sends plain text to the picked app's package and class. File export sends
 * a content URI for a storage resource, together with a temporary read grant.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.utils.FileUtils

internal object PickerItemActivityLauncher {

    fun launchActivityForSharingLink(
        context: Context,
        pickerItem: PickerItem.AppItem,
        shareMessage: String
    ) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // Setting the component makes the intent explicit, so the system chooser is skipped
            // and only this package and class receive it.
            component = ComponentName(pickerItem.packageName, pickerItem.className)
            putExtra(Intent.EXTRA_TEXT, shareMessage)
        }
        context.startActivity(intent)
    }

    fun launchActivityForFileExport(
        context: Context,
        componentName: ComponentName,
        resource: Resource,
        accountId: AccountId
    ) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = resource.mimeType
            component = componentName
            val contentUri = FileUtils.buildContentUriForResource(context, accountId, resource)
            // The grant lets the receiving app open the content URI without holding its own
            // permission for it.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra(Intent.EXTRA_STREAM, contentUri)
        }
        context.startActivity(intent)
    }
}
