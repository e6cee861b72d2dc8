package com.meltarix.portal.android.inapppurchase.ui

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.inapppurchase.data.ProductData
import com.meltarix.portal.android.looksui.LooksTheme

class ProductViewHolder(view: View, private val productCallback: ProductCallback) : RecyclerView.ViewHolder(view) {
    /**
     * The item layout must contain a ComposeView with id compose_view.
     */
    private val composeView = view.findViewById<ComposeView>(R.id.compose_view)

    /**
     * @param currentlySelectedProduct pass an integer value to be compared against the current view
     * holder's adapter position in order to let the compose view know what index is currently selected
     */
    fun populate(
        currentlySelectedProduct: Int,
        productData: ProductData,
        isPlaceHolder: Boolean,
        isLandscape: Boolean,
        brandName: String
    ) {
        // Each bind replaces the previous content, so a recycled holder shows only the latest
        // product.
        composeView.setContent {
            LooksTheme {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The contract link and the purchase button are handed on to the callback.
                    ProductCard(
                        productData,
                        isPlaceHolder,
                        currentlySelectedProduct == bindingAdapterPosition,
                        isLandscape,
                        brandName,
                        { url -> productCallback.onOpenContractClick(url) },
                        { productId -> productCallback.onPurchaseClick(productId) }
                    )
                }
            }
        }
    }
}
