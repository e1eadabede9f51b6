/*
 * Binds each showcase row to a title and a horizontal inner list of products. A progress bar stays
 * visible until the row's item is marked ready, and a ready row with no products is collapsed to
 * zero size. The openProduct handler is passed to every inner adapter, so product clicks go back
 * to the adapter's creator. onViewRecycled clears the inner adapter and layout manager, and
 * convert builds new ones on every bind.
 */
package com.velvania.shopper.app_modules.product_detail

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.shopper.R
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.data.ProductDetailShowcaseModel
import com.velvania.shopper.util.Logger

class ProductDetailShowcaseParentAdapter(
        val items: ArrayList<ProductDetailShowcaseModel>,
        private val openProduct: (ProductItem) -> Unit
) : BaseQuickAdapter<ProductDetailShowcaseModel, BaseViewHolder>(R.layout.item_product_detail_showcase_parent, items) {

    private val TAG: String = ProductDetailShowcaseParentAdapter::class.java.simpleName

    /**
     * The holder and the item are both nullable. Every view lookup uses safe calls, so a null
     * holder skips all view changes.
     */
    override fun convert(helper: BaseViewHolder?, item: ProductDetailShowcaseModel?) {
        val imgContainer = helper?.getView<LinearLayout>(R.id.container)
        val titleTextView = helper?.getView<TextView>(R.id.title_text_view)
        val recyclerView = helper?.getView<RecyclerView>(R.id.recycler_view)
        val progressBar = helper?.getView<ProgressBar>(R.id.progress_bar)

        titleTextView?.typeface = TypeFace.getSemiBold()
        titleTextView?.text = item?.title ?: ""

        // A null item counts as not ready, so it shows the spinner and an empty, hidden list.
        if (item?.ready != true) {
            recyclerView?.adapter = null
            recyclerView?.visibility = View.GONE
            progressBar?.visibility = View.VISIBLE
        } else {
            if (item.list.isNotEmpty()) {
                // Full-width, wrap-content parameters are set again here because a recycled holder
                // may still carry the 0x0 parameters from the empty branch below.
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                imgContainer?.layoutParams = params

                // Recyclerview basic settings
                val productAdapter = ProductDetailShowcaseProductAdapter(item.list, openProduct)
                // A new horizontal, non-reversed layout manager and a new adapter are created on
                // each bind.
                val layoutManager = LinearLayoutManager(recyclerView?.context, RecyclerView.HORIZONTAL, false)
                recyclerView?.setHasFixedSize(true)
                recyclerView?.layoutManager = layoutManager
                recyclerView?.adapter = productAdapter
                recyclerView?.visibility = View.VISIBLE
                progressBar?.visibility = View.GONE

                Logger.d(TAG, "İç recyclervew : " + recyclerView)

            } else {
                recyclerView?.adapter = null

                Logger.d(TAG, "Ürün liste boş olduğu için gizlenecek.")

                // Zero-size parameters hide the empty row while keeping it in the outer list, so
                // item positions do not change.
                val params = LinearLayout.LayoutParams(0, 0)
                imgContainer?.layoutParams = params
            }
        }
    }

    /**
     * Clearing the adapter and layout manager when the holder is recycled releases the inner list,
     * and convert sets both again when the holder is bound.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)

        if (recyclerView?.adapter != null) {
            recyclerView.adapter = null
        }

        if (recyclerView?.layoutManager != null) {
            recyclerView.layoutManager = null
        }
    }
}
