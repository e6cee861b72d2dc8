/*
 * Binds a list of ProductData to product_card views in a RecyclerView. Every holder receives the
 * same selected position, placeholder flag, orientation flag and brand name. setProducts replaces
 * the whole list and redraws its positions. onProductSelected records the new selection and
 * redraws only that item.
 */
package com.meltarix.portal.android.inapppurchase.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.android.inapppurchase.R
import com.meltarix.portal.android.inapppurchase.data.ProductData

class ProductDataAdapter(
  private val productCallback: ProductCallback,
  private val brandName: String,
  private val isLandscape: Boolean,
) : RecyclerView.Adapter<ProductViewHolder>() {

  private var isPlaceHolderData: Boolean = false
  private val productData: MutableList<ProductData> = mutableListOf()
  /**
   * Starts at -1, which matches no adapter position.
   */
  private var currentlySelectedProduct: Int = -1

  fun setProducts(placeHolderData: Boolean, productDataList: List<ProductData>) {
    isPlaceHolderData = placeHolderData
    productData.clear()
    productData.addAll(productDataList)
    notifyItemRangeChanged(0, productDataList.size)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.product_card, parent, false)
    return ProductViewHolder(view, productCallback)
  }

  override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
    val data = productData[position]
    holder.populate(
      currentlySelectedProduct,
      data,
      isPlaceHolderData,
      isLandscape,
      brandName
    )
  }

  fun onProductSelected(selectedPosition: Int) {
    currentlySelectedProduct = selectedPosition
    this.notifyItemChanged(selectedPosition)
  }

  override fun getItemCount(): Int {
    return productData.size
  }
}
