/*
 * Renders a ticket's messages in a RecyclerView as incoming or outgoing bubbles. getItemViewType
 * picks the kind for each message from its admin user id, onCreateViewHolder inflates the same
 * item binding for either holder, and onBindViewHolder dispatches to bind by holder class. Each
 * holder gives its side of the layout a rounded, outlined background in the app main color and
 * fills in the text and time. It collapses that side's bubble and name when the text is null or
 * empty. changeData appends to the list passed in at construction, so the caller's list and the
 * adapter's list are the same object and it only grows.
 */
package com.velvania.shopper.app_modules.my_messages

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvania.shopper.databinding.ItemMessageDetailsBinding
import com.velvania.shopper.model.data.GetTicketDetailsResponse
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.show

/**
 * Chat adapter for the messages of a ticket.
 *
 * @property chatList messages shown in the list
 */

class MessagesDetailsAdapter(private val chatList: ArrayList<GetTicketDetailsResponse.TicketDetailsResponse>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Messages without an admin user id ("0") are the customer's own, shown as outgoing
    override fun getItemViewType(position: Int): Int {
        val messageItem = chatList[position]
        return when {
            // Any other id, null included, counts as incoming, because null == "0" is false.
            messageItem.AdminUserId == "0" -> VIEW_TYPE_OUTGOING
            else -> {
                VIEW_TYPE_INCOMING
            }
        }
    }

    override fun getItemCount(): Int = chatList.size

    /**
     * Appends rather than replaces, so a page passed twice is shown twice. notifyDataSetChanged
     * rebinds every row, not just the new ones.
     */
    fun changeData(newList: ArrayList<GetTicketDetailsResponse.TicketDetailsResponse>) {
        chatList.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * View holder for incoming messages.
     */
    inner class IncomingViewHolder(private val binding: ItemMessageDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(chatModel: GetTicketDetailsResponse.TicketDetailsResponse) {
            // The == true check treats null Text the same as empty text, and both reach the else
            // branch.
            if (chatModel.Text?.isNotEmpty() == true) {
                binding.constraintIncoming.show()

                val borderSizeInDp = 1
                // For example, at density 2.0 a 1dp border becomes (1 * 2 + 0.5).toInt() = 2px,
                // and the 8dp radius becomes 16px.
                val borderSizeInPx = borderSizeInDp.dpToPx(binding.root.context)
                val cornerRadiusInDp = 8
                val cornerRadiusInPx = cornerRadiusInDp.dpToPx(binding.root.context)

                // A new drawable is built on each bind, so no two rows share one background
                // instance.
                val gradientDrawable = GradientDrawable()
                gradientDrawable.shape = GradientDrawable.RECTANGLE
                gradientDrawable.setStroke(borderSizeInPx, ColorsAndBackgrounds.getAppMainColor())
                gradientDrawable.cornerRadius = cornerRadiusInPx.toFloat()

                binding.constraintIncoming.background = gradientDrawable

                binding.messageIncoming.text = chatModel.Text
                binding.timeIncoming.text = chatModel.customTime()
                binding.timeIncoming.setTextColor(ColorsAndBackgrounds.getAppMainColor())
                // Both branches set the bubble and name explicitly, since a recycled holder keeps
                // whatever visibility the previous row left.
                binding.nameIncoming.show()
            } else {
                binding.constraintIncoming.gone()
                binding.nameIncoming.gone()
            }
        }
    }

    /**
     * View holder for outgoing messages.
     */
    inner class OutgoingViewHolder(private val binding: ItemMessageDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Mirrors the incoming holder but only touches the outgoing views of the shared layout.
         */
        fun bind(chatModel: GetTicketDetailsResponse.TicketDetailsResponse) {
            if (chatModel.Text?.isNotEmpty() == true) {

                binding.constraintOutgoing.show()

                val borderSizeInDp = 1
                val borderSizeInPx = borderSizeInDp.dpToPx(binding.root.context)
                val cornerRadiusInDp = 8
                val cornerRadiusInPx = cornerRadiusInDp.dpToPx(binding.root.context)

                val gradientDrawable = GradientDrawable()
                gradientDrawable.shape = GradientDrawable.RECTANGLE
                gradientDrawable.setStroke(borderSizeInPx, ColorsAndBackgrounds.getAppMainColor())
                gradientDrawable.cornerRadius = cornerRadiusInPx.toFloat()

                binding.constraintOutgoing.background = gradientDrawable

                binding.messageOutgoing.text = chatModel.Text
                binding.timeOutgoing.text = chatModel.customTime()
                binding.timeOutgoing.setTextColor(ColorsAndBackgrounds.getAppMainColor())
                binding.nameOutgoing.show()
            } else {
                binding.constraintOutgoing.gone()
                binding.nameOutgoing.gone()
            }
        }

    }

    companion object {
        /**
         * Returned by getItemViewType and matched in onCreateViewHolder to choose the holder
         * class.
         */
        private const val VIEW_TYPE_INCOMING = 0
        private const val VIEW_TYPE_OUTGOING = 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder : RecyclerView.ViewHolder = when (viewType) {
            VIEW_TYPE_INCOMING -> {
                IncomingViewHolder(
                    ItemMessageDetailsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            VIEW_TYPE_OUTGOING -> {
                OutgoingViewHolder(
                    ItemMessageDetailsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                // Any view type other than the two constants falls back to an outgoing holder.
                OutgoingViewHolder(
                    ItemMessageDetailsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chatModel = chatList[position]
        // The holder's class, not the view type, decides which bind runs, and any other holder
        // type is left unbound.
        when (holder) {
            is IncomingViewHolder -> {
                holder.bind(chatModel)
            }
            is OutgoingViewHolder -> {
                holder.bind(chatModel)
            }
        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 1dp at density 1.5
     * gives 1.5 + 0.5 = 2.0, which is 2px. As a member extension it is usable only inside this
     * adapter and its inner holders.
     */
    fun Int.dpToPx(context: Context): Int = (this * context.resources.displayMetrics.density + 0.5f).toInt()
}
