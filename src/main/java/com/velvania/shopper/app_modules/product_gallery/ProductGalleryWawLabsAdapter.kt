/*
 * Binds search-result products into a vertical gallery cell from
 * item_product_gallery_waw_labs_vertical. For each row, convert sets the image's aspect ratio from
 * the shared ProductListViewSizes, picks text sizes for the current column count, then styles and
 * fills the title, sell price and pre-discount price. The pre-discount price is struck through and
 * shown only when it differs from the sell price. Prices carry the currency string except in the
 * StoreExpress app.
 */
package com.velvania.shopper.app_modules.product_gallery

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.R
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.model.response.SearchWordResponseItem
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.loadUrl

class ProductGalleryWawLabsAdapter(searchWordResponseItemModel: ArrayList<SearchWordResponseItem.SearchProductModel>) : BaseQuickAdapter<SearchWordResponseItem.SearchProductModel, BaseViewHolder>(R.layout.item_product_gallery_waw_labs_vertical, searchWordResponseItemModel) {

    private val TAG = ProductGalleryWawLabsAdapter::class.java.simpleName
    /**
     * Private and never reassigned or given a new column here, so it keeps its defaults of column
     * 2 and ratio 1.0.
     */
    private var size = ProductListViewSizes()


    /**
     * Writes the three text sizes for column counts 1 to 3; any other count leaves them at their
     * previous values, 0f on a fresh instance.
     */
    private fun sizeSettings() {
        when (size.column) {
            1 -> {
                size.price_text_size = 14f
                size.price_not_discounted_text_size = 12f
                size.title_text_size = 14f
            }
            2 -> {
                size.price_text_size = 13f
                size.price_not_discounted_text_size = 10f
                size.title_text_size = 13f
            }
            3 -> {
                size.price_text_size = 10f
                size.price_not_discounted_text_size = 8f
                size.title_text_size = 12f
            }

        }
    }

    override fun convert(helper: BaseViewHolder?, item: SearchWordResponseItem.SearchProductModel?) {
        val iv_item = helper?.getView<ImageView>(R.id.iv_item)

        val title = helper?.getView<TextView>(R.id.title)
        val price = helper?.getView<TextView>(R.id.tv_price_not_discounted)
        val price_text_size = helper?.getView<TextView>(R.id.tv_price_sell)


        val layoutParams = iv_item?.layoutParams as ConstraintLayout.LayoutParams
        // Height follows width at 1/ratio: the default ratio 1.0 gives "H,1.0", a square image.
        layoutParams.dimensionRatio = "H,${1 / size.ratio}"

        // Must run before the text sizes below are read, or they would still be 0f on the first
        // bind.
        sizeSettings()


        title?.textSize = size.title_text_size
        title?.setTypeface(TypeFace.getMedium())

        price?.textSize = size.price_not_discounted_text_size
        price?.setTypeface(TypeFace.getMedium())

        price_text_size?.setTextColor(ColorsAndBackgrounds.getAppMainColor())
        price_text_size?.textSize = size.price_text_size
        price_text_size?.setTypeface(TypeFace.getBold())
        price_text_size?.setTextDirection(View.TEXT_DIRECTION_LTR)

        // Compares the two price values directly, so two null prices also count as equal and hide
        // the old price. Both branches set visibility, so a recycled cell never keeps the previous
        // row's state.
        if (item?.price_not_discounted == item?.price_sell) {
            price?.visibility = View.GONE
        } else {
            Logger.d(tag = TAG, message = "Önceki fiyat: ${item?.price_not_discounted} > Şimdiki fiyat: ${item?.price_sell} olduğundan üstü çizilir.")
            // ORs the flag into the existing paint flags so other flags are kept.
            price?.paintFlags = price?.paintFlags!! or Paint.STRIKE_THRU_TEXT_FLAG
            price?.visibility = View.VISIBLE
        }

        // A missing image becomes an empty string, so loadUrl always receives a non-null String.
        val image = item?.image ?: ""

        iv_item?.loadUrl(image)

        title?.text = item?.title

        // StoreExpress shows the raw value; every other app formats it through
        // R.string.tl_currency.
        price?.text = if (ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.StoreExpress)) {
            item?.price_not_discounted
        } else
            helper!!.itemView.context.resources.getString(R.string.tl_currency, item?.price_not_discounted)
        price_text_size?.text = if (ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.StoreExpress)) {
            item?.price_sell
        } else
            helper!!.itemView.context.resources.getString(R.string.tl_currency, item?.price_sell)

    }
}
