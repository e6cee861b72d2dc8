package com.meltarix.davsync.syncservice.setup;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The authority config the sync adapter gets from the authority config service, through a parcel: a DAV config keeps
 * its server, scope and permissions and asks for the OAuth2 sync, a legacy COMS config for the legacy one.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelableAuthorityConfigTest
{
    @Test
    public void davConfigSurvivesTheParcel()
    {
        AuthorityConfig config = roundTrip(new ParcelableAuthorityConfig(new DavAuthorityConfig("com.android.contacts",
                new String[] { "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS" },
                URI.create("http://localhost:8080/dav/"), "dav")));

        assertTrue(config.supportsOAuth2());
        assertTrue(config.syncable());
        assertEquals("com.android.contacts", config.authority());
        assertEquals(URI.create("http://localhost:8080/dav/"), config.uri());
        assertEquals("dav", config.scope());
        assertArrayEquals(new String[] { "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS" }, config.permissions());
    }


    @Test
    public void legacyConfigAsksForTheLegacySync()
    {
        AuthorityConfig config = roundTrip(new ParcelableAuthorityConfig(new LegacyComsAuthorityConfig("com.android.contacts",
                new String[] { "android.permission.READ_CONTACTS" })));

        assertFalse(config.supportsOAuth2());
        assertTrue(config.syncable());
        assertEquals("com.android.contacts", config.authority());
    }


    private static AuthorityConfig roundTrip(ParcelableAuthorityConfig config)
    {
        Parcel parcel = Parcel.obtain();
        try
        {
            config.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return ParcelableAuthorityConfig.CREATOR.createFromParcel(parcel);
        }
        finally
        {
            parcel.recycle();
        }
    }
}
