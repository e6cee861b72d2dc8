package com.meltarix.portal.event.stream

import android.content.Context
import androidx.annotation.StringRes
import com.meltarix.portal.android.mail.types.AccountTypes
import dagger.Reusable
import de.web.mobile.android.mail.R
import io.reactivex.Flowable
import io.reactivex.processors.ReplayProcessor
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * An [AppMessage] dispatcher enables new subscriptions or publication of messages.
 */
@Reusable
class AppMessageDispatcher(private val context: Context) {

    /**
     * Late subscribers get replays of at most the last 50 messages, each kept for 3 time units, so
     * errors raised before a screen subscribes still reach it.
     */
    private val messageStream: ReplayProcessor<AppMessage> =
            ReplayProcessor.createWithTimeAndSize(3L, TIMEOUT_UNIT, Schedulers.newThread(), 50)

    /**
     * Subscribe for messages published to the stream.
     */
    fun subscribe(
        getCurrentAccountId: () -> Long,
        location: AppMessageLocation,
        vararg categories: AppMessageCategory
    ): Flowable<AppMessage> {
        // Each subscription sees every replayed message; the consumed filter plus the doOnNext
        // below keep one message from being shown twice.
        return messageStream
                .subscribeOn(Schedulers.io())
                .onBackpressureBuffer()
                .filter { !it.consumed }
                // -100 as current account id accepts messages of every account
                .filter { it.isAccountIndependent || it.accountId == getCurrentAccountId() || getCurrentAccountId() == AccountTypes.UNIFIED_ACCOUNT_ID }
                .filter { it.location == location }
                .filter { categories.contains(it.category) }
                .doOnNext { it.consumed = true }
                .doOnError { Timber.e(it, "An error occurred in the app message stream") }
                .onExceptionResumeNext { }
    }

    /**
     * Prepare a message string from templated format and publish it to the stream.
     */
    fun publishTemplatedError(accountId: Long, location: AppMessageLocation, messageTemplate: ErrorAppMessageTemplate) {
        // With zero affected items there is nothing to report, and the plural lookups would
        // produce a meaningless count.
        if (messageTemplate.numberOfAffected == 0) return

        // The same count picks the plural form of the outer template and of each subject and
        // operation part, so all parts agree in number.
        val errorMessage = context.resources.getQuantityString(
                R.plurals.operation_queue_error_template,
                messageTemplate.numberOfAffected,
                context.resources.getQuantityString(messageTemplate.subject, messageTemplate.numberOfAffected),
                context.resources.getQuantityString(messageTemplate.operation, messageTemplate.numberOfAffected),
                context.getString(messageTemplate.errorMessage),
                context.getString(messageTemplate.userAction)
        )
        publish(accountId, location, AppMessageCategory.ERROR, errorMessage)
    }

    /**
     * Publish a message to the stream.
     *
     * @param accountId The account id this message is related to
     * @param location The location the message corresponds to
     * @param category The category that is related to this message
     * @param message The actual message to be published
     * @param isAccountIndependent `true` to set this message as account unrelated
     */
    fun publish(accountId: Long, location: AppMessageLocation, category: AppMessageCategory, message: String, isAccountIndependent: Boolean = false) {
        // Blank messages are rejected early because subscribers would display an empty notice.
        require(message.isNotBlank()) { "The message string can't be an empty string" }
        publishToStream(AppMessage(accountId, location, category, message,false, isAccountIndependent))
    }

    /**
     * Publish a message to the stream.
     *
     * @param accountId The account id this message is related to
     * @param location The location the message corresponds to
     * @param category The category that is related to this message
     * @param messageRes The actual message ID to be published
     * @param isAccountIndependent `true` to set this message as account unrelated
     */
    fun publish(accountId: Long, location: AppMessageLocation, category: AppMessageCategory, @StringRes messageRes: Int, isAccountIndependent: Boolean = false) {
        val message = context.getString(messageRes)
        publishToStream(AppMessage(accountId,location, category, message,  false, isAccountIndependent))
    }

    /**
     * Publish a message to the stream.
     *
     * @param appMessage The actual App message to be published
     */
    private fun publishToStream(appMessage: AppMessage) {
        // Only emission point into the replay buffer; every publish overload ends here.
        messageStream.onNext(appMessage)
    }
}

/** Unit of the time a published message stays replayable for late subscribers. */
private val TIMEOUT_UNIT = TimeUnit.SECONDS
