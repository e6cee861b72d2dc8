/*
 * Holds an account id and a folder as one record compared by value.
 */
package com.meltarix.portal.ui.hostactivity

import com.meltarix.portal.model.Folder

data class CustomAccountAndFolderAtStart(val accountId: Long, val folder: Folder)
