/*
 * One page of resources plus the total hit count across all pages.
 */
package com.meltarix.portal.android.onlinestorage.search

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

data class PagedResources(val totalItemCount: Int, val resources: List<Resource>)
