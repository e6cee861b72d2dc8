/*
 * Holds one onboarding screen as read from JSON by Jackson. Description, title and type have no
 * default and may be null. The flags, permission name and position use the declared defaults when
 * the JSON leaves them out.
 */
package com.meltarix.portal.cocosconfig.onboardingconfig

import com.fasterxml.jackson.annotation.JsonProperty

data class OnboardingScreenJson(
    @param:JsonProperty("description")
    val description: String?,
    @param:JsonProperty("title")
    val title: String?,
    @param:JsonProperty("showTestimonials")
    val showTestimonials: Boolean = true,
    @param:JsonProperty("skippable")
    val skippable: Boolean = false,
    @param:JsonProperty("showNewBadge")
    val showNewBadge: Boolean = true,
    @param:JsonProperty("permissionName")
    val permissionName: String? = null,
    @param:JsonProperty("position")
    val position: Int = -1,
    @param:JsonProperty("type")
    val type: String?
)
