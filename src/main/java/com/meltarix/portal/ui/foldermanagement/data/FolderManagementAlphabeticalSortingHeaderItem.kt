/*
 * A list header entry for the alphabetical sorting option, built with a fixed id so list diffing
 * treats every instance as the same row.
 */
package com.meltarix.portal.ui.foldermanagement.data

class FolderManagementAlphabeticalSortingHeaderItem() : FolderManagementItem (127652L)
