/*
 * Holds the nullable loginWizardAutoBackupVariant string, bound to its JSON key through Jackson's
 * JsonProperty.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos.configuration

import com.fasterxml.jackson.annotation.JsonProperty

internal data class AbTestingConfiguration(@JsonProperty("loginWizardAutoBackupVariant") val loginWizardAutoBackupVariant: String?)
