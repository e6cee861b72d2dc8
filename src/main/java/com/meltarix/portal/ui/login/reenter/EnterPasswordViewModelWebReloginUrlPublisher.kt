/*
 * Builds a browser relogin URL for a username and publishes it as a custom-tab event for the view
 * to open.
 */
package com.meltarix.portal.ui.login.reenter

import com.meltarix.portal.authentication.login.LoginName
import com.meltarix.portal.util.viewmodel.Event

import kotlinx.coroutines.CoroutineScope

internal class EnterPasswordViewModelWebReloginUrlPublisher(
    private val username: String,
    private val model: EnterPasswordViewModel,
    private val brand: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The login name takes the view model's appBrand, while the URL call gets the separate
        // brand string passed in.
        val name = LoginName.of(username, model.appBrand)
        val webReloginUrl = model.reloginWithCodeGrantUseCase.createWebReloginUrl(name, brand)
        model.launchCustomTabEventLiveData.value = Event(webReloginUrl)
    }
}
