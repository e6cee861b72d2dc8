package com.meltarix.portal.android.mail.mailsync.operation

import com.meltarix.portal.android.mail.mailsync.data.Folders
import dagger.Reusable
import timber.log.Timber

@Reusable
class SpecialFolderDetector {

    /**
     * Returns a map with all special folders. Those are folders which are
     * usual accessed in every mail client: inbox, trash, sent, spam, etc.
     * they are represented as the unlocalized canonicial name, e.g. "INBOX",
     * mapped to the actual folder name for that folder respectively.
     *
     * @param rootFolders list of root folder
     * @return A map with "Standard folder" names mapped to localized folder names
     */
    fun detectSpecialFolders(rootFolders: List<Folders>?): Map<String, String> {
        // Later folders of the same type overwrite earlier ones, so with duplicates the last
        // folder in the list wins.
        val specialFolders = HashMap<String, String>()

        Timber.v("autoDetectSpecialFolders")

        // A null list yields an empty map rather than an error.
        if (rootFolders != null) {
            val it = rootFolders.iterator()
            while (it.hasNext()) {
                val folder = it.next()
                val (_, _, _, attribute) = folder

                // A failure on one folder is logged and skipped, so the remaining folders are
                // still checked.
                try {
                    val specialFolder = getFolderName(attribute.folderType, attribute.folderName)

                    if (specialFolder != null) {
                        specialFolders[specialFolder.canonicialFolderName] = specialFolder.actualFolderName
                    }
                } catch (e: Exception) {
                    Timber.e(e, "cannot check folder for being a special folder")
                }
            }
        }
        return specialFolders
    }

    /**
     * Matching ignores case, so a type of "inbox" still maps to the key "INBOX". Null or unknown
     * types give null and are left out of the map.
     */
    private fun getFolderName(folderType: String?, folderName: String): FolderName? {
        var specialFolderName: FolderName? = null

        if (folderType != null) {
            if (folderType.equals(FOLDERTYPE_INBOX, ignoreCase = true)) {
                specialFolderName = FolderName(FOLDERTYPE_INBOX, folderName)
            } else if (folderType.equals(FOLDERTYPE_DRAFTS, ignoreCase = true)) {
                specialFolderName = FolderName(FOLDERTYPE_DRAFTS, folderName)
            } else if (folderType.equals(FOLDERTYPE_SENT, ignoreCase = true)) {
                specialFolderName = FolderName(FOLDERTYPE_SENT, folderName)
            } else if (folderType.equals(FOLDERTYPE_TRASH, ignoreCase = true)) {
                specialFolderName = FolderName(FOLDERTYPE_TRASH, folderName)
            } else if (folderType.equals(FOLDERTYPE_SPAM, ignoreCase = true)) {
                specialFolderName = FolderName(FOLDERTYPE_SPAM, folderName)
            } else if (folderType.equals(FOLDERTYPE_OUTBOX, ignoreCase = true)) {
                specialFolderName = FolderName(FOLDERTYPE_OUTBOX, folderName)
            } else if (folderType.equals(FOLDERTYPE_ARCHIV, ignoreCase = true)) {
                specialFolderName = FolderName(FOLDERTYPE_ARCHIV, folderName)
            }
        }

        return specialFolderName
    }

    /**
     * These upper-case values are the keys of the returned map, whatever case the folder type
     * arrived in.
     */
    companion object {
        const val FOLDERTYPE_INBOX = "INBOX"
        const val FOLDERTYPE_DRAFTS = "DRAFTS"
        const val FOLDERTYPE_SENT = "SENT"
        const val FOLDERTYPE_TRASH = "TRASH"
        const val FOLDERTYPE_SPAM = "SPAM"
        const val FOLDERTYPE_OUTBOX = "OUTBOX"
        const val FOLDERTYPE_ARCHIV = "ARCHIV"
    }

    /**
     * Pairs the canonical name of a special folder with its actual folder name.
     *
     * @param canonicialFolderName unlocalized name of the special folder type.
     * @param actualFolderName localized folder name.
     */
    private class FolderName(
        val canonicialFolderName: String,
        val actualFolderName: String
    )

}
