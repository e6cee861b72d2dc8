package com.meltarix.portal.android.onlinestorage.utils

import android.content.Context
import androidx.annotation.StringRes
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType

/**
 * The message shown to the user for an error of the storage service; errors without a message of
 * their own get the generic one.
 */
object ErrorMessageHelper {

    @JvmStatic
    @StringRes
    fun getErrorMessage(errorType: ErrorType?): Int = when (errorType) {
        ErrorType.GENERAL_BAD_CREDENTIALS,
        ErrorType.NETWORK_RESPONSE_UNAUTHORIZED -> R.string.alert_title_login_failed
        ErrorType.GENERAL_DUPLICATE_FOLDER,
        ErrorType.GENERAL_FILE_NAME_CONFLICT,
        ErrorType.NETWORK_RESPONSE_CONFLICT -> R.string.cloud_error_name_conflict
        ErrorType.GENERAL_NAME_NOT_VALID -> R.string.cloud_name_not_valid
        ErrorType.GENERAL_FILENAME_TOO_LONG -> R.string.cloud_name_too_long
        ErrorType.GENERAL_NOT_ENOUGH_DISK_SPACE -> R.string.cloud_error_disk_full
        ErrorType.GENERAL_ROAMING_NOT_ALLOWED -> R.string.cloud_dialog_roaming_text
        ErrorType.TRANSFER_STORAGE_ACCESS_DENIED,
        ErrorType.GENERAL_MISSING_PERSISTABLE_URI_PERMISSION -> R.string.cloud_error_storage_permission_denied
        ErrorType.GENERAL_NETWORK_CONNECTION_ERROR,
        ErrorType.GENERAL_TIMEOUT -> R.string.cloud_no_internet_connection
        ErrorType.GENERAL_NETWORK_SERVICE_UNAVAILABLE,
        ErrorType.GENERAL_NETWORK_SERVER_ERROR,
        ErrorType.NETWORK_RESPONSE_BAD_GATEWAY -> R.string.cloud_temp_server_not_accessible
        ErrorType.SHARE_WRONG_PIN -> R.string.cloud_external_share_dialog_wrong_pin
        ErrorType.SHARE_EXPIRED -> R.string.cloud_empty_state_share_expired_title
        ErrorType.SHARE_NOT_FOUND,
        ErrorType.NETWORK_RESPONSE_NOT_FOUND -> R.string.cloud_empty_state_share_not_found_title
        ErrorType.QUOTA_EXCEEDED_CONTENT_SIZE,
        ErrorType.QUOTA_EXCEEDED_RESOURCE_SIZE,
        ErrorType.NETWORK_RESPONSE_INSUFFICIENT_STORAGE -> R.string.cloud_notification_storage_space_running_out_text
        ErrorType.GENERAL_NETWORK_NOT_ALLOWED,
        ErrorType.NETWORK_RESPONSE_FORBIDDEN,
        ErrorType.NETWORK_RESPONSE_BAD_REQUEST,
        ErrorType.NETWORK_RESPONSE_PRECONDITION_FAILED,
        ErrorType.NETWORK_RESPONSE_LOCKED,
        ErrorType.NETWORK_RESPONSE_NOT_IMPLEMENTED,
        ErrorType.NETWORK_RESPONSE_UNKNOWN_ERROR,
        ErrorType.NETWORK_RESPONSE_TOO_MANY_REQUESTS -> R.string.cloud_error_http_generic
        else -> R.string.cloud_unexpected_error
    }

    @JvmStatic
    fun getErrorMessage(context: Context, errorType: ErrorType?): String =
        context.getString(getErrorMessage(errorType))
}
