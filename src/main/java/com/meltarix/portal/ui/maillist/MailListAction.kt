/*
 * Bulk mail-list actions; MailListActionProvider filters them per folder and account.
 */
package com.meltarix.portal.ui.maillist

enum class MailListAction { FORWARD, REPLY, STAR, SPAM, SELECT_ALL, DELETE, READ, MOVE }
