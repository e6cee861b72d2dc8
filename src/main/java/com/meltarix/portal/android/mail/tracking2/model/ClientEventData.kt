package com.meltarix.portal.android.mail.tracking2.model

/**
 * All parameters (including mandatory ones) are wrapped as follows
 *
 *
 * - mandatory parameters are wrapped in [ClientEventData]
 *
 * - other parameters are wrapped in [EventData]
 *
 * When adding custom tracking parameters, please respect the following rules:
 *
 * - do not reference Android SDK classes
 *
 * - avoid Kotlin-specific data types (Nullable and primitive data types are OK)
 *
 *
 * @property userHttpRequest mandatory User Software and User Device specification
 * @property clientTimestamp timestamp when the event occurs on client
 * @property softwareName name of the software generating the actual record, e.g. Mail
 * @property softwareVersion version of the software generating the actual record, e.g. "9.12.44 (2036) Play"
 * @property appEnvironment the app environment can be 'release', 'beta' or 'debug'
 * @property brand the brand generating the record, e.g. GMX
 * @property euConsentV2 indicates if the user has given consent or not.
 * @property uaId a unique user identifier for a client
 * @property agofCategory The numeric value is used for tracking the category of the app in the AGOF framework.
 * Mail app corresponds to the category 97.
 */
data class ClientEventData(
    val userHttpRequest: UserHttpRequest,
    val clientTimestamp: Long,
    val softwareName: String,
    val softwareVersion: String,
    val appEnvironment: String,
    val brand: Tracking2Brand,
    val euConsentV2: String?,
    val hashedAccountId: String?,
    val uaId: String,
    val clientInfo: ClientInfoData,
    val clientSideMasterData: ClientSideMasterData,
    var mailMessagesInfoList: List<MailMessageInfo>,
    val agofCategory: String = "97",
) : TrackingDataSource
