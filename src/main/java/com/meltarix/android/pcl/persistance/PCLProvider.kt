/*
 * Picks the message to show and records what the user did with messages, with all storage handled
 * by PCLDatabase. getMessageToDisplay reads regular and then persistent messages for the current
 * time in seconds. It returns the first one that is non-null, passes the optional display-filter
 * check and is active. Close, user-action and shown updates run as commands on an
 * RxCommandExecutor, while tag lookup, delete and save call the database directly.
 */
package com.meltarix.android.pcl.persistance

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.validation.DisplayFilterValidator
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.lib.util.Optional

class PCLProvider(private val database: PCLDatabase) {
    private val rxCommandExecutor: RxCommandExecutor = RxCommandExecutor()

    /**
     * Whole seconds since the epoch, so 12_345_678 ms becomes 12_345; the database queries and
     * shown-at timestamp use this unit.
     */
    private val currentTime: Long get() = System.currentTimeMillis() / 1000

    suspend fun getMessageToDisplay(customValidator: DisplayFilterValidator<*>?): Optional<PCLMessage> {
        val messagesToDisplay = database.getMessagesToDisplay(currentTime)
        val persistentMessages = database.getPersistentMessagesToDisplay(currentTime)
        (messagesToDisplay + persistentMessages).forEach { message ->
            if (message != null && isPclValid(customValidator, message) && message.isActive) {
                return Optional.of(message)
            }
        }
        return Optional.empty()
    }

    private suspend fun isPclValid(
        customValidator: DisplayFilterValidator<*>?,
        messageToDisplay: PCLMessage
    ): Boolean {
        val shouldDisplayMessage: Boolean
        val displayFilter = messageToDisplay.displayFilter
        // An empty filter always passes; a non-empty filter requires customValidator to be
        // non-null, or !! throws NullPointerException.
        shouldDisplayMessage = if (!StringUtils.isEmpty(displayFilter)) {
            customValidator!!.checkValid(
                displayFilter,
                messageToDisplay.displayCounter,
                messageToDisplay.tag
            )
        } else true
        return shouldDisplayMessage
    }

    fun setMessageActionClose(productCommunicationMessage: PCLMessage) {
        rxCommandExecutor.execute {
            database.updateUserAction(
                productCommunicationMessage,
                USER_ACTION_CLOSE
            )
        }
    }

    fun setMessageActionUserAction(productCommunicationMessage: PCLMessage) {
        rxCommandExecutor.execute {
            database.updateUserAction(
                productCommunicationMessage,
                USER_ACTION
            )
        }
    }

    fun setMessageWasShown(productCommunicationMessage: PCLMessage) {
        rxCommandExecutor.execute {
            // The count is incremented before the shown-at time is written, both within the same
            // executed command.
            database.incrementDisplayCount(productCommunicationMessage)
            database.updateShownAt(productCommunicationMessage, currentTime)
        }
    }

    fun getMessagesByTag(tag: String): List<PCLMessage> {
        return database.getMessagesByTag(tag)
    }

    fun deleteMessage(id: String?) {
        database.deleteMessage(id)
    }

    fun saveMessage(message: PCLMessage) {
        database.saveMessage(message)
    }

    companion object {
        /**
         * Stored as the user action for the message by the two setMessageAction methods.
         */
        val USER_ACTION_CLOSE = "close"
        val USER_ACTION = "useraction"
    }

}
