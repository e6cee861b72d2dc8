/*
 * Hosts SmartDriveDialogFragment in one of two modes taken from the launching intent. In select
 * mode, the chosen cloud file's key, name, thumbnail URL and size go back as RESULT_OK extras. In
 * insert mode, a local file given by URI is uploaded into the container the user picks.
 * Credentials are built from intent extras before the fragment is created, and the fragment
 * reports back through fileSelected or containerSelected. The upload runs as a cached Single, and
 * that Single is passed across configuration changes so the recreated activity resubscribes and
 * reports the outcome.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

import com.meltarix.portal.android.onlinestorage.module.cloudcore.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.Injection
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SlimRestFSClientImpl
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SmartDriveCredentials
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SmartDriveProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.toSlimErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class SmartDriveActivity : AppCompatActivity(), SmartDriveDialogFragment.FileSelectActivityInterface {
    /**
     * Zero until onCreate reads KEY_MODE. A value other than MODE_SELECT or MODE_INSERT makes the
     * first creation throw.
     */
    private var mode: Int = 0
    private lateinit var credentials: SmartDriveCredentials
    private val smartDriveProvider: SmartDriveProvider = Injection.smartDriveProvider

    /**
     * Set only in MODE_INSERT. containerSelected reads it, so calling that method in select mode
     * would hit an uninitialized lateinit property.
     */
    private lateinit var uploadedFile: UploadedInternalFile

    /**
     * Null until an upload starts. It is kept so a recreated instance can be handed the same
     * Single.
     */
    private var upload: Single<Unit>? = null
    private var uploadDisposable: Disposable? = null

    companion object {
        // Call parameters
        const val KEY_MODE = "key_mode"
        const val KEY_ANDROID_ACCOUNT = "key_android_account"
        const val KEY_ACCOUNT_ID = "key_account_id"
        const val KEY_CONTEXT_ENDPOINT = "key_context_endpoint"
        const val KEY_UPLOADED_FILE_URI = "key_uploaded_file_uri"
        const val KEY_UPLOADED_FILE_NAME = "key_uploaded_file_name"
        const val KEY_UPLOADED_FILE_ID = "key_uploaded_file_id"

        const val MODE_SELECT = 666
        const val MODE_INSERT = 777

        // Result parameters
        const val KEY_RESULT_NAME = "key_result_name"
        const val KEY_RESULT_RESOURCE_KEY = "key_result_resource_key"
        const val KEY_RESULT_THUMBNAIL_URL = "key_result_thumbnail_url"
        const val KEY_RESULT_FILE_SIZE = "key_result_file_size"
        const val KEY_RESULT_ERROR = "key_result_error"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.cloud_fragment_container)
        handleBackPress()

        mode = intent.getIntExtra(KEY_MODE, 0)

        // All three extras are required: a missing one throws from !!, and the cast fails if the
        // parcelable is not an Account.
        credentials = SmartDriveCredentials(
            intent.getStringExtra(KEY_ACCOUNT_ID)!!,
            intent.getParcelableExtra<Parcelable>(KEY_ANDROID_ACCOUNT)!! as Account,
            intent.getStringExtra(KEY_CONTEXT_ENDPOINT)!!
        )

        if (MODE_INSERT == mode) {
            // The name is required, while a missing id falls back to -1.
            uploadedFile = UploadedInternalFile(
                intent.getStringExtra(KEY_UPLOADED_FILE_NAME)!!,
                intent.getLongExtra(KEY_UPLOADED_FILE_ID, -1)
            )
        }

        // After recreation, the fragment manager restores the fragment itself. Adding it only when
        // there is no saved state avoids a second copy under the same tag.
        if (savedInstanceState == null) {
            val fileSelectInsertFragment = when (mode) {
                MODE_SELECT -> SmartDriveDialogFragment.newSelectInstance(credentials)
                MODE_INSERT -> SmartDriveDialogFragment.newInsertInstance(
                    credentials,
                    uploadedFile
                )
                else -> throw IllegalArgumentException("This mode is not supported: $mode")
            }
            // handleBackPress looks the fragment up by this same tag.
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.root,
                    fileSelectInsertFragment,
                    "FileInsertOrSelectFragment"
                )
                .commit()
        }

        // An upload started before a configuration change goes on; this instance returns its result.
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        (lastCustomNonConfigurationInstance as Single<Unit>?)?.let { subscribeToUpload(it) }
    }

    /**
     * Returns the pending upload, or null when none has started. onCreate reads it back through
     * lastCustomNonConfigurationInstance.
     */
    @Deprecated("Deprecated in Java")
    override fun onRetainCustomNonConfigurationInstance(): Any? = upload

    override fun onDestroy() {
        // Only this instance's subscription ends; the upload itself goes on.
        uploadDisposable?.dispose()
        uploadDisposable = null
        super.onDestroy()
    }

    private fun handleBackPress() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(
            true // default to enabled
        ) {
            override fun handleOnBackPressed() {
                val fileSelectInsertFragment = supportFragmentManager
                    .findFragmentByTag("FileInsertOrSelectFragment") as SmartDriveDialogFragment

                // When goLevelUp reports no level to climb, the activity finishes without setting
                // a result, so the caller receives RESULT_CANCELED.
                val isLevelUp =
                    fileSelectInsertFragment.goLevelUp()
                if (!isLevelUp) {
                    finish()
                }
            }
        })
    }

    // This method is called back from the Fragment
    override fun fileSelected(
        resourceKey: String,
        name: String,
        thumbnailUrl: String?,
        fileSize: Long
    ) {
        passSelectSuccessResult(resourceKey, name, thumbnailUrl, fileSize)
    }

    private fun passSelectSuccessResult(
        resourceKey: String,
        name: String,
        thumbnailUrl: String?,
        fileSize: Long
    ) {
        // thumbnailUrl may be null, and then the extra is stored as null.
        val resultIntent = Intent()
        resultIntent.putExtra(KEY_RESULT_RESOURCE_KEY, resourceKey)
        resultIntent.putExtra(KEY_RESULT_NAME, name)
        resultIntent.putExtra(KEY_RESULT_THUMBNAIL_URL, thumbnailUrl)
        resultIntent.putExtra(KEY_RESULT_FILE_SIZE, fileSize)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    // This method is called back from the Fragment
    override fun containerSelected(
        resourceKey: String,
        uploadedFileId: Long
    ) {
        // The upload URI extra is read only here, so insert mode must supply it or this throws.
        val uploadUri = intent.getStringExtra(KEY_UPLOADED_FILE_URI)!!
        transferToCloudByUri(credentials, uploadUri, resourceKey, uploadedFile.name)
    }

    private fun transferToCloudByUri(
        credentials: SmartDriveCredentials,
        uploadUri: String,
        resourceContainerId: String,
        fileName: String
    ) {
        // The communicator is fetched on the calling thread. Creating the client and uploading
        // both wait inside the callable until the Single is subscribed.
        val smartDriveCommunicator: SmartDriveCommunicator =
            smartDriveProvider.getSmartDriveCommunicator(applicationContext, credentials)
        // Work runs on the IO scheduler, and results arrive on the main thread, where setResult
        // and finish are called. cache() runs the upload once and replays its outcome to any later
        // subscriber, such as the instance created after a rotation.
        val uploadSingle = Single.fromCallable {
            val uri = Uri.parse(uploadUri)
            val slimClient = SlimRestFSClientImpl(smartDriveCommunicator)
            slimClient.performUploadByUri(
                resourceContainerId,
                uri,
                fileName
            )
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .cache()
        subscribeToUpload(uploadSingle)
    }

    private fun subscribeToUpload(uploadSingle: Single<Unit>) {
        // The Single is stored before subscribing, so it is retained even if recreation happens
        // before the upload completes.
        upload = uploadSingle
        // Both outcomes finish the activity. Leaving the screen does not cancel the upload, as
        // cache() keeps it running when this subscription is disposed.
        uploadDisposable = uploadSingle.subscribe(
            { passInsertSuccessResult() },
            { throwable -> passInsertErrorResult(throwable) }
        )
    }

    private fun passInsertSuccessResult() {
        // Success carries no extras; the caller only learns that the upload finished.
        setResult(Activity.RESULT_OK, null)
        finish()
    }

    private fun passInsertErrorResult(throwable: Throwable) {
        Timber.e(throwable, "Error when uploading to cloud by uri")

        val errorIntent = Intent()
        // The throwable is reduced to an integer error code. RESULT_FIRST_USER keeps this case
        // apart from both RESULT_OK and a cancel.
        errorIntent.putExtra(KEY_RESULT_ERROR, throwable.toSlimErrorType().intValue)
        setResult(Activity.RESULT_FIRST_USER, errorIntent)
        finish()
    }
}
