/*
 * Parses the user-info part of a URI into either a decrypted login token or a URL-decoded username
 * and password. The constructor does all of the work and the getters only return what it stored,
 * so any field the chosen branch does not set stays null.
 */
package com.meltarix.portal.model;

import androidx.annotation.Nullable;

import com.meltarix.portal.android.lib.authenticator.EncryptHelper;
import com.meltarix.portal.injection.ComponentProvider;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;

import timber.log.Timber;

public class UserData {

    private String mUsername;
    private String mPassword;
    private String mLoginToken;

    public UserData(URI uri) {
        String userInfo = uri.getUserInfo();
        if (userInfo == null) {
            throw new IllegalArgumentException("No userinfo in URI");
        }

        try {
            // A user-info that starts with the mobiletoken prefix is passed whole to the decrypt
            // helper, and username and password stay null.
            if (userInfo.startsWith("urn:password:mobiletoken:")) {
                mLoginToken = EncryptHelper.getInstance(ComponentProvider.getApplicationComponent().getApplicationContext()).decryptToken(userInfo);
            } else {
                // Examples: "x:alice:secret" gives three parts and uses the last two,
                // "alice:secret" gives two, and "alice" gives one with an empty password;
                // String.split drops trailing empty parts, so "alice:" also gives one part.
                String[] userInfoSplit = userInfo.split(":");

                // All 3 options here are accepted ways to convey username and password.
                if (userInfoSplit.length == 3) {
                    mUsername = URLDecoder.decode(userInfoSplit[1], "UTF-8");
                    mPassword = URLDecoder.decode(userInfoSplit[2], "UTF-8");
                } else if (userInfoSplit.length == 2) {
                    mUsername = URLDecoder.decode(userInfoSplit[0], "UTF-8");
                    mPassword = URLDecoder.decode(userInfoSplit[1], "UTF-8");
                } else if (userInfoSplit.length == 1) {
                    mUsername = URLDecoder.decode(userInfoSplit[0], "UTF-8");
                    mPassword = "";
                } else {
                    // Four or more parts land here, and the exception escapes the catch below,
                    // which only handles UnsupportedEncodingException.
                    throw new RuntimeException("Something went really wrong with UserData");
                }
            }
        } catch (UnsupportedEncodingException e) {
            // We're not interested in handling this
            Timber.e(e, "Couldn't urldecode username or password.");
        }

    }

    @Nullable
    public String getUsername() {
        return mUsername;
    }

    @Nullable
    public String getPassword() {
        return mPassword;
    }

    @Nullable
    public String getLoginToken() {
        return mLoginToken;
    }
}
