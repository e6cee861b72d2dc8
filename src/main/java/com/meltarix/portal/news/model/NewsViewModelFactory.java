/*
 * Creates NewsViewModel for the androidx ViewModelProvider. It passes in the token provider,
 * header provider, news config block, time source and background coroutine dispatcher that it
 * holds. A request for any other class is rejected with an IllegalArgumentException.
 */
package com.meltarix.portal.news.model;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.meltarix.portal.manager.NewsConfigBlock;
import com.meltarix.portal.news.webview.NewsHeaderProvider;
import com.meltarix.portal.util.TimeProvider;

import kotlinx.coroutines.CoroutineDispatcher;

public class NewsViewModelFactory implements ViewModelProvider.Factory {

    private final NewsAccessTokenProvider newsAccessTokenProvider;
    private final NewsHeaderProvider newsHeaderProvider;
    private final NewsConfigBlock newsConfigBlock;
    private final TimeProvider timeProvider;
    private final CoroutineDispatcher backgroundDispatcher;

    public NewsViewModelFactory(NewsAccessTokenProvider newsAccessTokenProvider,
                                NewsHeaderProvider newsHeaderProvider,
                                NewsConfigBlock newsConfigBlock,
                                TimeProvider timeProvider,
                                CoroutineDispatcher backgroundDispatcher) {
        this.newsAccessTokenProvider = newsAccessTokenProvider;
        this.newsHeaderProvider = newsHeaderProvider;
        this.newsConfigBlock = newsConfigBlock;
        this.timeProvider = timeProvider;
        this.backgroundDispatcher = backgroundDispatcher;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts a request for a supertype of NewsViewModel, such as
        // ViewModel itself, because a NewsViewModel can be returned as that type.
        if (modelClass.isAssignableFrom(NewsViewModel.class)) {
            // The unchecked cast holds because the check above ensures T is NewsViewModel or one
            // of its supertypes. Each call builds a new view model that shares the same dependency
            // objects.
            return (T) new NewsViewModel(newsAccessTokenProvider, newsHeaderProvider, newsConfigBlock, timeProvider, backgroundDispatcher);
        }
        // Reached for any unrelated ViewModel class, so this factory must only be used for
        // NewsViewModel.
        throw new IllegalArgumentException("Only NewsViewModel can be created by this factory");
    }
}
