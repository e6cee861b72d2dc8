/*
 * Shows a paged shopping list of orders, order mails, inbox ads and native Google or Criteo ads,
 * plus one optional trailing network-state row. getItemViewType maps each position to a view type,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder converts the item through
 * OrderConverter before binding it. The network-state row sits right after the paged items
 * whenever networkState is set and is not LOADED, so row checks compare against
 * super.getItemCount() while itemCount includes the extra row. submitList records where native-ad
 * rows sit so that invalidateAds can rebind them, and DIFF_CALLBACK decides item identity.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAdView
import com.meltarix.portal.android.mail.trackandtrace.Mail
import com.meltarix.portal.android.mail.trackandtrace.Order
import com.meltarix.portal.android.mail.trackandtrace.OrderAdShippable
import com.meltarix.portal.android.mail.trackandtrace.OrderInboxAdItem
import com.meltarix.portal.android.mail.trackandtrace.OrderPibaAdItem
import com.meltarix.portal.android.mail.trackandtrace.Shippable
import com.meltarix.portal.android.mail.trackandtrace.paging.NetworkState
import com.meltarix.portal.android.mail.tracking.ItemUuidCallback
import com.meltarix.portal.android.mail.tracking.TrackingData
import com.meltarix.portal.android.mail.tracking.TrackingDataCallback
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.databinding.MailListInboxItemBinding
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadgeAnimationDetails
import com.meltarix.portal.mail.maillist.view.adapter.CriteoInboxAdViewHolder
import com.meltarix.portal.mail.maillist.view.adapter.GoogleInboxAdViewHolder
import com.meltarix.portal.mail.maillist.view.adapter.MailListInboxAdViewHolder
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.trackandtrace.OrderConverter
import com.meltarix.portal.trackandtrace.ShoppingListItemClickType
import com.meltarix.portal.ui.utils.MailTimeFormatter
import de.web.mobile.android.mail.R
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

/**
 * Also serves as ItemUuidCallback and TrackingDataCallback, answering per-position id and tracking
 * lookups from the same type mapping used for binding.
 */
class ShoppingRecyclerViewAdapter internal constructor(
    private val mailListItemActions: MailListItemActions,
    private val contactBadgeHelper: ContactBadgeHelper,
    private val shipmentViewEventHandler: (String?, String?, String?) -> Unit,
    private val orderConverter: OrderConverter,
    private val showAttachmentInMailList: Boolean,
    private val attachmentClickListener: MailListAttachmentView.ClickListener,
    private val mailTimeFormatter: MailTimeFormatter,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val adLoaderWrapper: ProgrammaticInboxAdLoaderWrapper,
    private val itemClickCallback: (ShoppingListItemClickType) -> Unit,
    private val retryCallback: () -> Unit
) : PagedListAdapter<Shippable, RecyclerView.ViewHolder>(DIFF_CALLBACK), ItemUuidCallback, TrackingDataCallback {

    /**
     * Paged-list indices of OrderPibaAdItem rows, rebuilt on each non-null submitList; since the
     * network row comes after all paged items, these indices equal adapter positions.
     */
    private val pibaAdsPositions = mutableListOf<Int>()
    /**
     * Position to hasImage flag; an entry is read once and deleted in
     * createAnimationDetailsForPosition.
     */
    private val pendingContactBadgeAnimations = SparseBooleanArray()

    /**
     * Both null and LOADED mean no extra row is shown.
     */
    private var networkState: NetworkState? = null

    /**
     * Any view type other than the constants below throws, so a new type must be added here, in
     * getItemViewType and in onBindViewHolder together.
     */
    override fun onCreateViewHolder(root: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(root.context)
        return when (viewType) {
            TYPE_SHIPPING_ORDER -> {
                val view = inflater.inflate(R.layout.shopping_item, root, false)
                ShoppingItemViewHolder(
                    view,
                    contactBadgeHelper,
                    shipmentViewEventHandler,
                    mailTimeFormatter,
                    itemClickCallback
                )
            }
            TYPE_NETWORK_ERROR -> NetworkStateItemViewHolder.create(root, retryCallback)
            TYPE_SHIPPING_MAIL -> {
                val view = inflater.inflate(R.layout.mail_list_item, root, false)
                ShoppingListMailItemViewHolder(
                    view,
                    contactBadgeHelper,
                    showAttachmentInMailList,
                    attachmentClickListener,
                    itemClickCallback,
                    mailTimeFormatter
                )
            }
            TYPE_AD_INBOX -> {
                val binding = MailListInboxItemBinding.inflate(inflater, root, false)
                MailListInboxAdViewHolder(binding, mailListItemActions, contactBadgeHelper, itemClickCallback)
            }
            // Bare View gives out-of-range or unrecognised items a row with no content.
            TYPE_UNKNOWN_VIEW -> EmptyItemViewHolder(View(root.context))
            TYPE_GOOGLE_PIBA_AD -> {
                // The layout root must be a NativeAdView or this cast throws.
                val view: NativeAdView =
                    inflater.inflate(R.layout.mail_list_google_native_inbox_item, root, false) as NativeAdView
                GoogleInboxAdViewHolder(view, contactBadgeHelper, mailListItemActions)
            }
            TYPE_CRITEO_PIBA_AD -> {
                val view: View = inflater.inflate(R.layout.mail_list_criteo_native_inbox_item, root, false)
                // Wraps the clicked item in OrderInboxAdClick so Criteo clicks reach the same
                // itemClickCallback as the other rows.
                val onItemClick: suspend (MailListItem) -> Unit = { mailListItem: MailListItem ->
                    itemClickCallback(ShoppingListItemClickType.OrderInboxAdClick(mailListItem))
                }
                CriteoInboxAdViewHolder(view, mailListItemActions, backgroundDispatcher, onItemClick)
            }
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    /**
     * The range check runs first so getItem is never called with an invalid index, and the network
     * check comes before getItem because its position lies past the paged items; a null
     * placeholder falls to TYPE_UNKNOWN_VIEW.
     */
    override fun getItemViewType(position: Int) =
        when {
            isPositionOutsideList(position) -> TYPE_UNKNOWN_VIEW
            isNetworkStateItemAtPosition(position) -> TYPE_NETWORK_ERROR
            else ->
                when (val item = getItem(position)) {
                    is Mail -> TYPE_SHIPPING_MAIL
                    is Order -> TYPE_SHIPPING_ORDER
                    is OrderInboxAdItem -> TYPE_AD_INBOX
                    is OrderPibaAdItem -> when {
                        // A native ad whose mailType is neither Google nor Criteo gets the empty
                        // unknown row.
                        MessageType.isGoogleAd(item.mailType) -> TYPE_GOOGLE_PIBA_AD
                        MessageType.isCriteoAd(item.mailType) -> TYPE_CRITEO_PIBA_AD
                        else -> TYPE_UNKNOWN_VIEW
                    }
                    else -> TYPE_UNKNOWN_VIEW
                }
        }

    override fun submitList(pagedList: PagedList<Shippable>?, commitCallback: Runnable?) {
        // The list held already comes again when only its ad rows took new ad data in
        // place; the differ skips such a list, so those rows are rebound below.
        val isSameList = pagedList != null && pagedList === currentList
        // isSameList must be computed before this call, which may replace currentList.
        super.submitList(pagedList, commitCallback)

        pagedList?.let { list ->
            pibaAdsPositions.clear()

            list.forEachIndexed { index, shippable ->
                if (shippable is OrderPibaAdItem) pibaAdsPositions.add(index)
                // Applies to inbox and native ad rows alike; null placeholders match neither check
                // and are skipped.
                if (isSameList && shippable is OrderAdShippable) notifyItemChanged(index)
            }
        }
    }

    /**
     * Each recorded row is rebound, which reruns the ad conversion through adLoaderWrapper; the
     * indices come from the last submitList.
     */
    fun invalidateAds() {
        pibaAdsPositions.forEach(::notifyItemChanged)
    }

    /**
     * Uses the overridden itemCount, so the network row counts as inside the list.
     */
    private fun isPositionOutsideList(position: Int) =
        position < 0 || position >= itemCount

    /**
     * With 10 paged items and a non-LOADED state, position 10 is the network row.
     */
    private fun isNetworkStateItemAtPosition(position: Int) =
        position == super.getItemCount() && hasNetworkStateRow()

    /**
     * Mail rows yield mailUid and order rows orderId; every other row, or a null id, yields an
     * empty string.
     */
    override fun getItemUuid(position: Int): String {
        Timber.v("getItemUuid %s", position)
        return when (getItemViewType(position)) {
            TYPE_SHIPPING_MAIL -> (getItem(position) as? Mail)?.mailUid ?: ""
            TYPE_SHIPPING_ORDER -> (getItem(position) as? Order)?.orderId ?: ""
            else -> ""
        }
    }

    override fun getTrackingData(position: Int): TrackingData? {
        // An empty id becomes null, so ad, network and unknown rows give no tracking data; mail
        // and order ids are both wrapped as OrderData.
        return getItemUuid(position).takeIf { it.isNotEmpty() }?.let { TrackingData.OrderData(it) }
    }

    /**
     * Returns the item only for content and ad rows; the type check keeps network and out-of-range
     * positions away from getItem.
     */
    fun getShippableAtPosition(position: Int) =
        when (getItemViewType(position)) {
            TYPE_SHIPPING_MAIL, TYPE_SHIPPING_ORDER, TYPE_AD_INBOX, TYPE_GOOGLE_PIBA_AD, TYPE_CRITEO_PIBA_AD ->
                when (val item = getItem(position)) {
                    is Mail, is Order, is OrderAdShippable -> item
                    else -> null
                }
            else -> null
        }

    /**
     * With 10 paged items and a non-LOADED state this returns 11.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + if (hasNetworkStateRow()) 1 else 0
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Only mail rows hold resources that are released on recycle.
        if (holder is ShoppingListMailItemViewHolder) holder.disposeResources()
    }

    private fun hasNetworkStateRow(): Boolean =
        networkState != null && networkState != NetworkState.LOADED

    /**
     * previousState and hadExtraRow must be read before the field changes, because
     * hasNetworkStateRow reads it. With 10 paged items, null to a non-LOADED state inserts row 10,
     * a non-LOADED state to LOADED removes row 10, and one non-LOADED state to another only
     * refreshes row 10.
     */
    fun setNetworkState(newNetworkState: NetworkState?) {
        val previousState = this.networkState
        val hadExtraRow = hasNetworkStateRow()
        this.networkState = newNetworkState

        val hasExtraRow = hasNetworkStateRow()
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if (hasExtraRow && previousState != newNetworkState) {
            // While the row exists, itemCount - 1 equals super.getItemCount(), the row's position.
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * TYPE_UNKNOWN_VIEW rows are left unbound.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_SHIPPING_ORDER -> {
                val item = getItem(position)
                if (item is Order) {
                    (viewHolder as ShoppingItemViewHolder).bind(orderConverter.convertOrderToRepresentation(item))
                }
            }
            TYPE_NETWORK_ERROR -> {
                (viewHolder as NetworkStateItemViewHolder).bindTo(networkState)
            }
            TYPE_SHIPPING_MAIL -> {
                val item = getItem(position)
                if (item is Mail) {
                    (viewHolder as ShoppingListMailItemViewHolder).bind(
                        orderConverter.convertMailToRepresentation(
                            item,
                            contactBadgeHelper
                        )
                    )
                }
            }
            TYPE_AD_INBOX -> {
                // If the conversion yields null the holder is not rebound and keeps its previous
                // content.
                val mailListItem = orderConverter.convertOrderAdShippableItemToMailListItem(
                    adLoaderWrapper,
                    getItem(position) as OrderAdShippable
                )
                mailListItem?.let { item ->
                    (viewHolder as MailListInboxAdViewHolder).bind(item, createAnimationDetailsForPosition(position))
                }
            }
            // Here the converted result, null included, is passed straight to bind, unlike the
            // inbox ad row above.
            TYPE_GOOGLE_PIBA_AD ->
                (viewHolder as GoogleInboxAdViewHolder).bind(
                    orderConverter.convertOrderAdShippableItemToMailListItem(
                        adLoaderWrapper,
                        getItem(position) as OrderAdShippable
                    )
                )
            TYPE_CRITEO_PIBA_AD ->
                (viewHolder as CriteoInboxAdViewHolder).bind(
                    orderConverter.convertOrderAdShippableItemToMailListItem(
                        adLoaderWrapper,
                        getItem(position) as OrderAdShippable
                    )
                )
        }
    }

    /**
     * The entry is removed on first read, so a later rebind of the same position gets (false,
     * false); an entry with hasImage true gives (true, true) once.
     */
    private fun createAnimationDetailsForPosition(position: Int) =
        if (pendingContactBadgeAnimations.indexOfKey(position) >= 0) {
            val hasImage = pendingContactBadgeAnimations[position]
            pendingContactBadgeAnimations.delete(position)
            ContactBadgeAnimationDetails(true, hasImage)
        } else {
            ContactBadgeAnimationDetails(false, false)
        }

    /**
     * View type keys must stay distinct; they are only compared, never ordered.
     */
    companion object {
        private const val TYPE_SHIPPING_ORDER = 1
        private const val TYPE_NETWORK_ERROR = 3
        private const val TYPE_SHIPPING_MAIL = 4
        private const val TYPE_AD_INBOX = 5
        private const val TYPE_UNKNOWN_VIEW = 6
        private const val TYPE_GOOGLE_PIBA_AD = 7
        private const val TYPE_CRITEO_PIBA_AD = 8
    }
}

val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Shippable>() {
    // Orders compare by id and mails by mailUid; any other pair, including mixed types, is the
    // same only when it is the same instance.
    override fun areItemsTheSame(oldItem: Shippable, newItem: Shippable) =
        when {
            oldItem is Order && newItem is Order ->
                sameOrderIdOrBothNull(oldItem, newItem)
            oldItem is Mail && newItem is Mail ->
                oldItem.mailUid == newItem.mailUid
            else ->
                oldItem === newItem
        }

    // Two orders with null ids count as the same item, while one null and one set id never match;
    // ids "a" and "a" match.
    private fun sameOrderIdOrBothNull(oldItem: Order, newItem: Order) =
        if (oldItem.orderId == null || newItem.orderId == null) {
            oldItem.orderId == null && newItem.orderId == null
        } else {
            oldItem.orderId == newItem.orderId
        }

    // Relies on the equals of the Shippable types; a difference makes the differ rebind that row.
    override fun areContentsTheSame(oldItem: Shippable, newItem: Shippable) =
        oldItem == newItem
}
