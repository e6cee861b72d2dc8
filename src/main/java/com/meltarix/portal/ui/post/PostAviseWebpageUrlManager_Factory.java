/*
 * Dagger factory for PostAviseWebpageUrlManager, which receives a TANUrlParser pulled from the
 * provider on each get call.
 */
package com.meltarix.portal.ui.post;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostAviseWebpageUrlManager_Factory implements Factory<PostAviseWebpageUrlManager> {
  private final Provider<TANUrlParser> tanUrlParserProvider;

  public PostAviseWebpageUrlManager_Factory(Provider<TANUrlParser> tanUrlParserProvider) {
    this.tanUrlParserProvider = tanUrlParserProvider;
  }

  @Override
  public PostAviseWebpageUrlManager get() {
    return newInstance(tanUrlParserProvider.get());
  }

  public static PostAviseWebpageUrlManager_Factory create(
      Provider<TANUrlParser> tanUrlParserProvider) {
    return new PostAviseWebpageUrlManager_Factory(tanUrlParserProvider);
  }

  /**
   * newInstance builds the manager with a parser the caller supplies and bypasses the provider
   * entirely.
   */
  public static PostAviseWebpageUrlManager newInstance(TANUrlParser tanUrlParser) {
    return new PostAviseWebpageUrlManager(tanUrlParser);
  }
}
