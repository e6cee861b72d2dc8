/*
 * Unchecked exception holding just a message, with no cause attached.
 */
package com.meltarix.portal.ui.post.exception

class PostAviseException(message: String) : RuntimeException(message)
