/*
 * Chooses how an inbox ad is laid out (text only, one square image, or a row of images) and the
 * pixel size of each image. fromImageList scales every image with known dimensions to the maximum
 * height. It then drops images from the end until the rest fit the maximum width, shrinking them
 * when needed as long as their height stays at or above the minimum. getScaledImages pairs the
 * kept images with their final sizes.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import com.meltarix.portal.android.database.room.entities.InboxAdImage

import kotlin.math.roundToInt

data class PGAOptions(
    val template: Template,
    val images: List<ScaledInboxAdImage>,
) {
    data class ImageSize(
        val widthPx: Int,
        val heightPx: Int,
    )

    data class ScaledInboxAdImage(
        val image: InboxAdImage,
        val size: ImageSize,
    )

    data class DisplaySettings(
        val minHeightPx: Int,
        val maxHeightPx: Int,
        val maxWidthPx: Int,
        val paddingPx: Int,
    )

    enum class Template {
        TextOnly,
        SquareImage,
        MultiImage,
    }

    companion object {
        fun fromImageList(
            images: List<InboxAdImage>,
            settings: DisplaySettings,
        ): PGAOptions {
            // Images lacking a width or height are skipped, so indexes in sizedImages and
            // imageSizes stay aligned.
            val sizedImages = images.filter { it.width != null && it.height != null }
            // Each image keeps its aspect ratio at the maximum height; for example, 300x200 with
            // maxHeightPx 100 becomes 150x100.
            val imageSizes =
                sizedImages
                    .map { image ->
                        val scaledWidth = (image.width!! * (settings.maxHeightPx.toFloat() / image.height!!)).roundToInt()
                        val maxHeight = settings.maxHeightPx
                        ImageSize(scaledWidth, maxHeight)
                    }

            var usedImageCount: Int = imageSizes.size

            // Drop images from the end until the remaining ones fit the available width
            while (true) {
                when {
                    usedImageCount == 0 ->
                        return PGAOptions(
                            template = Template.TextOnly,
                            images = emptyList(),
                        )
                    // With one image left, the square case needs its rounded scaled width to equal
                    // its height exactly; otherwise that single image falls through to the width
                    // checks.
                    usedImageCount == 1 && imageSizes[0].widthPx.toFloat() / imageSizes[0].heightPx == 1.0f ->
                        return PGAOptions(
                            template = Template.SquareImage,
                            images = getScaledImages(sizedImages, imageSizes, 1),
                        )
                    // Fits unscaled when the total width plus one padding gap between each pair
                    // stays within maxWidthPx; for example, widths 150 and 120 with padding 8 need
                    // 278.
                    imageSizes.take(usedImageCount).sumOf { it.widthPx } +
                        (usedImageCount - 1) * settings.paddingPx <=
                        settings.maxWidthPx -> {
                        return PGAOptions(
                            template = Template.MultiImage,
                            images = getScaledImages(sizedImages, imageSizes, usedImageCount),
                        )
                    }
                    else -> {
                        val unscaledTotalImageWidth = imageSizes.take(usedImageCount).sumOf { it.widthPx }
                        // This factor makes the kept images plus their gaps fill maxWidthPx
                        // exactly; for example, maxWidthPx 200, padding 8 and widths 150+120 give
                        // 192/270, about 0.711.
                        val scaleFactorByWidth = (settings.maxWidthPx - (usedImageCount - 1) * settings.paddingPx).toFloat() /
                            unscaledTotalImageWidth

                        // The shrink is accepted only if the scaled height reaches minHeightPx;
                        // with maxHeightPx 100, the factor 0.711 yields 71, so a minHeightPx of 80
                        // drops the last image and retries.
                        if (settings.maxHeightPx *
                            scaleFactorByWidth >=
                            settings.minHeightPx
                        ) {
                            return PGAOptions(
                                template = Template.MultiImage,
                                images = getScaledImages(sizedImages, imageSizes, usedImageCount, scaleFactorByWidth),
                            )
                        }

                        usedImageCount--
                    }
                }
            }
        }

        /**
         * Widths and heights are floored after scaling, so rounding never pushes the row past the
         * width budget.
         */
        private fun getScaledImages(
            images: List<InboxAdImage>,
            imageSizes: List<ImageSize>,
            usedImageCount: Int,
            scaleFactorByWidth: Float = 1.0f,
        ) = images.take(usedImageCount).mapIndexed { index, image ->
            ScaledInboxAdImage(
                image = image,
                size =
                    ImageSize(
                        kotlin.math.floor(imageSizes[index].widthPx * scaleFactorByWidth).toInt(),
                        kotlin.math.floor(imageSizes[index].heightPx * scaleFactorByWidth).toInt(),
                    ),
            )
        }
    }
}
