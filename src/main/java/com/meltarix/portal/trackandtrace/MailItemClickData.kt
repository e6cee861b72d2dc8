/*
 * Groups mail uuids, a folder id and the clicked mail's id, with value equality.
 */
package com.meltarix.portal.trackandtrace

data class MailItemClickData(val mailUuids: List<String>, val folderId: Long, val clickedItemMailId: Long)
