package com.meltarix.portal.android.lib.moduleintegrator.module;

import java.util.Map;

/**
 * A module's in-app purchase configuration: its COCOS configuration and its free products.
 */
public interface IAPConfig {

    <T> T getCocosConfig();

    <K> Map<String, K> getFreeProducts();
}
