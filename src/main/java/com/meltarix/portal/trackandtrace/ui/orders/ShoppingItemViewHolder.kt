/*
 * Binds one order to a shopping list row: shop name, unread count and styling, last-change date, a
 * short description, a letter avatar and one child row per shipment. bind is the entry point and
 * calls the private helpers in turn. RecyclerView reuses holders, so bind clears the shipment
 * container and sets each visibility explicitly for every order. Taps on the row go to
 * itemClickCallback with the order's mail ids, while each shipment row receives
 * shipmentViewEventHandler for its own events.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import com.meltarix.portal.android.mail.mailutils.lazyUnsync
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.contactview.ColorGenerator
import com.meltarix.portal.trackandtrace.OrderRepresentation
import com.meltarix.portal.trackandtrace.ShoppingListItemClickType
import com.meltarix.portal.trackandtrace.views.ShoppingRowShipmentView
import com.meltarix.portal.ui.utils.MailTimeFormatter

import de.web.mobile.android.mail.R

@Suppress("LongParameterList")
internal class ShoppingItemViewHolder(
        itemView: View,
        private val contactBadgeHelper: ContactBadgeHelper,
        private val shipmentViewEventHandler: (String?, String?, String?) -> Unit,
        private val mailTimeFormatter: MailTimeFormatter,
        private val itemClickCallback: (ShoppingListItemClickType) -> Unit,
) : RecyclerView.ViewHolder(itemView) {
    private var orderId: String? = null
    private val shoppingItemLayout: ConstraintLayout = itemView.findViewById(R.id.shopping_item_layout)
    private val shopIconView: ImageView = itemView.findViewById(R.id.shop_logo_icon)
    private val shopNameView: MaterialTextView = itemView.findViewById(R.id.shop_name)
    private val unreadMailCountView: MaterialTextView = itemView.findViewById(R.id.unread_mail_count)
    private val unreadMailIndicatorView: View = itemView.findViewById(R.id.unread_mail_indicator)
    private val unreadMailSeparatorView: MaterialTextView = itemView.findViewById(R.id.unread_mail_date_separator)
    private val modificationDateView: MaterialTextView = itemView.findViewById(R.id.mail_modification_date)
    private val numberOfShipmentsView: MaterialTextView = itemView.findViewById(R.id.no_of_shipments_text)
    private val shipmentViewContainer: LinearLayout = itemView.findViewById(R.id.shipment_view_container)
    private val orderDetailsView: MaterialTextView = itemView.findViewById(R.id.order_details)

    /**
     * Both paddings are whole pixels: getDimension returns a float and toInt drops any fraction,
     * so 12.75 becomes 12.
     */
    private val orderWithShipmentsBottomPaddingDelegate =
            lazyUnsync { itemView.context.resources.getDimension(R.dimen.order_with_shipments_bottom_padding).toInt() }

    private val orderNoShipmentsBottomPaddingDelegate =
            lazyUnsync { itemView.context.resources.getDimension(R.dimen.order_with_no_shipments_bottom_padding).toInt() }

    private val orderWithShipmentsBottomPadding by orderWithShipmentsBottomPaddingDelegate
    private val orderNoShipmentsBottomPadding by orderNoShipmentsBottomPaddingDelegate

    @Suppress("LongMethod")
    fun bind(orderRepresentation: OrderRepresentation) {
        // Removes the rows added for the order this recycled holder showed before; without it,
        // shipment rows would pile up across binds.
        shipmentViewContainer.removeAllViewsInLayout()
        orderId = orderRepresentation.orderId
        // A null shop name sets an empty text; trim removes surrounding whitespace.
        shopNameView.text = orderRepresentation.shopName?.trim()

        // The count is set even when it is zero; decorateShoppingItem hides the view in that case.
        unreadMailCountView.text = orderRepresentation.unreadMailCount.toString()

        // Formats the timestamp relative to the current time; when the timestamp is null, this
        // view's text is left unchanged.
        orderRepresentation.orderModificationTimestamp?.let {
            modificationDateView.text = mailTimeFormatter.format(
                it.time,
                System.currentTimeMillis()
            )
        }
        // Display order details only when there are no shipments to show
        val canOrderDetailsViewBeDisplayed = !orderRepresentation.orderDescription.isNullOrEmpty() &&
                orderRepresentation.shipments.isEmpty()

        // Example: a description "2 items" on an order with no shipments is shown; the same order
        // with one shipment hides it, and the shipment row appears instead.
        if (canOrderDetailsViewBeDisplayed) {
            orderDetailsView.text = orderRepresentation.orderDescription
        }
        orderDetailsView.visibility = when (canOrderDetailsViewBeDisplayed) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        decorateShoppingItem(orderRepresentation)
        // No image URI is passed here, so the avatar is always the generated letter drawable.
        displayContactImage(orderRepresentation.shopName, null)
        renderShipmentView(orderRepresentation)

        // Replaces the listener from any earlier bind and captures this order's mail ids.
        itemView.setOnClickListener {
            itemClickCallback(
                ShoppingListItemClickType.ShoppingItem(orderRepresentation.mailIds)
            )
        }
    }

    /**
     * An order counts as unread when its count is above zero. That state shows or hides the
     * separator, the dot and the count together, and switches the name and date text styles
     * between their unread and read variants.
     */
    private fun decorateShoppingItem(orderRepresentation: OrderRepresentation) {
        val isMailUnread = orderRepresentation.unreadMailCount > 0
        unreadMailSeparatorView.visibility = if (isMailUnread) View.VISIBLE else View.GONE
        unreadMailIndicatorView.visibility = if (isMailUnread) View.VISIBLE else View.GONE
        unreadMailCountView.visibility = if (isMailUnread) View.VISIBLE else View.GONE

        if (isMailUnread) {
            shopNameView.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_FromTextAppearance_Unread)
            modificationDateView.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_DateTextAppearance_Unread)
        } else {
            shopNameView.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_FromTextAppearance_Read)
            modificationDateView.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_DateTextAppearance_Read)
        }
        shopNameView.includeFontPadding = false
    }

    private fun renderShipmentView(orderRepresentation: OrderRepresentation) {
        if (orderRepresentation.shipments.isNotEmpty()) {
            numberOfShipmentsView.visibility = View.VISIBLE
            // getQuantityString picks the plural form by count and also formats the count into the
            // text, so for 3 shipments the value 3 is passed twice.
            numberOfShipmentsView.text = itemView.context.resources.getQuantityString(
                R.plurals.shopping_shipment_items,
                orderRepresentation.shipments.size,
                orderRepresentation.shipments.size
            )
            // Orders with shipments get a different bottom padding than orders without; left, top
            // and right are set to zero.
            shoppingItemLayout.setPadding(0, 0, 0, orderWithShipmentsBottomPadding)
            addShipmentRow(orderRepresentation)
        } else {
            shoppingItemLayout.setPadding(0, 0, 0, orderNoShipmentsBottomPadding)
            numberOfShipmentsView.visibility = View.GONE
            shipmentViewContainer.visibility = View.GONE
        }
    }

    private fun addShipmentRow(orderRepresentation: OrderRepresentation) {
        // Only the last row gets true as the final argument; with three shipments, indices 0, 1
        // and 2 get false, false and true.
        orderRepresentation.shipments.forEachIndexed { currentIndex, shipment ->
            // add a shipment row for each shipment of the order
            val shipmentRowItem = ShoppingRowShipmentView(
                itemView.context, shipment, shipmentViewEventHandler,
                orderRepresentation.shopName, currentIndex == orderRepresentation.shipments.lastIndex
            )
            // Views built in code have no id by default, so each row gets a freshly generated one.
            shipmentRowItem.id = View.generateViewId()
            shipmentViewContainer.addView(shipmentRowItem)
        }
        shipmentViewContainer.visibility = View.VISIBLE
    }

    private fun displayContactImage(
        sender: String?,
        uri: Uri?
    ) {
        // A null sender skips the avatar request entirely.
        sender?.let {
            val backgroundColor: Int =
                ColorGenerator.MATERIAL.getColor(it)
            // The letter colour is the theme's colorSurface; Color.RED is used only if the
            // attribute cannot be resolved.
            val typedValue = shopIconView.context.theme.obtainStyledAttributes(intArrayOf(R.attr.colorSurface))
            val surfaceColor = typedValue.getColor(0, Color.RED)
            val drawable = contactBadgeHelper.generateCharacterDrawable(
                it,
                backgroundColor = backgroundColor,
                textColor = surfaceColor
            )
            // Because the model is null, Glide shows the fallback, error or placeholder drawable;
            // both set here are the letter drawable, cropped to a circle.
            Glide.with(shopIconView).load(uri)
                .placeholder(drawable)
                .error(drawable)
                .circleCrop()
                .into(shopIconView)
        }
    }
}
