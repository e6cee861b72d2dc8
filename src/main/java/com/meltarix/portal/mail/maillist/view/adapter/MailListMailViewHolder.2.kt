package com.meltarix.portal.mail.maillist.view.adapter

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.LooksTextButton
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.ui.MailListItemActions

@Preview
@Composable
fun DiscountOfferPreview() {
    // Passing null for the actions keeps the preview free of click handling while the copy still
    // works.
    DiscountOffer(MailListGenerator.getRandomMailListItemWithDiscountOffer(), null)
}

@Composable
fun DiscountOffer(mailListItem: MailListMailItem, mailListItemActions: MailListItemActions?) {
    // first() throws on an empty list, so callers must only show this for items with at least one
    // discount offer.
    val discountOffer = mailListItem.discountOffers.first()
    // Nothing at all is drawn when the code is empty or the offer has expired, so no card takes up
    // space in the row.
    if (discountOffer.discountCode.isNotEmpty() && !discountOffer.isExpired) {
        val clipboardManager = LocalClipboardManager.current
        val context = LocalContext.current
        Card(
            shape = LooksTheme.shapes.medium,
            border = BorderStroke(1.dp, colorResource(R.color.icon_color_medium)),
            backgroundColor = Color.Transparent,
            elevation = 0.dp,
        ) {
            Row(
                modifier = Modifier
                    .padding(8.dp, 0.dp, 8.dp, 0.dp)
                    .height(32.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (discountOffer.description.isNotEmpty()) {
                    Text(
                        text = discountOffer.description,
                        style = LooksTheme.typography.body3,
                        modifier = Modifier.weight(1f, fill = false),
                        color = colorResource(R.color.textColorDefault),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // The spacer exists only with a description, so no gap leads the row when it
                    // is empty.
                    Spacer(modifier = Modifier.size(2.dp))
                }
                // The code is copied and the toast shown even when mailListItemActions is null, as
                // in the preview.
                LooksTextButton(
                    onClick = {
                        clipboardManager.setText(AnnotatedString(discountOffer.discountCode))
                        Toast.makeText(context, context.getString(R.string.text_copied_to_clipboard), Toast.LENGTH_SHORT).show()
                        mailListItemActions?.onDiscountOfferClicked(mailListItem)
                    },
                    modifier = Modifier
                        .padding(0.dp)
                        .defaultMinSize(1.dp, 1.dp)
                        .weight(1f, fill = false),
                    contentPadding = PaddingValues(horizontal = 4.dp),
                ) {
                    Text(
                        text = discountOffer.discountCode,
                        style = LooksTheme.typography.body3,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // The range is inclusive, so 0 shows a badge too, while negative values and
                // anything above 3 show none.
                val remainingDays = discountOffer.remainingDays
                // Badge with the remaining days, shown only shortly before the offer expires
                if (remainingDays in 0..3) {
                    Spacer(modifier = Modifier.size(2.dp))
                    Card(
                        shape = LooksTheme.shapes.small,
                        backgroundColor = colorResource(R.color.filter_active),
                        elevation = 0.dp,
                        content = MailListMailViewHolderDiscountOfferClosure1x1x1x3(remainingDays),
                    )
                }
            }
        }
    }
}

/**
 * Converts a dp value to whole pixels using the system display metrics, truncating toward zero:
 * 3.5 dp at density 2.0 gives 7 px, and 1.3 dp at density 1.5 gives 1 px.
 */
private fun Number.db(): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics,
    ).toInt()

internal fun RequestBuilder<Drawable>.addProgressHideListener(
    progressBar: ProgressBar,
    onImageLoadFailed: (() -> Unit)? = null,
    onSuccessfullyLoaded: (() -> Unit)? = null,
): RequestBuilder<Drawable> {
    return this.addListener(object : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            // A GIF result is reported through the failure callback
            if (resource is GifDrawable) {
                onImageLoadFailed?.invoke()
            } else {
                onSuccessfullyLoaded?.invoke()
            }
            // The progress bar is hidden for every result that reaches this callback, whether the
            // success or the failure callback ran.
            progressBar.visibility = View.GONE
            // Returning false lets Glide go on to deliver the drawable to the target, so the image
            // is still shown; the listener only observes the result.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean,
        ): Boolean {
            // The progress bar is left as it is here, so hiding it on failure is up to
            // onImageLoadFailed.
            onImageLoadFailed?.invoke()
            return false
        }
    })
}
