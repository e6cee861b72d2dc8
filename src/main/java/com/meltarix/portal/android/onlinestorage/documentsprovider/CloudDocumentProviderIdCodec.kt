package com.meltarix.portal.android.onlinestorage.documentsprovider

/**
 * DocumentsProvider codec for ids.
 */
object CloudDocumentProviderIdCodec {
    private const val SEPARATOR = ":"

    /**
     * Joins the account id, resource id and mime type into one document id.
     */
    fun createDocumentId(accountId: String, resourceId: String, mimeType: String) =
        accountId + SEPARATOR + resourceId + SEPARATOR + mimeType

    /**
     * Index 1 is only correct while the account id contains no separator; an id with fewer than
     * two separators throws IndexOutOfBoundsException.
     */
    fun extractResourceId(documentId: String) = documentId.split(SEPARATOR)[1]

    fun extractAccountId(documentId: String) = documentId.split(SEPARATOR)[0]

    /**
     * For "a:r:text/plain" this returns "text/plain".
     */
    fun extractMimeType(documentId: String) = documentId.split(SEPARATOR)[2]
}
