package com.meltarix.portal.android.onlinestorage.mediabrowser

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/**
 * Posted (sticky) when a media page becomes the selected one, so only its preview plays.
 */
class PreviewFragmentSelectedEvent(val selectedResource: Resource)
