package com.meltarix.portal.ui.maillist.view

/**
 * Selection over mails identified by their Long ids.
 */
interface MailSelectorInterface {
    val selectedCount: Int

    val selectedIds: Set<Long>

    fun noneSelected(): Boolean

    fun allSelected(): Boolean

    fun setAllSelected(selected: Boolean)

    fun isSelectionUnread(): Boolean

    fun isSelectionStarred(): Boolean

    fun isEverySelectionInSpam(): Boolean

    fun setSelected(mailId: Long, selected: Boolean)

    fun isSelected(mailId: Long): Boolean

    fun deleteSelected()
}
