/*
 * Carries an account id and a folder together as one value.
 */
package com.meltarix.portal.ui.maildetails

import com.meltarix.portal.model.Folder

data class MailViewActivityResult(val accountId: Long, val folder: Folder)
