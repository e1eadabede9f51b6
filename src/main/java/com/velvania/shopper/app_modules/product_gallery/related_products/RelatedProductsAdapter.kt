/*
 * Shows related products as fixed-width banner cards in a RecyclerView. Card width comes from the
 * screen width and the column count, and the image aspect ratio from the first product in the
 * list. Each bind loads the image, overlays an out-of-stock or unavailable message when needed,
 * and forwards taps to productClick with the row position, but only when no overlay is shown.
 */
package com.velvania.shopper.app_modules.product_gallery.related_products

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.velvania.shopper.Config
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.databinding.ItemRelatedProductsBannerBinding
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.util.Toolkt
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.show
import com.velvania.shopper.util.getCatalogImageUrl
import com.velvania.shopper.util.loadUrl

class RelatedProductsAdapter(private val relatedProducts: List<ProductItem>, private val column: Int, private val productClick: (selectedIndex: Int) -> Unit) : RecyclerView.Adapter<RelatedProductsAdapter.CustomViewHolder>() {

    override fun getItemCount() = relatedProducts.size

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val banner = relatedProducts[position]

        // The image is loaded only when the catalog URL is non-empty.
        if (getCatalogImageUrl(banner)?.isNotEmpty() == true) {
            holder.mBinding.imgBanner.loadUrl(image = getCatalogImageUrl(banner))
        }
        // The first branch needs stock below 1 on an active product: stock 0.0 with is_active "1"
        // shows out of stock. The second branch matches whenever is_active is "0", whatever the
        // stock.
        val isProblemExist = when {
            banner.stock < 1.0 && banner.is_active == "1" -> {
                val error_messsage = when {
                    // A non-empty configured translation takes priority over the bundled out_stock
                    // string.
                    Config.stockOutTagTranslation()?.isNotEmpty() == true -> Config.stockOutTagTranslation()
                    else -> holder.mBinding.tvErrorView.context?.getString(R.string.out_stock)
                }
                setErrorUiAppearance(holder.mBinding, error_messsage)
                true
            }
            !banner.in_stock && banner.is_active == "0" || banner.is_active == "0" -> {
                setErrorUiAppearance(holder.mBinding, holder.itemView.context.resources.getString(R.string.explanation_product_not_available_now))
                true
            }
            else -> {
                setErrorUiAppearance(holder.mBinding)
                false
            }
        }
        holder.itemView.setOnClickListener {
            // Rows with an overlay ignore taps; the position passed on is the one captured at bind
            // time.
            if (isProblemExist) return@setOnClickListener
            productClick.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val itemUi = ItemRelatedProductsBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Divides by column plus one sixth of it: with column 2 and a 1080 px screen, 1080 / 2.333
        // gives 462 px, so slightly fewer than column cards fit across the screen.
        val widthSize = (Toolkt.screenWidth / (column + column / 6.0)).toInt()
        itemUi.cvRoot.layoutParams = RecyclerView.LayoutParams(widthSize, ViewGroup.LayoutParams.WRAP_CONTENT)
        return CustomViewHolder(itemUi)
    }

    /**
     * A null text hides the overlay and clears its text; any non-null text is shown.
     */
    private fun setErrorUiAppearance(itemUi: ItemRelatedProductsBannerBinding, errorText: String? = null) {
        if (errorText != null) {
            itemUi.tvErrorView.text = errorText
            itemUi.frmErrorView.show()
        } else {
            itemUi.frmErrorView.gone()
            itemUi.tvErrorView.text = ""
        }
    }

    /**
     * Runs once per created holder, so every card shares the first product's ratio even though
     * later binds show other products.
     */
    inner class CustomViewHolder(val mBinding: ItemRelatedProductsBannerBinding) : RecyclerView.ViewHolder(mBinding.root) {
        init {
            // An empty list gives a null product and the ratio falls back to 1f, giving "H,1.0".
            val product = relatedProducts?.firstOrNull()
            var itemRatio: Float? = product?.image_ratio ?: 1f
            // Raises ratios below minImageRatio to it: image_ratio 0.5 with a minimum of 0.75
            // becomes 0.75, giving "H,1.3333334".
            itemRatio = when {
                (itemRatio ?: 1f) < (InitConstants.minImageRatio ?: 0f) -> InitConstants.minImageRatio
                else -> itemRatio
            }
            val layoutParams = mBinding.imgBanner.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.dimensionRatio = "H,${1 / (itemRatio ?: 0f)}"
        }
    }


}
