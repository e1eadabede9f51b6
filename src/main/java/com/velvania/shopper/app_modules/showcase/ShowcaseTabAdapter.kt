/*
 * Draws a horizontal row of tab buttons for showcase options and reports the selected tab through
 * the optional onTabClick callback. The first bind reports tab 0. A later tap reports its index
 * only when that index differs from lastSelected, then updates rowIndex and rebinds the whole
 * list. After the rebind, the button at rowIndex has the selected style and every other button has
 * the unselected one.
 */
package com.velvania.shopper.app_modules.showcase

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.velvania.shopper.R
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.util.ColorsAndBackgrounds

class ShowcaseTabAdapter(
    val items: ArrayList<IndexItem.OptionsBean>,
    private val onTabClick: ((Int) -> Unit)? = null
) :
    RecyclerView.Adapter<ShowcaseTabAdapter.ViewHolder>() {

    /**
     * rowIndex decides which button is drawn as selected; lastSelected stops repeat callbacks for
     * the tab that is already active.
     */
    var rowIndex: Int = 0
    var lastSelected = 0
    /**
     * isNotClick stays true until the first bind has reported the initial tab, whichever position
     * that bind is for.
     */
    var isNotClick = true


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var button: Button = view.findViewById(R.id.button)

    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: IndexItem.OptionsBean = items[position]
        // The first bind reports the initially selected tab
        if(isNotClick){
            onTabClick?.invoke(0)
            isNotClick = false
        }

        holder.button.setOnClickListener {
                // Tapping the tab that is already selected does nothing, so onTabClick never fires
                // twice in a row for the same index.
                if (position != lastSelected) {
                    onTabClick?.invoke(position)
                    lastSelected = position

                    rowIndex = position
                // A full rebind is needed because both the old and the new selected buttons must
                // change style.
                notifyDataSetChanged()
            }

        }

        if (rowIndex == position) {
            holder.button.background = ColorsAndBackgrounds.tabButtonBackground

            holder.button.setTextColor(Color.parseColor("#FAFAFA"))
        } else {
                holder.button.setBackgroundResource(R.drawable.button_isnotselected)
                holder.button.setTextColor(Color.parseColor("#424242"))
        }
        holder.button.text = item.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.button_item, parent, false)
        )
    }


}
