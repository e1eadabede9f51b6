/*
 * Forwards a click on the attached view to ProductGalleryAdapter.onFavoriteClick, passing along
 * the adapter, both shared boolean refs, the product and the image view captured at construction.
 */
package com.velvania.shopper.app_modules.product_gallery

import android.view.View
import android.widget.ImageView

import com.velvania.shopper.model.ProductItem

import kotlin.jvm.internal.Ref

class ProductGalleryClickListener(
    val adapter: ProductGalleryAdapter,
    val firstFlagRef: Ref.BooleanRef,
    val productItem: ProductItem?,
    val imageView: ImageView,
    val secondFlagRef: Ref.BooleanRef
) : View.OnClickListener {
    override fun onClick(v: View) {
        ProductGalleryAdapter.onFavoriteClick(adapter, firstFlagRef, productItem, imageView, secondFlagRef, v)
    }
}
