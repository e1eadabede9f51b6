/*
 * Lists support tickets as cards, colouring and labelling each one from string flags and
 * forwarding taps to an ItemClickListener. onBindViewHolder reads Status and IsReplied to pick the
 * stroke colour, the icon or "closed" label, and the opacity. It then hides cards that both sides
 * have deleted. changeData appends to the list given at construction and redraws every row.
 */
package com.velvania.shopper.app_modules.my_messages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvania.shopper.R
import com.velvania.shopper.databinding.ItemMyMessagesBinding
import com.velvania.shopper.model.data.GetTicketsResponse
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.show

/**
 * My messages adapter
 *
 * @property dataMessages tickets shown in the list
 * @property itemClickListener notified when a ticket is clicked
 */

class MyMessagesAdapter(
    private var dataMessages: ArrayList<GetTicketsResponse.TicketResponse>,
    private val itemClickListener: ItemClickListener
) :
    RecyclerView.Adapter<MyMessagesAdapter.MyMessagesVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyMessagesVH {
        return MyMessagesVH(
            ItemMyMessagesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = dataMessages.size

    override fun onBindViewHolder(holder: MyMessagesVH, position: Int) {
        val myMessage = dataMessages[position]
        with(holder.binding) {

            tvTitle.text = myMessage.Title
            tvTicketId.text = myMessage.TicketId
            tvUpdateDateTimeStamp.text = myMessage.customTime()
            tvDepartmentName.text = myMessage.DepartmentName

            // Flags are compared as strings, so any Status other than exactly "true", null
            // included, is shown as closed.
            if (myMessage.Status == "true") {
                // An open ticket with IsReplied exactly "false" gets a green stroke and the
                // approve icon. Any other value, null included, gets orange and the time-left
                // icon.
                if (myMessage.IsReplied == "false") {
                    situtationImage.show()
                    cardViewMessage.setStrokeColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.md_green_A800
                        )
                    )

                    situtationImage.setImageResource(R.drawable.approve_message)
                    situtationText.gone()
                    // Opacity is reset to 1 here because a recycled card may have been dimmed by a
                    // closed ticket.
                    cardViewMessage.alpha = 1f
                } else {
                    situtationImage.show()
                    cardViewMessage.setStrokeColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.md_orange_A800
                        )
                    )

                    situtationImage.setImageResource(R.drawable.time_left)
                    situtationText.gone()
                    cardViewMessage.alpha = 1f
                }
            } else {
                cardViewMessage.setStrokeColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.md_grey_150
                    )
                )
                // Closed tickets are dimmed to half opacity, and the text label replaces the icon.
                cardViewMessage.alpha = 0.5f
                situtationImage.gone()
                situtationText.show()
                situtationText.setText(R.string.closed)
            }

            // Hidden only when both the customer and the admin user deleted the ticket
            if (myMessage.IsCustomerDeleted != "false" && myMessage.IsAdminUserDeleted != "false") {
                // Any value other than exactly "false", null included, counts as deleted. The row
                // still counts in getItemCount even while its card is hidden.
                cardViewMessage.gone()
            } else {
                cardViewMessage.show()
            }
            // The listener is set again on every bind, so a recycled card reports the ticket it
            // currently shows.
            cardViewMessage.setOnClickListener { itemClickListener.onClick(myMessage) }
        }
    }

    /**
     * View holder for a ticket item.
     */
    class MyMessagesVH(
        val binding: ItemMyMessagesBinding
    ) : RecyclerView.ViewHolder(binding.root)

    interface ItemClickListener {
        /**
         * Receives the ticket bound to the tapped card.
         */
        fun onClick(data: GetTicketsResponse.TicketResponse)
    }

    /**
     * Adds to the existing tickets instead of replacing them, so passing the same tickets again
     * duplicates them. notifyDataSetChanged then rebinds every row.
     */
    fun changeData(newList : ArrayList<GetTicketsResponse.TicketResponse>){
        this.dataMessages.addAll(newList)
        notifyDataSetChanged()
    }
}
