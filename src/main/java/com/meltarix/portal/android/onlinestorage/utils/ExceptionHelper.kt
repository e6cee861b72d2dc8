package com.meltarix.portal.android.onlinestorage.utils

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.fragment.app.FragmentManager

import com.google.common.base.Throwables
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel

import java.io.InterruptedIOException

import timber.log.Timber

class ExceptionHelper(
    private val cloudSnackbar: CloudSnackbar,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val hostApi: HostApi
) {

    /**
     * Handles an exception. Depending on the type a different error message is shown via a snackbar.
     * When nothing should be shown a warn message is written to the console.
     *
     * @param activity Used to display badCredential dialog
     * @param rootView Used for snackbar
     * @param exception The exception to handle
     * @param fragmentManager Fragment manager used to display dialog fragments, this is needed
     * for displaying the badCredentialsDialog
     * @param persisted Boolean indicating if the snackbar should be persistent or not
     */
    @JvmOverloads
    fun handleException(
        activity: Activity,
        rootView: View,
        exception: Throwable?,
        fragmentManager: FragmentManager? = null,
        persisted: Boolean = false
    ) {
        // A null exception does nothing: no snackbar and no log entry.
        exception?.let {
            // The message is computed before the branch is chosen, but only the
            // non-SmartDriveException branch uses it.
            val errorMessage = getErrorMessageFromException(exception)
            val rootCause = Throwables.getRootCause(exception)
            when {
                // An interrupted request, even when wrapped in a SmartDriveException, is only
                // logged and never shown, because the root cause is checked before the exception
                // type.
                rootCause is InterruptedIOException -> Timber.w(exception, "Request interrupted")
                // Any exception that is not a SmartDriveException gets the message for
                // ErrorType.UNKNOWN, from getErrorMessageFromException.
                exception !is SmartDriveException -> {
                    cloudSnackbar.show(
                        SnackbarModel.Builder()
                            .view(rootView)
                            .text(errorMessage)
                            .persistent(persisted)
                            .build()
                    )
                }
                else -> {
                    // This path ignores the persisted flag, because showErrorMsg builds its own
                    // snackbars.
                    showErrorMsg(activity, rootView, exception.type, fragmentManager)
                }
            }
        }
    }

    /**
     * Used to show an error message to the user.
     *
     * @param activity Activity used for the bad credentials handling and the storage info screen
     * @param rootView layout used show a snackbar
     * @param errorCode Error type that should be displayed
     * @param fragmentManager Fragment manager used to show dialog fragments
     * @param accountId Account id used for the bad credentials dialog or to notify the host that
     * the token expired
     */
    @JvmOverloads
    fun showErrorMsg(
        activity: Activity,
        rootView: View,
        errorCode: ErrorType,
        fragmentManager: FragmentManager? = null,
        accountId: AccountId? = onlineStorageAccountManager.selectedAccountId
    ) {
        when (errorCode) {
            ErrorType.GENERAL_BAD_CREDENTIALS -> {
                // Without a fragment manager, bad credentials are dropped silently and neither the
                // dialog nor the host event happens.
                fragmentManager?.apply {
                    showBadCredentialErrorMessage(activity, errorCode, accountId, fragmentManager)
                }
            }
            ErrorType.GENERAL_ROAMING_NOT_ALLOWED ->
                showRoamingNotAllowedErrorMessage(rootView)
            ErrorType.NETWORK_RESPONSE_INSUFFICIENT_STORAGE -> {
                showInsuficentStorageErrorMessage(activity, rootView, errorCode)
            }
            ErrorType.GENERAL_NETWORK_CONNECTION_ERROR ->
                showNetworkConnectionErrorMessage(rootView, errorCode)
            else ->
                cloudSnackbar.show(
                    SnackbarModel.Builder()
                        .view(rootView)
                        .text(ErrorMessageHelper.getErrorMessage(errorCode))
                        .build()
                )
        }
    }

    /**
     * The action opens the Wi-Fi settings so the user can fix the connection.
     */
    private fun showNetworkConnectionErrorMessage(rootView: View, errorCode: ErrorType) {
        cloudSnackbar.show(
            SnackbarModel.Builder()
                .view(rootView)
                .text(ErrorMessageHelper.getErrorMessage(errorCode))
                .intent(NetworkUtils.wifiSettingsIntent)
                .actionLabel(R.string.cloud_settings_title)
                .build()
        )
    }

    /**
     * The action opens the account info screen so the user can see their storage. The snackbar is
     * explicitly non-persistent.
     */
    private fun showInsuficentStorageErrorMessage(activity: Activity, rootView: View, errorCode: ErrorType) {
        val accountIntent = Intent(activity, AccountInfoActivity::class.java)
        cloudSnackbar.show(
            SnackbarModel.Builder()
                .view(rootView)
                .text(ErrorMessageHelper.getErrorMessage(errorCode))
                .intent(accountIntent)
                .actionLabel(R.string.cloud_settings_title)
                .persistent(false)
                .build()
        )
    }

    /**
     * Roaming uses a fixed text instead of the ErrorType lookup and offers the Wi-Fi settings as
     * the way out.
     */
    private fun showRoamingNotAllowedErrorMessage(rootView: View) {
        cloudSnackbar.show(
            SnackbarModel.Builder()
                .view(rootView)
                .text(R.string.cloud_dialog_roaming_text)
                .intent(NetworkUtils.wifiSettingsIntent)
                .actionLabel(R.string.cloud_settings_title)
                .build()
        )
    }

    private fun getErrorMessageFromException(exception: Throwable): Int {
        return if (exception is SmartDriveException) {
            ErrorMessageHelper.getErrorMessage(exception.type)
        } else {
            ErrorMessageHelper.getErrorMessage(ErrorType.UNKNOWN)
        }
    }

    private fun showBadCredentialErrorMessage(
        activity: Activity,
        errorType: ErrorType,
        accountId: AccountId?,
        fragmentManager: FragmentManager
    ) {
        // In an all-in-one host with the cloud tab selected, the host gets the token expiry event
        // and no dialog is shown. The error ordinal is passed as the code, so reordering ErrorType
        // changes what the host receives.
        if (hostApi.isAllInOne && HostHelper.isCloudTabSelected(activity)) {
            // An account id with no matching account sends no event.
            onlineStorageAccountManager.getAccount(accountId)?.apply {
                hostApi.moduleAccountEvents.onTokenExpired(activity, this.toHostAccount(), errorType.ordinal)
            }
        } else {
            // The tag lookup stops a second dialog from stacking when several failing requests
            // report bad credentials. The tag used here and in show() must stay the same.
            if (fragmentManager.findFragmentByTag("BadCredentialsAlertDialog") == null) {
                // A null account id shows no dialog.
                accountId?.apply {
                    val badCredentialsDialog = BadCredentialsDialog.newInstance(this, errorType)
                    badCredentialsDialog.show(fragmentManager, "BadCredentialsAlertDialog")
                }
            }
        }
    }

    fun dismissSnackbar() {
        cloudSnackbar.dismiss()
    }
}
