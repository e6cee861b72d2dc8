package com.meltarix.portal.ui.maildetails.viewitem

/**
 * The offer to import the sender's public PGP key: whether it is shown, whether the key is
 * being loaded, and who sent it.
 */
data class PublicKeyImportWidgetItem(
    val showKeyWidget: Boolean,
    val isKeyLoading: Boolean,
    val keySender: String
)
