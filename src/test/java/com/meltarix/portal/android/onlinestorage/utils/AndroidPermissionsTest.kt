package com.meltarix.portal.android.onlinestorage.utils

import android.Manifest
import android.app.Activity
import com.meltarix.portal.android.mail.compose.util.ComposeAndroidPermissions
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AndroidPermissionsTest {

    /**
     * The user denied the photos permission once (the system then wants its rationale shown) and was never asked for
     * the location in photos; of the two read permissions one wants a rationale, so the rationale is shown.
     */
    @Test
    fun aRationaleWantedForOneOfThePermissionsIsShown() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true)

        assertTrue(AndroidPermissions.shouldShowRequestPermissionRationaleForAny(activity,
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_MEDIA_LOCATION)))
    }

    /** The same rule in compose: the user denied reading the contacts once; of the two contacts permissions one wants its rationale. */
    @Test
    fun composeShowsTheRationaleWantedForOneOfTheContactsPermissions() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true)

        assertTrue(ComposeAndroidPermissions.shouldShowRequestPermissionRationaleForAny(activity, ComposeAndroidPermissions.contactsPermissions))
    }
}
