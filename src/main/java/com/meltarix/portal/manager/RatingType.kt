package com.meltarix.portal.manager

/**
 * How the user is asked to rate the app: with the Play in-app review flow, or with a PCL message.
 */
enum class RatingType {
    IN_APP,
    PCL
}
