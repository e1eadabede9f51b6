/*
 * Binds each NotificationModel to one row of the item_notifications layout, showing title, body
 * and a day-and-month date, plus an optional large image when image_url is present. The row's
 * accent colour and small image depend on two facts: whether icon_url is empty and whether the
 * notification has been opened. The bottom divider is hidden on the row that matches the list's
 * last item, so the list ends without a trailing line.
 */
package com.velvania.shopper.app_modules.notification_center

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.shopper.R
import com.velvania.shopper.db.notification.NotificationModel
import com.velvania.shopper.util.loadUrl
import java.text.SimpleDateFormat
import java.util.Locale

class NotificationListAdapter(val items: MutableList<NotificationModel>) :
    BaseQuickAdapter<NotificationModel, BaseViewHolder>(R.layout.item_notifications, items) {
    val dateFormat = "dd MMMM"

    override fun convert(helper: BaseViewHolder?, item: NotificationModel?) {
        // A new formatter is made per bind with the device locale, so month names follow the
        // user's language; a null date falls back to epoch 0.
        val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
        val date = simpleDateFormat.format(item?.date ?: 0L)
        // Uses equality, not position, so any row equal to the final element also loses its
        // divider.
        val isEndLine = items.last() == item
        helper?.setText(R.id.title, item?.title ?: "")
        helper?.setText(R.id.body, item?.body ?: "")
        helper?.setText(R.id.date, date)
        helper?.setVisible(R.id.bottom_line, !isEndLine)
        val icon_url = item?.icon_url
        val image_url = item?.image_url
        // The large image is toggled both ways because rows are recycled and would otherwise keep
        // a previous item's image.
        if (!image_url.isNullOrEmpty()) {
            helper?.getView<ImageView>(R.id.big_image)?.visibility =View.VISIBLE
            helper?.getView<ImageView>(R.id.big_image)?.loadUrl(item?.image_url.toString())

        } else {
            helper?.getView<ImageView>(R.id.big_image)?.visibility =View.GONE
        }
        // Four cases: opened rows get the read colour and unread rows the unread colour; without
        // an icon_url a bundled read or unread drawable is shown, otherwise the icon is loaded
        // from its URL.
        if (item?.icon_url.isNullOrEmpty() && item?.opened == true) {
            helper?.setBackgroundColor(R.id.colored_txt_end,
                helper.itemView.resources.getColor(R.color.notification_read)
            )
            helper?.setImageDrawable(R.id.item_notification_image, helper.itemView.resources.getDrawable(
                R.drawable.ic_icon_read))
        } else if (item?.icon_url.isNullOrEmpty() && item?.opened == false) {
            helper?.setBackgroundColor(R.id.colored_txt_end,
                helper.itemView.resources.getColor(R.color.notification_unread)
            )
            helper?.setImageDrawable(R.id.item_notification_image, helper.itemView.resources.getDrawable(
                R.drawable.ic_icon_unread))
        } else if (!item?.icon_url.isNullOrEmpty() && item?.opened!!) {
            helper?.setBackgroundColor(R.id.colored_txt_end,
                helper.itemView.resources.getColor(R.color.notification_read)
            )
            helper?.getView<ImageView>(R.id.item_notification_image)?.loadUrl(item?.icon_url)
        } else if (!icon_url.isNullOrEmpty() && !item?.opened!!) {
            helper?.setBackgroundColor(R.id.colored_txt_end,
                helper.itemView.resources.getColor(R.color.notification_unread)
            )
            helper?.getView<ImageView>(R.id.item_notification_image)?.loadUrl(item?.icon_url)
        }
    }
}
