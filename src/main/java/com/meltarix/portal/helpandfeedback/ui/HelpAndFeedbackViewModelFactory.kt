/*
 * Supplies HelpAndFeedbackViewModel to ViewModelProvider with the repository, feedback builder and
 * preferences it holds, and fixes the background context to Dispatchers.IO. Requests for a class
 * that HelpAndFeedbackViewModel cannot be assigned to fail with IllegalArgumentException.
 */
package com.meltarix.portal.helpandfeedback.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.helpandfeedback.db.FeedbackDataRepository
import com.meltarix.portal.ui.compose.FeedbackBuilder

import kotlinx.coroutines.Dispatchers

class HelpAndFeedbackViewModelFactory(
    private val feedbackDataRepository: FeedbackDataRepository,
    private val feedbackBuilder: FeedbackBuilder,
    private val preferences: Preferences
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel itself, since the built model
        // is of those types too.
        if (!modelClass.isAssignableFrom(HelpAndFeedbackViewModel::class.java))
            throw IllegalArgumentException("Only HelpAndFeedbackViewModel can be created by this factory")

        // After the check above T is a supertype of the created class, so the unchecked cast
        // holds.
        @Suppress("UNCHECKED_CAST")
        return HelpAndFeedbackViewModel(
            repository = feedbackDataRepository,
            mailFeedbackBuilder = feedbackBuilder,
            preferences = preferences,
            backgroundCoroutineDispatcher = Dispatchers.IO
        ) as T
    }
}
