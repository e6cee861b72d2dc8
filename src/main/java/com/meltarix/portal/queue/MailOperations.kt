/*
 * Shared OperationType constants for mail queue operations, which the dependency handler compares
 * against MOVE, DELETE and SET_SPAM.
 */
package com.meltarix.portal.queue

import com.meltarix.portal.android.mail.operationqueue.OperationType

object MailOperations {
    val SET_FLAG =  OperationType("SET_FLAG")
    val MOVE =  OperationType("MOVE")
    val EMPTY_FOLDER = OperationType("EMPTY_FOLDER")
    val REFRESH_FOLDER = OperationType("REFRESH_FOLDER")
    val DELETE = OperationType("DELETE")
    val LIST_FOLDERS = OperationType("LIST_FOLDERS")
    val LIST_FOLDERS_AND_REFRESH = OperationType("LIST_FOLDERS_AND_REFRESH")
    val SET_SPAM = OperationType("SET_SPAM")
    val CLEAR_NEW = OperationType("CLEAR_NEW")
}
