/*
 * Each bind styles the button from item.isSelected and sets a click handler that calls the
 * listener only for unselected titles. The adapter never changes isSelected itself, so the
 * highlight moves only when the caller updates the items and rebinds.
 */
package com.velvania.shopper.app_modules.showcase

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.velvania.shopper.R
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.util.ColorsAndBackgrounds

/**
 * The selectable titles of a showcase row with several product lists; the selected title is drawn
 * like a selected tab. The click listener gets the tapped title's position.
 */
class ShowCaseTabbedTitleAdapter(
    private val items: List<IndexItem.SelectionTitleModel>
) : RecyclerView.Adapter<ShowCaseTabbedTitleAdapter.ViewHolder>() {

    /**
     * Null until setOnClickListener is called; taps before that do nothing.
     */
    private var onClick: ((Int) -> Unit)? = null

    fun setOnClickListener(listener: (Int) -> Unit) {
        onClick = listener
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val button: Button = view.findViewById(R.id.button)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.button_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.button.text = item.title
        // Both branches set background and text colour because a recycled button keeps whatever
        // the previous title gave it.
        if (item.isSelected) {
            holder.button.background = ColorsAndBackgrounds.tabButtonBackground
            holder.button.setTextColor(Color.parseColor("#FAFAFA"))
        } else {
            holder.button.setBackgroundResource(R.drawable.button_isnotselected)
            holder.button.setTextColor(Color.parseColor("#424242"))
        }
        holder.button.setOnClickListener {
            // bindingAdapterPosition is read at tap time, so it follows later moves; it is
            // RecyclerView.NO_POSITION while the holder is being removed.
            if (!item.isSelected) onClick?.invoke(holder.bindingAdapterPosition)
        }
    }
}
