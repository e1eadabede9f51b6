/*
 * Shows a customer's past orders as list rows, each offering a "repeat order" action. convert
 * binds the order to the row layout and tints the texts and the container border with the app's
 * main colour. It then sizes a stacked thumbnail preview from the order's detail count and shows
 * the repeat container only when a global flag allows it. Tapping the container hands the order to
 * the repeatOrder callback.
 */
package com.velvania.shopper.app_modules.order

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.databinding.ItemNewGetOrderBinding
import com.velvania.shopper.model.OrderItem
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.loadUrl

class NewGetOrderAdapter(val items: ArrayList<OrderItem>,var repeatOrder: ((OrderItem) -> Unit)?): BaseQuickAdapter<OrderItem, NewGetOrderAdapter.CustomViewHolder>(R.layout.item_new_get_order, items){

    inner class CustomViewHolder(v:View):BaseViewHolder(v){
        val binding=DataBindingUtil.bind<ItemNewGetOrderBinding>(v)
    }

    override fun convert(helper: CustomViewHolder, item:OrderItem?) {
        val binding=helper.binding
        binding?.textOrderAgain?.setTextColor(ColorsAndBackgrounds.getAppMainColor())
        binding?.detail?.setTextColor(ColorsAndBackgrounds.getAppMainColor())
        binding?.totalPrice?.setTextColor(ColorsAndBackgrounds.getAppMainColor())


        binding?.data=item

        // Stays 0 when the order or its OrderDetails is null, which hides the whole preview below.
        var itemCount = 0
        item?.let{
            itemCount = it.OrderDetails?.size ?: 0
        }

        // Preview rules: one item or none hides everything. Two items show the photo but not the
        // counter. Three or more also show the counter.
        binding?.circleContainerFront?.visibility = if(itemCount <= 1) View.GONE else View.VISIBLE
        binding?.circleTextFront?.visibility = if(itemCount <= 2) View.GONE else View.VISIBLE
        binding?.circlePhotoFront?.visibility = if(itemCount <= 1) View.GONE else View.VISIBLE

        // A null order renders as "0 <product> null" because the template prints the null status
        // as text.
        binding?.sayiSiparis?.text = "${itemCount} ${helper.itemView.context.getString(R.string.product)} ${item?.OrderStatus}"

        item?.let{
            if(itemCount >= 2)
                // The preview photo is always the second detail's image; a missing URL loads an
                // empty string.
                binding?.circlePhotoFront?.loadUrl(it.OrderDetails?.getOrNull(1)?.ImageUrl ?: "")
            if(itemCount > 2)
                // The counter shows every item but one. For example, four details give "+3".
                binding?.circleTextFront?.text = "+${itemCount-1}"
        }

        (helper.binding?.clContainer?.background as GradientDrawable).setStroke(2, ColorsAndBackgrounds.getAppMainColor())

        // Anything other than true, including null, hides the repeat container.
        if(InitConstants.siparisiTekrarlaAktif == true) {
            binding?.clContainer?.visibility=View.VISIBLE
        } else {
            binding?.clContainer?.visibility=View.GONE
        }

        binding?.clContainer?.setOnClickListener {
            // Reads the bound item at click time. A null item returns without calling back, and a
            // null callback does nothing.
            repeatOrder?.invoke(item ?: return@setOnClickListener)
        }
    }
}
