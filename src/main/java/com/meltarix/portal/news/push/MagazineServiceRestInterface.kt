package com.meltarix.portal.news.push

/**
 * The magazine service (base URL from the mobile context). The app makes no calls on it: it is
 * registered only so that an access token of the magazine's scope can be handed to the magazine
 * pages.
 */
interface MagazineServiceRestInterface
