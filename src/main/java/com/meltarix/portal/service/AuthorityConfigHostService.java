package com.meltarix.portal.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.meltarix.portal.injection.ComponentProvider;

/**
 * Hosts {@link AuthorityConfigServiceStubImpl}: the sync adapter binds it with the action
 * com.meltarix.action.AUTHORITY_CONFIG to learn how an authority of an account is synced.
 */
public final class AuthorityConfigHostService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return ComponentProvider.getApplicationComponent().getAuthorityConfigServiceProxy();
    }
}
