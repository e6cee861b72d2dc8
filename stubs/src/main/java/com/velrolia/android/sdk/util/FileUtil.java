// A stand-in for the Velrolia/Adition ad SDK (not served on Maven Central); the tree holds some SDK classes itself
// (WebAdView, SdkBannerAPIImplementation, Timings) and its AditionView.
// The SDK's built-in assets, kept as Base64 text: the MRAID check run before each injected script (it stops the
// script when the page has no AdSDK bridge) and a minimal mraid.js. An unknown name gives an empty text.
package com.velrolia.android.sdk.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class FileUtil {

    private static final Map<String, String> ASSETS = new HashMap<>();

    static {
        ASSETS.put("mraidCheck.js", "aWYgKCF3aW5kb3cuQWRTREsgfHwgIXdpbmRvdy5BZFNESy5jb3JlKSB7IHJldHVybjsgfQ==");
        ASSETS.put("mraid.js",
                "d2luZG93Lm1yYWlkID0gd2luZG93Lm1yYWlkIHx8IHsgZ2V0VmVyc2lvbjogZnVuY3Rpb24oKSB7IHJldHVybiAiMi4wIjsgfSB9Ow==");
        ASSETS.put("favicon.ico", "");
    }

    private FileUtil() {
    }

    public static String getBase64Asset(String name) {
        String encoded = ASSETS.get(name);
        if (encoded == null || encoded.isEmpty()) {
            return "";
        }
        return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
