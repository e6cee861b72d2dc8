/*
 * Tells how a Text is formatted: plain, or Markdown as used for product legal text.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.domain.model

enum class TextType { SIMPLE, MARKDOWN }
