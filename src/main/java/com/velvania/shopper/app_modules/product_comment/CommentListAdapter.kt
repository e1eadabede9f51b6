/*
 * Binds each row of a product comment list: a BaseQuickAdapter subclass whose convert fills a
 * data-bound layout from one CommentModel, with CustomViewHolder creating that binding once per
 * inflated view. Each row also gets a complaint button that opens a popup menu, and any menu
 * choice is answered with a snackbar.
 */
package com.velvania.shopper.app_modules.product_comment

import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import android.widget.PopupMenu
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.snackbar.Snackbar
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.databinding.ItemProductDetailCommentBinding
import com.velvania.shopper.model.data.CommentModel
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Toolkt
import com.velvania.shopper.util.extensions.gone

class CommentListAdapter constructor(val list: List<CommentModel>?)
    : BaseQuickAdapter<CommentModel, CommentListAdapter.CustomViewHolder>(R.layout.item_product_detail_comment, list) {

    /**
     * convert forces the menu icons only from API 29 (Q), where PopupMenu.setForceShowIcon exists.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun convert(helper: CustomViewHolder?, item: CommentModel?) {

        helper?.binding?.title?.text = item?.Title ?: ""

        // Only the exact string "1" shows the name. The else branch sets it back to GONE because a
        // recycled row may still show a name from an earlier item.
        if (item?.IsNameDisplayed == "1") {
            helper?.binding?.name?.visibility = View.VISIBLE
            helper?.binding?.name?.text = item.CustomerName
        } else {
            helper?.binding?.name?.visibility = View.GONE
        }

        if (InitConstants.productDetailCommentsDateInactive) {
            helper?.binding?.date?.gone()
        }

        helper?.binding?.date?.text = Toolkt.sdf.format(item?.Date)
        helper?.binding?.comment?.text = item?.Comment

        // A null Rate is shown as a full rating, so a comment with no score shows 5 stars.
        helper?.binding?.ratingBar?.rating = item?.Rate?.toFloat() ?: 5F

        // Both tints use the same star colour, so filled and partly filled stars look the same.
        helper?.binding?.ratingBar?.progressTintList = ColorStateList.valueOf(ColorsAndBackgrounds.getCommentStarColor())
        helper?.binding?.ratingBar?.secondaryProgressTintList = ColorStateList.valueOf(ColorsAndBackgrounds.getCommentStarColor())

        helper?.binding?.complaintButton?.run {
            setOnClickListener {
                val popupMenu = PopupMenu(mContext, this)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) popupMenu.setForceShowIcon(true)
                popupMenu.menuInflater.inflate(R.menu.popup_menu, popupMenu.menu)
                // Every menu item gives the same result: a long snackbar anchored to the button.
                // Returning true marks the click as handled.
                popupMenu.setOnMenuItemClickListener {
                    val snackbar = Snackbar.make(this, R.string.complaintSuccessful, Snackbar.LENGTH_LONG)
                    snackbar.show()
                    return@setOnMenuItemClickListener true
                }

                popupMenu.show()
            }
        }
    }

    inner class CustomViewHolder(v: View) : BaseViewHolder(v) {
        /**
         * DataBindingUtil.bind ties the binding to the item view. Every use in convert goes
         * through safe calls, so a null binding leaves the row unfilled rather than crashing.
         */
        val binding: ItemProductDetailCommentBinding? = DataBindingUtil.bind(v)
    }
}
