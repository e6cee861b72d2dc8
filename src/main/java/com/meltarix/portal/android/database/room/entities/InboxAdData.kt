/*
 * Holds one inbox ad as a value: its display text, links, targeting map, tracking URL lists,
 * expiry and per-account read and delete flags. Only isRead, isDeleted and lastTracked can change
 * in place; other fields change through copy.
 */
package com.meltarix.portal.android.database.room.entities

import com.meltarix.portal.model.MessageType
import java.util.UUID

/**
 * An instance built without a uuid or insertTimeStamp gets a fresh random uuid and the current
 * time, so equals treats two otherwise identical instances as different.
 */
data class InboxAdData(
    val adId: Long = 0,
    val uuid: String = UUID.randomUUID().toString(),
    val position: Int,
    val sender: String,
    val subject: String,
    val preview: String,
    val promotext: String,
    val type: MessageType,
    val contentUrl: String,
    val optoutUrl: String,
    val targeting: Map<String, String>,
    val expiresAt: Long,
    val iconUrl: String,
    val avatarIconUri: String,
    val deleteTrackingUrls: List<String>,
    val displayTrackingUrls: List<String>,
    val clickTrackingUrls: List<String>,
    var isRead: Boolean,
    var isDeleted: Boolean,
    val accountUuid: String,
    var lastTracked: Long = 0,
    val isFallback: Boolean,
    val isHidden: Boolean = false,
    val insertTimeStamp: Long = System.currentTimeMillis(),
    val campaignId: String = "",
    val bannerId: String = "",
    val folderType: String = "inbox",
    val closeButtonDelay: Long,
    val showVisuals: Boolean = false,
    val pgaAspectRatio: Float = 0.0f,
    val parentAdUuid: String = "",
    val ppid: String = "",
)
