package com.meltarix.portal.android.cocos;

import com.meltarix.portal.android.cocos.model.context.CocosContext;

/**
 * Where and what a COCOS lookup asks: the endpoint, the bundle of documents and the request context.
 */
public interface CocosConfiguration {

    String getCocosEndpointUrl();

    String getCocosBundleId();

    CocosContext getCocosContext();
}
