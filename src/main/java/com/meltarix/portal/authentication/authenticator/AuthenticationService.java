/*
 * Bound Android service that builds an Authenticator from the application context in onCreate and
 * returns that authenticator's binder to each client that binds.
 */
package com.meltarix.portal.authentication.authenticator;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * BoundService that runs in order to get Authenticator to work.
 */
public final class AuthenticationService extends Service {

    private Authenticator mAuthenticator;

    @Override
    public void onCreate() {
        mAuthenticator = new Authenticator(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        mAuthenticator = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mAuthenticator.getIBinder();
    }
}
