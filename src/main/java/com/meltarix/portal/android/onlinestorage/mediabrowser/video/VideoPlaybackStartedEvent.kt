package com.meltarix.portal.android.onlinestorage.mediabrowser.video

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/**
 * Posted when a video preview starts playing, so other previews (and the cast sender) can stop
 * theirs.
 */
class VideoPlaybackStartedEvent(val resource: Resource)
