/*
 * Outcomes of draft load, save and delete; loading has only an error case.
 */
package com.meltarix.portal.android.mail.compose.data

enum class DraftState {
    LOAD_ERROR,
    SAVE_NEW_SUCCESS,
    SAVE_EXISTING_SUCCESS,
    SAVE_ERROR,
    DELETE_SUCCESS,
    DELETE_ERROR
}
