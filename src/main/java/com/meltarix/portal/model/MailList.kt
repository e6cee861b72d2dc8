package com.meltarix.portal.model

import android.os.Parcelable

/**
 * Something the mail list can show: an IMAP or virtual [Folder], a [SearchQuery] or an [Order].
 * Implementations are parcelled so the shown list survives process death.
 */
sealed interface MailList : Parcelable
