package com.meltarix.portal.android.onlinestorage.push

/**
 * Data that will be displayed as user-info in the notification.
 *
 * @param accountId     id of the account
 * @param resourceId    id of the resource
 * @param resourceName  name of the resource
 * @param changedChildren [WritableShareChangedChild]ren containing notifiable changes that
 * are new children of the [resource][resourceId] belonging to [account][accountId]
 */
data class WritableShareChangeInfo @JvmOverloads constructor(
    val accountId: String,
    val resourceId: String,
    val resourceName: String,
    val changedChildren: Collection<WritableShareChangedChild>
) {

    /**
     * @return number of files that were added.
     */
    fun changedFilesCount(): Int = changedChildren.size
}
