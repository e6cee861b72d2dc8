package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils

/**
 * Result of an operation that holds either a success value of type T or an error of type E, never
 * both.
 */
sealed class Result<T, E> {
    /**
     * Signifies that the operation has run successfully and has a result.
     * @param data the result of the operation
     */
    data class Success<T, E>(val data: T) : Result<T, E>()

    /**
     * Signifies that the operation has failed.
     * @param error the error in case of an erroneous operation
     */
    data class Error<T, E>(val error: E) : Result<T, E>()
}
