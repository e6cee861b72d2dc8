package com.meltarix.portal.android.mail.mailsync.response

/**
 * Mails are stored under their URI relative to the account, "../../Mail/<id>"; the service answers
 * with URIs of other depths.
 */
object MailUriHelper {

    private const val DOUBLE_BACK_PATH = "../../"
    private const val MAIL_PATH = "Mail/"

    /**
     * Gives the path with exactly two leading "../": "../Mail/a" and "Mail/a" both become
     * "../../Mail/a". A bare id ("a", relative to Mail/ as a mail query answers) stays as it is,
     * since its callers prefix it with "../../Mail/".
     */
    @JvmStatic
    fun ensureDoubleBackPath(path: String): String {
        if (!path.startsWith("../") && !path.startsWith("/") && !path.startsWith(MAIL_PATH)) {
            return path
        }
        var relativePath = path
        while (relativePath.startsWith("../") || relativePath.startsWith("/")) {
            relativePath = relativePath.removePrefix("../").removePrefix("/")
        }
        return DOUBLE_BACK_PATH + relativePath
    }

    /**
     * The mail id of a mail URI, e.g. "abc" of "../../Mail/abc"; a bare id is returned as it is.
     */
    @JvmStatic
    fun parseMailId(mailUri: String): String =
        if (mailUri.contains(MAIL_PATH)) mailUri.substringAfterLast(MAIL_PATH) else mailUri
}

/**
 * [MailUriHelper.ensureDoubleBackPath] for a path held as a receiver.
 */
fun String.ensureDoubleBackPath(): String = MailUriHelper.ensureDoubleBackPath(this)
