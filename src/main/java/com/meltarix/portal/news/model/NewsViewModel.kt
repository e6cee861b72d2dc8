/*
 * Supplies the news screen with an access token, extra request headers and the allowNewWindows
 * flag. The flag is read once from NewsConfigBlock on a background dispatcher when the view model
 * is created. Tokens are fetched on the RxJava IO scheduler and posted to accessTokenLiveData, and
 * a failure posts an empty token. A non-empty token opens a five-minute window in which non-forced
 * requests do nothing. onCleared disposes any requests still pending.
 */
package com.meltarix.portal.news.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.manager.NewsConfigBlock
import com.meltarix.portal.news.DeviceInfoCreator
import com.meltarix.portal.news.webview.NewsHeaderProvider
import com.meltarix.portal.util.TimeProvider

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class NewsViewModel(
    private val newsAccessTokenProvider: NewsAccessTokenProvider,
    private val newsHeaderProvider: NewsHeaderProvider,
    private val newsConfigBlock: NewsConfigBlock,
    private val timeProvider: TimeProvider,
    backgroundDispatcher: CoroutineDispatcher
) : ViewModel() {

    val accessTokenLiveData = MutableLiveData<AccessToken>()

    /**
     * Time in milliseconds after which a non-forced request is allowed again. It starts at 0, so
     * the first non-forced call requests a token.
     */
    private var nextTokenRequest: Long = 0L
    private val compositeDisposable = CompositeDisposable()

    private val _allowNewWindows = MutableLiveData<Boolean>()
    val allowNewWindows: LiveData<Boolean> = _allowNewWindows

    init {
        viewModelScope.launch(backgroundDispatcher) {
            _allowNewWindows.postValue(newsConfigBlock.allowNewWindows())
        }
    }

    private fun shouldRequestNewToken(): Boolean {
        return timeProvider.currentTimeMillis > nextTokenRequest
    }

    /**
     * JvmOverloads adds a no-argument overload for Java callers, and that overload forces a
     * request.
     */
    @JvmOverloads
    fun createAuthorizedRequest(forceRequest: Boolean = true) {
        if (forceRequest || shouldRequestNewToken()) {
            val disposable = Observable.fromCallable { newsAccessTokenProvider.requestAccessToken() }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        accessTokenLiveData.postValue(AccessToken(it))
                        if (it.isNotEmpty()) {
                            // An empty token leaves the window unchanged, so the next call
                            // retries. Example: a token received at 1,000,000 blocks non-forced
                            // requests until after 1,300,000.
                            nextTokenRequest = timeProvider.currentTimeMillis + NEXT_TOKEN_REQUEST_TIMEOUT
                        }
                    },
                    {
                        // Errors are turned into an empty token, so observers always receive a
                        // value and the throttle window is not extended.
                        accessTokenLiveData.postValue(AccessToken(""))
                    }
                )
            compositeDisposable.add(disposable)
        }
    }

    fun provideAdditionalHeaders(deviceInfoCreator: DeviceInfoCreator): Map<String, String> {
        return newsHeaderProvider.provideAdditionHeaders(deviceInfoCreator)
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes subscriptions still in flight, so they do not post to LiveData after
        // the view model is gone.
        compositeDisposable.clear()
    }

    companion object {
        /**
         * 300,000 ms, which is five minutes. It is an Int that is widened when added to the Long
         * time.
         */
        private const val NEXT_TOKEN_REQUEST_TIMEOUT = 5 * 60 * 1000
    }
}
